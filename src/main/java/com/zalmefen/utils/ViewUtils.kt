package com.zalmefen.utils

import android.view.View
import android.view.ViewGroup

/**
 * View helpers in the static form some screens call.
 */
object ViewUtils {
    fun setVisible(view: View, isVisible: Boolean) = view.setVisible(isVisible)

    fun setTopMargin(view: View, topMargin: Int) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = topMargin
        view.layoutParams = params
    }
}
