/*
 * Reads and updates the stored random review while holding the DataLocker lock, writing debug logs
 * before and after each lock step. execute returns whatever target the repo holds, which may be
 * null. updateRandomReview edits the stored target inside the repo's update block, where
 * applyReview copies the review's feedback and media into it.
 */
package com.zalmefen.myProfileImpl.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.braleBex.BraleBexResult
import com.zalmefen.utils.logDebug
import app.task.entity.Media
import myprofile.RandomReviewRepo
import myprofile.RandomReviewTarget

class GetMyRandomReview(
    private val dataLocker: DataLocker,
    private val randomReviewRepo: RandomReviewRepo
) {
    suspend fun execute(): RandomReviewTarget? {
        val locker = dataLocker
        logDebug(locker, "DataLocker, before lock", "DataStore")
        // The lock is released even if locking or reading fails.
        try {
            locker.lock()
            logDebug(locker, "DataLocker, before block", "DataStore")
            return randomReviewRepo.get()
        } finally {
            logDebug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            logDebug(locker, "DataLocker, after unlock", "DataStore")
        }
    }

    suspend fun updateRandomReview(randomReview: BraleBexResult.Review) {
        val locker = dataLocker
        logDebug(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            logDebug(locker, "DataLocker, before block", "DataStore")
            // The lambda's receiver is passed to applyReview, so the stored target is changed in
            // place while the lock is held.
            randomReviewRepo.update { applyReview(randomReview, this) }
            logDebug(locker, "DataLocker, after block", "DataStore")
        } finally {
            logDebug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            logDebug(locker, "DataLocker, after unlock", "DataStore")
        }
    }

    private fun applyReview(review: BraleBexResult.Review, target: RandomReviewTarget) {
        target.text = review.feedback
        // Each review media item becomes a new Media with the same id, content type, avatar flag
        // and YouTube id, in the same order; an empty list leaves the target with no media.
        target.media = review.media.map { Media(it.id, it.contentType, it.isAvatar, it.youtubeId) }
    }
}
