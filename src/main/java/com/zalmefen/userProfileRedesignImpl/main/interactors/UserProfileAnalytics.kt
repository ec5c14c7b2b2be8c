/*
 * Reports profile-screen analytics events to the event handler, each tagged with the PROFILE
 * location. Every method builds one event from the ids it is given and passes it straight to
 * handleEvent, with no shared state and no required call order.
 */
package com.zalmefen.userProfileRedesignImpl.main.interactors

import analytics.core.EventHandler
import com.zalmefen.analytics.events.JobOfferIntentEvent
import com.zalmefen.analytics.events.PrinoRioIntentEvent
import com.zalmefen.analytics.events.PrinoRioSuccessEvent

internal class UserProfileAnalytics(
    private val analyticsManager: EventHandler
) {
    fun trackPrinoRioIntent(userId: Long) {
        analyticsManager.handleEvent(
            PrinoRioIntentEvent(
                location = PrinoRioIntentEvent.Location.PROFILE,
                executorId = userId
            )
        )
    }

    /**
     * The constructor arguments are positional: location, then task id, then user id, so swapping
     * the two Long values would not be caught by the compiler.
     */
    fun trackPrinoRioSuccess(userId: Long, taskId: Long) {
        analyticsManager.handleEvent(
            PrinoRioSuccessEvent(
                PrinoRioSuccessEvent.Location.PROFILE,
                taskId,
                userId
            )
        )
    }

    fun trackJobOfferIntent(userId: Long) {
        analyticsManager.handleEvent(
            JobOfferIntentEvent(
                JobOfferIntentEvent.Location.PROFILE,
                userId
            )
        )
    }
}
