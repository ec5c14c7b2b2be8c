/*
 * Navigation request holding a form id and executor count, both part of equality.
 */
package com.zalmefen.ixsaRaImpl.navigation

import com.zalmefen.navigation.requests.NavigationRequest

data class PhoneScreenRequest(
    private val formId: String,
    val countExecutors: Long
) : NavigationRequest
