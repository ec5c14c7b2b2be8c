/*
 * Contract for a host that adopts a toolbar, or none when passed null, and switches its icon
 * between burger and arrow.
 */
package com.zalmefen.navigationMenu

import androidx.appcompat.widget.Toolbar

interface NavigationMenuToolbarHost {

    fun setToolbar(toolbar: Toolbar?)
    fun setIconType(iconType: ToolbarIconType)

    enum class ToolbarIconType {
        BURGER,
        ARROW
    }
}
