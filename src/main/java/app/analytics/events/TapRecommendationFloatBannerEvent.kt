/*
 * Describes a tap on a floating recommendation banner as an analytics event for AppMetrica only,
 * carrying its position and optional category and subcategory.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

class TapRecommendationFloatBannerEvent(
    private val position: Int,
    private val categoryId: Int?,
    private val categoryName: String?,
    private val subcategoryId: Int?,
    private val subcategoryName: String?
) : AnalyticsEvent() {

    private val eventName = "tap_recommendation_float_banner"

    private val analyticsSystems = listOf(AnalyticSystemsType.APPMETRICA)

    override val systems: List<AnalyticSystemsType>
        get() = analyticsSystems

    override val name: String
        get() = eventName

    /**
     * Null ids become 0 and null names become an empty string, so every key always holds a
     * non-null value; for example, a null categoryId is reported as category_id 0.
     */
    override val params: Map<String, Any?>
        get() = mapOf(
            "recommendation_position" to position,
            "category_id" to (categoryId ?: 0),
            "category_name" to (categoryName ?: ""),
            "subcategory_id" to (subcategoryId ?: 0),
            "subcategory_name" to (subcategoryName ?: "")
        )
}
