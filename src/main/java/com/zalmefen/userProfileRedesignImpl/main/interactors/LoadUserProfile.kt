/*
 * Loads one user's profile by starting ten requests at once, nine for the user id in request and
 * one for the category list, and then storing a single outcome in the repository. On success,
 * mapProfile merges all results into a ProfileState.Success with help from mapRatingCategories,
 * mapReviews (which uses mapReview) and mapVerifiedContacts. The first failed result in await
 * order is stored as a ProfileState.Error instead. Both the success path and handleError hold the
 * shared dataLocker while they save, using the same try/finally pattern. Each execute call makes
 * at most one save.
 */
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
import featuring.FeaturingManager
import gallerymodels.GroupModel
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import errors2.NetworkError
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

/**
 * Holds no state of its own besides its collaborators. request.id is the user id for every request
 * except the categories load, which takes no user id.
 */
internal class LoadUserProfile(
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
    /**
     * withContext(coroutineContext) opens a child scope on the caller's own context, so every
     * async below belongs to it. execute returns only after the block and all of its children have
     * finished.
     */
    suspend fun execute() {
        withContext(coroutineContext) {
            // Every async is started before the first await, so the requests run concurrently. The
            // total wait is roughly the slowest request, not the sum of all of them.
            val userProfileDeferred = async {
                getCachedProfile.execute(id = request.id)
            }
            // The last-activity value is fetched separately from the cached profile and passed
            // through as lastSeenTime unchanged.
            val lastSeenTimeDeferred = async { getLastActivity.execute(userId = request.id) }
            val galleriesResponseDeferred = async { getGalleries.execute(userId = request.id) }
            val certificatesListDeferred = async { getCertificates.execute(userId = request.id) }
            // The four review requests differ only in score and reviewType. Each asks for page 1
            // with no task filter, so each list holds at most REVIEWS_PAGE_SIZE entries.
            val positiveReviewsFromCustomersDeferred = async {
                getUserReviews.execute(
                    userId = request.id, count = REVIEWS_PAGE_SIZE, score = 1, reviewType = 1, taskId = null, page = 1
                )
            }
            val negativeReviewsFromCustomersDeferred = async {
                getUserReviews.execute(
                    userId = request.id, count = REVIEWS_PAGE_SIZE, score = -1, reviewType = 1, taskId = null, page = 1
                )
            }
            val positiveReviewsFromExecutorsDeferred = async {
                getUserReviews.execute(
                    userId = request.id, count = REVIEWS_PAGE_SIZE, score = 1, reviewType = 2, taskId = null, page = 1
                )
            }
            val negativeReviewsFromExecutorsDeferred = async {
                getUserReviews.execute(
                    userId = request.id, count = REVIEWS_PAGE_SIZE, score = -1, reviewType = 2, taskId = null, page = 1
                )
            }
            // Categories come from the shared loader, not the user. They are needed only to give
            // names to the rating categories in mapRatingCategories.
            val categoriesDeferred = async {
                getCategories.load(withFakeCategories = false)
            }
            // The flags in this result decide canOfferState in mapProfile.
            val canOfferTaskOrDraneZaDeferred = async {
                canOfferTaskOrDraneZa.execute(
                    userId = request.id
                )
            }

            // Each result is awaited in turn; the first error is saved and stops the loading
            val profileResponseEntity = when (val result = userProfileDeferred.await()) {
                is GetCachedProfile.Result.Success -> result.profileResponseEntity
                is GetCachedProfile.Result.Error -> {
                    handleError(result.networkError)
                    // return@withContext only leaves the block. Structured concurrency still makes
                    // withContext wait for the other async jobs to complete, and their results are
                    // then discarded.
                    return@withContext
                }
            }
            val lastSeenTime = when (val result = lastSeenTimeDeferred.await()) {
                is GetLastActivity.Result.Success -> result.lastActivity
                is GetLastActivity.Result.Error -> {
                    handleError(result.networkError)
                    return@withContext
                }
            }
            // The await order sets which error wins. If galleries and certificates both fail, the
            // galleries error is stored, even if the certificates request failed first.
            val galleriesResponse = when (val result = galleriesResponseDeferred.await()) {
                is GetGalleries.Result.Success -> result.galleries
                is GetGalleries.Result.Error -> {
                    handleError(result.networkError)
                    return@withContext
                }
            }
            val certificatesList = when (val result = certificatesListDeferred.await()) {
                is GetCertificates.Result.Success -> result.certificates
                is GetCertificates.Result.Error -> {
                    handleError(result.networkError)
                    return@withContext
                }
            }
            val positiveReviewsFromCustomersEntity = when (val result = positiveReviewsFromCustomersDeferred.await()) {
                is GetUserReviews.Result.Success -> result.userReviewsEntity
                is GetUserReviews.Result.Error -> {
                    handleError(result.networkError)
                    return@withContext
                }
            }
            val negativeReviewsFromCustomersEntity = when (val result = negativeReviewsFromCustomersDeferred.await()) {
                is GetUserReviews.Result.Success -> result.userReviewsEntity
                is GetUserReviews.Result.Error -> {
                    handleError(result.networkError)
                    return@withContext
                }
            }
            val positiveReviewsFromExecutorsEntity = when (val result = positiveReviewsFromExecutorsDeferred.await()) {
                is GetUserReviews.Result.Success -> result.userReviewsEntity
                is GetUserReviews.Result.Error -> {
                    handleError(result.networkError)
                    return@withContext
                }
            }
            val negativeReviewsFromExecutorsEntity = when (val result = negativeReviewsFromExecutorsDeferred.await()) {
                is GetUserReviews.Result.Success -> result.userReviewsEntity
                is GetUserReviews.Result.Error -> {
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
            // The await order ends with this result, so it is reported only after every earlier
            // result succeeded.
            val canOfferTaskOrDraneZaState = when (val result = canOfferTaskOrDraneZaDeferred.await()) {
                is CanOfferTaskOrDraneZa.Result2.Success -> result.entity
                is CanOfferTaskOrDraneZa.Result2.Error -> {
                    handleError(result.networkError)
                    return@withContext
                }
            }

            // These logDebug calls bracket the lock and the save for tracing. They are repeated in
            // handleError so both save paths log the same sequence.
            dataLocker.logDebug("DataLocker, before lock", "DataStore")
            try {
                // mapProfile is evaluated as the argument of save after lock(), so all of the
                // mapping runs while the locker is held. That includes the suspending feature
                // check in mapVerifiedContacts.
                dataLocker.lock()
                dataLocker.logDebug("DataLocker, before block", "DataStore")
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
                // This is reached only when mapping and saving both returned normally. The finally
                // block below runs either way.
                dataLocker.logDebug("DataLocker, after block", "DataStore")
            } finally {
                dataLocker.logDebug("DataLocker, before unlock", "DataStore")
                // unlock() sits in finally so the locker is released even when mapProfile or
                // repository.save throws.
                dataLocker.unlock()
                dataLocker.logDebug("DataLocker, after unlock", "DataStore")
            }
        }
    }

    /**
     * Stores the error state under the same lock/unlock pattern as the success path. Each caller
     * returns right after it, so within one execute it runs at most once and never together with
     * the success save.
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
     * Turns the id-to-rating map from the profile into display entries. The output follows the
     * map's iteration order, and each subcategory list keeps the order of the rating entity's
     * subcategories.
     */
    private fun mapRatingCategories(
        categories: List<CategoryEntity>,
        ratingInCategories: Map<Long, RatingInCategoryEntity>?
    ): List<ExecutedWorksCategory> {
        // Builds a lookup from category id to text. If the loaded list repeats an id, the later
        // entry overwrites the earlier one.
        val categoriesMap = mutableMapOf<Long, String>()
        categories.forEach { entity -> categoriesMap[entity.id] = entity.text }
        // A null rating map gives an empty list. An empty map also gives an empty list, through
        // map.
        val groupedByCategoryDataEntries = ratingInCategories ?: return emptyList()
        return groupedByCategoryDataEntries.map { (categoryId, ratingInCategoryEntity) ->
            val subcategories =
                ratingInCategoryEntity.subcategories.map { ratingInSubCategoryEntity: RatingInSubcategoryEntity ->
                    ExecutedWorksSubcategory(
                        subcategoryName = ratingInSubCategoryEntity.subcategoryName,
                        executedWorks = ratingInSubCategoryEntity.successSolutions,
                        place = ratingInSubCategoryEntity.position,
                        executorsCount = ratingInSubCategoryEntity.executorsCount
                    )
                }
            // A category id with no match in the loaded list gets an empty name, not a dropped
            // entry. Every entry built here starts collapsed.
            ExecutedWorksCategory(
                categoryId = categoryId,
                categoryName = categoriesMap[categoryId] ?: "",
                executedWorks = ratingInCategoryEntity.successSolutions,
                place = ratingInCategoryEntity.position,
                executorsCount = ratingInCategoryEntity.executorsCount,
                isCollapsed = true,
                subcategories = subcategories
            )
        }
    }

    private suspend fun mapProfile(
        profileResponseEntity: ProfileResponseEntity,
        lastSeenTime: Long,
        galleriesResponse: GroupModel,
        certificatesList: List<CertificateEntity>,
        positiveReviewsFromCustomersEntity: UserReviewsEntity,
        negativeReviewsFromCustomersEntity: UserReviewsEntity,
        positiveReviewsFromExecutorsEntity: UserReviewsEntity,
        negativeReviewsFromExecutorsEntity: UserReviewsEntity,
        categories: List<CategoryEntity>,
        canOfferTaskOrDraneZaState: CanOfferTaskOrDraneZaEntity
    ): ProfileState.Success {
        val user = profileResponseEntity.user
        // A missing sex falls back to Sex.MALE, so the state always has a value.
        val sex = user.sex ?: Sex.MALE
        // Both avatar URLs use the same avatar id and preset flag. Only the second sets isOriginal
        // = true.
        val photoUrl = urlResolver.avatarUrl(user.avatar.id, user.avatar.isPreset)
        val originalPhotoUrl = urlResolver.avatarUrl(user.avatar.id, user.avatar.isPreset, isOriginal = true)
        // Stub badges and the validation badge are not shown
        val badges = user.badges.mapNotNull { badgeEntity ->
            if (!badgeEntity.code.contains("-stub") && badgeEntity.code != BadgeCode.VALIDATED.code) {
                // The stub test is contains, not endsWith, so "-stub" anywhere in the code drops
                // the badge. Each kept badge gets its image URL and enum value from the same code
                // string.
                Badge(
                    ServerUrlResolver.badgeUrl(badgeEntity.code),
                    BadgeCode.fromCode(badgeEntity.code),
                    badgeEntity.title
                )
            } else {
                // Returning null here is how mapNotNull drops the badge.
                null
            }
        }
        // A null album list gives no albums. An album without a cover id gets no cover URL, and
        // null photos give an empty id list.
        val albums = galleriesResponse.entries?.map { album ->
            RalteTecAlbum(
                album.id,
                album.title,
                album.description,
                album.avatarId,
                album.avatarId?.let { ServerUrlResolver.contentUrl(it, ServerUrlResolver.ImageSize.MAX384) },
                album.photos?.map { item -> item.id } ?: emptyList()
            )
        } ?: emptyList()
        // Certificates without a code are dropped, not shown with a blank link.
        val certificates = certificatesList.mapNotNull { certificateEntity ->
            certificateEntity.code?.let { code -> Certificate(code, certificateEntity.description) }
        }
        // Category names come from the loaded categories. The ranks and counts come from the
        // profile response.
        val executedWorksCategories = mapRatingCategories(categories, profileResponseEntity.ratingInCategories)
        // When the user has no reviews summary, reviews is null and the four fetched review lists
        // are discarded.
        val reviews = user.reviews?.let { ratings ->
            Reviews(
                summaryReviews = ratings.summaryReviews,
                averageScore = ratings.averageScore,
                qualityScore = ratings.qualityScore,
                politenessScore = ratings.politenessScore,
                priceScore = ratings.priceScore,
                adequacyScore = ratings.adequacyScore,
                punctualityScore = ratings.punctualityScore,
                reviews = mapReviews(
                    positiveReviewsFromCustomersEntity,
                    negativeReviewsFromCustomersEntity,
                    positiveReviewsFromExecutorsEntity,
                    negativeReviewsFromExecutorsEntity
                )
            )
        }
        // The branches are checked in order. If canDraneZa and canOfferTask are both true, the
        // result is CAN_CHOOSE_EXECUTOR. Only when both are false is it NONE.
        val canOfferState = when {
            // canDraneZa maps to CAN_CHOOSE_EXECUTOR, not to a constant with a matching name.
            canOfferTaskOrDraneZaState.canDraneZa -> CanOfferTaskOrDraneZaState.CAN_CHOOSE_EXECUTOR
            canOfferTaskOrDraneZaState.canOfferTask -> CanOfferTaskOrDraneZaState.CAN_OFFER_TASK
            else -> CanOfferTaskOrDraneZaState.NONE
        }
        // The profile response carries no task statistics: both counters stay hidden (0).
        return ProfileState.Success(
            id = user.id,
            firstName = user.firstName,
            lastName = user.lastName,
            isChatAvailable = profileResponseEntity.enableChat == true,
            sex = sex,
            isOnline = user.isOnline == true,
            lastSeenTime = lastSeenTime,
            avatarUrl = photoUrl,
            originalAvatarUrl = originalPhotoUrl,
            createdTasksCount = 0,
            completedTasksCount = 0,
            workExperience = user.workExperience,
            age = user.age,
            city = user.cityName,
            isBanned = profileResponseEntity.userBanInfo.banIsActive,
            hideCanceledVerification = user.hideCanceledVerification == true,
            verificationState = profileResponseEntity.verificationInfo?.verificationState,
            validationState = UserValidationStatus.fromValue(user.validationStatusValue),
            verifiedContacts = mapVerifiedContacts(profileResponseEntity.verifiedContacts),
            registrationDate = DateTimeUtils2.parseDigitsToLong(user.regDate),
            badges = badges,
            ixtaRoText = user.executorAbout,
            draveRex = user.executorAboutVideoId,
            torbeNo = albums,
            certificates = certificates,
            executedWorksCategories = executedWorksCategories,
            reviews = reviews,
            canOfferTaskOrDraneZaState = canOfferState
        )
    }

    /**
     * Copies one review into the state model. The date string is turned into a Long by
     * DateTimeUtils2.parseDigitsToLong. isFromCreator is not read from the entity; the caller
     * supplies it according to which list the review came from.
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
            date = updateTimeLong,
            text = reviewEntity.text,
            userId = reviewEntity.user.id,
            userFirstName = reviewEntity.user.firstName,
            userLastName = reviewEntity.user.lastName
        )
    }

    /**
     * Concatenates the four lists in a fixed order without sorting or removing duplicates:
     * customers' positive, customers' negative, executors' positive, executors' negative. With
     * three per page, the result holds at most 12 reviews.
     */
    private fun mapReviews(
        positiveReviewsFromCustomersEntity: UserReviewsEntity,
        negativeReviewsFromCustomersEntity: UserReviewsEntity,
        positiveReviewsFromExecutorsEntity: UserReviewsEntity,
        negativeReviewsFromExecutorsEntity: UserReviewsEntity
    ): List<Review> {
        val reviews = mutableListOf<Review>()
        // A null reviews list is skipped and adds nothing. The two customer lists, requested with
        // reviewType 1, are marked with isFromCreator = true.
        positiveReviewsFromCustomersEntity.reviews?.forEach { reviews.add(mapReview(it, true)) }
        negativeReviewsFromCustomersEntity.reviews?.forEach { reviews.add(mapReview(it, true)) }
        // The two executor lists, requested with reviewType 2, are marked with isFromCreator =
        // false.
        positiveReviewsFromExecutorsEntity.reviews?.forEach { reviews.add(mapReview(it, false)) }
        negativeReviewsFromExecutorsEntity.reviews?.forEach { reviews.add(mapReview(it, false)) }
        return reviews
    }

    /**
     * Collects each contact's verification result into a map and then keeps only the types whose
     * result is exactly true. mutableMapOf keeps insertion order, so the output follows the order
     * of the assignments below. For example, phone true, email false and google true give [PHONE,
     * GOOGLE].
     */
    private suspend fun mapVerifiedContacts(verifiedContactsEntity: VerifiedContactsEntity): List<VerifiedContactType> {
        val verifiedResultsMap = mutableMapOf<VerifiedContactType, Boolean?>()
        verifiedResultsMap[VerifiedContactType.PHONE] = verifiedContactsEntity.phone?.result
        // email is read without a safe call, unlike the other contacts. A null result still counts
        // as not verified.
        verifiedResultsMap[VerifiedContactType.EMAIL] = verifiedContactsEntity.email.result
        verifiedResultsMap[VerifiedContactType.VK] = verifiedContactsEntity.vk?.result
        verifiedResultsMap[VerifiedContactType.TWITTER] = verifiedContactsEntity.twitter?.result
        verifiedResultsMap[VerifiedContactType.MAIL_RU] = verifiedContactsEntity.mailRu?.result
        verifiedResultsMap[VerifiedContactType.GOOGLE] = verifiedContactsEntity.google?.result
        verifiedResultsMap[VerifiedContactType.OK] = verifiedContactsEntity.odnoklassniki?.result
        verifiedResultsMap[VerifiedContactType.APPLE_ID] = verifiedContactsEntity.apple?.result
        verifiedResultsMap[VerifiedContactType.HUAWEI_ID] = verifiedContactsEntity.huawei?.result
        // Without this feature flag no FB key is added, so Facebook is left out even when
        // verified. When the flag is on, FB comes last in the list.
        if (featuringManager.isFeatureEnabled(FeatureType.SOCIAL_FACEBOOK_ENABLED)) {
            verifiedResultsMap[VerifiedContactType.FB] = verifiedContactsEntity.facebook?.result
        }

        // filterValues treats both false and null as not verified, so only true results become
        // list entries.
        return verifiedResultsMap.filterValues { it == true }.keys.toList()
    }

    companion object {
        /**
         * Each of the four review requests asks for one page of this size: the screen previews
         * three reviews. The page's score is 1 for positive and -1 for negative reviews, its
         * reviewType 1 for reviews of the user as executor (written by customers) and 2 as customer.
         */
        private const val REVIEWS_PAGE_SIZE = 3
    }
}
