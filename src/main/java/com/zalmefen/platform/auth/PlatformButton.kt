/*
 * Describes the icon, label and enabled state of a platform sign-in button.
 */
package com.zalmefen.platform.auth

import android.graphics.drawable.Drawable

interface PlatformButton {
    val icon: Drawable
    val text: String
    val isEnabled: Boolean
}
