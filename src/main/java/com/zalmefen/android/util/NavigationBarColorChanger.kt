package com.zalmefen.android.util

/**
 * A screen that paints the area behind the system navigation bar.
 */
interface NavigationBarColorChanger {
    fun changeNavigationBarColor(color: Int, isIconsBlack: Boolean)
}
