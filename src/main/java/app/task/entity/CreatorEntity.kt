/*
 * Holds a task creator's public profile: identity, review counts, activity, verification and
 * business flags, with login, names, company, last activity and registration date nullable.
 */
package app.task.entity

data class CreatorEntity(
    val login: String?,
    val firstName: String?,
    val lastName: String?,
    val sex: Int,
    val isBusinessExecutor: Boolean,
    val negativeReviews: Int,
    val avatar: AvatarEntity,
    val lastActivity: String?,
    val isOnline: Boolean,
    val validationStatusCode: Int,
    val companyName: String?,
    val verified: Boolean,
    val isBusinessAuthor: Boolean,
    val avatarId: Long,
    val id: Long,
    val positiveReviews: Int,
    val regDate: String?
)
