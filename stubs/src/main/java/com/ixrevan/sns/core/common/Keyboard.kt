// Stand-in for the ixrevan SNS SDK's keyboard helper showKeyboard (com.ixrevan.sns.core.common; missing from the vendored
// SDK; its hideKeyboard is in HtmlTexts.kt).
package com.ixrevan.sns.core.common

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Focuses the view and shows the soft keyboard for it. */
fun View.showKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
