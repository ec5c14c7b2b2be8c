/*
 * One findcity search result; the JSON key value maps to name, alongside region and country names.
 */
package api.dto4

import com.google.gson.annotations.SerializedName
data class FindCityItemDTO(
    @SerializedName("id") val id: Long,
    @SerializedName("value") val name: String,
    @SerializedName("regionName") val regionName: String,
    @SerializedName("countryName") val countryName: String,
)
