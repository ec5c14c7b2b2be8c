/*
 * Describes the opening of a professional's profile as an analytics event for AppMetrica only,
 * tied to a task guid, a contact source and a pro id.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType
import com.zalmefen.analytics.ContactSource

class ProProfileOpenedEvent(
    private val taskGuid: String,
    private val location: ContactSource,
    private val proId: Long
) : AnalyticsEvent() {

    private val eventName = "pro_profile_opened"

    private val analyticsSystems = listOf(AnalyticSystemsType.APPMETRICA)

    override val systems: List<AnalyticSystemsType>
        get() = analyticsSystems

    override val name: String
        get() = eventName

    /**
     * Rebuilt on each read; location contributes its value property rather than the enum itself.
     */
    override val params: Map<String, Any?>
        get() = mapOf(
            "location" to location.value,
            "task_guid" to taskGuid,
            "pro_id" to proId
        )
}
