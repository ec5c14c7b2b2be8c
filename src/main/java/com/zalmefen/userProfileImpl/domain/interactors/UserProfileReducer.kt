/*
 * Loads the stored user profile while holding a data lock and turns it into a sealed screen state:
 * a filled Value, or Empty when the repository has no profile. reduceState drives the work. It
 * locks, reads the repository, maps nested parts through the private mappers and unlocks in a
 * finally block. Age comes from one of two sources, chosen by a feature flag. The state types and
 * the enums the mappers target are declared inside the reducer, so the entity model stays out of
 * the presentation layer.
 */
package com.zalmefen.userProfileImpl.domain.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.featuring.FeatureType
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.types.Sex
import com.zalmefen.types.VerificationState
import com.zalmefen.userProfileImpl.domain.entities.UserProfileEntity
import com.zalmefen.userProfileImpl.types.ValidationStatus
import com.zalmefen.utils.logDebug
import featuring.FeaturingManager
import app.task.entity.Media
import app.repository.UserProfileRepository
import java.util.Calendar

/**
 * The locker guards the repository read, the repository supplies the profile entity, and the
 * featuring manager decides how age is obtained.
 */
class UserProfileReducer(
    private val dataLocker: DataLocker,
    private val userProfileRepository: UserProfileRepository,
    private val featuringManager: FeaturingManager
) : BaseReducer<UserProfileReducer.UserProfileState>() {

    /**
     * Each call rereads the repository. It returns Value when a profile exists and Empty
     * otherwise. Any exception from the repository or a mapper still passes through the finally
     * block before leaving.
     */
    override suspend fun reduceState(): UserProfileState {
        val locker = dataLocker
        // The debug lines around lock and unlock share the "DataStore" tag, so the log can show
        // whether a call got stuck waiting for the lock or in the read.
        locker.logDebug("DataLocker, before lock", "DataStore")
        // The lock is released even if locking or loading fails.
        try {
            locker.lock()
            locker.logDebug("DataLocker, before block", "DataStore")
            // A null result is the only path to Empty. Every mapping below runs only for a
            // non-null profile.
            val userProfile = userProfileRepository.get()
            return if (userProfile != null) {
                val randomReviewEntity = userProfile.randomReview

                // A profile without a random review gives a null randomReview in the state rather
                // than an empty object.
                val randomReview: UserProfileState.RandomReview? = randomReviewEntity?.let {
                    UserProfileState.RandomReview(
                        positiveReviews = it.positiveReviews,
                        negativeReviews = it.negativeReviews,
                        summaryReviews = it.summaryReviews,
                        randomReviewUserId = it.randomReviewUserId,
                        randomReviewText = it.randomReviewText,
                        randomReviewAuthor = it.randomReviewAuthor,
                        media = it.media
                    )
                }

                // Age can be null: the flag may select a null entity age, or the birthday may be
                // missing.
                val age = getUserAge(userProfile)

                // This when has no else branch, so a new entity state fails to compile until it
                // gets its own branch here. Each value maps to the state value of the same name.
                val canOfferTaskOrDraneZaState = when (userProfile.canOfferTaskOrDraneZaState) {
                    UserProfileEntity.CanOfferTaskOrDraneZaState.CAN_CHOOSE_EXECUTOR ->
                        CanOfferTaskOrDraneZaState.CAN_CHOOSE_EXECUTOR
                    UserProfileEntity.CanOfferTaskOrDraneZaState.CAN_OFFER_TASK ->
                        CanOfferTaskOrDraneZaState.CAN_OFFER_TASK
                    UserProfileEntity.CanOfferTaskOrDraneZaState.NONE ->
                        CanOfferTaskOrDraneZaState.NONE
                }

                // Most fields are copied one to one. The derived ones are age, badges, contacts,
                // random review, executed works, gallery, certificates and the offer state.
                UserProfileState.Value(
                    name = userProfile.name,
                    age = age,
                    cityName = userProfile.cityName,
                    isChatAvailable = userProfile.isChatAvailable,
                    regDate = userProfile.regDate,
                    isBanned = userProfile.isBanned,
                    verificationState = userProfile.verificationState,
                    hideCanceledVerification = userProfile.hideCanceledVerification,
                    aboutText = userProfile.aboutText,
                    aboutVideoId = userProfile.aboutVideoId,
                    lastSeenTime = userProfile.lastSeenTime,
                    isOnline = userProfile.isOnline,
                    sex = userProfile.sex,
                    createdTasksCount = userProfile.createdTasksCount,
                    completedTasksCount = userProfile.completedTasksCount,
                    avatarId = userProfile.avatarId,
                    avatarIsPreset = userProfile.avatarIsPreset,
                    badges = mapBadges(userProfile.badges),
                    id = userProfile.id,
                    averageScore = userProfile.averageScore,
                    qualityScore = userProfile.qualityScore,
                    politenessScore = userProfile.politenessScore,
                    priceScore = userProfile.priceScore,
                    punctualityScore = userProfile.punctualityScore,
                    adequacyScore = userProfile.adequacyScore,
                    randomReview = randomReview,
                    executedWorks = userProfile.executedWorks.map { entity ->
                        UserProfileState.ExecutedWork(
                            workName = entity.workName,
                            successSolutions = entity.successSolutions,
                            position = entity.position,
                            positionInUserCity = entity.positionInUserCity,
                            userCity = userProfile.cityName,
                            isVirtualCategory = entity.isVirtualCategory ?: false
                        )
                    },
                    verifiedContacts = userProfile.verifiedContacts.map { mapVerifiedContact(it) },
                    validationStatus = userProfile.validationStatus,
                    isPassportValidated = userProfile.isPassportValidated,
                    gallery = UserProfileState.Gallery(
                        totalPhotos = userProfile.gallery.totalPhotos,
                        albums = userProfile.gallery.albums.map {
                            // Albums keep their id, title and description. Each photo keeps only
                            // its id.
                            UserProfileState.Album(
                                id = it.id,
                                title = it.title,
                                description = it.description,
                                photos = it.photos.map { photo ->
                                    UserProfileState.Photo(
                                        id = photo.id
                                    )
                                }
                            )
                        }
                    ),
                    certificatesList = userProfile
                        .certificatesList
                        .map { UserProfileState.Certificate(it.code, it.description) },
                    workExperience = userProfile.workExperience,
                    canOfferTaskOrDraneZaState = canOfferTaskOrDraneZaState
                )
            } else {
                // Returned when the repository holds no profile. The lock is still released by the
                // finally block.
                UserProfileState.Empty
            }
        } finally {
            // Unlock runs after the return value has been built, so the whole entity is read and
            // mapped while the lock is held.
            locker.logDebug("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * With the flag on, the entity's own age is used as it is. With it off, age is computed on the
     * device from the birthday.
     */
    private suspend fun getUserAge(userProfile: UserProfileEntity): Int? {
        // The flag is read on every reduce, so a change to it takes effect the next time the state
        // is rebuilt.
        val isAgeAvailable = featuringManager.isFeatureEnabled(type = FeatureType.SHOW_AGE_INSTEAD_BIRTHDAY)
        return if (isAgeAvailable) {
            userProfile.age
        } else {
            // A missing birthday gives a null age, and calculateAge is not called.
            userProfile.birthday?.let {
                calculateAge(unpackedBirthday = it.toLong())
            }
        }
    }

    /**
     * Treats the value as epoch milliseconds and compares it with the current time in the device's
     * default time zone. Example: a birth year 30 below the current year, the same month, and
     * birth day 15 against today's day 10 gives 30 - 1 = 29.
     */
    private fun calculateAge(unpackedBirthday: Long): Int {
        val birthdayCalendar = Calendar.getInstance()
        val nowCalendar = Calendar.getInstance()
        birthdayCalendar.timeInMillis = unpackedBirthday
        // This starts as the plain difference in calendar years, which is one too high if this
        // year's birthday has not yet come.
        var age = nowCalendar.get(Calendar.YEAR) - birthdayCalendar.get(Calendar.YEAR)
        // Since && binds tighter than ||, this reads as a later month, or the same month with a
        // later day. Calendar months count from zero, but that does not change the comparison. On
        // the birthday itself nothing is subtracted.
        if (birthdayCalendar.get(Calendar.MONTH) > nowCalendar.get(Calendar.MONTH)
            || birthdayCalendar.get(Calendar.MONTH) == nowCalendar.get(Calendar.MONTH)
            && birthdayCalendar.get(Calendar.DAY_OF_MONTH) > nowCalendar.get(Calendar.DAY_OF_MONTH)
        ) {
            age--
        }
        return age
    }

    /**
     * The reducer's output has only two cases, a loaded profile or no profile.
     */
    sealed class UserProfileState {

        /**
         * Holds the screen-ready copy of the profile. Badges, contacts, reviews and the offer
         * state use the reducer's own types instead of entity types.
         */
        data class Value(
            val name: String,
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
            val verifiedContacts: List<Contact>,
            val validationStatus: ValidationStatus,
            val isPassportValidated: Boolean,
            val gallery: Gallery,
            val certificatesList: List<Certificate>,
            val workExperience: Int?,
            val canOfferTaskOrDraneZaState: CanOfferTaskOrDraneZaState
        ) : UserProfileState()

        /**
         * Stands for the case where the repository returned no profile at all.
         */
        data object Empty : UserProfileState()

        /**
         * userCity is filled from the profile's city rather than from the work entity.
         */
        data class ExecutedWork(
            val workName: String,
            val successSolutions: Int,
            val position: Int?,
            val positionInUserCity: Int?,
            val userCity: String?,
            val isVirtualCategory: Boolean,
        )

        /**
         * Present only when the entity carries a random review. The counts and the sample review
         * come from the entity unchanged.
         */
        data class RandomReview(
            val positiveReviews: Int,
            val negativeReviews: Int,
            val summaryReviews: Int,
            val randomReviewUserId: Long,
            val randomReviewText: String,
            val randomReviewAuthor: String,
            val media: List<Media>
        )

        data class Gallery(
            val totalPhotos: Int,
            val albums: List<Album>
        )

        /**
         * title and description are var, so unlike the other state fields they can be reassigned
         * after the state is built.
         */
        data class Album(
            val id: Long,
            var title: String,
            var description: String,
            val photos: List<Photo>
        )

        data class Photo(
            val id: Long
        )

        data class Certificate(
            val code: String,
            val description: String
        )

        /**
         * Each contact kind is a data object, so the list in Value names kinds without carrying
         * any contact data.
         */
        sealed class Contact {
            data object Phone : Contact()
            data object Google : Contact()
            data object Twitter : Contact()
            data object Fb : Contact()
            data object Vk : Contact()
            data object Email : Contact()
            data object MailRu : Contact()
            data object Ok : Contact()
            data object AppleId : Contact()
            data object HuaweiId : Contact()
        }
    }

    data class Badge(
        val type: BadgeType?,
        val url: String,
        val title: String,
        val position: BadgePosition,
        val text: String?
    )

    /**
     * UNKNOWN covers a null entity type and every entity type other than VALIDATED.
     */
    enum class BadgeType {
        VALIDATED,
        UNKNOWN
    }

    enum class BadgePosition {
        USUAL,
        SPECIAL
    }

    /**
     * This when is exhaustive with no else, so a new entity position needs a branch here.
     */
    private fun mapBadgePosition(position: UserProfileEntity.BadgePosition) = when (position) {
        UserProfileEntity.BadgePosition.USUAL -> BadgePosition.USUAL
        UserProfileEntity.BadgePosition.SPECIAL -> BadgePosition.SPECIAL
    }

    /**
     * Only VALIDATED is carried over by name. A null type and any other value collapse to UNKNOWN,
     * so the type returned here is never null.
     */
    private fun mapBadgeType(type: UserProfileEntity.BadgeType?) = when (type) {
        UserProfileEntity.BadgeType.VALIDATED -> BadgeType.VALIDATED
        else -> BadgeType.UNKNOWN
    }

    /**
     * Keeps the entity order and count. Each badge's type and position go through the two mappers
     * above, and its url, title and text are copied.
     */
    private fun mapBadges(badges: List<UserProfileEntity.Badge>) = badges.map {
        Badge(
            type = mapBadgeType(type = it.type),
            url = it.url,
            title = it.title,
            position = mapBadgePosition(it.position),
            text = it.text
        )
    }

    /**
     * The when is an expression with no else, so every entity contact kind must be listed.
     * Every entity contact kind keeps its name.
     */
    private fun mapVerifiedContact(entity: UserProfileEntity.VerifiedContact) = when (entity) {
        is UserProfileEntity.VerifiedContact.Phone -> UserProfileState.Contact.Phone
        is UserProfileEntity.VerifiedContact.Google -> UserProfileState.Contact.Google
        is UserProfileEntity.VerifiedContact.Twitter -> UserProfileState.Contact.Twitter
        is UserProfileEntity.VerifiedContact.Fb -> UserProfileState.Contact.Fb
        is UserProfileEntity.VerifiedContact.Vk -> UserProfileState.Contact.Vk
        is UserProfileEntity.VerifiedContact.Email -> UserProfileState.Contact.Email
        is UserProfileEntity.VerifiedContact.MailRu -> UserProfileState.Contact.MailRu
        is UserProfileEntity.VerifiedContact.Ok -> UserProfileState.Contact.Ok
        is UserProfileEntity.VerifiedContact.AppleId -> UserProfileState.Contact.AppleId
        is UserProfileEntity.VerifiedContact.HuaweiId -> UserProfileState.Contact.HuaweiId
    }

    /**
     * This mirrors the entity enum used in reduceState, value for value.
     */
    enum class CanOfferTaskOrDraneZaState {
        CAN_OFFER_TASK,
        CAN_CHOOSE_EXECUTOR,
        NONE
    }
}
