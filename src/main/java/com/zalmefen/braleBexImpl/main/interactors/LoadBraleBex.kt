/*
 * Fetches the next page of reviews for one tab and merges it into the cached review state. A tab
 * is customers or executors, each with positive or negative reviews. execute first reads the tab's
 * loaded page count from the cache. It then turns the two enums into numeric request codes and
 * asks for the following page of 20. Under the lock it then either appends the results and
 * advances the page, or records an error. Every cache read and write sits between
 * dataLocker.lock() and unlock() in try/finally, so the lock is released even when the block
 * throws. toReview maps each network ReviewEntity to the cached Review model.
 */
package com.zalmefen.braleBexImpl.main.interactors

import app.bralebex.BraleBexCacheRepository
import app.profile.reviews.BraleBexState
import app.util.DateTimeUtils2
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.network.domain.reviews.entities.ReviewPermissionsEntity
import com.zalmefen.network.domain.users.entities.BadgeEntity
import com.zalmefen.network.interactors.reviews.GetUserReviews
import com.zalmefen.braleBex.BraleBexRequest
import com.zalmefen.braleBexImpl.types.BraleBexPageSubtype
import com.zalmefen.braleBexImpl.types.BraleBexPageType
import com.zalmefen.braleBexImpl.types.BraleBexVisibilityAction
import com.zalmefen.types.BadgeCode
import com.zalmefen.types.Sex
import com.zalmefen.utils.AppLogger
import reviews.model.ReviewEntity

class LoadBraleBex(
    private val getUserReviews: GetUserReviews,
    private val dataLocker: DataLocker,
    private val repository: BraleBexCacheRepository,
    private val request: BraleBexRequest
) {
    companion object {}

    suspend fun execute(
        pageType: BraleBexPageType,
        pageSubtype: BraleBexPageSubtype
    ) {
        // The page is read before the NONE checks below, so the lock is taken even when the call
        // then returns without a request.
        val page = getPage(pageType, pageSubtype)
        val userId = request.userId
        val taskId = request.taskId
        // A NONE subtype or type ends the call with no request and no cache change; for example
        // FROM_EXECUTORS with NEGATIVE sends action -1 and side 2.
        val action = when (pageSubtype) {
            BraleBexPageSubtype.NONE -> return
            BraleBexPageSubtype.POSITIVE -> 1
            BraleBexPageSubtype.NEGATIVE -> -1
        }
        val side = when (pageType) {
            BraleBexPageType.NONE -> return
            BraleBexPageType.FROM_CUSTOMERS -> 1
            BraleBexPageType.FROM_EXECUTORS -> 2
        }
        // Page size is fixed at 20 and the requested page is one past the cached one: with nothing
        // cached page is 0, so page 1 is fetched.
        when (val result = getUserReviews.execute(userId, 20, action, side, taskId, page + 1)) {
            is GetUserReviews.Result.Success -> {
                AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
                    repository.update {
                        // If the cache holds no SuccessState or the tab has no PageInfo, the
                        // fetched reviews are discarded without any error.
                        val state = this as? BraleBexState.SuccessState ?: return@update
                        val info = state.selectReviews(pageType, pageSubtype) ?: return@update
                        info.page = page + 1
                        info.error = null
                        // The server's flag wins; if it is null, more pages are assumed only when
                        // exactly 20 came back. Elvis binds tighter than ==, so 20 reviews gives
                        // true, 7 gives false, and a null list gives 0 == 20, false.
                        info.canLoadMore = result.userReviewsEntity.canLoadMore ?: (result.userReviewsEntity.reviews?.size
                                ?: 0 == 20)
                        // Results are appended after the existing reviews. A null list leaves them
                        // as they are, yet the page number above still advances.
                        result.userReviewsEntity.reviews?.also { reviews ->
                            info.reviews = info.reviews + reviews.map(::toReview)
                        }
                    }
                    AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
                }
            }
            is GetUserReviews.Result.Error -> {
                // Errors are stored only for the first load (nothing cached). A failure while
                // loading a later page returns silently and keeps the reviews already shown.
                if (page != 0) return
                AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
                    repository.update {
                        val state = this as? BraleBexState.SuccessState ?: return@update
                        val info = state.selectReviews(pageType, pageSubtype) ?: return@update
                        // Only the error is set; page, reviews and canLoadMore keep their previous
                        // values.
                        info.error = result.networkError
                    }
                    AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
                }
            }
        }
    }

    // Page already loaded for the given tab, or 0 when nothing is cached yet
    private suspend fun getPage(
        pageType: BraleBexPageType,
        pageSubtype: BraleBexPageSubtype
    ): Int {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        // The lock covers only the cache read; selectReviews runs on the snapshot after unlock.
        return try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            val value = repository.get() as? BraleBexState.SuccessState
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
            value
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }?.selectReviews(pageType, pageSubtype)?.page ?: 0
    }

    /**
     * Resolves the PageInfo for a tab in two steps, type then subtype, and gives null when either
     * is NONE or the type's page state is null.
     */
    private fun BraleBexState.SuccessState.selectReviews(
        pageType: BraleBexPageType,
        pageSubtype: BraleBexPageSubtype
    ): BraleBexState.SuccessState.PageInfo? {
        val pageState = when (pageType) {
            BraleBexPageType.NONE -> null
            BraleBexPageType.FROM_CUSTOMERS -> customersReviewsPage
            BraleBexPageType.FROM_EXECUTORS -> executorsReviewsPage
        } ?: return null
        return when (pageSubtype) {
            BraleBexPageSubtype.NONE -> null
            BraleBexPageSubtype.POSITIVE -> pageState.positiveInfo
            BraleBexPageSubtype.NEGATIVE -> pageState.negativeInfo
        }
    }

    /**
     * Nullable counts, scores and edit days default to 0, and isOnline and isB2b are true only
     * when the source is exactly true. A missing sex becomes MALE.
     */
    private fun toReview(review: ReviewEntity): BraleBexState.SuccessState.Review {
        return BraleBexState.SuccessState.Review(
            userId = review.user.id,
            reviewId = review.id,
            avatarUrl = ServerUrlResolver.avatarUrl(review.user.avatar.id, review.user.avatar.isPreset),
            isOnline = review.user.isOnline == true,
            firstName = review.user.firstName,
            lastName = review.user.lastName,
            positiveReviewsCount = review.user.positiveReviews ?: 0,
            negativeReviewsCount = review.user.negativeReviews ?: 0,
            isB2b = review.isB2b == true,
            isBusinessExecutor = review.user.isBusinessExecutor,
            isBusinessAuthor = review.user.isBusinessAuthor,
            companyName = review.user.companyName,
            validationText = review.user.badges.find { it.code == BadgeCode.VALIDATED.code }?.title,
            badges = review.user.badges.mapNotNull {
                // Only USUAL-position badges other than the insured code become list badges; the
                // validated badge's title is pulled out separately into validationText.
                if (it.position == BadgeEntity.BadgePosition.USUAL && it.code != BadgeCode.INSURED.code) {
                    BraleBexState.SuccessState.Badge(
                        url = ServerUrlResolver.smallBadgeUrl(it.code),
                        text = it.data
                    )
                } else null
            },
            sex = review.user.sex ?: Sex.MALE,
            taskName = review.taskName,
            taskId = review.taskId,
            reviewText = review.text,
            priceScore = review.priceScore ?: 0,
            qualityScore = review.qualityScore ?: 0,
            adequacyScore = review.adequacyScore ?: 0,
            politenessScore = review.politenessScore ?: 0,
            punctualityScore = review.punctualityScore ?: 0,
            visibilityAction = when (review.permissions?.visibilityAction) {
                // Missing permissions or a null visibility action are treated the same as NONE.
                ReviewPermissionsEntity.VisibilityActions.NONE, null -> BraleBexVisibilityAction.NONE
                ReviewPermissionsEntity.VisibilityActions.CAN_BE_HIDDEN -> BraleBexVisibilityAction.CAN_BE_HIDDEN
                ReviewPermissionsEntity.VisibilityActions.CAN_BE_SHOWN -> BraleBexVisibilityAction.CAN_BE_SHOWN
            },
            date = DateTimeUtils2.parseDigitsToLong(review.date),
            canEditReview = review.permissions?.canBeEdited == true,
            canBeEditedForDays = review.permissions?.canBeEditedFor ?: 0,
            media = review.media
        )
    }
}
