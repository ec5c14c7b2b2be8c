/*
 * Takes focus away from the field and then hides the software keyboard, telling an optional
 * listener about the lost focus before focus is actually released.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay

internal class ClearFocusDelay(
    private val onChanged: ((Boolean) -> Unit)?,
    private val focusRequester: FocusRequester,
    private val node: FocusManager,
    private val keyboard: SoftwareKeyboardController?,
    private val focused: MutableState<Boolean>
) {

    suspend operator fun invoke() {
        // The state is set first, so the listener is always told false.
        focused.value = false

        onChanged?.invoke(focused.value)

        focusRequester.freeFocus()
        // Passing true forces the clear.
        node.clearFocus(true)

        // Gives the focus change time to settle before the keyboard is touched.
        delay(50L)

        // With no keyboard controller this step is skipped.
        keyboard?.hide()
    }
}
