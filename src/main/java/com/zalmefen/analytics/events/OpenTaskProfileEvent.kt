/*
 * Builds the analytics event recorded when a task profile is opened, with AppMetrica as its only
 * listed target system and a fixed event name. Its parameters come straight from the constructor:
 * the task id, the string of an optional screen location, and an optional search request id.
 */
package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType
import java.util.UUID

internal class OpenTaskProfileEvent(taskId: Long, location: Location?, searchRequestId: UUID?) : AnalyticsEvent() {
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)

    override val name: String = "open_task_profile"

    /**
     * A null location or search request id is kept as a null map value rather than dropped, so all
     * three keys are always present; the UUID goes in as the object itself, not as a string.
     */
    override val params: Map<String, Any?> = mapOf(
        "task_id" to taskId,
        "location" to location?.value,
        "search_request_id" to searchRequestId
    )

    /**
     * Each constant's value is the string written into the location parameter, e.g. SEARCH_FEED
     * gives "search_feed".
     */
    enum class Location(val value: String) {
        MAIN_SCREEN("main_screen"),
        SEARCH_FEED("search_feed"),
        RECOMMENDED_FEED("recommended_feed"),
        SIMILAR_TASKS("similar_tasks"),
        MY_TASKS("my_tasks"),
        NEW_TASKS_PUSH("new_tasks_push"),
        NEW_OFFER_PUSH("new_offer_push"),
        MAIN_SCREEN_SELECT_EXECUTOR("main_screen_select_executor"),
        JOB_OFFER_BANNER("job_offer_banner"),
        NOTIFICATIONS("notifications"),
        BECOME_INFLUENCER_LANDING("become_influencer_landing")
    }
}
