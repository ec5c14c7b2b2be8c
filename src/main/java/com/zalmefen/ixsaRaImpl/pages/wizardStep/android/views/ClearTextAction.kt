/*
 * Empties the field's text in the shared state, keeping the rest of the TextFieldValue, then
 * passes the new empty text to onValueChange.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class ClearTextAction(
    private val onValueChange: (String) -> Unit,
    private val fieldValue: MutableState<TextFieldValue>,
) : () -> Unit {

    override fun invoke() {
        fieldValue.value = fieldValue.value.copy(text = "")
        onValueChange(fieldValue.value.text)
    }

}
