/*
 * Maps a recommended-executor DTO to RecommendedExecutorEntity, copying fields one-to-one except
 * badges, insurance and work experience.
 */
package profile.mapping

import app.mapper.users.BadgeMapper
import executor.recommended.RecommendedExecutorEntity
import recommended.executors.dto.RecommendedExecutor

fun RecommendedExecutor.toProfile(): RecommendedExecutorEntity {
    // These locals take their values from the receiver properties of the same names.
    val id = id
    val avatarId = avatarId
    val isOnline = isOnline
    val firstName = firstName
    val lastName = lastName
    val successLevel = successLevel
    val executionLevel = executionLevel
    val ratingCategoryId = ratingCategoryId
    val ratingPositionInCategory = ratingPositionInCategory
    val summaryScoreByCategory = summaryScoreByCategory
    val averageReviewScore = averageReviewScore
    val totalReviewsByCategory = totalReviewsByCategory
    val totalReviews = totalReviews
    val validationStatus = validationStatus
    // Each special badge is converted with BadgeMapper.toBadge, keeping the list order.
    val specialBadges = specialBadges.map { BadgeMapper.toBadge(it) }
    // A null insurance flag becomes false and a null work experience becomes 0, so the entity gets
    // no null for these two.
    val isInsured: Boolean = isInsured ?: false
    val workExperience: Int = workExperience ?: 0
    // Arguments are positional, so their order must match the entity constructor's parameter
    // order; swapping two fields of the same type would still compile.
    return RecommendedExecutorEntity(
        id,
        avatarId,
        isOnline,
        firstName,
        lastName,
        successLevel,
        executionLevel,
        ratingCategoryId,
        ratingPositionInCategory,
        summaryScoreByCategory,
        averageReviewScore,
        totalReviewsByCategory,
        totalReviews,
        validationStatus,
        specialBadges,
        isInsured,
        workExperience
    )
}
