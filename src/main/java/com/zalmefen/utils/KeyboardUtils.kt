/*
 * Shows, hides and toggles the soft keyboard for an activity or a view, using InputMethodManager
 * or, to focus and show, the window insets controller. The view helpers do nothing unless the view
 * is attached to a window, since they need its window token or its activity's window.
 * KeyboardUtils forwards to the same extensions for callers that pass the activity or view as an
 * argument.
 */
package com.zalmefen.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

fun View.clearFocusAndHideKeyboard() {
    if (isAttachedToWindow) {
        clearFocus()
        hideKeyboardFromView()
    }
}

fun Activity.hideKeyboard() {
    // Uses the decor view's root window token, so the keyboard is hidden whichever view in that
    // window holds focus.
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(
        window.decorView.rootView.windowToken, 0
    )
}

fun View.hideKeyboardFromView() {
    if (isAttachedToWindow) {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }
}

fun View.requestFocusAndShowKeyboard() {
    if (isAttachedToWindow) {
        requestFocus()

        // Only a plain Activity context yields a window; any other context fails the safe cast, so
        // focus is still requested but the keyboard is not shown.
        val window = (context as? Activity)?.window
        if (window != null) {
            WindowInsetsControllerCompat(window, this).show(WindowInsetsCompat.Type.ime())
        }
    }
}

fun Activity.toggleKeyboard() {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // With SHOW_IMPLICIT the call shows the keyboard when hidden and hides it when shown.
    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
}

fun View.showKeyboard() {
    if (isAttachedToWindow) {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

/**
 * The same helpers with the activity or view as the argument.
 */
object KeyboardUtils {
    fun hideKeyboard(activity: Activity) = activity.hideKeyboard()
    fun toggleKeyboard(activity: Activity) = activity.toggleKeyboard()
    fun hideKeyboardFromView(view: View) = view.hideKeyboardFromView()
    fun showKeyboard(view: View) = view.showKeyboard()
    fun requestFocusAndShowKeyboard(view: View) = view.requestFocusAndShowKeyboard()
}
