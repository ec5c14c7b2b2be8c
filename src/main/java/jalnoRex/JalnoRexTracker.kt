/*
 * Turns user actions on an offer into analytics events and hands each one to the injected
 * EventHandler. The start-chat, PrinoRio-intent and tap-phone methods tag their events with the
 * offer location and pass offer and executor ids through unchanged; the user-click method sends
 * only the user id.
 */
package jalnoRex

import analytics.core.EventHandler
import app.analytics.events.TapProsAccountDetailsEvent
import com.zalmefen.analytics.events.PrinoRioIntentEvent
import com.zalmefen.analytics.events.StartChatEvent
import com.zalmefen.analytics.events.TapPhoneEvent
import com.zalmefen.types.UserValidationStatus

class JalnoRexTracker(
    private val analyticsManager: EventHandler
) {
    fun trackStartChat(offerId: Long, executorId: Long) {
        analyticsManager.handleEvent(
            StartChatEvent(
                offerId = offerId,
                executorId = executorId,
                location = StartChatEvent.LocationType.OFFER
            )
        )
    }

    fun trackPrinoRioIntent(offerId: Long, executorId: Long) {
        analyticsManager.handleEvent(
            PrinoRioIntentEvent(
                location = PrinoRioIntentEvent.Location.OFFER,
                offerId = offerId,
                executorId = executorId
            )
        )
    }

    fun trackTapPhone(offerId: Long, executorId: Long) {
        analyticsManager.handleEvent(
            TapPhoneEvent(
                offerId = offerId,
                executorId = executorId,
                location = TapPhoneEvent.LocationType.OFFER
            )
        )
    }

    fun trackUserClick(info: OnUserClickInfo) {
        analyticsManager.handleEvent(TapProsAccountDetailsEvent(info.userId))
    }

    /**
     * Only userId is public and read by trackUserClick; the other fields are private, so they
     * matter only to the data class's equals, hashCode, toString and copy.
     */
    data class OnUserClickInfo(
        val userId: Long,
        private val offerPriceRaw: Int,
        private val badgesCount: Int,
        private val userValidationStatus: UserValidationStatus,
        private val positiveCommentsCount: Int,
        private val negativeCommentsCount: Int,
        private val taskId: Long
    )
}
