package com.zalmefen.braleBexImpl.pages.reviewList.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import reviewdata.ReviewRepository

class UpdateReviews(
    private val dataLocker: DataLocker,
    private val repository: ReviewRepository
) {

    suspend fun updateLoadMore(isLoading: Boolean) {
        val locker = dataLocker
        logDebug(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            logDebug(locker, "DataLocker, before block", "DataStore")
            // If nothing is stored, the flag is not written and nothing is saved.
            repository.load()?.apply {
                this.isLoading = isLoading
                repository.save(this)
            } ?: return
            logDebug(locker, "DataLocker, after block", "DataStore")
        } finally {
            // The lock is released on every exit, including the early return and failures
            logDebug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            logDebug(locker, "DataLocker, after unlock", "DataStore")
        }
    }

    suspend fun updateReview(
        reviewId: Long,
        reviewText: String,
        politenessScore: Int,
        punctualityScore: Int,
        adequacyScore: Int,
        qualityScore: Int,
        costOfServiceScore: Int
    ) {
        val readLocker = dataLocker
        logDebug(readLocker, "DataLocker, before lock", "DataStore")
        try {
            readLocker.lock()
            logDebug(readLocker, "DataLocker, before block", "DataStore")
            // If nothing is stored, the whole update ends here and the finally block still
            // unlocks.
            val loaded = repository.load() ?: return
            logDebug(readLocker, "DataLocker, after block", "DataStore")
            val reviewDataList = loaded

            // An unknown reviewId ends the update without saving anything.
            val reviewData = reviewDataList.reviews.find {
                it.id == reviewId
            } ?: return

            // The review is edited in place inside reviewDataList, so saving the whole list below
            // persists these fields. This step runs while the lock is held.
            reviewData.apply {
                text = reviewText
                politeness = politenessScore
                punctuality = punctualityScore
                adequacy = adequacyScore
                quality = qualityScore
                costOfService = costOfServiceScore
            }

            // The lock is held from the load through the save, so they form one locked step.
            val writeLocker = dataLocker
            logDebug(writeLocker, "DataLocker, before block", "DataStore")
            repository.save(reviewDataList)
            logDebug(writeLocker, "DataLocker, after block", "DataStore")
        } finally {
            logDebug(readLocker, "DataLocker, before unlock", "DataStore")
            readLocker.unlock()
            logDebug(readLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
