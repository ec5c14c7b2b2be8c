package resources

import com.zalmefen.R

/** Resource ids of the design-system views (dimen). */
object DimenRes {
    @JvmField val fieldMinHeight = R.dimen.design_system_field_min_height
}
