package res

import com.zalmefen.R

/** Resource ids of the design-system views (dimen). */
object DimenRes {
    @JvmField val cellHeight = R.dimen.design_system_cell_height
}
