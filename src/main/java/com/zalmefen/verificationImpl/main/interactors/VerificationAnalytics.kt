/*
 * Turns each verification-step moment into one analytics event passed to the injected
 * EventHandler. Every method builds its event and hands it over at once, and nothing is kept
 * between calls, so events arrive in the same order the callers make their calls. The step-open
 * methods tag a VerificationFormStepOpenEvent with a StepNameType, and the start methods tag a
 * VerificationFormFinishEvent2 with one. The error methods put field messages into the reason of a
 * VerificationFormStepFailureEvent.
 */
package com.zalmefen.verificationImpl.main.interactors

import analytics.core.EventHandler
import app.analytics.events.VerificationFormCancelEvent
import app.analytics.events.VerificationFormFinishEvent
import app.analytics.events.VerificationFormFinishEvent2
import app.analytics.events.VerificationFormOpenEvent
import app.analytics.events.VerificationFormStepFailureEvent
import app.analytics.events.VerificationFormStepOpenEvent
import com.zalmefen.analytics.StepNameType

class VerificationAnalytics(
    private val analyticsManager: EventHandler
) {
    /**
     * Sends a VerificationFormStepOpenEvent for the ABOUT step, as the other step-open methods do
     * for their own steps.
     */
    fun trackAboutStep() {
        analyticsManager.handleEvent(VerificationFormStepOpenEvent(stepName = StepNameType.ABOUT))
    }

    fun trackIntroStep() {
        analyticsManager.handleEvent(VerificationFormFinishEvent())
    }

    fun startCategoryStep() {
        analyticsManager.handleEvent(VerificationFormFinishEvent2(stepName = StepNameType.CATEGORY))
    }

    fun trackCategoryStep() {
        analyticsManager.handleEvent(VerificationFormStepOpenEvent(stepName = StepNameType.CATEGORY))
    }

    fun trackContactsStep() {
        analyticsManager.handleEvent(VerificationFormStepOpenEvent(stepName = StepNameType.CONTACTS))
    }

    /**
     * Null or blank messages are dropped before the event is built. For example, emailError "bad"
     * with phoneError "  " gives the reason "email : bad".
     */
    fun trackContactsErrors(emailError: String?, phoneError: String?) {
        val errors = buildList {
            emailError
                ?.takeIf { it.isNotBlank() }
                ?.let { add("email : $it") }

            phoneError
                ?.takeIf { it.isNotBlank() }
                ?.let { add("phone : $it") }
        }
        // The event is sent even when both messages were dropped, and then its reason is the empty
        // string.
        analyticsManager.handleEvent(
            VerificationFormStepFailureEvent(
                stepName = StepNameType.CONTACTS,
                reason = errors.joinToString(",")
            )
        )
    }

    fun startContactsStep() {
        analyticsManager.handleEvent(VerificationFormFinishEvent2(stepName = StepNameType.CONTACTS))
    }

    fun trackWelcomeStep() {
        analyticsManager.handleEvent(VerificationFormCancelEvent())
    }

    fun startOnboardingStep() {
        analyticsManager.handleEvent(VerificationFormFinishEvent2(stepName = StepNameType.ONBOARDING))
    }

    fun trackOnboardingFinished() {
        analyticsManager.handleEvent(VerificationFormOpenEvent())
    }

    fun trackPersonalDataStep() {
        analyticsManager.handleEvent(VerificationFormStepOpenEvent(stepName = StepNameType.PERSONAL_DATA))
    }

    fun trackPersonalDataErrors(
        cityError: String?,
        firstNameError: String?,
        lastNameError: String?,
        birthdayError: String?
    ) {
        // Labels keep this fixed order and are joined by commas with no space. City "x" and
        // birthday "y" with both names null give "city : x,birthday : y".
        val errors = buildList {
            cityError?.takeIf { it.isNotBlank() }?.let { add("city : $it") }
            firstNameError?.takeIf { it.isNotBlank() }?.let { add("firstName : $it") }
            lastNameError?.takeIf { it.isNotBlank() }?.let { add("lastName : $it") }
            birthdayError?.takeIf { it.isNotBlank() }?.let { add("birthday : $it") }
        }
        // As with contacts, a failure event goes out even when every field message was null or
        // blank.
        analyticsManager.handleEvent(
            VerificationFormStepFailureEvent(
                stepName = StepNameType.PERSONAL_DATA,
                reason = errors.joinToString(",")
            )
        )
    }

    fun startPersonalDataStep() {
        analyticsManager.handleEvent(VerificationFormFinishEvent2(stepName = StepNameType.PERSONAL_DATA))
    }

    fun startProfilePictureStep(hasPhoto: Boolean) {
        // hasPhoto is the only extra field any start method adds to its
        // VerificationFormFinishEvent2.
        analyticsManager.handleEvent(VerificationFormFinishEvent2(
            stepName = StepNameType.PROFILE_PICTURE,
            hasPhoto = hasPhoto
        ))
    }

    fun trackProfilePictureStep() {
        analyticsManager.handleEvent(VerificationFormStepOpenEvent(stepName = StepNameType.PROFILE_PICTURE))
    }

    /** The about-me step's error (the simplified verification's length check). */
    fun trackAboutErrors(error: String) {
        // Unlike the other error methods, the message is passed through as the reason without a
        // blank check or a field label.
        analyticsManager.handleEvent(VerificationFormStepFailureEvent(stepName = StepNameType.ABOUT, reason = error))
    }

    /** The about-me step's experience saved (the simplified verification's own page of it). */
    fun startAboutStep() {
        analyticsManager.handleEvent(VerificationFormFinishEvent2(stepName = StepNameType.ABOUT))
    }

    fun trackSubcategoryStep() {
        analyticsManager.handleEvent(VerificationFormStepOpenEvent(stepName = StepNameType.SUBCATEGORY))
    }
}
