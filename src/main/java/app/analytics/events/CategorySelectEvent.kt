package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

/**
 * <b>Когда:</b> выбор категории<br>
 * <b>Особенности заполнения:</b><br>
 * 1. category_id - id категории <br>
 * 2. category_name - название категории <br>
 * <b>Event:</b> category_select<br>
 */
class CategorySelectEvent(private val categoryName: String, private val categoryId: Long) : AnalyticsEvent() {
    private val eventName: String = "category_select"

    override val name: String = eventName
    /**
     * The constructor takes the name before the id. Both values are reported unchanged under
     * category_name and category_id.
     */
    override val params: Map<String, Any?> = mapOf(
        "category_name" to categoryName,
        "category_id" to categoryId
    )
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
}
