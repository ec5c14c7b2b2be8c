/*
 * Wraps an analytics EventHandler so profile code reports contact-form, job-offer and PrinoRio
 * events in one call. Each method builds one event and passes it to handleEvent.
 */
package com.zalmefen.userProfileImpl.presentation

import analytics.core.EventHandler
import app.analytics.events.ContactRequestWithProCloseEvent
import app.analytics.events.ContactRequestWithProContinueTaskEvent
import com.zalmefen.analytics.ContactSource
import com.zalmefen.analytics.events.JobOfferIntentEvent
import com.zalmefen.analytics.events.PrinoRioIntentEvent
import com.zalmefen.analytics.events.PrinoRioSuccessEvent

class UserProfileAnalytics(private val analyticsManager: EventHandler) {
    /**
     * Sends the close event, and both contact events are tagged with ContactSource.PRO_PROFILE.
     */
    fun trackContactForm(formId: String, userIdForContact: Long) {
        analyticsManager.handleEvent(ContactRequestWithProCloseEvent(formId, ContactSource.PRO_PROFILE, userIdForContact))
    }

    /**
     * Takes the same arguments as trackContactForm but sends the continue-task event.
     */
    fun trackContactFormAlternate(formId: String, userIdForContact: Long) {
        analyticsManager.handleEvent(ContactRequestWithProContinueTaskEvent(formId, ContactSource.PRO_PROFILE, userIdForContact))
    }

    fun trackJobOfferIntent(userId: Long) {
        analyticsManager.handleEvent(
            JobOfferIntentEvent(JobOfferIntentEvent.Location.PROFILE, userId)
        )
    }

    fun trackPrinoRioIntent(userId: Long) {
        // The profile user id is passed as executorId.
        analyticsManager.handleEvent(
            PrinoRioIntentEvent(PrinoRioIntentEvent.Location.PROFILE, executorId = userId)
        )
    }

    fun trackPrinoRioSuccess(userId: Long, offerId: Long) {
        // The offer id goes before the user id, in the event's positional order.
        analyticsManager.handleEvent(
            PrinoRioSuccessEvent(PrinoRioSuccessEvent.Location.PROFILE, offerId, userId)
        )
    }
}
