/*
 * Defines the one-off view actions the onboarding controller sends, here a request to advance the
 * page.
 */
package com.zalmefen.authImpl.tour.pages.onboarding.presentation

import actions.ViewAction

sealed class TourOnboardingAction : ViewAction {
    data object AnimateToNextPage : TourOnboardingAction()
}
