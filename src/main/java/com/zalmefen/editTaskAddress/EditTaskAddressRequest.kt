/*
 * Carries an optional starting address, id and uuid to the address-editing screen. Every field
 * defaults to null, so an empty request is valid, and Address implements Serializable.
 */
package com.zalmefen.editTaskAddress

import com.zalmefen.navigation.requests.ActivityRequest
import java.io.Serializable
import java.util.UUID

data class EditTaskAddressRequest(
    val address: Address? = null,
    val id: Long? = null,
    val uuid: UUID? = null
) : ActivityRequest {

    data class Address(
        val name: String,
        val latitude: Double,
        val longitude: Double,
        val locality: String
    ) : Serializable
}
