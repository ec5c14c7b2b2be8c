package ew

import com.zalmefen.R

/** Resource ids of the design-system views (layout). */
object LayoutRes {
    @JvmField val expandableView = R.layout.design_system_expandable_view
}
