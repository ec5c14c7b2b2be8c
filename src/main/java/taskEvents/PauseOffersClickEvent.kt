package taskEvents

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

/**
 * The task card's menu item that pauses the offers was tapped.
 */
class PauseOffersClickEvent(
    private val taskId: Long
) : AnalyticsEvent() {

    override val systems: List<AnalyticSystemsType>
        get() = listOf(AnalyticSystemsType.APPMETRICA)

    override val name: String
        get() = "pause_offers_click"

    override val params: Map<String, Any?>
        get() = mapOf("task_id" to taskId)
}
