package resources

import com.zalmefen.R

/** Resource ids of the design-system views (layout). */
object Layouts {
    // payments: the creator's change-card web page.
    val fragment_change_card_for_creator_webview = R.layout.fragment_change_card_for_creator_webview
    @JvmField val checkFieldView = R.layout.design_system_check_field_view
    @JvmField val createTaskBannerView = R.layout.design_system_create_task_banner_view
    @JvmField val textHelpBalloon = R.layout.design_system_text_help_balloon

    // first screens: the navigation drawer and its items
    @JvmField val fragmentNavigationMenuDrawer = R.layout.fragment_navigation_menu_drawer
    @JvmField val badgesMenuItem = R.layout.menu_item_badges
    @JvmField val timeRemaining = R.layout.drawer_time_remaining
    @JvmField val verifiedUser = R.layout.drawer_verified_user
    @JvmField val unverifiedUser = R.layout.drawer_unverified_user

    // tariffs: the bound card page
    @JvmField val fragmentBoundCardInfo = R.layout.fragment_bound_card_info
}
