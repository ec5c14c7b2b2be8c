/*
 * Clears an executor's job message after a wait, then redraws the screen.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation

import kotlinx.coroutines.delay

class SendJobOfferDelayedAction(
    private val controller: OffersForCreatorController,
    private val offerId: Long
) {
    suspend fun run() {
        // Suspends for three seconds; if the coroutine is cancelled during the wait, neither the
        // clearing nor the redraw happens.
        delay(timeMillis = 3000)
        controller.updateOffersForCreator.setRecommendedExecutorSendJobMessage(
            executorId = offerId,
            jobMessage = null
        )
        controller.updateUi()
    }
}
