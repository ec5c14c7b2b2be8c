package resources

import com.zalmefen.R

/** Drawables of the design-system components. */
object Drawables {
    val textFade = R.drawable.design_system_text_fade
    val disclosureArrow = R.drawable.design_system_disclosure_arrow
    val cloudMessageBackground = R.drawable.design_system_cloud_message_background
    val cellLeadingIconPlaceholder = R.drawable.design_system_cell_leading_icon
    val cellDisclosureIcon = R.drawable.design_system_cell_disclosure

    // first screens: the navigation drawer's avatar placeholder
    val avatarPlaceholder = R.drawable.drawer_avatar_placeholder

    // torbeno-menu-status: the work-examples list's album menu
    val icEdit = R.drawable.work_examples_ic_edit
    val icShare = R.drawable.design_system_share
    val icDelete = R.drawable.work_examples_ic_delete
    val icMore = R.drawable.ic_more
}
