/*
 * Analytics event sent only to AppMetrica when a review form step opens, with the task id and the
 * step code.
 */
package com.zalmefen.analytics.events

import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

/**
 * Событие возникает при открытии шага формы отзыва
 */
class ReviewFormStepOpenEvent(
    private val taskId: Long,
    private val stepName: StepName
) : AnalyticsEvent() {

    override val name: String = "review_form_step_open"
    override val params: Map<String, Any?> = mapOf(
        "task_id" to taskId,
        "step_name" to stepName.code
    )
    override val systems = listOf(AnalyticSystemsType.APPMETRICA)

    /**
     * Holds the same seven codes as ReviewFormStepFinishEvent.StepName. A change here is not
     * reflected there, so open and finish events can differ.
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
