/*
 * Gson model of a city in the auth response, holding a numeric id and a short name.
 */
package social.auth.dto

import com.google.gson.annotations.SerializedName

data class SocialAuthCityDTO(
    @SerializedName(value = "CityId") var cityId: Int,
    @SerializedName(value = "CityShort") var shortName: String
)
