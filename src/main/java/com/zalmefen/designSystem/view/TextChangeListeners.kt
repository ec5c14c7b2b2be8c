package com.zalmefen.designSystem.view

import android.text.Editable
import android.view.View
import textwatcher.SimpleTextWatcher

/**
 * Calls [listener] with the field's text after each change.
 */
fun TextFieldView.setOnTextChangedListener(listener: (String) -> Unit) {
    addTextWatcher(object : SimpleTextWatcher {
        override fun afterTextChanged(editable: Editable) = listener(editable.toString())
    })
}

/**
 * Calls [listener] with the field's text once typing has paused for [DEBOUNCE_MS].
 */
fun TextFieldView.debounceTextChanges(listener: (String) -> Unit) {
    addTextWatcher(debounced(this, listener))
}

/**
 * Calls [listener] with the field's text once typing has paused for [DEBOUNCE_MS].
 */
fun MultilineTextFieldView.onTextChangedDebounced(listener: (String) -> Unit) {
    addTextWatcher(debounced(this, listener))
}

private const val DEBOUNCE_MS = 300L

private fun debounced(view: View, listener: (String) -> Unit) = object : SimpleTextWatcher {
    private var pending: Runnable? = null

    override fun afterTextChanged(editable: Editable) {
        pending?.let(view::removeCallbacks)
        val text = editable.toString()
        pending = Runnable { listener(text) }.also { view.postDelayed(it, DEBOUNCE_MS) }
    }
}
