/*
 * Clears the field's text in the shared state and then reports the new text to the caller's
 * callback.
 */
package com.zalmefen.designSystem.compose.components.textfields

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Обработчик действия очистки
 */
private class TextFieldClearAction(
    private val onValueChange: (String) -> Unit,
    private val state: MutableState<TextFieldValue>,
) : () -> Unit {

    override fun invoke() {
        state.value = state.value.copy(text = "")
        // Reads the text back from state after the write, so the callback always receives the
        // empty string.
        onValueChange(state.value.text)
    }
}
