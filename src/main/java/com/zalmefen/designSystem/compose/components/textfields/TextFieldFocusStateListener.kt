/*
 * Copies the focus flag from each focus event into a shared MutableState, so composables that read
 * that state recompose when focus changes.
 */
package com.zalmefen.designSystem.compose.components.textfields

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * Обработчик изменений фокуса
 */
private class TextFieldFocusStateListener(
    private val isFocused: MutableState<Boolean>
) : (FocusState) -> Unit {

    override fun invoke(focusState: FocusState) {
        isFocused.value = focusState.isFocused
    }
}
