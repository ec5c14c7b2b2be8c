/*
 * Activity request for a task card in which taskId is the one required field; every other field
 * has a default, so callers pass only the title, offer, focus, source, recommendation, search or
 * dialog options they need.
 */
package com.zalmefen.taskCard

import com.zalmefen.analytics.RecomTaskType
import com.zalmefen.navigation.requests.ActivityRequest
import java.io.Serializable
import java.util.UUID

data class TaskCardRequest(
    val taskId: Long,
    val title: String = "",
    val offerId: Long = 0,
    val focusOnReview: Boolean = false,
    val focusOnOffers: Boolean = false,
    val openingSource: OpeningSource = OpeningSource.DEFAULT,
    val recommendationsType: RecomTaskType? = null,
    val previousTaskId: Long? = null,
    val bonusesCount: Int? = null,
    val searchUUID: UUID? = null,
    val isRecommendationsTaskPageExperimentEnabled: Boolean = false,
    var isSecondTab: Boolean = false,
    val isRequestTaskDetails: Boolean = false,
    val isCreator: Boolean = false,
    val showSbrReservationDialog: Boolean = false,
    val showSbrFailedDialog: Boolean = false,
    val warningMessage: String? = null
) : ActivityRequest {

    enum class OpeningSource : Serializable {
        RECOMMENDATIONS, TASK_WIZARD, DEFAULT, TASK_BROWSER,  MAIN_SCREEN, MAIN_SCREEN_SELECT_EXECUTOR, MY_TASKS, NEW_TASKS_PUSH, JOB_OFFER_BANNER, NOTIFICATIONS, BECOME_INFLUENCER_LANDING
    }

    companion object {
        private const val VERSION = 1
    }
}
