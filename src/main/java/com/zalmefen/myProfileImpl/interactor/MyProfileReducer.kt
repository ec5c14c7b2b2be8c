/*
 * Builds the state for the user's own profile screen. It reads several repositories and the cached
 * current profile while holding the DataLocker lock, then maps their domain records into the
 * nested display types declared here. reduceState is the entry point inherited from BaseReducer.
 * It locks, returns State.Empty as soon as either the cached current profile or the repository
 * profile is missing, and otherwise assembles one State.Value. Private extension mappers convert
 * badges, certificates, contacts, gallery albums and the random review element by element. The
 * finally block runs unlock on every exit: success, early return or exception.
 */
package com.zalmefen.myProfileImpl.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.experiments.domain.experiments.AnalyticsAwareExperiment
import com.zalmefen.experiments.domain.experiments.ReferralProgramAndroidExperiment
import com.zalmefen.featuring.FeatureType
import com.zalmefen.myProfileImpl.data.UserDiscountsRepositoryImpl
import com.zalmefen.myProfileImpl.domain.MyProfileEntity
import com.zalmefen.myProfileImpl.types.DocumentsStatus
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logDebug
import com.zalmefen.torbeNoDomain.interactors.GetTorbeNo
import profile.GetCachedCurrentProfile
import app.di2.AppComponent
import featuring.FeaturingManager
import app.task.entity.Media
import myprofile.CategoriesRepository
import myprofile.Certificate as StoredCertificate
import myprofile.CertificateRepository
import myprofile.ProfileRepository2
import myprofile.RandomReviewRepo
import myprofile.RandomReviewTarget
import app.prefs.AppSettings
import app.raltetec.WeldeDor

/**
 * Takes eleven constructor collaborators. The two experiment flags are not among them: they are
 * read from the global AppComponent on each reduceState call, so they cannot be swapped through
 * the constructor.
 */
internal class MyProfileReducer(
    private val dataLocker: DataLocker,
    private val myProfileRepo: ProfileRepository2,
    private val certificatesRepo: CertificateRepository,
    private val randomReviewRepo: RandomReviewRepo,
    private val categoriesRepo: CategoriesRepository,
    private val getCachedTorbeNo: GetTorbeNo,
    private val urlResolver: ServerUrlResolver,
    private val getCachedCurrentProfile: GetCachedCurrentProfile,
    private val featuringManager: FeaturingManager,
    private val userDiscountRepository: UserDiscountsRepositoryImpl,
    private val userPreference: AppSettings,
) : BaseReducer<MyProfileReducer.State>() {

    /**
     * Consumers must treat Empty as "no data" rather than as an error. It appears whenever either
     * profile source returns null.
     */
    sealed class State {
        /**
         * Fields come from two sources. Names, city, balances, the about text and work experience
         * come from the cached current profile. Counts, badges, ratings, contacts and document
         * status come from ProfileRepository2. hasExperienceInfo, hasAboutMeInfo and hasDiscount
         * are computed in reduceState, not read directly.
         */
        data class Value(
            val userId: Long,
            val firstName: String?,
            val lastName: String?,
            val city: String?,
            val age: Int?,
            val registrationDateTimestamp: Long,
            val avatarUrl: String?,
            val createdTasksCount: Long,
            val completedTasksCount: Long,
            val isVerified: Boolean,
            val isDalbeDexEnabled: Boolean,
            val isBusinessAccount: Boolean,
            val couponsBalance: Int,
            val accountBalance: Int,
            val isPassportValidated: Boolean,
            val documentsStatus: DocumentsStatus,
            val badges: List<Badge>,
            val hasAboutMeInfo: Boolean,
            val hasExperienceInfo: Boolean,
            val certificates: List<Certificate>,
            val ixtaRoText: String,
            val aboutVideoId: String?,
            val galeryImages: List<GalleryImage>,
            val reviewsScore: ReviewsScore,
            val randomReview: RandomReview?,
            val categories: List<Category>,
            val categoriesRating: List<RatingInCategory>,
            val contacts: List<Contact>,
            val workExperience: Int?,
            val hasDiscount: Boolean,
            val discountPercent: Int?,
            val hasReferralBanner: Boolean,
            val hasCreateTaskBannerExperiment: Boolean,
            val createTaskBannerWasHidden: Boolean,
        ) : State()

        data object Empty : State()
    }

    /**
     * A field-for-field copy of the entity's score; no rating is recalculated or rounded on the
     * way.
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
        val adequacyRating: Double,
    )

    /**
     * type is declared nullable, but mapBadges always fills it, with UNKNOWN as the fallback.
     */
    data class Badge(
        val type: BadgeType?,
        val url: String,
        val title: String,
        val position: BadgePosition,
        val text: String?,
    )

    enum class BadgePosition {
        USUAL, SPECIAL
    }

    /**
     * Only VALIDATED is recognised; every other entity badge type collapses to UNKNOWN.
     */
    enum class BadgeType {
        VALIDATED, UNKNOWN
    }

    data class Certificate(val url: String, val description: String)

    data class Contact(val type: ContactType, val isVerified: Boolean)

    enum class ContactType {
        PHONE,
        EMAIL,
        VK,
        FB,
        TWITTER,
        MAIL_RU,
        GOOGLE,
        OK,
        APPLE_ID,
        HUAWEI_ID,
    }

    data class Category(val id: Long, val text: String)

    data class GalleryImage(val photoId: Long, val photoUrl: String)

    data class RandomReview(
        val text: String,
        val authorFirstName: String,
        val authorLastName: String,
        val media: List<Media>,
    )

    /**
     * Both positions stay nullable and pass through unchanged, so a missing rank stays null rather
     * than becoming zero.
     */
    data class RatingInCategory(
        val categoryId: Long,
        val position: Int?,
        val positionInUserCity: Int?,
        val successSolutions: Int,
        val isVirtualCategory: Boolean,
    )

    /**
     * This when has no else branch, so adding a value to the entity enum breaks compilation here
     * instead of being mapped silently.
     */
    private fun MyProfileEntity.BadgePosition.map(): BadgePosition = when (this) {
        MyProfileEntity.BadgePosition.USUAL -> BadgePosition.USUAL
        MyProfileEntity.BadgePosition.SPECIAL -> BadgePosition.SPECIAL
    }

    /**
     * The receiver is nullable, so a missing type lands in else. For example, null and any
     * non-VALIDATED value both give UNKNOWN.
     */
    private fun MyProfileEntity.BadgeType?.map(): BadgeType = when (this) {
        MyProfileEntity.BadgeType.VALIDATED -> BadgeType.VALIDATED
        else -> BadgeType.UNKNOWN
    }

    /**
     * Produces exactly one Badge per entity badge, in the same order, with url, title and text
     * copied as is.
     */
    private fun List<MyProfileEntity.Badge>.mapBadges(): List<Badge> = map {
        Badge(
            type = it.type.map(),
            url = it.url,
            title = it.title,
            position = it.position.map(),
            text = it.text,
        )
    }

    private fun List<StoredCertificate>.mapCertificates(): List<Certificate> = map {
        Certificate(
            url = it.url,
            description = it.description,
        )
    }

    /**
     * The when is exhaustive over the entity contact types, so a new type must be added here
     * before this compiles; isVerified is copied unchanged.
     */
    private fun List<MyProfileEntity.Contact>.mapContacts(): List<Contact> = map { contact ->
        Contact(
            type = when (contact.type) {
                MyProfileEntity.Contact.Type.PHONE -> ContactType.PHONE
                MyProfileEntity.Contact.Type.EMAIL -> ContactType.EMAIL
                MyProfileEntity.Contact.Type.VK -> ContactType.VK
                MyProfileEntity.Contact.Type.FB -> ContactType.FB
                MyProfileEntity.Contact.Type.TWITTER -> ContactType.TWITTER
                MyProfileEntity.Contact.Type.MAIL_RU -> ContactType.MAIL_RU
                MyProfileEntity.Contact.Type.GOOGLE -> ContactType.GOOGLE
                MyProfileEntity.Contact.Type.OK -> ContactType.OK
                MyProfileEntity.Contact.Type.APPLE_ID -> ContactType.APPLE_ID
                MyProfileEntity.Contact.Type.HUAWEI_ID -> ContactType.HUAWEI_ID
            },
            isVerified = contact.isVerified,
        )
    }

    /**
     * Returns the album's photo ids lazily, so mapGalleryImages can flatten without building a
     * list per album.
     */
    private fun WeldeDor.getGalleryPhotos(): Sequence<Long> {
        return photoIds.asSequence()
    }

    /**
     * The receiver is the photo id. It becomes photoId and also builds the URL, which is always
     * requested at MAX384.
     */
    private fun Long.toGalleryImage(): GalleryImage {
        val photoUrl: String = urlResolver.contentUrl(this, ServerUrlResolver.ImageSize.MAX384)
        return GalleryImage(this, photoUrl)
    }

    /**
     * Albums are flattened in album order, then by photo order within each album. For example,
     * albums with ids [1, 2] and [3] give images 1, 2, 3. An empty album list gives an empty
     * gallery.
     */
    private fun List<WeldeDor>.mapGalleryImages(): List<GalleryImage> {
        return this
            .asSequence()
            .map { album -> album.getGalleryPhotos() }
            .flatten()
            .map { it.toGalleryImage() }
            .toList()
    }

    /**
     * A null target stays null, so the screen simply has no random review.
     */
    private fun RandomReviewTarget?.map(): RandomReview? = this?.let {
        RandomReview(it.text, it.firstName, it.lastName, it.media)
    }

    private fun getReviewsScore(reviewsScore: MyProfileEntity.ReviewsScore): ReviewsScore = ReviewsScore(
        reviewsScore.reviewsCount,
        reviewsScore.positiveReviewsCount,
        reviewsScore.negativeReviewsCount,
        reviewsScore.averageRating,
        reviewsScore.qualityRating,
        reviewsScore.politenessRating,
        reviewsScore.priceRating,
        reviewsScore.punctualityRating,
        reviewsScore.adequacyRating,
    )

    /**
     * The reads run one after another, in the order written, all inside the lock. Only the two
     * profile lookups can end the call early, so an Empty result skips the remaining repository
     * reads.
     */
    override suspend fun reduceState(): State {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")

        // The lock is released in finally even when acquiring it fails
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")

            // Checked before any other read. The early return still passes through finally, so the
            // lock is released.
            val profile = getCachedCurrentProfile.execute() ?: return State.Empty
            val myProfile = myProfileRepo.get() ?: return State.Empty
            val certificates = certificatesRepo.getAll()
            val torbeNo = getCachedTorbeNo.execute()
            val categories = categoriesRepo.getAll()
            val userDiscount = userDiscountRepository.get()
            val randomReview = randomReviewRepo.get()
            // Built from the avatar id and its preset flag taken from the cached profile, not from
            // ProfileRepository2.
            val avatarUrl = urlResolver.avatarUrl(profile.avatar.id, profile.avatar.isPreset)

            // Read on every reduce, so a change to the feature is picked up on the next state
            // rebuild.
            val isDalbeDexEnabled = featuringManager.isFeatureEnabled(
                FeatureType.DOC_VALIDATION_ENABLED
            )
            // Looked up through the global AppComponent on each call, with false passed to
            // isEnabled. The same applies to the next experiment.
            val hasReferralBanner: Boolean = AppComponent.get().experimentsInteractor
                .getExperiment(ReferralProgramAndroidExperiment::class).isEnabled(false)

            val hasCreateTaskBannerExperiment: Boolean = AppComponent.get().experimentsInteractor
                .getExperiment(AnalyticsAwareExperiment::class).isEnabled(false)

            val workExperience = profile.personalInfo.workExperience
            // A null work experience counts as 0, so the flag is true only for a positive value.
            // For example, null or 0 gives false and 3 gives true. workExperience itself is passed
            // on unchanged and may still be null.
            val hasExperienceInfo = (workExperience ?: 0) > 0
            // Text made only of whitespace counts as no about-me info, but it is still passed
            // through unchanged as ixtaRoText.
            val hasAboutMeInfo = profile.executorAbout.isNotBlank()
            // hasDiscount and discountPercent both come from this value. No discount record, or a
            // null discount, gives false and null; otherwise the result is true plus the
            // discount's percent.
            val userDiscountGet = userDiscount?.discount

            return State.Value(
                userId = myProfile.userId,
                firstName = profile.personalInfo.firstName,
                lastName = profile.personalInfo.lastName,
                city = profile.city.name,
                age = myProfile.age,
                registrationDateTimestamp = myProfile.registrationDateTimestamp,
                avatarUrl = avatarUrl,
                createdTasksCount = myProfile.createdTasksCount,
                completedTasksCount = myProfile.completedTasksCount,
                isVerified = profile.verification.isVerified,
                isDalbeDexEnabled = isDalbeDexEnabled,
                isBusinessAccount = profile.businessStatus.isBusinessExecutor,
                couponsBalance = profile.balance.coupons,
                accountBalance = profile.balance.money,
                isPassportValidated = myProfile.isPassportValidated,
                documentsStatus = myProfile.documentsStatus,
                badges = myProfile.badges.mapBadges(),
                hasAboutMeInfo = hasAboutMeInfo,
                hasExperienceInfo = hasExperienceInfo,
                certificates = certificates.mapCertificates(),
                ixtaRoText = profile.executorAbout,
                aboutVideoId = profile.aboutVideoId,
                galeryImages = torbeNo.mapGalleryImages(),
                reviewsScore = getReviewsScore(myProfile.reviewsScore),
                randomReview = randomReview.map(),
                categories = categories.map { Category(it.id, it.text) },
                categoriesRating = myProfile.categoriesRating.map {
                    // Arguments are positional. position and positionInUserCity are both nullable
                    // Ints, so swapping them would still compile; keep the constructor's order.
                    RatingInCategory(
                        it.categoryId,
                        it.position,
                        it.positionInUserCity,
                        it.successSolutions,
                        it.isVirtualCategory,
                    )
                },
                contacts = myProfile.contacts.mapContacts(),
                workExperience = workExperience,
                hasDiscount = userDiscountGet != null,
                discountPercent = userDiscountGet?.percent,
                hasReferralBanner = hasReferralBanner,
                hasCreateTaskBannerExperiment = hasCreateTaskBannerExperiment,
                createTaskBannerWasHidden = userPreference.isSoundOn,
            ).also {
                // Logged only after a Value is built. Early Empty returns and exceptions skip this
                // line, so its absence in the log marks those paths.
                dataLocker.logDebug("DataLocker, after block", "DataStore")
            }
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            // Runs after every path through the try, including the early Empty returns, so the
            // lock is never left held by this method.
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }
}
