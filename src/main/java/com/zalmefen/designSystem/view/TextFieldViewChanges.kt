/*
 * Adds a text watcher to a TextFieldView that passes the field's full text to a callback after
 * every change, ignoring the before and during callbacks.
 */
package com.zalmefen.designSystem.view

import android.text.Editable
import android.text.TextWatcher

/**
 * Calls [action] with the field's text after each change.
 */
fun TextFieldView.onTextChanged(action: (String) -> Unit) {
    addTextWatcher(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            // A null Editable is reported as an empty string, so action receives a non-null String
            // here.
            action(s?.toString().orEmpty())
        }
    })
}
