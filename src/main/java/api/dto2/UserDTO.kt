/*
 * Gson-mapped user profile covering identity, contact, avatar, review counts, rating,
 * verification, city, citizenship and business flags. Each property takes its value from the JSON
 * key named in its SerializedName annotation. Renaming a Kotlin property therefore leaves the wire
 * format intact, while editing a key string changes which JSON field it reads. Nested types are
 * referenced without imports, except PhoneDTO, which comes from package eb0.
 */
package api.dto2

import com.google.gson.annotations.SerializedName
import eb0.PhoneDTO

/**
 * Nine properties are declared non-null: id, avatar, avatarId, verified, validationStatusValue,
 * documentsStatus, badges, isBusinessExecutor and isBusinessAuthor. The rest are nullable. The
 * ValidationStatus key fills validationStatusValue, and both status fields stay raw Ints that this
 * class gives no meaning to.
 */
data class UserDTO(
    @SerializedName("Id") val id: Long,
    @SerializedName("Login") val login: String?,
    @SerializedName("Email") val email: String?,
    @SerializedName("FirstName") val firstName: String?,
    @SerializedName("LastName") val lastName: String?,
    @SerializedName("Patronymic") val patronymic: String?,
    @SerializedName("Avatar") val avatar: AvatarDto,
    @SerializedName("IsPreset") val isPreset: Boolean?,
    @SerializedName("AvatarId") val avatarId: Long,
    @SerializedName("Verified") val verified: Boolean,
    @SerializedName("PositiveReviews") val positiveReviews: Int?,
    @SerializedName("NegativeReviews") val negativeReviews: Int?,
    @SerializedName("IsOnline") val isOnline: Boolean?,
    @SerializedName("Sex") val sex: Int?,
    @SerializedName("ValidationStatus") val validationStatusValue: Int,
    @SerializedName("DocumentsStatus") val documentsStatus: Int,
    @SerializedName("RegDate") val regDate: String?,
    @SerializedName("IsMaster") val isMaster: Boolean?,
    @SerializedName("Phone") val phone: PhoneDTO?,
    @SerializedName("Reviews") val reviews: ReviewsDto?,
    @SerializedName("Rating") val rating: RatingDto?,
    @SerializedName("TaskCity") val taskCity: Long?,
    @SerializedName("Birthday") val birthday: String?,
    @SerializedName("Age") val age: Int?,
    @SerializedName("CityId") val cityId: Long?,
    @SerializedName("CityName") val cityName: String?,
    @SerializedName("ExecutorAbout") val executorAbout: String?,
    @SerializedName("ExecutorAboutVideoId") val executorAboutVideoId: String?,
    @SerializedName("Badges") val badges: List<BadgeDto>,
    @SerializedName("CompanyName") val companyName: String?,
    @SerializedName("IsBusinessExecutor") val isBusinessExecutor: Boolean,
    @SerializedName("IsBusinessAuthor") val isBusinessAuthor: Boolean,
    @SerializedName("PhoneWasOpened") val phoneWasOpened: Boolean?,
    @SerializedName("City") val city: CityDto?,
    @SerializedName("CityLocation") val cityLocation: CityLocation?,
    @SerializedName("CitizenshipId") val citizenshipId: Long?,
    @SerializedName("CitizenshipCountryEnabled") val citizenshipCountryEnabled: Boolean?,
    @SerializedName("HideCanceledVerification") val hideCanceledVerification: Boolean?,
    @SerializedName("WorkExperience") val workExperience: Int?,
)
