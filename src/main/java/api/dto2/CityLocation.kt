package api.dto2

import com.google.gson.annotations.SerializedName

/** Where the user's city lies: its centre's coordinates. */
data class CityLocation(
    @SerializedName("Latitude") val latitude: Double?,
    @SerializedName("Longitude") val longitude: Double?
)
