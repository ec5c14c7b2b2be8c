/*
 * Describes a creator's profile as a Gson-mapped JSON object, where each property reads the
 * capitalized key named in its SerializedName, including a nested AvatarDTO. The record is
 * immutable and holds no logic, and its dates arrive as raw strings that are left unparsed here.
 */
package app.dto

import com.google.gson.annotations.SerializedName
/**
 * The ValidationStatus key maps to validationStatusCode and stays a raw Int that is not decoded
 * here.
 */
data class CreatorDTO(
    @SerializedName("Login")
    val login: String?,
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
    @SerializedName("RegDate")
    val regDate: String?,
)
