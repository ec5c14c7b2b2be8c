/*
 * Holds one address read from JSON by Gson: its text, coordinates, and an optional route distance
 * and locality.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class AddressDTO (
    @SerializedName("Address")
    val address:String,
    @SerializedName("Latitude")
    val latitude:Double,
    @SerializedName("Longitude")
    val longitude:Double,
    @SerializedName("RouteDistance")
    val routeDistance:Double?,
    @SerializedName("Locality")
    val locality:String?
)
