/*
 * A data-less singleton ActivityRequest, so its identity alone is the request.
 */
package com.zalmefen.torteDor.pages.vacanciesOnboarding.navigation

import com.zalmefen.navigation.requests.ActivityRequest

object VacanciesOnboardingRequest : ActivityRequest
