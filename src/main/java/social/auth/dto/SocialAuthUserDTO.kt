/*
 * Gson model of the signed-in user. Every field except Verified is nullable, city is a nested
 * SocialAuthCityDTO, and sex arrives as a raw integer.
 */
package social.auth.dto

import com.google.gson.annotations.SerializedName

data class SocialAuthUserDTO(
    @SerializedName(value = "Id")         var id: Long?,
    @SerializedName(value = "Email")      var email: String?,
    @SerializedName(value = "FirstName")  var firstName: String?,
    @SerializedName(value = "LastName")   var lastName: String?,
    @SerializedName(value = "City")       var city: SocialAuthCityDTO?,
    @SerializedName(value = "Sex")        var sex: Int?,
    @SerializedName(value = "Verified")   var isVerified: Boolean
)
