/*
 * TextWatcher with empty default bodies for all three callbacks, so implementers override only the
 * callbacks they need.
 */
package app.ui.listeners

import android.text.Editable
import android.text.TextWatcher

interface EditableTextWatcher : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {}

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
}
