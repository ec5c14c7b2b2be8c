package com.zalmefen.utils

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat

/**
 * View helpers called as static members.
 */
object ViewUtils {

    /**
     * Asks the window to hand its insets again to the content just set, which BaseActivity's
     * wrapper pads by.
     */
    @JvmStatic
    fun applyInsets(activity: Activity) {
        ViewCompat.requestApplyInsets(activity.window.decorView)
    }

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.setVisible(visible)
    }
}
