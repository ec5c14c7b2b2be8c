/*
 * Stateless singleton request for opening the success sign-up onboarding activity.
 */
package com.zalmefen.authImpl.authentication.features.successSignUpOnboarding.navigation

import com.zalmefen.navigation.requests.ActivityRequest

object SuccessSignUpOnboardingRequest : ActivityRequest
