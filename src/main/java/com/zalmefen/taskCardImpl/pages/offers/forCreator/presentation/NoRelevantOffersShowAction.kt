/*
 * Sends the no-relevant-offers show analytics event when the item just before lastPosition is
 * bound and the check reports it visible, then sets the controller's isVisible flag so later calls
 * return early.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation

import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.SendAnalyticsEvent

class NoRelevantOffersShowAction(
    private val position: Int,
    private val lastPosition: Int,
    private val controller: OffersForCreatorController,
) {

    /**
     * True only when position + 1 equals lastPosition, e.g. position 4 with lastPosition 5.
     */
    private val isLastItem get() = position + 1 == lastPosition

    suspend operator fun invoke() {
        if (controller.isVisible || !isLastItem) return
        if (controller.checkNoRelevantOffersVisible.execute()) {
            controller.sendAnalyticsEvent.invoke(
                SendAnalyticsEvent.TrackingAction.NoRelevantOffersButtonShow(controller.initInfo.taskId)
            )
            controller.isVisible = true
        }
    }
}
