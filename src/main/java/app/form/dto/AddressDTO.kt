/*
 * Gson model of a route: a list of points plus a nullable round-trip flag.
 */
package app.form.dto

import com.google.gson.annotations.SerializedName

data class AddressDTO(
    @SerializedName("Points")
    val addressList: List<AddressPointDTO>,
    @SerializedName("RoundTrip")
    val isRoundTrip: Boolean?
)
