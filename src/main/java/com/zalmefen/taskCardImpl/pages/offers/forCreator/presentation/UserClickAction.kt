/*
 * Handles a click on a user. For any user other than the stored one, it loads executor analytics
 * info and, if found, tracks the click with price, badge, validation status and comment counts. It
 * then opens that user's profile for the current task.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation

import appservices.ServiceAccess
import com.zalmefen.userProfile.UserProfileRequest
import jalnoRex.JalnoRexTracker

class UserClickAction(
    private val userId: Long,
    private val controller: OffersForCreatorController
) {
    suspend fun run() {
        // Analytics is only tracked for users other than the stored one
        if (userId != ServiceAccess.readLong()) {
            val executorInfo = controller.executorAnalyticsInfo
                .execute(userId = userId)
            // A null info skips only the tracking; the navigation below still happens.
            if (executorInfo != null) {
                controller.offersAnalytics.trackUserClick(
                    info = JalnoRexTracker.OnUserClickInfo(
                        executorId = executorInfo.userId,
                        offerPrice = executorInfo.offerPriceRaw,
                        badgesCount = executorInfo.badgesCount,
                        validationStatus = executorInfo.userValidationStatus,
                        positiveCommentsCount = executorInfo.positiveCommentsCount,
                        negativeCommentsCount = executorInfo.negativeCommentsCount,
                        taskId = executorInfo.taskId
                    )
                )
            }
        }

        // Runs for every click, including one on the stored user, and only after any tracking has
        // finished.
        controller.navigateTo(
            request = UserProfileRequest(
                userId = userId,
                taskId = controller.initInfo.taskId
            )
        )
    }
}
