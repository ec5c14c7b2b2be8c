/*
 * Reacts to each focus event by storing whether the field is focused, launching a focus request
 * whenever focus is lost, and then reporting the new value to an optional callback.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FocusChangedListener(
    private val scope: CoroutineScope,
    private val onChanged: ((Boolean) -> Unit)?,
    private val focused: MutableState<Boolean>,
    private val focusRequester: FocusRequester
) {

    fun onFocusChanged(state: FocusState) {
        focused.value = state.isFocused

        // The request runs in a coroutine on the given scope, so this handler does not wait for
        // it.
        if (!focused.value) scope.launch { RequestFocusAction(focusRequester)() }

        onChanged?.invoke(focused.value)
    }
}
