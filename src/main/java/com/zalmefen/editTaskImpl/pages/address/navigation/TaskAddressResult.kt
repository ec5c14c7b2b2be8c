/*
 * Result holding the edited addresses and the round-trip flag.
 */
package com.zalmefen.editTaskImpl.pages.address.navigation

import com.zalmefen.navigation.results.ActivityResult

data class TaskAddressResult(
    val addresses: List<Address>,
    val roundTrip: Boolean
) : ActivityResult
