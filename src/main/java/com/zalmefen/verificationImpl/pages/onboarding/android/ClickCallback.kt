/*
 * A reusable click handler object that forwards every invocation as OnContinueClick to onEvent.
 */
package com.zalmefen.verificationImpl.pages.onboarding.android

import app.verification2.VerificationEvent

internal class ClickCallback(private val onEvent: (VerificationEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        onEvent(VerificationEvent.OnContinueClick)
    }
}
