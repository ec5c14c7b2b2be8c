/*
 * Turns task-detail user actions into analytics event objects and hands each one directly to the
 * injected EventHandler. The class keeps no state of its own, so its methods can be called in any
 * order.
 */
package com.zalmefen.taskCardImpl.pages.details.interactors

import analytics.core.EventHandler
import app.analytics.events.TapCreateTaskTheSameEvent
import app.analytics.events.TapOpenMapEvent
import app.analytics.events.TaskViewFromSimilarEvent
import app.analytics.events.TapRecommendationFloatBannerEvent

class AnalyticsTracker(
    private val analyticsManager: EventHandler
) {
    fun tapCreateTaskTheSame(taskId: Long) {
        analyticsManager.handleEvent(TapCreateTaskTheSameEvent(taskId))
    }

    fun tapOpenMap() {
        analyticsManager.handleEvent(TapOpenMapEvent())
    }

    fun taskViewFromSimilar(userId: Long, sourceTaskId: Long, similarTaskId: Long) {
        analyticsManager.handleEvent(TaskViewFromSimilarEvent(userId, sourceTaskId, similarTaskId))
    }

    /**
     * The event takes Int ids, so categoryId and subcategoryId are narrowed with toInt, which
     * keeps only their low 32 bits.
     */
    fun tapRecommendationFloatBanner(position: Int, categoryId: Long, categoryName: String, subcategoryId: Long, subcategoryName: String) {
        analyticsManager.handleEvent(TapRecommendationFloatBannerEvent(
            position,
            categoryId.toInt(),
            categoryName,
            subcategoryId.toInt(),
            subcategoryName,
        ))
    }
}
