/*
 * Motivation types for a city; both fields may be null.
 */
package api.dto4

import com.google.gson.annotations.SerializedName
data class MotivationSettingDTO(
    @SerializedName("CityId") val cityId: Long?,
    @SerializedName("MotivationTypes") val motivationTypes: List<String>?
)
