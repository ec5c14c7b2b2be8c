/*
 * Navigation request carrying a form id and executor count; both affect equality.
 */
package com.zalmefen.ixsaRaImpl.legacy.navigation

import com.zalmefen.navigation.requests.NavigationRequest

data class PhoneScreenRequest(
    private val formId: String,
    val countExecutors: Long
) : NavigationRequest
