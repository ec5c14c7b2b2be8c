package resources

import com.zalmefen.R

/** Resource ids of the design-system views (id). */
object ViewIdRes {
    @JvmField val centerToggleButton = R.id.centerToggleButton
    @JvmField val expandableView = R.id.expandableView
    @JvmField val leftToggleButton = R.id.leftToggleButton
}
