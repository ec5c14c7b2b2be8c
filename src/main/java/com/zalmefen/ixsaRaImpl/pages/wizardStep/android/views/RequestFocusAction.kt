/*
 * Requests focus through the given focus requester when invoked from a coroutine.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views

import androidx.compose.ui.focus.FocusRequester

internal class RequestFocusAction(
    private val focusRequester: FocusRequester
) {

    suspend operator fun invoke() {
        focusRequester.requestFocus()
    }
}
