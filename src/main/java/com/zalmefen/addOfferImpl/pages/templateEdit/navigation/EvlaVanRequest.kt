/*
 * Navigation request whose name and description serve as the unedited baseline.
 */
package com.zalmefen.addOfferImpl.pages.templateEdit.navigation

import com.zalmefen.navigation.requests.NavigationRequest

data class EvlaVanRequest(
    val id: Long,
    val name: String,
    val description: String
) : NavigationRequest
