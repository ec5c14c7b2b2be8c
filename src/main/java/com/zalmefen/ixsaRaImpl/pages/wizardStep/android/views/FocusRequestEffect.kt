/*
 * Acts as the disposal result of a Compose DisposableEffect. When the effect leaves composition or
 * restarts, dispose runs and hands the focus work to a coroutine on scope. That coroutine calls
 * FlexTextFieldFocusRequest with the same callback, requester, focus manager, keyboard controller
 * and value state.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FocusRequestEffect(
    private val scope: CoroutineScope,
    private val onValueChange: (String) -> Unit,
    private val requester: FocusRequester,
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val fieldValue: MutableState<TextFieldValue>,
) : DisposableEffectResult {
    override fun dispose() {
        // Launching on scope means the call runs after dispose has returned, and only while scope
        // is still active.
        scope.launch {
            FlexTextFieldFocusRequest(
                onValueChange = onValueChange,
                requester = requester,
                focusManager = focusManager,
                keyboardController = keyboardController,
                fieldValue = fieldValue,
            )
        }
    }
}
