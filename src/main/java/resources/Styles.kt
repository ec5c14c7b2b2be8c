package resources

import com.zalmefen.R

/** Style resource ids of the views that name them by holder. */
object Styles {
    // first screens: the navigation drawer's menu item titles
    @JvmField val menuItemTitle = R.style.MenuItemTitle
    @JvmField val menuItemTitleAccent = R.style.MenuItemTitle_Accent
}
