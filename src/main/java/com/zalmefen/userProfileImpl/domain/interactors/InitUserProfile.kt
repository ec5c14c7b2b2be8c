/*
 * Loads one user's profile by starting six independent requests at once: the cached profile, last
 * activity, galleries, certificates, categories and the offer-task permission. It awaits them in a
 * fixed order and returns an Error for the first one in that order that failed. If the profile
 * reports reviews, it then fetches one random review in sequence. The responses are mapped into a
 * UserProfileEntity, which is saved to the repository while the DataLocker is held, and only the
 * verification state goes back to the caller.
 */
package com.zalmefen.userProfileImpl.domain.interactors

import app.chat.avatar.ProfileResponseEntity
import app.chat.avatar.RatingInCategoryEntity
import app.chat.avatar.ReviewsEntity
import app.chat.avatar.VerifiedContactEntity
import app.chat.avatar.VerifiedContactsEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.featuring.FeatureType
import com.zalmefen.network.domain.users.entities.BadgeEntity
import com.zalmefen.network.interactors.executors.GetCertificates
import com.zalmefen.network.interactors.galleries.GetGalleries
import com.zalmefen.network.interactors.reviews.GetRandomReview
import com.zalmefen.network.interactors.tasks.CanOfferTaskOrDraneZa
import com.zalmefen.network.interactors.tasks.GetCategories
import com.zalmefen.network.interactors.users.GetCachedProfile
import com.zalmefen.network.interactors.users.GetLastActivity
import com.zalmefen.types.BadgeCode
import com.zalmefen.types.Sex
import com.zalmefen.types.VerificationState
import com.zalmefen.userProfileImpl.domain.entities.UserProfileEntity
import com.zalmefen.userProfileImpl.domain.entities.UserProfileEntity.Badge
import com.zalmefen.userProfileImpl.domain.entities.UserProfileEntity.BadgePosition
import com.zalmefen.userProfileImpl.domain.entities.UserProfileEntity.BadgeType
import com.zalmefen.userProfileImpl.domain.entities.UserProfileEntity.RandomReview
import com.zalmefen.userProfileImpl.domain.entities.UserProfileEntity.VerifiedContact
import com.zalmefen.userProfileImpl.types.ValidationStatus
import com.zalmefen.utils.AppLogger
import com.zalmefen.utils.NameFormatter
import g30.FeaturingManager
import app.repository.UserProfileRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import reviews.model.ReviewEntity
import certificate.CertificateEntity
import yb0.EntryModel
import yb0.GroupModel
import app.task.entity.CanOfferTaskOrDraneZaEntity
import app.task.entity.CategoriesItemEntity
import yv.NetworkError
import kotlin.coroutines.coroutineContext

/**
 * Each instance is bound to a single userId, so every request and the saved entity concern that
 * user. Each getProfile call fetches everything again; nothing is cached between calls.
 */
class InitUserProfile(
        private val locker: DataLocker,
        private val cachedProfile: GetCachedProfile,
        private val userId: Long,
        private val urlResolver: ServerUrlResolver,
        private val repository: UserProfileRepository,
        private val lastActivity: GetLastActivity,
        private val randomReview: GetRandomReview,
        private val galleries: GetGalleries,
        private val categories: GetCategories,
        private val certificates: GetCertificates,
        private val featuringManager: FeaturingManager,
        private val canOfferTaskOrDraneZa: CanOfferTaskOrDraneZa
) {
    suspend fun getProfile(): ProfileResult {
        return fetchProfile()
    }

    /**
     * Running withContext with the caller's own context only opens a child scope. The async jobs
     * below are therefore children of that scope, and the block does not finish until all of them
     * complete, even after an early return.
     */
    private suspend fun fetchProfile(): ProfileResult = withContext(coroutineContext) {
        // All six requests are started before any await, so they run concurrently instead of one
        // after another.
        val userProfileDfd = async { cachedProfile.execute(userId) }

        val lastSeenTimeDfd = async { lastActivity.execute(userId) }

        val galleriesResponseDfd = async { galleries.execute(userId) }

        val certificatesListDfd = async { certificates.execute(userId) }

        val categoriesListDfd = async { categories.execute() }

        val canOfferTaskOrDraneZaDfd = async { canOfferTaskOrDraneZa.execute(userId) }

        // The await order decides which error is reported when several requests fail: the profile
        // error wins over last activity, and so on down the list. A Success here still waits on
        // the later awaits.
        val profileResponse =
                when (val profile = userProfileDfd.await()) {
                    is GetCachedProfile.Result2.Success -> profile.profile
                    is GetCachedProfile.Result2.Error -> return@withContext ProfileResult.Error(profile.networkError)
                }

        val lastSeenTime =
                when (val activity = lastSeenTimeDfd.await()) {
                    is GetLastActivity.Result2.Success -> activity.lastActivity
                    is GetLastActivity.Result2.Error -> return@withContext ProfileResult.Error(activity.networkError)
                }

        val galleriesResponse =
                when (val galleries = galleriesResponseDfd.await()) {
                    is GetGalleries.Result2.Success -> galleries.galleries
                    is GetGalleries.Result2.Error -> return@withContext ProfileResult.Error(galleries.networkError)
                }
        val certificatesList =
                when (val certificate = certificatesListDfd.await()) {
                    is GetCertificates.Result2.Success -> certificate.certificates
                    is GetCertificates.Result2.Error -> return@withContext ProfileResult.Error(certificate.networkError)
                }

        val categoriesList =
                when (val categories = categoriesListDfd.await()) {
                    is GetCategories.Result2.Success -> categories.categories
                    is GetCategories.Result2.Error -> return@withContext ProfileResult.Error(categories.networkError)
                }

        val canOfferTaskOrDraneZa =
                when (val result = canOfferTaskOrDraneZaDfd.await()) {
                    is CanOfferTaskOrDraneZa.Result2.Success -> result.entity
                    is CanOfferTaskOrDraneZa.Result2.Error -> return@withContext ProfileResult.Error(result.networkError)
                }


        // Categories are indexed by id for mapExecutedWorks. If two categories share an id,
        // associateBy keeps the last one.
        val categoriesMap = categoriesList.associateBy { it.id }

        // A random review is only requested when the user has any reviews
        val randomReview =
                profileResponse.user.reviews?.let { reviews ->
                    if (reviews.summaryReviews <= 0) return@let null
                    // The return@withContext inside let leaves the whole fetch, not just the let.
                    // A failed random-review request therefore aborts the profile with its error.
                    // When reviews is null or summaryReviews is zero or negative, randomReview is
                    // simply null.
                    when (val result = this@InitUserProfile.randomReview.execute(userId)) {
                        is GetRandomReview.Result2.Success -> result.review
                        is GetRandomReview.Result2.Error -> return@withContext ProfileResult.Error(result.networkError)
                    } }

        // All mapping happens before the lock is taken, so the lock is held only for the save
        // itself.
        val dto = mapProfile(
                profileResponseEntity = profileResponse,
                lastSeenTime = lastSeenTime,
                galleriesResponseEntity = galleriesResponse,
                certificatesListDto = certificatesList,
                categoriesMap = categoriesMap,
                randomReview = randomReview,
                canOfferTaskOrDraneZaEntity = canOfferTaskOrDraneZa
        )

        // Save under the data lock; the lock is released even if saving fails
        AppLogger.debug(locker, "DataLocker, before lock", "DataStore")
        // Because lock() sits inside the try, unlock() in the finally block runs whether the save
        // succeeds, throws, or the coroutine is cancelled during it.
        try {
            locker.lock()
            AppLogger.debug(locker, "DataLocker, before block", "DataStore")
            repository.save(dto)
            AppLogger.debug(locker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.debug(locker, "DataLocker, after unlock", "DataStore")
        }

        // The caller gets only the verification state; the full entity is available through the
        // repository after the save.
        return@withContext ProfileResult.Success(verificationState = dto.verificationState)
    }

    /**
     * Combines the separate responses into one UserProfileEntity. It is suspend only because
     * mapVerifiedContacts is.
     */
    private suspend fun mapProfile(
        profileResponseEntity: ProfileResponseEntity,
        lastSeenTime: Long,
        galleriesResponseEntity: GroupModel,
        certificatesListDto: List<CertificateEntity>,
        categoriesMap: Map<Long, CategoriesItemEntity>,
        randomReview: ReviewEntity?,
        canOfferTaskOrDraneZaEntity: CanOfferTaskOrDraneZaEntity,
    ): UserProfileEntity {
        val userDto = profileResponseEntity.user
        val name = NameFormatter.abbreviateName(userDto.firstName, userDto.lastName)

        val chatAvailability = profileResponseEntity.enableChat

        // When the user has no reviews object, every score is 0.0. The local names differ from the
        // source fields: communication comes from politenessScore, speed from punctualityScore and
        // competence from adequacyScore. They are passed on as communicationScore,
        // punctualityScore and adequacyScore.
        val averageScore = userDto.reviews?.averageScore ?: 0.0
        val qualityScore = userDto.reviews?.qualityScore ?: 0.0
        val communicationScore = userDto.reviews?.politenessScore ?: 0.0
        val priceScore = userDto.reviews?.priceScore ?: 0.0
        val speedScore = userDto.reviews?.punctualityScore ?: 0.0
        val competenceScore = userDto.reviews?.adequacyScore ?: 0.0

        val mappedRandomReview = mapRandomReview(userDto.reviews, randomReview)
        val badges = mapBadges(userDto.badges)
        val executedWorks = mapExecutedWorks(profileResponseEntity.ratingInCategories, categoriesMap)
        val certificates = certificatesListDto.map(::mapCertificate)
        val verifiedContacts = mapVerifiedContacts(profileResponseEntity.verifiedContacts)
        val gallery = mapGalleries(galleriesResponseEntity)

        // Validation status uses the mapped badges first and the numeric code second; see
        // resolveValidationStatus.
        val validationStatus = resolveValidationStatus(badges, userDto.validationStatus)
        // Despite its name, isBanned is true only for status code 3 and is passed as
        // isHideValidationBadge. The entity's isBanned field comes from banInfo instead.
        val isBanned = isValidatedStatus(userDto.validationStatus)

        // A missing verificationInfo is treated as VerificationState.NONE.
        val verificationState = profileResponseEntity.verificationInfo?.verificationState ?: VerificationState.NONE

        // canDraneZa is checked first, so it wins when both flags are true.
        val canOfferTaskOrDraneZaState = when {
            canOfferTaskOrDraneZaEntity.canDraneZa -> UserProfileEntity.CanOfferTaskOrDraneZaState.CAN_CHOOSE_EXECUTOR
            canOfferTaskOrDraneZaEntity.canOfferTask -> UserProfileEntity.CanOfferTaskOrDraneZaState.CAN_OFFER_TASK
            else -> UserProfileEntity.CanOfferTaskOrDraneZaState.NONE
        }

        // The nullable flags chatAvailable, isHideCanceled and online are true only when the
        // source is exactly true; null counts as false. Sex defaults to MALE, and pride values
        // default to 0. regDate must contain digits, because a null parse result fails the
        // non-null assertion and throws. customValidationBadgeText is the title of the first raw
        // badge whose code matches the validated badge code, or null.
        return UserProfileEntity(
                name = name,
                birthday = userDto.birthday.parseDate(),
                age = userDto.age,
                locationName = userDto.cityName,
                chatAvailable = chatAvailability == true,
                regDate = userDto.regDate.parseDate()!!,
                isBanned = profileResponseEntity.banInfo.isBanned,
                verificationState = verificationState,
                isHideCanceled = userDto.isHideCanceled == true,
                aboutText = userDto.aboutText.orEmpty(),
                aboutVideoId = userDto.aboutVideoId.orEmpty(),
                lastSeenTime = lastSeenTime,
                online = (userDto.isOnline == true),
                sex = userDto.sex ?: Sex.MALE,
                prideCount = profileResponseEntity.pride?.id ?: 0,
                prideTotal = profileResponseEntity.pride?.count ?: 0,
                accountImageId = userDto.avatar.id,
                accountImagePresent = userDto.avatar.isPreset,
                customValidationBadgeText = userDto.badges.firstOrNull { it.code == BadgeCode.VALIDATED.code }?.title,
                badges = badges,
                userId = userDto.userId,
                averageScore = averageScore,
                qualityScore = qualityScore,
                adequacyScore = competenceScore,
                communicationScore = communicationScore,
                punctualityScore = speedScore,
                priceScore = priceScore,
                randomReview = mappedRandomReview,
                executedWorks = executedWorks,
                contacts = verifiedContacts,
                validationStatus = validationStatus,
                isHideValidationBadge = isBanned,
                galleries = gallery,
                certificates = certificates,
                workExperience = userDto.workExperience,
                canOfferTaskOrDraneZa = canOfferTaskOrDraneZaState,
        )
    }

    /**
     * Contacts come out in this fixed insertion order, not in ContactType declaration order.
     * Facebook is considered only while its feature flag is on. Any contact that is absent or not
     * verified becomes null and is filtered out.
     */
    private suspend fun mapVerifiedContacts(dto: VerifiedContactsEntity): List<VerifiedContact> {
        val mappedContacts = mutableListOf<VerifiedContact?>()
        mappedContacts.add(mapContact(dto.phone, ContactType.PHONE))
        mappedContacts.add(mapContact(dto.email, ContactType.EMAIL))
        mappedContacts.add(mapContact(dto.vk, ContactType.VK))

        if (featuringManager.isEnabled(FeatureType.SOCIAL_FACEBOOK_ENABLED)) {
            mappedContacts.add(mapContact(dto.facebook, ContactType.FB))
        }

        mappedContacts.add(mapContact(dto.twitter, ContactType.TWITTER))
        mappedContacts.add(mapContact(dto.google, ContactType.GOOGLE))
        mappedContacts.add(mapContact(dto.mailRu, ContactType.MAILRU))
        mappedContacts.add(mapContact(dto.odnoklassniki, ContactType.OK))
        mappedContacts.add(mapContact(dto.apple, ContactType.APPLE_ID))
        mappedContacts.add(mapContact(dto.huawei, ContactType.HUAWEI_ID))

        return mappedContacts.filterNotNull()
    }

    /**
     * Returns null unless both the aggregate reviews and the fetched review exist. The counts come
     * from the aggregate, while the text, media and author come from the single review.
     */
    private fun mapRandomReview(
            dto: ReviewsEntity?,
            randomReview: ReviewEntity?,
    ): RandomReview? {
        if (dto == null || randomReview == null) return null

        // The author name is the first and last name joined by one space. A missing part would
        // appear as the text "null".
        return RandomReview(
                reviewId = randomReview.reviewId,
                positive = dto.positiveReviews,
                negative = dto.negativeReviews,
                summary = dto.summaryReviews,
                authorId = randomReview.user.id,
                text = randomReview.text,
                authorName = randomReview.user.firstName + " " + randomReview.user.lastName,
                media = randomReview.media
        )
    }

    /**
     * Used only to choose which VerifiedContact object mapContact returns.
     */
    private enum class ContactType {
        PHONE,
        EMAIL,
        VK,
        FB,
        TWITTER,
        MAILRU,
        GOOGLE,
        OK,
        APPLE_ID,
        HUAWEI_ID,
    }

    /**
     *  mapping functions
     */

    private fun mapContact(dto: VerifiedContactEntity?, type: ContactType): VerifiedContact? {
        // A contact counts only when result is exactly true; both null and false drop it.
        if (dto == null || dto.result != true) return null

        return when (type) {
            ContactType.PHONE -> VerifiedContact.Phone
            ContactType.EMAIL -> VerifiedContact.Email
            ContactType.VK -> VerifiedContact.Vk
            ContactType.FB -> VerifiedContact.Facebook
            ContactType.TWITTER -> VerifiedContact.Twitter
            ContactType.MAILRU -> VerifiedContact.MailRu
            ContactType.GOOGLE -> VerifiedContact.Google
            ContactType.OK -> VerifiedContact.Ok
            ContactType.APPLE_ID -> VerifiedContact.AppleId
            ContactType.HUAWEI_ID -> VerifiedContact.HuaweiId
        }
    }

    /**
     * A null badge list becomes an empty list. Each badge's icon URL is resolved from its code.
     */
    private fun mapBadges(dto: List<BadgeEntity>?): List<Badge> {
        return dto?.map {
            Badge(
                    badgeType = it.code.mapBadgeType(),
                    badgeData = urlResolver.getBadgeIconUrl(it.code),
                    badgeName = it.title,
                    badgePosition = it.position.mapBadgePosition(),
                    badgeTitle = it.description
            )
        } ?: listOf()
    }

    /**
     * A missing certificate description becomes an empty string.
     */
    private fun mapCertificate(dto: CertificateEntity): UserProfileEntity.CertificateEntity {
        return UserProfileEntity.CertificateEntity(
            code = dto.code,
            description = dto.description.orEmpty()
        )
    }

    private fun mapExecutedWorks(
            dto: Map<Long, RatingInCategoryEntity>?,
            categoriesMap: Map<Long, CategoriesItemEntity>,
    ): List<UserProfileEntity.ExecutedWork> {
        // Ratings for category ids missing from categoriesMap are dropped before mapping, which is
        // why the later non-null assertion cannot fail. For example, ratings for ids 5 and 9 with
        // only category 5 known yield one ExecutedWork. A null ratings map gives an empty list.
        return dto
                ?.entries
                ?.filter { categoriesMap.containsKey(it.key) }
                ?.map {
                    val categoriesItemEntity = categoriesMap[it.key]!!

                    UserProfileEntity.ExecutedWork(
                            name = categoriesItemEntity.text,
                            taskCount = it.value.successSolutions,
                            positionInRating = it.value.position,
                            positionInRegionRating = it.value.positionInUserCity,
                            isVirtualCategory = it.value.isVirtualCategory,
                    )
                }
                ?: listOf()
    }

    /**
     * Albums without photos are dropped, and photoCount counts only the albums that are kept. For
     * example, albums with 3, 0 and 2 photos give two albums and a photoCount of 5.
     */
    private fun mapGalleries(dto: GroupModel): UserProfileEntity.Gallery {
        val galleries = dto.entries?.mapNotNull(::mapGallery) ?: listOf()
        val photoCount = galleries.sumBy { it.photos.size }

        return UserProfileEntity.Gallery(
                photoCount = photoCount,
                albums = galleries
        )
    }

    /**
     * Returns null for an entry whose items are null or empty, which mapGalleries then skips.
     */
    private fun mapGallery(dto: EntryModel): UserProfileEntity.Album? {
        val items = dto.items
        if (items.isNullOrEmpty()) return null

        val photos = items.map {
            UserProfileEntity.Photo(it.photoId)
        }

        return UserProfileEntity.Album(
            albumId = dto.id,
            avatarId = dto.parentId,
            title = dto.title,
            description = dto.text,
            photos = photos
        )
    }

    /**
     * True only for status code 3; every other code returns false.
     */
    private fun isValidatedStatus(statusCode: Int) = statusCode == 3

    /**
     * Precedence: a VALIDATED badge always wins, and otherwise only status code 3 gives VALIDATED.
     * For example, no badge with code 3 gives VALIDATED, while no badge with code 5 or 0 gives
     * UNKNOWN.
     */
    private fun resolveValidationStatus(badges: List<Badge>, statusCode: Int): ValidationStatus {
        when {
            badges.any { it.type == BadgeType.VALIDATED } -> return ValidationStatus.VALIDATED
            statusCode == 0 -> return ValidationStatus.UNKNOWN
            isValidatedStatus(statusCode) -> return ValidationStatus.VALIDATED
            else -> return ValidationStatus.UNKNOWN
        }
    }

    /**
     *  Extension functions
     */

    private fun String.mapBadgeType(): BadgeType {
        // Only an exact match with the validated badge code maps to VALIDATED; every other code,
        // including differently cased text, maps to UNKNOWN.
        return when {
            this == BadgeCode.VALIDATED.code -> BadgeType.VALIDATED
            else -> BadgeType.UNKNOWN
        }
    }

    /**
     * This when is an expression over an enum, so it must be exhaustive. Adding a BadgePosition
     * constant will not compile until a branch is added here.
     */
    private fun BadgeEntity.BadgePosition.mapBadgePosition(): BadgePosition {
        return when (this) {
            BadgeEntity.BadgePosition.USUAL -> BadgePosition.USUAL
            BadgeEntity.BadgePosition.SPECIAL -> BadgePosition.SPECIAL
        }
    }

    /**
     * Removes every character except digits and '-', then parses the rest as a Long. For example,
     * "id=123abc45" becomes 12345. Null input, or input with none of those characters, gives null.
     * If the remaining text is not a valid Long, such as a '-' in the middle or a value out of
     * range, toLong throws NumberFormatException.
     */
    private fun String?.parseDate(): Long? {
        return this?.replace("[^\\-0-9]".toRegex(), "")
            ?.takeIf { it.isNotBlank() }
            ?.toLong()
    }

    /**
     * Outcome of getProfile: Error carries the NetworkError of the first failing request in await
     * order, and Success carries only the saved entity's verification state.
     */
    sealed class ProfileResult {
        data class Error(val networkError: NetworkError) : ProfileResult()

        data class Success(val verificationState: VerificationState) : ProfileResult()
    }
}
