/*
 * An analytics event sent only to AppMetrica as add_offer_click with no parameters, and each
 * getter builds its value anew on every read.
 */
package taskEvents

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

/**
 * The task card's add-offer button was tapped.
 */
class AddOfferClickEvent() : AnalyticsEvent() {

    override val systems: List<AnalyticSystemsType>
        get() = listOf(AnalyticSystemsType.APPMETRICA)

    override val name: String
        get() = "add_offer_click"

    override val params: Map<String, Any?>
        get() = emptyMap()
}
