/*
 * Turns the choose-executor screens' user actions into analytics events and passes each one to the
 * EventHandler. Every event carries a fixed name, its parameters and the analytics systems it goes
 * to.
 */
package app.draneZa.analytics

import analytics.core.EventHandler
import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType
import com.zalmefen.draneZa.SourceStart

/** The choose-executor screens' analytics events. */
class DraneZaAnalytics(private val analyticsManager: EventHandler) {

    /** The creator chose the offer [offerId] of the executor [performerId], opened from [source]. */
    fun trackOfferChosen(source: SourceStart, offerId: Long, performerId: Long) {
        // Exactly one event is handed to the handler per call.
        analyticsManager.handleEvent(OfferChosenEvent(source, offerId, performerId))
    }

    private class OfferChosenEvent(source: SourceStart, offerId: Long, performerId: Long) : AnalyticsEvent() {
        override val name: String = "offer_chosen"
        /**
         * The source is sent as its name lower-cased. Kotlin's lowercase() ignores the device
         * locale, so the value is the same on every phone. The two ids are sent as Long values.
         */
        override val params: Map<String, Any?> = mapOf(
            "source" to source.name.lowercase(),
            "offer_id" to offerId,
            "performer_id" to performerId
        )
        /**
         * The single-element list sends this event only to APPMETRICA.
         */
        override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
    }
}
