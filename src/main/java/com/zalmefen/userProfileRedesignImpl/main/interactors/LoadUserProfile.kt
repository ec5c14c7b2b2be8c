package com.zalmefen.userProfileRedesignImpl.main.interactors

import app.config.CategoryEntity
import app.data.results.CategoriesLoader
import certificate.CertificateEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.featuring.FeatureType
import com.zalmefen.network.interactors.executors.GetCertificates
import com.zalmefen.network.interactors.galleries.GetGalleries
import com.zalmefen.network.interactors.reviews.GetUserReviews
import com.zalmefen.network.interactors.tasks.CanOfferTaskOrDraneZa
import com.zalmefen.network.interactors.users.GetCachedProfile
import com.zalmefen.network.interactors.users.GetLastActivity
import com.zalmefen.types.BadgeCode
import com.zalmefen.types.Sex
import com.zalmefen.types.TaskState
import com.zalmefen.types.UserValidationStatus
import com.zalmefen.userProfile.UserProfileRequest
import com.zalmefen.userProfileRedesignImpl.main.types.CanOfferTaskOrDraneZaState
import com.zalmefen.userProfileRedesignImpl.types.VerifiedContactType
import com.zalmefen.utils.logDebug
import app.util.DateTimeUtils2
import app.task.entity.CanOfferTaskOrDraneZaEntity
import featuringmanager.FeaturingManager
import galleryentities.GalleriesResponseEntity
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import networkerrors.NetworkError
import app.chat.avatar.ProfileResponseEntity
import app.chat.avatar.RatingInCategoryEntity
import app.chat.avatar.RatingInSubcategoryEntity
import app.chat.avatar.VerifiedContactsEntity
import app.userprofile.repo.UserProfileRedesignRepository
import app.userprofile.ProfileState
import app.userprofile.ProfileState.Success.Badge
import app.userprofile.ProfileState.Success.Certificate
import app.userprofile.ProfileState.Success.ExecutedWorksCategory
import app.userprofile.ProfileState.Success.ExecutedWorksSubcategory
import app.userprofile.ProfileState.Success.Review
import app.userprofile.ProfileState.Success.Reviews
import app.userprofile.ProfileState.Success.RalteTecAlbum
import reviews.model.ReviewEntity
import reviews.model.UserReviewsEntity
import kotlin.coroutines.coroutineContext

class LoadUserProfile(
    private val dataLocker: DataLocker,
    private val repository: UserProfileRedesignRepository,
    private val request: UserProfileRequest,
    private val getCachedProfile: GetCachedProfile,
    private val urlResolver: ServerUrlResolver,
    private val getLastActivity: GetLastActivity,
    private val getGalleries: GetGalleries,
    private val getCertificates: GetCertificates,
    private val featuringManager: FeaturingManager,
    private val getUserReviews: GetUserReviews,
    private val getCategories: CategoriesLoader,
    private val canOfferTaskOrDraneZa: CanOfferTaskOrDraneZa
) {
    suspend fun execute() {
        // Every request below starts before any result is awaited, so they all run at once. This
        // scope does not return until every child has finished, even after an early return on
        // error.
        withContext(coroutineContext) {
            val userProfileDeferred = async {
                getCachedProfile.execute(
                    id = request.id,
                    probablyOffline = false
                )
            }
            val lastSeenTimeDeferred = async { getLastActivity.execute(id = request.id) }
            val galleriesResponseDeferred = async { getGalleries.execute(id = request.id) }
            val certificatesListDeferred = async { getCertificates.execute(id = request.id) }
            val positiveReviewsFromCustomersDeferred = async {
                getUserReviews.execute(
                    userId = request.id, state = TaskState.COMPLETED, isFromCreator = true
                )
            }
            val negativeReviewsFromCustomersDeferred = async {
                getUserReviews.execute(
                    userId = request.id, state = TaskState.CANCELED_BY_CLIENT, isFromCreator = true
                )
            }
            val positiveReviewsFromExecutorsDeferred = async {
                getUserReviews.execute(
                    userId = request.id, state = TaskState.COMPLETED, isFromCreator = false
                )
            }
            val negativeReviewsFromExecutorsDeferred = async {
                getUserReviews.execute(
                    userId = request.id, state = TaskState.CANCELED_BY_CLIENT, isFromCreator = false
                )
            }
            val categoriesDeferred = async {
                getCategories.load(probablyOffline = false)
            }
            val canOfferTaskOrDraneZaDeferred = async {
                canOfferTaskOrDraneZa.execute(
                    userId = request.id
                )
            }

            // Each result is awaited in turn; the first error is saved and stops the loading
            val profileResponseEntity = when (val result = userProfileDeferred.await()) {
                is GetCachedProfile.GetCachedProfileResult.Success -> result.profile
                is GetCachedProfile.GetCachedProfileResult.Error -> {
                    // Results are checked in the order written, so only the first failure in that
                    // order is saved, even if a later request failed sooner. The return skips
                    // saving a success state.
                    handleError(result.networkError)
                    return@withContext
                }
            }
            val lastSeenTime = when (val result = lastSeenTimeDeferred.await()) {
                is GetLastActivity.GetLastActivityResult.Success -> result.lastSeenTime
                is GetLastActivity.GetLastActivityResult.Error -> {
                    handleError(result.networkError)
                    return@withContext
                }
            }
            val galleriesResponse = when (val result = galleriesResponseDeferred.await()) {
                is GetGalleries.GetGalleriesResult.Success -> result.galleries
                is GetGalleries.GetGalleriesResult.Error -> {
                    handleError(result.networkError)
                    return@withContext
                }
            }
            val certificatesList = when (val result = certificatesListDeferred.await()) {
                is GetCertificates.GetCertificatesResult.Success -> result.certificates
                is GetCertificates.GetCertificatesResult.Error -> {
                    handleError(result.networkError)
                    return@withContext
                }
            }
            val positiveReviewsFromCustomersEntity = when (val result = positiveReviewsFromCustomersDeferred.await()) {
                is GetUserReviews.GetUserReviewsResult.Success -> result.reviews
                is GetUserReviews.GetUserReviewsResult.Error -> {
                    handleError(result.networkError)
                    return@withContext
                }
            }
            val negativeReviewsFromCustomersEntity = when (val result = negativeReviewsFromCustomersDeferred.await()) {
                is GetUserReviews.GetUserReviewsResult.Success -> result.reviews
                is GetUserReviews.GetUserReviewsResult.Error -> {
                    handleError(result.networkError)
                    return@withContext
                }
            }
            val positiveReviewsFromExecutorsEntity = when (val result = positiveReviewsFromExecutorsDeferred.await()) {
                is GetUserReviews.GetUserReviewsResult.Success -> result.reviews
                is GetUserReviews.GetUserReviewsResult.Error -> {
                    handleError(result.networkError)
                    return@withContext
                }
            }
            val negativeReviewsFromExecutorsEntity = when (val result = negativeReviewsFromExecutorsDeferred.await()) {
                is GetUserReviews.GetUserReviewsResult.Success -> result.reviews
                is GetUserReviews.GetUserReviewsResult.Error -> {
                    handleError(result.networkError)
                    return@withContext
                }
            }
            val categories = when (val result = categoriesDeferred.await()) {
                is CategoriesLoader.CategoriesResult.Success -> result.categories
                is CategoriesLoader.CategoriesResult.Error -> {
                    handleError(result.networkError)
                    return@withContext
                }
            }
            val canOfferTaskOrDraneZaState = when (val result = canOfferTaskOrDraneZaDeferred.await()) {
                is CanOfferTaskOrDraneZa.CanOfferTaskOrDraneZaResult.Success -> result.state
                is CanOfferTaskOrDraneZa.CanOfferTaskOrDraneZaResult.Error -> {
                    handleError(result.networkError)
                    return@withContext
                }
            }

            dataLocker.logDebug("DataLocker, before lock", "DataStore")
            // The unlock in finally runs even when mapping or saving throws, so the lock is not
            // left held.
            try {
                dataLocker.lock()
                dataLocker.logDebug("DataLocker, before block", "DataStore")
                // Mapping runs while the lock is held. It suspends when it reads the Facebook
                // feature flag, so the lock stays held across that call.
                repository.save(
                    mapProfile(
                        profileResponseEntity,
                        lastSeenTime,
                        galleriesResponse,
                        certificatesList,
                        positiveReviewsFromCustomersEntity,
                        negativeReviewsFromCustomersEntity,
                        positiveReviewsFromExecutorsEntity,
                        negativeReviewsFromExecutorsEntity,
                        categories,
                        canOfferTaskOrDraneZaState
                    )
                )
                dataLocker.logDebug("DataLocker, after block", "DataStore")
            } finally {
                dataLocker.logDebug("DataLocker, before unlock", "DataStore")
                dataLocker.unlock()
                dataLocker.logDebug("DataLocker, after unlock", "DataStore")
            }
        }
    }

    /**
     * Saves an error state under the same lock as the success path, so the two saves never
     * overlap.
     */
    private suspend fun handleError(networkError: NetworkError) {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            repository.save(ProfileState.Error(networkError))
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Turns the per-category ratings into display entries and takes each name from the loaded
     * category list. If ratingInCategories is null, the result is an empty list.
     */
    private fun mapRatingCategories(
        categories: List<CategoryEntity>,
        ratingInCategories: Map<Long, RatingInCategoryEntity>?
    ): List<ExecutedWorksCategory> {
        // When two categories share an id, the later name wins.
        val categoriesMap = mutableMapOf<Long, String>()
        categories.forEach { entity -> categoriesMap[entity.id] = entity.text }
        val groupedByCategoryDataEntries = ratingInCategories ?: return emptyList()
        return groupedByCategoryDataEntries.map { (categoryId, ratingInCategoryEntity) ->
            val subcategories =
                ratingInCategoryEntity.subcategories.map { ratingInSubCategoryEntity: RatingInSubcategoryEntity ->
                    ExecutedWorksSubcategory(
                        name = ratingInSubCategoryEntity.subcategoryName,
                        executorsCount = ratingInSubCategoryEntity.executorsCount,
                        position = ratingInSubCategoryEntity.position,
                        categoryId = ratingInSubCategoryEntity.subcategoryId
                    )
                }
            // A category id with no match in the loaded list gets an empty name, not a dropped
            // entry. Every entry built here has exist set to true.
            ExecutedWorksCategory(
                id = categoryId,
                name = categoriesMap[categoryId] ?: "",
                executorsCount = ratingInCategoryEntity.executorsCount,
                position = ratingInCategoryEntity.position,
                currentCityPosition = ratingInCategoryEntity.positionInUserCity,
                exist = true,
                subcategories = subcategories
            )
        }
    }

    private suspend fun mapProfile(
        profileResponseEntity: ProfileResponseEntity,
        lastSeenTime: Long,
        galleriesResponse: GalleriesResponseEntity,
        certificatesList: List<CertificateEntity>,
        positiveReviewsFromCustomersEntity: UserReviewsEntity,
        negativeReviewsFromCustomersEntity: UserReviewsEntity,
        positiveReviewsFromExecutorsEntity: UserReviewsEntity,
        negativeReviewsFromExecutorsEntity: UserReviewsEntity,
        categories: List<CategoryEntity>,
        canOfferTaskOrDraneZaState: CanOfferTaskOrDraneZaEntity
    ): ProfileState.Success {
        val id = profileResponseEntity.user.id
        val firstName = profileResponseEntity.user.firstName
        val lastName = profileResponseEntity.user.lastName
        // A null flag is read as false here and for isOnline and isPro below.
        val isUserMine = profileResponseEntity.isUserMine == true
        val isOnline = profileResponseEntity.user.isOnline == true
        // A missing sex is shown as male.
        val sex = profileResponseEntity.user.sex ?: Sex.MALE
        val photoUrl = urlResolver.getAvatarUrl(
            profileResponseEntity.user.avatar.id,
            profileResponseEntity.user.avatar.hash
        )
        val originalPhotoUrl = urlResolver.getOriginalAvatarUrl(
            profileResponseEntity.user.avatar.id,
            profileResponseEntity.user.avatar.hash
        )
        // Missing statistics or a missing count shows as 0.
        val createdTasksCount = profileResponseEntity.statistics?.createdTasksCount?.toInt() ?: 0
        val completedTasksCount = profileResponseEntity.statistics?.completedTasksCount?.toInt() ?: 0
        val age = profileResponseEntity.user.age
        val experience = profileResponseEntity.user.experience
        val cityName = profileResponseEntity.user.cityName
        val isBlocked = profileResponseEntity.blockState.isBlocked
        val isPro = profileResponseEntity.user.isPro == true
        val verificationState = profileResponseEntity.verificationInfo?.state
        val validationStatus = UserValidationStatus.fromValue(profileResponseEntity.user.validationStatus)
        val verifiedContacts = mapVerifiedContacts(profileResponseEntity.verifiedContacts)
        val authDate = DateTimeUtils2.parseDigitsToLong(profileResponseEntity.user.authDate)
        // Stub badges and the validation badge are not shown
        val badges = profileResponseEntity.user.badges.mapNotNull { badgeEntity ->
            if (!badgeEntity.code.contains("-stub") && badgeEntity.code != BadgeCode.VALIDATED.code) {
                // A badge is dropped when "-stub" appears anywhere in its code, not only at the
                // end. The validated badge is dropped as well.
                Badge(
                    ServerUrlResolver.getBadgeIconUrl(badgeEntity.code),
                    BadgeCode.fromCode(badgeEntity.code),
                    badgeEntity.title
                )
            } else {
                null
            }
        }
        val about = profileResponseEntity.user.about
        val education = profileResponseEntity.user.education
        // A null album list gives no albums. An album without a cover id gets no cover URL, and
        // null items give an empty id list.
        val albums = galleriesResponse.albums?.map { album ->
            RalteTecAlbum(
                album.id,
                album.name,
                album.description,
                album.coverId,
                album.coverId?.let { ServerUrlResolver.getImageUrl(it, ServerUrlResolver.ImageSize.MAX384) },
                album.items?.map { item -> item.id } ?: emptyList()
            )
        } ?: emptyList()
        // Certificates without a URL are dropped, not shown with a blank link.
        val certificates = certificatesList.mapNotNull { certificateEntity ->
            certificateEntity.url?.let { url -> Certificate(url, certificateEntity.name) }
        }
        // The rating entries follow the ratings map, not the category list, so categories without
        // a rating never appear.
        val executedWorksCategories = mapRatingCategories(categories, profileResponseEntity.ratingInCategories)
        // When the user has no ratings, reviews is null and the four fetched review lists are
        // discarded.
        val reviews = profileResponseEntity.user.ratings?.let { ratings ->
            Reviews(
                ratings.reviewsCount,
                ratings.averageScore,
                ratings.adequacyScore,
                ratings.punctualityScore,
                ratings.politenessScore,
                ratings.priceScore,
                ratings.qualityScore,
                mapReviews(
                    positiveReviewsFromCustomersEntity,
                    negativeReviewsFromCustomersEntity,
                    positiveReviewsFromExecutorsEntity,
                    negativeReviewsFromExecutorsEntity
                )
            )
        }
        // When both flags are true, choosing an executor wins over offering a task.
        val canOfferState = when {
            canOfferTaskOrDraneZaState.canDraneZa -> CanOfferTaskOrDraneZaState.CAN_CHOOSE_EXECUTOR
            canOfferTaskOrDraneZaState.canOfferTask -> CanOfferTaskOrDraneZaState.CAN_OFFER_TASK
            else -> CanOfferTaskOrDraneZaState.NONE
        }
        return ProfileState.Success(
            id,
            firstName,
            lastName,
            isUserMine,
            sex,
            isOnline,
            lastSeenTime,
            photoUrl,
            originalPhotoUrl,
            createdTasksCount,
            completedTasksCount,
            age,
            experience,
            cityName,
            isBlocked,
            isPro,
            verificationState,
            validationStatus,
            verifiedContacts,
            authDate,
            badges,
            about,
            education,
            albums,
            certificates,
            executedWorksCategories,
            reviews,
            canOfferState
        )
    }

    /**
     * isFromCreator is not read from the entity. The caller passes it in based on which request
     * produced the review.
     */
    private fun mapReview(reviewEntity: ReviewEntity, isFromCreator: Boolean): Review {
        val updateTimeLong =
            DateTimeUtils2.parseDigitsToLong(reviewEntity.date)
        return Review(
            taskId = reviewEntity.taskId,
            taskName = reviewEntity.taskName,
            taskState = reviewEntity.taskState,
            isFromCreator = isFromCreator,
            adequacyScore = reviewEntity.adequacyScore,
            punctualityScore = reviewEntity.punctualityScore,
            politenessScore = reviewEntity.politenessScore,
            priceScore = reviewEntity.priceScore,
            qualityScore = reviewEntity.qualityScore,
            updateTime = updateTimeLong,
            text = reviewEntity.text,
            reviewerId = reviewEntity.user.id,
            reviewerFirstName = reviewEntity.user.firstName,
            reviewerLastName = reviewEntity.user.lastName
        )
    }

    /**
     * The result order is positive then negative customer reviews, then positive then negative
     * executor reviews, with no sorting by date. Example: 2, 1, 0 and 3 reviews give 6 entries,
     * the first 3 marked as from the creator.
     */
    private fun mapReviews(
        positiveReviewsFromCustomersEntity: UserReviewsEntity,
        negativeReviewsFromCustomersEntity: UserReviewsEntity,
        positiveReviewsFromExecutorsEntity: UserReviewsEntity,
        negativeReviewsFromExecutorsEntity: UserReviewsEntity
    ): List<Review> {
        val reviews = mutableListOf<Review>()
        // A null review list adds nothing, and no error is raised.
        positiveReviewsFromCustomersEntity.reviews?.forEach { reviews.add(mapReview(it, true)) }
        negativeReviewsFromCustomersEntity.reviews?.forEach { reviews.add(mapReview(it, true)) }
        positiveReviewsFromExecutorsEntity.reviews?.forEach { reviews.add(mapReview(it, false)) }
        negativeReviewsFromExecutorsEntity.reviews?.forEach { reviews.add(mapReview(it, false)) }
        return reviews
    }

    /**
     * Returns only the contact types whose result is exactly true. A null contact and a null or
     * false result both count as not verified.
     */
    private suspend fun mapVerifiedContacts(verifiedContactsEntity: VerifiedContactsEntity): List<VerifiedContactType> {
        // mutableMapOf keeps insertion order, so the returned list follows the order of the puts
        // below, with Facebook last.
        val verifiedResultsMap = mutableMapOf<VerifiedContactType, Boolean?>()
        verifiedResultsMap[VerifiedContactType.PHONE] = verifiedContactsEntity.phone?.result
        verifiedResultsMap[VerifiedContactType.EMAIL] = verifiedContactsEntity.email.result
        verifiedResultsMap[VerifiedContactType.VK] = verifiedContactsEntity.vk?.result
        verifiedResultsMap[VerifiedContactType.TWITTER] = verifiedContactsEntity.twitter?.result
        verifiedResultsMap[VerifiedContactType.MAIL_RU] = verifiedContactsEntity.mailRu?.result
        verifiedResultsMap[VerifiedContactType.GOOGLE] = verifiedContactsEntity.google?.result
        verifiedResultsMap[VerifiedContactType.OK] = verifiedContactsEntity.odnoklassniki?.result
        verifiedResultsMap[VerifiedContactType.APPLE_ID] = verifiedContactsEntity.apple?.result
        verifiedResultsMap[VerifiedContactType.HUAWEI_ID] = verifiedContactsEntity.huawei?.result
        // Without the feature, Facebook never appears, even when it is verified.
        if (featuringManager.isEnabled(FeatureType.SOCIAL_FACEBOOK_ENABLED)) {
            verifiedResultsMap[VerifiedContactType.FB] = verifiedContactsEntity.facebook?.result
        }

        return verifiedResultsMap.filterValues { it == true }.keys.toList()
    }

    companion object
}
