/*
 * Navigation request that carries one control name, built by AddressesFragment.newInstance.
 */
package com.zalmefen.ixsaRaImpl.legacy.navigation

import com.zalmefen.navigation.requests.NavigationRequest

data class AddressRequest(val controlName: String): NavigationRequest
