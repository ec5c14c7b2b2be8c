/*
 * Describes a review author with the same profile fields as CreatorEntity, except that login is
 * required, registration date is absent and a list of badges is added.
 */
package app.task.entity

import com.zalmefen.network.domain.users.entities.BadgeEntity

data class ReviewCreatorEntity(
    val login: String,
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
    val badges: List<BadgeEntity>
)
