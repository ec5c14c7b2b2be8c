/*
 * Builds the JSON body of a registration request, serialized by Gson with PascalCase keys set
 * through SerializedName.
 */
package api.dto2

import api.env.Environment2
import com.google.gson.annotations.SerializedName

/**
 * environment, written as a nested object, is the only required field; Gson by default leaves out
 * null fields, so unset options such as socialToken or promocode drop their keys from the body.
 */
data class RegistrationRequestDto(

	@SerializedName("Email")
	val email: String?,

	@SerializedName("FirstName")
	val firstName: String?,

	@SerializedName("Password")
	val password: String?,

	@SerializedName("LastName")
	val lastName: String?,

	@SerializedName("CityId")
	val cityId: Int?,

	@SerializedName("Birthday")
	val birthday: String?,

	@SerializedName("Sex")
	val sex: Int?,

	@SerializedName("Login")
	val login: String?,

	@SerializedName("TempAvatarGuid")
	val tempAvatarGuid: String?,

	@SerializedName("SocialToken")
	val socialToken: String?,

	@SerializedName("SocialNetwork")
	val socialNetwork: Int?,

	@SerializedName("ReferrerToken")
	val referrerToken: String?,

	@SerializedName("Environment")
	val environment: Environment2,
	@SerializedName("PersonalDataAgreement")
	val personalDataAgreement: Boolean?,
	@SerializedName("NewsAndAdsAgreement")
	val newsAndAdsAgreement: Boolean?,

	@SerializedName("Promocode")
	val promocode: String?
)
