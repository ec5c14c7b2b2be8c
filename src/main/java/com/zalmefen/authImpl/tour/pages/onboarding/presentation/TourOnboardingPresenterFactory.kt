/*
 * Builds the onboarding presenter for a given onboarding fragment, which serves as the presenter's
 * view.
 */
package com.zalmefen.authImpl.tour.pages.onboarding.presentation

import com.zalmefen.authImpl.tour.pages.onboarding.android.TourOnboardingFragment

interface TourOnboardingPresenterFactory {
    fun createPresenter(view: TourOnboardingFragment): TourOnboardingPresenter
}
