/*
 * Holds the data shown about the creator of an offer: identity, activity, reviews, rating, badges
 * and insurance details. It is a plain immutable value with no logic of its own.
 */
package app.task.entity

import com.zalmefen.network.domain.users.entities.BadgeEntity
import com.zalmefen.types.UserValidationStatus

/**
 * Nullable fields may be absent, while avatar, rating, badges and validationStatus must always be
 * supplied when it is built.
 */
data class OfferCreatorEntity(
    val login: String,
    val firstName: String?,
    val lastName: String?,
    val sex: Int,
    val isBusinessExecutor: Boolean,
    val negativeReviews: Int,
    val avatar: AvatarEntity,
    val lastActivity: String?,
    val isOnline: Boolean,
    val validationStatus: UserValidationStatus,
    val companyName: String?,
    val verified: Boolean,
    val isBusinessAuthor: Boolean,
    val avatarId: Long,
    val id: Long,
    val positiveReviews: Int,
    val phone: PhoneEntity?,
    val phoneWasOpened: Boolean?,
    val badges: List<BadgeEntity>,
    val rating: RatingEntity,
    val summaryScoreByCategory: Float?,
    val summaryScore: Float?,
    val totalReviewsByCategory: Int?,
    val totalReviews: Int?,
    val insuranceExpirationDate: String?,
    val insurancePolicyNumber: String?,
    val workExperience: Int?
)
