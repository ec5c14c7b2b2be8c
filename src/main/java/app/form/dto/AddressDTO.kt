package app.form.dto

import dh.c_2

/**
 * Points list is required; a null isRoundTrip differs from false.
 */
data class AddressDTO(
    @c_2("Points")
    val addressList: List<AddressPointDTO>,
    @c_2("RoundTrip")
    val isRoundTrip: Boolean?
)
