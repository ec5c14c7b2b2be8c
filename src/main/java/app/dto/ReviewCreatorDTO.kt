/*
 * Gson model of a review's author profile, mapping PascalCase JSON keys to Kotlin properties. It
 * nests an AvatarDTO and a list of BadgeDto from the api.dto2 package, and ReviewInfoDTO embeds it
 * as its user.
 */
package app.dto

import api.dto2.BadgeDto
import com.google.gson.annotations.SerializedName

/**
 * firstName, lastName, lastActivity and companyName are the only nullable fields. lastActivity
 * stays an unparsed String, and validationStatusCode is read from the key ValidationStatus.
 */
data class ReviewCreatorDTO(
    @SerializedName("Login")
    val login: String,
    @SerializedName("FirstName")
    val firstName: String?,
    @SerializedName("LastName")
    val lastName: String?,
    @SerializedName("Sex")
    val sex: Int,
    @SerializedName("IsBusinessExecutor")
    val isBusinessExecutor: Boolean,
    @SerializedName("NegativeReviews")
    val negativeReviews: Int,
    @SerializedName("Avatar")
    val avatar: AvatarDTO,
    @SerializedName("LastActivity")
    val lastActivity: String?,
    @SerializedName("IsOnline")
    val isOnline: Boolean,
    @SerializedName("ValidationStatus")
    val validationStatusCode: Int,
    @SerializedName("CompanyName")
    val companyName: String?,
    @SerializedName("Verified")
    val verified: Boolean,
    @SerializedName("IsBusinessAuthor")
    val isBusinessAuthor: Boolean,
    @SerializedName("AvatarId")
    val avatarId: Long,
    @SerializedName("Id")
    val id: Long,
    @SerializedName("PositiveReviews")
    val positiveReviews: Int,
    @SerializedName("Badges")
    val badges: List<BadgeDto>,
)
