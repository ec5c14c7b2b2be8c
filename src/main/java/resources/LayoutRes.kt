package resources

import com.zalmefen.R

/** Resource ids of the design-system views (layout). */
object LayoutRes {
    @JvmField val expandableTextView = R.layout.design_system_expandable_text_view
    @JvmField val bindCard = R.layout.fragment_trial_bind_card
}
