/*
 * Returns the edited address with the id and uuid, all nullable and without defaults. Its Address
 * names the text field address, where the request's Address uses name.
 */
package com.zalmefen.editTaskAddress

import com.zalmefen.navigation.results.ActivityResult
import java.io.Serializable
import java.util.UUID

data class EditTaskAddressResult(
    val address: Address?,
    val id: Long?,
    val uuid: UUID?
) : ActivityResult {

    data class Address(
        val address: String,
        val latitude: Double,
        val longitude: Double,
        val locality: String
    ) : Serializable
}
