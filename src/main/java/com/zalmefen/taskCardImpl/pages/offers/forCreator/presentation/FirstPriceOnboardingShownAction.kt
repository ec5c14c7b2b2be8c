/*
 * Reports through the controller's analytics sender that the first-price onboarding was shown, and
 * changes no other state.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation

import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.SendAnalyticsEvent

class FirstPriceOnboardingShownAction(private val controller: OffersForCreatorController) {
    suspend fun run() {
        controller.sendAnalyticsEvent.invoke(
            type = SendAnalyticsEvent.TrackingAction.FirstPriceOnboardingShown
        )
    }
}
