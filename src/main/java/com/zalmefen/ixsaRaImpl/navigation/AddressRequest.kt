/*
 * Wraps one control name as a navigation request with data-class equality.
 */
package com.zalmefen.ixsaRaImpl.navigation

import com.zalmefen.navigation.requests.NavigationRequest

data class AddressRequest(
    val controlName: String
) : NavigationRequest
