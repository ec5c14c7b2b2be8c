package app.dto

import dh.c_2

/**
 * The property validationStatusCode pairs with the annotation string "ValidationStatus". avatar
 * and avatarId are non-null even though login, names and dates may be null.
 */
data class CreatorDTO(
    @c_2("Login")
    val login: String?,
    @c_2("FirstName")
    val firstName: String?,
    @c_2("LastName")
    val lastName: String?,
    @c_2("Sex")
    val sex: Int,
    @c_2("IsBusinessExecutor")
    val isBusinessExecutor: Boolean,
    @c_2("NegativeReviews")
    val negativeReviews: Int,
    @c_2("Avatar")
    val avatar: AvatarDTO,
    @c_2("LastActivity")
    val lastActivity: String?,
    @c_2("IsOnline")
    val isOnline: Boolean,
    @c_2("ValidationStatus")
    val validationStatusCode: Int,
    @c_2("CompanyName")
    val companyName: String?,
    @c_2("Verified")
    val verified: Boolean,
    @c_2("IsBusinessAuthor")
    val isBusinessAuthor: Boolean,
    @c_2("AvatarId")
    val avatarId: Long,
    @c_2("Id")
    val id: Long,
    @c_2("PositiveReviews")
    val positiveReviews: Int,
    @c_2("RegDate")
    val regDate: String?,
)
