/*
 * Describes the task_search event sent to AppMetrica. The UUID goes into the map as an object,
 * possibly null, rather than as a string, next to the search source and the map flag.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType
import java.util.UUID

internal class TaskSearchEvent(
    searchRequestId: UUID?,
    searchSource: String,
    isMap: Boolean
) : AnalyticsEvent() {
    override val name: String = "task_search"
    override val params: Map<String, Any?> = mapOf(
        "search_request_id" to searchRequestId,
        "search_source" to searchSource,
        "is_map" to isMap
    )
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
}
