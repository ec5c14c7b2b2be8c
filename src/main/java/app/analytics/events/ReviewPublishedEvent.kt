/*
 * Builds the review_published event from a task id and optional review details, sent only to
 * APPMETRICA.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType

/**
 * <b>Когда:</b>
 * Пользователь опубликовал отзыв<br>
 *
 * <b>Event:</b> review_published<br>
 */
class ReviewPublishedEvent(
    private val taskId: Long,
    private val stars: Int?,
    private val tags: List<String?>?,
    private val withText: Boolean?
) : AnalyticsEvent() {

    private val eventName: String = "review_published"

    override val name: String = eventName

    /**
     * Tags are joined into one string: listOf("fast", null) gives "fast, null", an empty list
     * gives "", and a null list leaves tags null.
     */
    override val params: Map<String, Any?> = mapOf(
        "task_id" to taskId,
        "stars" to stars,
        "tags" to tags?.joinToString(", "),
        "with_text" to withText
    )

    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
}
