/*
 * Serializable payload carrying the id of the offer that the first price onboarding points at.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.android.priceOnboarding

import java.io.Serializable

data class FirstPriceOnboardingData(
    val offerId: Long
) : Serializable
