/*
 * Builds the platform sign-in button from app resources, reads the icon and text again on every
 * access, and always reports the button as enabled.
 */
package com.zalmefen.platform.auth

import android.graphics.drawable.Drawable
import app.resources.ResourceProvider
import resources.ids.IconResIds
import resources.ids.StringResIds

class ResourcePlatformButton(
    private val resourcesManager: ResourceProvider
) : PlatformButton {
    override val icon: Drawable
        get() = resourcesManager.getDrawable(IconResIds.platformButtonIcon)!!
    override val text: String
        get() = resourcesManager.getString(StringResIds.platformButtonText)
    override val isEnabled: Boolean
        get() = true
}
