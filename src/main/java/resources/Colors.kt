package resources

import com.zalmefen.R

/** Resource ids of the design-system views (color). */
object Colors {
    @JvmField val cloudMessageText = R.color.design_system_cloud_message_text
    @JvmField val defaultBackground = R.color.design_system_default_background
    @JvmField val flashBackground = R.color.design_system_flash_background

    // first screens: the navigation drawer
    @JvmField val menuItemTitle = R.color.menu_item_title
    @JvmField val adBackground = R.color.drawer_ad_background
}
