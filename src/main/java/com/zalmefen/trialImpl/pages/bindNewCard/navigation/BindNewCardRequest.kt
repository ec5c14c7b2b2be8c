/*
 * Navigation request carrying an object id and an integer object type.
 */
package com.zalmefen.trialImpl.pages.bindNewCard.navigation

import com.zalmefen.navigation.requests.NavigationRequest

internal class BindNewCardRequest(val objectId: Long, val objectType: Int) : NavigationRequest
