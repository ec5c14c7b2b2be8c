/*
 * Builds a StartCreatingWithOnboardingPresenter for a given StartCreatingWithOnboardingFragment;
 * implementations decide how its dependencies are supplied.
 */
package com.zalmefen.createTaskImpl.startCreatingWithOnboarding.presentation

import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.android.StartCreatingWithOnboardingFragment

interface StartCreatingWithOnboardingPresenterFactory {
    fun createPresenter(fragment: StartCreatingWithOnboardingFragment): StartCreatingWithOnboardingPresenter
}
