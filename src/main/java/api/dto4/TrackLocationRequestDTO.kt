/*
 * Location report sent to TrackLocation: coordinates plus an integer location type.
 */
package api.dto4

import com.google.gson.annotations.SerializedName
data class TrackLocationRequestDTO(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("locationType") val locationType: Int,
)
