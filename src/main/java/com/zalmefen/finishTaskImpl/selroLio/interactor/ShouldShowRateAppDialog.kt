/*
 * Decides whether to offer the in-app review. It reads the stored entity under the DataLocker lock
 * and returns true only when the three scores average at least 4 and the review manager reports a
 * review as due.
 */
package com.zalmefen.finishTaskImpl.selroLio.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import app.inappreview.impl.InAppReviewManager
import brabeNo.SelroLioRepository

class ShouldShowRateAppDialog(
    private val dataLocker: DataLocker,
    private val repository: SelroLioRepository,
    private val showInAppReview: InAppReviewManager
) {
    suspend operator fun invoke(): Boolean {
        dataLocker.log("DataLocker, before lock", "DataStore")
        val entity = try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            // The !! throws if nothing has been saved yet, so an entity must be stored first.
            val stored = repository.get()!!
            dataLocker.log("DataLocker, after block", "DataStore")
            stored
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
        val average = (entity.score.punctuality + entity.score.adequacy + entity.score.politeness) / 3.0f

        // Scores of 5, 4 and 3 average to exactly 4.0, which still qualifies; isReviewDue is
        // called only after that check passes.
        return average >= 4.0f &&
                showInAppReview.isReviewDue()
    }
}
