/*
 * Describes an offer's creator as Gson reads it from JSON: profile, avatar, phone, badges, rating,
 * review counts and insurance details. Each SerializedName annotation ties a property to a fixed
 * JSON key, so the Kotlin names can change but the keys cannot.
 */
package app.dto

import api.dto2.BadgeDto
import com.google.gson.annotations.SerializedName

/**
 * The key ValidationStatus fills validationStatusCode, and the key RatingDTO fills rating. Gson
 * sets fields without Kotlin's null checks, so login, avatar, badges or rating can still be null
 * when their keys are missing, and missing Int, Long and Boolean fields stay 0 or false.
 */
data class OfferCreatorDTO(
    @SerializedName("Login") val login: String,
    @SerializedName("FirstName") val firstName: String?,
    @SerializedName("LastName") val lastName: String?,
    @SerializedName("Sex") val sex: Int,
    @SerializedName("IsBusinessExecutor") val isBusinessExecutor: Boolean,
    @SerializedName("NegativeReviews") val negativeReviews: Int,
    @SerializedName("Avatar") val avatar: AvatarDTO,
    @SerializedName("LastActivity") val lastActivity: String?,
    @SerializedName("IsOnline") val isOnline: Boolean,
    @SerializedName("ValidationStatus") val validationStatusCode: Int,
    @SerializedName("CompanyName") val companyName: String?,
    @SerializedName("Verified") val verified: Boolean,
    @SerializedName("IsBusinessAuthor") val isBusinessAuthor: Boolean,
    @SerializedName("AvatarId") val avatarId: Long,
    @SerializedName("Id") val id: Long,
    @SerializedName("PositiveReviews") val positiveReviews: Int,
    @SerializedName("Phone") val phone: PhoneInfo?,
    @SerializedName("PhoneWasOpened") val phoneWasOpened: Boolean?,
    @SerializedName("Badges") val badges: List<BadgeDto>,
    @SerializedName("RatingDTO") val rating: RatingDTO,
    @SerializedName("SummaryScoreByCategory") val summaryScoreByCategory: Float?,
    @SerializedName("SummaryScore") val summaryScore: Float?,
    @SerializedName("TotalReviewsByCategory") val totalReviewsByCategory: Int?,
    @SerializedName("TotalReviews") val totalReviews: Int?,
    @SerializedName("InsuranceExpirationDate") val insuranceExpirationDate: String?,
    @SerializedName("InsurancePolicyNumber") val insurancePolicyNumber: String?,
    @SerializedName("WorkExperience") val workExperience: Int?
)
