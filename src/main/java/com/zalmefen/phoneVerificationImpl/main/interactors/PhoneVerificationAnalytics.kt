/*
 * Turns phone-verification outcomes into analytics events and hands each one to the injected
 * EventHandler. These events are a phone-input success with its code source, a phone added from
 * the profile, and a contacts-step failure with a text reason.
 */
package com.zalmefen.phoneVerificationImpl.main.interactors

import analytics.core.EventHandler
import com.zalmefen.analytics.StepNameType
import com.zalmefen.analytics.events.InputPhoneSuccessEvent
import com.zalmefen.analytics.events.PhoneAddedEvent
import app.analytics.events.VerificationFormStepFailureEvent

class PhoneVerificationAnalytics(
    private val analyticsManager: EventHandler
) {

    fun trackInputPhoneSuccess(
        location: InputPhoneSuccessEvent.Location,
        isFlashCall: Boolean,
        isTelegram: Boolean
    ) {
        analyticsManager.handleEvent(
            InputPhoneSuccessEvent(
                location = location,
                codeSource = if (isFlashCall) {
                    InputPhoneSuccessEvent.CodeSource.PHONE
                } else {
                    InputPhoneSuccessEvent.CodeSource.SMS
                }
            )
        )
    }

    // Success
    fun trackPhoneAdded() {
        analyticsManager.handleEvent(PhoneAddedEvent(location = PhoneAddedEvent.Location.PROFILE))
    }
    // End Success

    // Failures
    fun trackContactsError(phoneError: String?) {
        val errors = arrayListOf<String>()

        // A null or blank error adds nothing, so the reason is empty; an error of "timeout" gives
        // the reason "phone : timeout".
        phoneError?.takeIf { it.isNotBlank() }?.let {
            errors += "phone : $phoneError"
        }
        analyticsManager.handleEvent(
            VerificationFormStepFailureEvent(
                stepName = StepNameType.CONTACTS,
                reason = errors.joinToString(",")
            )
        )
    }
    // End Failures
}
