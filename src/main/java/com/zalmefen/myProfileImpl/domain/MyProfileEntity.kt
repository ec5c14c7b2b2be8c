/*
 * Immutable profile snapshot for one user: counters, document and payment flags, badges, review
 * scores, per-category ratings and contacts, with each compound part held in its own nested data
 * class or enum.
 */
package com.zalmefen.myProfileImpl.domain

import com.zalmefen.myProfileImpl.types.DocumentsStatus

data class MyProfileEntity(
    val userId: Long,
    val age: Int?,
    val registrationDateTimestamp: Long,
    val createdTasksCount: Long,
    val completedTasksCount: Long,
    val isPassportValidated: Boolean,
    val documentsStatus: DocumentsStatus,
    val rejectReasonForDalbeDex: String,
    val isPayedForDalbeDex: Boolean,
    val needSetCitezenshipForDalbeDex: Boolean,
    val badges: List<Badge>,
    val reviewsScore: ReviewsScore,
    val categoriesRating: List<RatingInCategory>,
    val contacts: List<Contact>
) {

    /**
     * position and positionInUserCity are nullable, so a category can carry successSolutions
     * without any rank.
     */
    data class RatingInCategory(
        val categoryId: Long,
        val position: Int?,
        val positionInUserCity: Int?,
        val successSolutions: Int,
        val isVirtualCategory: Boolean
    )

    /**
     * Nothing here ties averageRating to the aspect ratings or requires positive plus negative
     * counts to equal reviewsCount.
     */
    data class ReviewsScore(
        val reviewsCount: Int,
        val positiveReviewsCount: Int,
        val negativeReviewsCount: Int,
        val averageRating: Double,
        val qualityRating: Double,
        val politenessRating: Double,
        val priceRating: Double,
        val punctualityRating: Double,
        val adequacyRating: Double
    )

    data class Badge(
        val type: BadgeType,
        val url: String,
        val title: String,
        val position: BadgePosition,
        val text: String? // may not exist
    )

    /**
     * Records only the channel type and its verification flag, not the contact value itself.
     */
    data class Contact(
        val type: Type,
        val isVerified: Boolean
    ) {

        enum class Type {
            PHONE,
            EMAIL,
            VK,
            FB,
            TWITTER,
            MAIL_RU,
            GOOGLE,
            OK,
            APPLE_ID,
            HUAWEI_ID
        }
    }

    /**
     * With two constants, an exhaustive when over BadgeType needs just two branches.
     */
    enum class BadgeType {
        VALIDATED,
        UNKNOWN
    }

    enum class BadgePosition {
        USUAL,
        SPECIAL
    }
}
