/*
 * Carries the rejection reason text shown by the final reject screen.
 */
package com.zalmefen.dalbeDexImpl.pages.finalReject.navigation

import com.zalmefen.navigation.requests.NavigationRequest

data class FinalRejectRequest(val reasonText: String) : NavigationRequest
