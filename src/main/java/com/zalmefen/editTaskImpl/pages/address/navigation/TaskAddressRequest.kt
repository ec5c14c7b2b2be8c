/*
 * Request holding the current addresses, round-trip flag, location option and an optional category
 * code.
 */
package com.zalmefen.editTaskImpl.pages.address.navigation

import com.zalmefen.navigation.requests.ActivityRequest
import com.zalmefen.types.LocationOption
import java.io.Serializable

data class TaskAddressRequest(
    val addresses: List<Address>,
    val taskStructure: TaskStructure,
    val locationOption: LocationOption,
    val roundTrip: Boolean,
    val categoryCode: Long?
) : ActivityRequest {
    /**
     * Minimum and default address counts, kept Serializable so they travel with the request.
     */
    data class TaskStructure(
        val minAddressCount: Int,
        val defaultAddressCount: Int
    ) : Serializable
}
