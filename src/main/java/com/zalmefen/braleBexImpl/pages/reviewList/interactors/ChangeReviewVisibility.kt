/*
 * Toggles whether one stored review is hidden. It reads the reviews under the data lock and picks
 * the item by id. It then asks the server to hide the review when its action is CAN_BE_HIDDEN and
 * to show it otherwise, and on success flips the stored action. The lock is held only around the
 * two repository accesses and is released while the server call runs. A missing store or review id
 * becomes an Unknown error without any server call, and a server error is passed back unchanged.
 */
package com.zalmefen.braleBexImpl.pages.reviewList.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.reviews.ChangeReviewVisibility as NetworkChangeReviewVisibility
import com.zalmefen.braleBexImpl.types.VisibilityActions
import com.zalmefen.utils.DataLockLogger
import errors2.NetworkError
import reviews.ReviewRepository

class ChangeReviewVisibility(
    private val dataLocker: DataLocker,
    private val repository: ReviewRepository,
    private val networkInteractor: NetworkChangeReviewVisibility
) {

    internal suspend fun execute(reviewId: Long): ChangeReviewResult {
        // Read the stored reviews while holding the data lock
        DataLockLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // Returning from inside the try still runs the finally block, so the lock is released when
        // nothing is stored.
        val review = try {
            dataLocker.lock()
            DataLockLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val loaded = repository.load()
                ?: return ChangeReviewResult.ChangeReviewResultError(NetworkError.Unknown(null))
            DataLockLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            loaded
        } finally {
            DataLockLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DataLockLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // The first item whose id matches is used.
        val reviewItem = review.reviewListItems.find { it.id == reviewId }
            ?: return ChangeReviewResult.ChangeReviewResultError(NetworkError.Unknown(null))
        // Example: an item at CAN_BE_HIDDEN sends isHidden = true and on success becomes
        // CAN_BE_SHOWN; any other action sends isHidden = false and becomes CAN_BE_HIDDEN.
        val canBeHidden = reviewItem.visibilityAction == VisibilityActions.CAN_BE_HIDDEN
        when (
            val result = networkInteractor.execute(
                reviewId = reviewId,
                isHidden = canBeHidden
            )
        ) {
            is NetworkChangeReviewVisibility.Result.Error -> {
                return ChangeReviewResult.ChangeReviewResultError(result.networkError)
            }

            is NetworkChangeReviewVisibility.Result.Success -> {
                // This changes the item from the first load; only its new value is copied into the
                // freshly loaded list below.
                reviewItem.visibilityAction =
                    if (canBeHidden) {
                        VisibilityActions.CAN_BE_SHOWN
                    } else {
                        VisibilityActions.CAN_BE_HIDDEN
                    }
                // Store the updated reviews while holding the data lock
                DataLockLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    DataLockLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                    // The reviews are read again under the lock, so that changes stored while the
                    // server call was pending are kept, and only this review's action is changed.
                    val latest = repository.load()
                    // If the store is empty now, nothing is saved, yet success is still returned;
                    // a review missing from the latest list leaves that list saved unchanged.
                    if (latest != null) {
                        latest.reviewListItems.find { it.id == reviewId }?.visibilityAction =
                            reviewItem.visibilityAction
                        repository.save(latest)
                    }
                    DataLockLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    DataLockLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    DataLockLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                }
                return ChangeReviewResult.ChangeReviewResultSuccess
            }
        }

    }

    internal sealed class ChangeReviewResult {
        internal object ChangeReviewResultSuccess : ChangeReviewResult()

        /**
         * Carries the server's error, or Unknown(null) when the stored reviews or the review id
         * are missing.
         */
        internal data class ChangeReviewResultError(val networkError: NetworkError) : ChangeReviewResult() {
            override fun toString(): String = "Error(networkError=$networkError)"
        }
    }
}
