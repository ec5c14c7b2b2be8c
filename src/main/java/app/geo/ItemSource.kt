package app.geo

import com.google.gson.annotations.SerializedName

/**
 * One suggestion of geo/Suggest: the address text the geocoder completed the typed text to.
 */
data class ItemSource(
    @SerializedName("Address")
    val address: String
)
