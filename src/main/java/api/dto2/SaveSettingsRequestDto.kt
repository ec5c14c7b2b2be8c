package api.dto2

import dh.c_2

/**
 * cityId is a String here, while CityDto holds it as Int. Only birthday and password may be null.
 */
data class SaveSettingsRequestDto(
    @c_2("Email")
    val email: String,
    @c_2("FirstName")
    val firstName: String,
    @c_2("LastName")
    val lastName: String,
    @c_2("CityId")
    val cityId: String,
    @c_2("Birthday")
    val birthday: String?,
    @c_2("Sex")
    val sex: String,
    @c_2("Password")
    val password: String?
) {
    override fun toString() =
        "SaveSettingsRequestDTO(email=$email, firstName=$firstName, lastName=$lastName, " +
            "cityId=$cityId, birthday=$birthday, sex=$sex, password=$password)"
}
