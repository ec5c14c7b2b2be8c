/*
 * Carries the web address of the insurance info page to open.
 */
package com.zalmefen.rechargeImpl.pages.insuranceInfoModal.navigation

import com.zalmefen.navigation.requests.NavigationRequest

data class InsuranceInfoRequest(
    val infoPageLink: String
) : NavigationRequest
