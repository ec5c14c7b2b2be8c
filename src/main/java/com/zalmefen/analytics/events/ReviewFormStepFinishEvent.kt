/*
 * Analytics event sent only to AppMetrica when a review form step finishes. It carries the step
 * code and any rating, tags and text flag.
 */
package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

/**
 * Событие возникает при завершении шага формы отзыва
 */
class ReviewFormStepFinishEvent(
    private val taskId: Long,
    private val stepName: StepName,
    private val stars: Int?,
    private val tags: List<String>?,
    private val withText: Boolean?
) : AnalyticsEvent() {

    override val name: String = "review_form_step_finish"
    /**
     * Tags are joined with ", ", so ["fast", "polite"] becomes "fast, polite". An empty list gives
     * "", while a null list, null stars or null withText give null values.
     */
    override val params: Map<String, Any?> = mapOf(
        "task_id" to taskId,
        "step_name" to stepName.code,
        "stars" to stars,
        "tags" to tags?.joinToString(", "),
        "with_text" to withText
    )
    override val systems = listOf(AnalyticSystemsType.APPMETRICA)

    /**
     * These codes match ReviewFormStepOpenEvent.StepName, but the two enums are separate types.
     */
    enum class StepName(val code: String) {
        IS_DONE("is_done"),
        IS_DONE_SCORE("is_done_score"),
        UNDONE_REASON("undone_reason"),
        SCORE("score"),
        TEXT("text"),
        SCORE_UNDONE("score_undone"),
        TEXT_UNDONE("text_undone")
    }
}
