package api.dto2

import com.google.gson.annotations.SerializedName
/**
 * cityId is a String here, while CityDto holds it as Int. Any field may be null.
 */
data class SaveSettingsRequestDto(
    @SerializedName("Email")
    val email: String?,
    @SerializedName("FirstName")
    val firstName: String?,
    @SerializedName("LastName")
    val lastName: String?,
    @SerializedName("CityId")
    val cityId: String?,
    @SerializedName("Birthday")
    val birthday: String?,
    @SerializedName("Sex")
    val sex: String?,
    @SerializedName("Password")
    val password: String?
) {
    override fun toString() =
        "SaveSettingsRequestDTO(email=$email, firstName=$firstName, lastName=$lastName, " +
            "cityId=$cityId, birthday=$birthday, sex=$sex, password=$password)"
}
