/*
 * Reports the selection of a subcategory to AppMetrica as subcategory_select, with the
 * subcategory's name and id.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

class SubcategorySelectEvent(
    private val subcategoryName: String,
    private val subcategoryId: Long
) : AnalyticsEvent() {

    private val analyticSystems = listOf(
        AnalyticSystemsType.APPMETRICA
    )

    private val eventName = "subcategory_select"

    /**
     * This uses the same subcategory_name and subcategory_id keys as the create-task events, but
     * fills the name from a name rather than a code.
     */
    private val parameters: Map<String, Any?> = mapOf(
        "subcategory_name" to subcategoryName,
        "subcategory_id" to subcategoryId
    )

    override val systems: List<AnalyticSystemsType> get() = analyticSystems

    override val name: String get() = eventName

    override val params: Map<String, Any?> get() = parameters
}
