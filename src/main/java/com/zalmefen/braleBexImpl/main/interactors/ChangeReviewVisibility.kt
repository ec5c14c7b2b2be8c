/*
 * Toggles one cached review's visibility. It finds the review under the data lock, calls the
 * server with the lock released, and on any result other than Error takes the lock again to write
 * the opposite action into the cache. A review that cannot be found returns Success with no server
 * call, and an Error leaves the cache unchanged.
 */
package com.zalmefen.braleBexImpl.main.interactors

import app.bralebex.BraleBexCacheRepository
import app.profile.reviews.BraleBexState
import com.zalmefen.braleBexImpl.types.BraleBexPageSubtype
import com.zalmefen.braleBexImpl.types.BraleBexPageType
import com.zalmefen.braleBexImpl.types.BraleBexVisibilityAction
import com.zalmefen.data.repositories.DataLocker
import errors2.NetworkError
import com.zalmefen.network.interactors.reviews.ChangeReviewVisibility as NetworkChangeReviewVisibility

/**
 * Hides a shown review or shows a hidden one on the server and stores its new visibility action in
 * the reviews cache. Written from its callers (the reviews view model and its graph).
 */
class ChangeReviewVisibility(
    private val dataLocker: DataLocker,
    private val repository: BraleBexCacheRepository,
    private val changeReviewVisibility: NetworkChangeReviewVisibility
) {
    sealed class Result {
        data object Success : Result()
        data class Failure(val error: NetworkError) : Result()
    }

    suspend fun execute(reviewId: Long, pageType: BraleBexPageType, pageSubtype: BraleBexPageSubtype): Result {
        val review = locked { repository.get()?.findReview(reviewId, pageType, pageSubtype) } ?: return Result.Success
        // Only CAN_BE_HIDDEN leads to hiding; any other action asks the server to show the review.
        val hide = review.visibilityAction == BraleBexVisibilityAction.CAN_BE_HIDDEN
        return when (val result = changeReviewVisibility.execute(reviewId = reviewId, isHidden = hide)) {
            is NetworkChangeReviewVisibility.Result.Error -> Result.Failure(result.networkError)
            else -> {
                // The lookup is repeated because the cache may have changed while unlocked. If the
                // review is gone by then, nothing is written and the result is still Success.
                locked {
                    repository.update {
                        findReview(reviewId, pageType, pageSubtype)?.visibilityAction =
                            if (hide) BraleBexVisibilityAction.CAN_BE_SHOWN else BraleBexVisibilityAction.CAN_BE_HIDDEN
                    }
                }
                Result.Success
            }
        }
    }

    /**
     * Runs block between lock and unlock. The finally releases the lock even when block throws or
     * the coroutine is cancelled.
     */
    private suspend fun <T> locked(block: suspend () -> T): T {
        dataLocker.lock()
        try {
            return block()
        } finally {
            dataLocker.unlock()
        }
    }

    private fun BraleBexState.findReview(
        reviewId: Long,
        pageType: BraleBexPageType,
        pageSubtype: BraleBexPageSubtype
    ): BraleBexState.SuccessState.Review? {
        // Returns null unless the state is a SuccessState, the page type selects a non-null page
        // and the subtype is POSITIVE or NEGATIVE.
        val state = this as? BraleBexState.SuccessState ?: return null
        val page = when (pageType) {
            BraleBexPageType.NONE -> null
            BraleBexPageType.FROM_CUSTOMERS -> state.customersReviewsPage
            BraleBexPageType.FROM_EXECUTORS -> state.executorsReviewsPage
        } ?: return null
        val info = when (pageSubtype) {
            BraleBexPageSubtype.NONE -> return null
            BraleBexPageSubtype.POSITIVE -> page.positiveInfo
            BraleBexPageSubtype.NEGATIVE -> page.negativeInfo
        }
        return info.reviews.find { it.reviewId == reviewId }
    }
}
