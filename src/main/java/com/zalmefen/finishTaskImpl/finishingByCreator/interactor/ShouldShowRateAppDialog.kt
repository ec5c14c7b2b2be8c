/*
 * Decides whether to offer the in-app rate dialog. It reads the finishing record while the shared
 * data lock is held and averages its three score marks. It returns true only when that average is
 * at least 4 and the review manager reports that a review is due.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import finishTask.finishingByCreator.data.FinishingByCreatorRepository
import app.inappreview.impl.InAppReviewManager

class ShouldShowRateAppDialog(
    private val dataLocker: DataLocker,
    private val finishingByCreatorRepository: FinishingByCreatorRepository,
    private val showInAppReview: InAppReviewManager
) {
    suspend operator fun invoke(): Boolean {
        // The entity is read while the data lock is held; the lock is released on any outcome
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        val data = try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            // A null record throws here, and the finally block still unlocks before the exception
            // leaves the method.
            val entity = finishingByCreatorRepository.get()!!
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
            entity
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // Average of the three rating marks
        val score = (data.score.politeness + data.score.quality + data.score.cost) / 3f
        // For marks 5, 4, 4 the average is 13/3 ≈ 4.33, so isReviewDue is asked. For marks 4, 4, 3
        // the average is 3.67, and && skips the call.
        return score >= 4f && showInAppReview.isReviewDue()
    }
}
