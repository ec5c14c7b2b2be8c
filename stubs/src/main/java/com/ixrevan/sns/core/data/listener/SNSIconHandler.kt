// Stand-in for the ixrevan SNS SDK's icon handler (com.ixrevan.sns.core.data.listener.SNSIconHandler; missing from the
// vendored SDK): gives the icon a screen names; by default the app's drawable of that name, none when it has none.
package com.ixrevan.sns.core.data.listener

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

interface SNSIconHandler {
    fun resolveIcon(context: Context, iconName: String): Drawable?

    /** The icons of the result and error screens. */
    enum class SNSResultIcons(val iconName: String) {
        SUCCESS("sns_verified_icon"),
        FAILURE("sns_rejected_icon"),
        WARNING("sns_warning_icon"),
    }

    /** The icons the SDK's screens share. */
    enum class SNSCommonIcons(val iconName: String) {
        MORE("sns_more_icon"),
        GALLERY("sns_gallery_icon"),
    }

    object Default : SNSIconHandler {
        override fun resolveIcon(context: Context, iconName: String): Drawable? {
            val id = context.resources.getIdentifier(iconName, "drawable", context.packageName)
            return if (id == 0) null else ContextCompat.getDrawable(context, id)
        }
    }
}
