/*
 * Records, for AppMetrica only, that the user chose to continue a task from a contact request with
 * a pro. The event name and parameter map are built once and served by the getters.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType
import com.zalmefen.analytics.ContactSource

class ContactRequestWithProContinueTaskEvent(
    private val taskGuid: String,
    private val location: ContactSource,
    private val proId: Long
) : AnalyticsEvent() {

    private val analyticSystems = listOf(
        AnalyticSystemsType.APPMETRICA
    )

    private val eventName = "contact_request_with_pro_continue_task"

    /**
     * location is reported through its value property, not as the ContactSource itself.
     */
    private val parameters: Map<String, Any?> = mapOf(
        "location" to location.value,
        "task_guid" to taskGuid,
        "pro_id" to proId
    )

    override val systems: List<AnalyticSystemsType> get() = analyticSystems

    override val name: String get() = eventName

    override val params: Map<String, Any?> get() = parameters
}
