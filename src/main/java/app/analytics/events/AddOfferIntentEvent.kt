/*
 * Describes the intent_add_offer analytics event, which has no parameters and goes only to
 * AppMetrica.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

internal class AddOfferIntentEvent : AnalyticsEvent() {
    override val name: String = "intent_add_offer"
    override val params: Map<String, Any?> = emptyMap()
    override val systems: List<AnalyticSystemsType> = listOf(
        AnalyticSystemsType.APPMETRICA
    )
}
