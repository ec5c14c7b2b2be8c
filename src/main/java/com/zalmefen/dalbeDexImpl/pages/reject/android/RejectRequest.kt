/*
 * Carries the reason text that RejectFragment shows as its caption.
 */
package com.zalmefen.dalbeDexImpl.pages.reject.android

import com.zalmefen.navigation.requests.NavigationRequest

internal data class RejectRequest(
    val reasonText: String
) : NavigationRequest
