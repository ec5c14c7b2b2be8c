/*
 * Handles each edited value by optionally stripping non-digits and accepting the result into the
 * shared state only if it fits maxLength. It reports the state's text afterwards in every case.
 */
package com.zalmefen.designSystem.compose.components.textfields

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Обработчик фильтрации цифр
 */
private class TextFieldDigitsFilter(
    private val digitsOnly: Boolean,
    private val maxLength: Int?,
    private val onValueChange: (String) -> Unit,
    private val state: MutableState<TextFieldValue>,
) : (TextFieldValue) -> Unit {

    override fun invoke(value: TextFieldValue) {
        val valueFiltered = if (digitsOnly) {
            value.text.filter { it.isDigit() }
        } else {
            value.text
        }

        // An over-long edit is rejected whole rather than truncated. With maxLength 4, state "12"
        // and digitsOnly, input "12a34" becomes "1234" and is accepted, while "12345" leaves state
        // at "12".
        state.value = when {
            maxLength == null || valueFiltered.length <= maxLength ->
                value.copy(text = valueFiltered)

            else -> state.value
        }

        // Called even when the edit was rejected, in which case it receives the unchanged previous
        // text.
        onValueChange(state.value.text)
    }
}
