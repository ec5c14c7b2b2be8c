/*
 * Builds OfferCreatorEntity, the profile used both for an offer's creator in OfferMapper2 and for
 * a task's executor in TaskMapper2, from an OfferCreatorDTO. Most fields copy as they are. The
 * avatar goes through AddressMapper, the phone through AddressMapper2, each badge through
 * BadgeMapper and the rating through RatingMapper. The validation status code is parsed with
 * UserValidationStatus.fromValue.
 */
package app.mapper.network

import app.dto.OfferCreatorDTO
import app.mapper.users.BadgeMapper
import app.task.entity.OfferCreatorEntity
import com.zalmefen.types.UserValidationStatus

object UserProfileMapper {

    /**
     * phone is the only nested value guarded with ?.let, so it stays null when missing. avatar,
     * badges and rating are passed to their mappers directly.
     */
    fun toUserProfile(dto: OfferCreatorDTO): OfferCreatorEntity {
        return OfferCreatorEntity(
            login = dto.login,
            firstName = dto.firstName,
            lastName = dto.lastName,
            sex = dto.sex,
            isBusinessExecutor = dto.isBusinessExecutor,
            negativeReviews = dto.negativeReviews,
            avatar = AddressMapper.toAddress(dto = dto.avatar),
            lastActivity = dto.lastActivity,
            isOnline = dto.isOnline,
            validationStatus = UserValidationStatus.fromValue(value = dto.validationStatusCode),
            companyName = dto.companyName,
            verified = dto.verified,
            isBusinessAuthor = dto.isBusinessAuthor,
            avatarId = dto.avatarId,
            id = dto.id,
            positiveReviews = dto.positiveReviews,
            phone = dto.phone?.let { AddressMapper2.toAddress(it) },
            phoneWasOpened = dto.phoneWasOpened,
            badges = dto.badges.map { BadgeMapper.toBadge(it) },
            rating = RatingMapper.toRating(dto.rating),
            summaryScoreByCategory = dto.summaryScoreByCategory,
            summaryScore = dto.summaryScore,
            totalReviewsByCategory = dto.totalReviewsByCategory,
            totalReviews = dto.totalReviews,
            insuranceExpirationDate = dto.insuranceExpirationDate,
            insurancePolicyNumber = dto.insurancePolicyNumber,
            workExperience = dto.workExperience
        )
    }
}
