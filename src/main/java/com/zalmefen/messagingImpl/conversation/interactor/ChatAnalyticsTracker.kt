/*
 * Builds analytics events for taps made in the chat and passes each one straight to the injected
 * EventHandler. The class keeps no state of its own, so its methods can be called in any order.
 */
package com.zalmefen.messagingImpl.conversation.interactor

import analytics.core.EventHandler
import com.zalmefen.analytics.events.ReviewFormOpenEvent
import com.zalmefen.analytics.events.TapPhoneEvent
import app.analytics.events.TapProsAccountDetailsEvent

class ChatAnalyticsTracker(
    private val analyticsManager: EventHandler
) {
    fun trackTapPhone(offerId: Long, executorId: Long) {
        analyticsManager.handleEvent(
            TapPhoneEvent(
                offerId,
                executorId,
                TapPhoneEvent.LocationType.CHAT
            )
        )
    }

    /**
     * ReviewFormOpenEvent takes the location between the task id and the executor id, unlike
     * TapPhoneEvent, where the location comes last.
     */
    fun trackReviewFormOpen(taskId: Long, executorId: Long) {
        analyticsManager.handleEvent(
            ReviewFormOpenEvent(
                taskId,
                ReviewFormOpenEvent.Location.CHAT,
                executorId
            )
        )
    }

    fun trackExecutorEvent(executorId: Long) {
        analyticsManager.handleEvent(
            TapProsAccountDetailsEvent(
                executorId
            )
        )
    }
}
