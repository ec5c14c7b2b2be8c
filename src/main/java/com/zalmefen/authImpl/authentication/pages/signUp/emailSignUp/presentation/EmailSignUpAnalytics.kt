/*
 * Reports the outcome of an email registration submit as one analytics event.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.presentation

import analytics.core.EventHandler
import app.analytics.events.TapRegistrationByEmailSubmitEvent

class EmailSignUpAnalytics(private val analyticsManager: EventHandler) {

    fun trackError(errorMessage: String? = null) {
        // Success is 1 only when no message is given, e.g. trackError() after an upload succeeds;
        // any message gives 0.
        val registrationResult = if (errorMessage == null) 1 else 0
        analyticsManager.handleEvent(
            TapRegistrationByEmailSubmitEvent(
                success = registrationResult,
                errorMessage = errorMessage
            )
        )
    }
}
