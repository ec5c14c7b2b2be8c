package com.zalmefen.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat

/**
 * View helpers called as static members (in the static form some screens call).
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

    @JvmStatic
    fun setTopMargin(view: View, topMargin: Int) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = topMargin
        view.layoutParams = params
    }
}
