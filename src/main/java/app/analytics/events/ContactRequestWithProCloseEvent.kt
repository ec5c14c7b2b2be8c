/*
 * Describes closing a contact request with a pro as an analytics event sent only to AppMetrica.
 * Its name, target list and parameter map are fixed at construction, and the three overridden
 * getters return them unchanged.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType
import com.zalmefen.analytics.ContactSource

class ContactRequestWithProCloseEvent(
    private val taskGuid: String,
    private val location: ContactSource,
    private val proId: Long
) : AnalyticsEvent() {

    private val analyticSystems = listOf(
        AnalyticSystemsType.APPMETRICA
    )

    private val eventName = "contact_request_with_pro_close"

    private val parameters: Map<String, Any?> = mapOf(
        "location" to location.value,
        "task_guid" to taskGuid,
        "pro_id" to proId
    )

    override val systems: List<AnalyticSystemsType> get() = analyticSystems

    override val name: String get() = eventName

    override val params: Map<String, Any?> get() = parameters
}
