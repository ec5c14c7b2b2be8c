package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType
import com.zalmefen.analytics.SuggestType
import com.zalmefen.utils.filterNotNullValues

/**
 * Событие возникает при выборе любого саджеста
 * @param type Тип саджеста
 * @param suggestText Поисковой запрос
 * @param subcategoryId Идентификатор подкатегории
 * @param subcategoryName Название подкатегории
 * @param location Тип локации
 */
class SuggestSelectEvent(
    private val type: SuggestType,
    private val suggestText: String,
    private val subcategoryId: Long,
    private val subcategoryName: String,
    private val location: Location?
) : AnalyticsEvent() {

    override val name = "suggest_select"
    /**
     * location is the only value here that can be null. The other four arguments are non-nullable
     * and always present.
     */
    override val params = mapOf(
        "suggest_type" to type.nameValue,
        "suggest_request" to suggestText,
        "subcategory_id" to subcategoryId,
        "subcategory_name" to subcategoryName,
        "location" to location?.locationName
    ).filterNotNullValues()
    override val systems = listOf(AnalyticSystemsType.APPMETRICA)

    /**
     * locationName is what gets sent. A null location passes no enum string at all.
     */
    enum class Location(val locationName: String) {
        SUBCATEGORY_SELECT("subcategory_select"),
        INPUT_STRING("input_string"),
        TASK_FORM("task_form")
    }
}
