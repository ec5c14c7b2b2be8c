/*
 * A singleton activity request with no data that stands for the offer-for-vacancy success screen.
 */
package com.zalmefen.taskCardImpl.features.offerForVacancySuccess.navigation

import com.zalmefen.navigation.requests.ActivityRequest

object OfferForVacancySuccessRequest : ActivityRequest
