/*
 * Carries the rejection reason text that the final reject screen displays.
 */
package com.zalmefen.dalbeDexImpl.pages.finalReject

import com.zalmefen.navigation.requests.NavigationRequest

data class FinalRejectRequest(
    val reasonText: String
) : NavigationRequest
