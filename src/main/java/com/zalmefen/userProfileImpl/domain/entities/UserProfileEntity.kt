/*
 * Models a user profile as plain data: the top-level class holds scalar profile fields plus nested
 * value types for reviews, badges, a photo gallery, executed works, certificates and verified
 * contacts. No logic lives here; Kotlin data classes derive equals, hashCode, copy and toString
 * from their constructor properties. Nullable properties such as birthday, age, cityName and
 * workExperience may be absent, while list properties can simply be empty.
 */
package com.zalmefen.userProfileImpl.domain.entities

import com.zalmefen.types.Sex
import com.zalmefen.types.VerificationState
import com.zalmefen.userProfileImpl.types.ValidationStatus
import app.task.entity.Media

/**
 * Every property here is val, so changes go through copy; the nested RandomReview and Album types
 * are the only ones with var properties.
 */
data class UserProfileEntity(
    val name: String,
    val birthday: Long?,
    val age: Int?,
    val cityName: String?,
    val isChatAvailable: Boolean,
    val regDate: Long,
    val isBanned: Boolean,
    val verificationState: VerificationState,
    val hideCanceledVerification: Boolean,
    val aboutText: String,
    val aboutVideoId: String,
    val lastSeenTime: Long,
    val isOnline: Boolean,
    val sex: Sex,
    val createdTasksCount: Long,
    val completedTasksCount: Long,
    val avatarId: Long,
    val avatarIsPreset: Boolean,
    val customValidationText: String?,
    val badges: List<Badge>,
    val id: Long,
    val averageScore: Double,
    val qualityScore: Double,
    val politenessScore: Double,
    val priceScore: Double,
    val punctualityScore: Double,
    val adequacyScore: Double,
    val randomReview: RandomReview?,
    val executedWorks: List<ExecutedWork>,
    val verifiedContacts: List<VerifiedContact>,
    val validationStatus: ValidationStatus,
    val isPassportValidated: Boolean,
    val gallery: Gallery,
    val certificatesList: List<CertificateEntity>,
    val workExperience: Int?,
    val canOfferTaskOrDraneZaState : CanOfferTaskOrDraneZaState
) {
    /**
     * randomReviewText and media are var and take part in equals and hashCode, so mutating them
     * after the object is stored in a hash-based collection changes its hash.
     */
    data class RandomReview(
        val id: Long,
        val positiveReviews: Int,
        val negativeReviews: Int,
        val summaryReviews: Int,
        val randomReviewUserId: Long,
        var randomReviewText: String,
        val randomReviewAuthor: String,
        var media: List<Media>
    )

    data class Badge(
        val type: BadgeType,
        val url: String,
        val title: String,
        val position: BadgePosition,
        val text: String?
    )

    data class Photo(
        val id: Long
    )

    /**
     * avatarId is nullable here, unlike the profile-level avatarId, so an album can exist without
     * one.
     */
    data class Album(
        val id: Long,
        val avatarId: Long?,
        var title: String,
        var description: String,
        val photos: List<Photo>
    )

    /**
     * totalPhotos is stored rather than derived, so nothing ties it to the sizes of the albums'
     * photo lists.
     */
    data class Gallery(
        val totalPhotos: Int,
        val albums: List<Album>
    )

    data class ExecutedWork(
        val workName: String,
        val successSolutions: Int,
        val position: Int?,
        val positionInUserCity: Int?,
        val isVirtualCategory: Boolean?
    )

    data class CertificateEntity(
        val code: String,
        val description: String
    )

    /**
     * Each case is a data object, so every contact kind is a singleton and a when over
     * VerifiedContact can be exhaustive without an else branch.
     */
    sealed class VerifiedContact {
        data object MailRu : VerifiedContact()
        data object Email : VerifiedContact()
        data object Vk : VerifiedContact()
        data object Phone : VerifiedContact()
        data object Google : VerifiedContact()
        data object AppleId : VerifiedContact()
        data object HuaweiId : VerifiedContact()
        data object Fb : VerifiedContact()
        data object Twitter : VerifiedContact()
        data object Ok : VerifiedContact()
    }

    enum class BadgePosition {
        USUAL, SPECIAL
    }

    enum class BadgeType {
        VALIDATED, UNKNOWN
    }

    enum class CanOfferTaskOrDraneZaState {
        CAN_OFFER_TASK,
        CAN_CHOOSE_EXECUTOR,
        NONE
    }
}
