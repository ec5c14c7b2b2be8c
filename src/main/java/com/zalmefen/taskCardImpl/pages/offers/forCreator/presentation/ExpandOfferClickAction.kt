/*
 * Handles a click that expands an offer. It can guard against overlapping expands with a flag on
 * the shared controller. It then builds a SyleBexRequest from the controller's initInfo plus this
 * click's offer, user and selection data, opens it as a bottom sheet, and finally logs a
 * compact-offer click event.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation

import com.zalmefen.taskCardImpl.pages.offers.syleBex.navigation.SyleBexRequest
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.SendAnalyticsEvent

class ExpandOfferClickAction(
    private val checkExpandInProgress: Boolean,
    private val controller: OffersForCreatorController,
    private val offerId: Long,
    private val userId: Long,
    private val isOfferSelected: Boolean
) {
    suspend fun run() {
        // Skip when an expand is already running, otherwise mark it as started
        if (checkExpandInProgress && controller.isExpandInProgress) {
            return
        } else if (checkExpandInProgress) {
            controller.isExpandInProgress = true
        }

        val request = controller.initInfo.run {
            SyleBexRequest(
                offerId = offerId,
                userId = userId,
                taskId = taskId,
                recommendationTaskId = recommendationTaskId,
                recommendationType = recommendationType,
                recommendationId = recommendationId,
                isOfferSelected = isOfferSelected
            )
        }

        controller.showBottomSheet(request = request, actionRequest = 7)

        controller.sendAnalyticsEvent.invoke(
            action = SendAnalyticsEvent.TrackingAction.OnCompactOfferClick(
                taskId = controller.initInfo.taskId,
                offerId = offerId
            )
        )
    }
}
