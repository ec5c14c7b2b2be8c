/*
 * Exposes the IconSwitchField attribute array and the indices of its icon, title, subtitle and
 * multiline attributes, which index into the attributes read for that array.
 */
package app.registration4

import com.zalmefen.R

/**
 * Attributes of the task editor's views.
 */
object StyleableRes {
    @JvmField val iconSwitchField = R.styleable.IconSwitchField
    @JvmField val icon = R.styleable.IconSwitchField_android_icon
    @JvmField val title = R.styleable.IconSwitchField_android_title
    @JvmField val subtitle = R.styleable.IconSwitchField_android_subtitle
    @JvmField val multiline = R.styleable.IconSwitchField_iconSwitchMultiline
}
