/*
 * Turns a navigation request into an Intent: a VacanciesOnboardingRequest becomes the onboarding
 * activity's intent, built from the given context, and any other request yields null.
 */
package com.zalmefen.torteDor.navigation

import android.content.Context
import android.content.Intent
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.torteDor.pages.vacanciesOnboarding.android.VacanciesOnboardingActivity
import com.zalmefen.torteDor.pages.vacanciesOnboarding.navigation.VacanciesOnboardingRequest
import navigation.IntentFactory

/**
 * The task feed's activity screens: the vacancies onboarding (VacanciesOnboardingRequest).
 */
class VacanciesOnboardingIntentFactory : IntentFactory {

    /**
     * Nothing from the request goes into the intent; only the context is used.
     */
    override fun createIntent(context: Context, request: NavigationRequest): Intent? = when (request) {
        is VacanciesOnboardingRequest -> VacanciesOnboardingActivity.createIntent(context)
        else -> null
    }
}
