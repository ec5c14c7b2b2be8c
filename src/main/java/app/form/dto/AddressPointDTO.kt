/*
 * Gson model of one point: Lat/Lng coordinates with non-null address and locality strings.
 */
package app.form.dto

import com.google.gson.annotations.SerializedName

data class AddressPointDTO(
    @SerializedName("Lat")
    val latitude: Double,
    @SerializedName("Lng")
    val longitude: Double,
    @SerializedName("Address")
    val address: String,
    @SerializedName("Locality")
    val locality: String
)
