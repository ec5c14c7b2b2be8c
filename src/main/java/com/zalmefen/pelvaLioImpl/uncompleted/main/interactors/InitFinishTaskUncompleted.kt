/*
 * Writes a fresh uncompleted-finish entity to the repository while holding the DataLocker. Only
 * the B2B and SBR flags are copied from the request. Every other field gets an empty default: no
 * reasons, no selected reason or rating, both selection flags false and an empty review.
 */
package com.zalmefen.pelvaLioImpl.uncompleted.main.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.pelvaLio.FinishTaskUncompletedRequest
import com.zalmefen.utils.logDebug
import vellario.UncompletedFinishTaskRepository
import finishtask.entity.FinishTaskUncompletedEntity

class InitFinishTaskUncompleted(
    private val dataLocker: DataLocker,
    private val repository: UncompletedFinishTaskRepository,
    private val request: FinishTaskUncompletedRequest
) {
    suspend fun execute() {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // The save runs between lock and unlock so that it does not interleave with other code
            // taking the same DataLocker.
            repository
                .save(
                    FinishTaskUncompletedEntity(
                        reasons = emptyList(),
                        selectedReasonId = null,
                        rating = null,
                        notRecommendedSelected = false,
                        wasAnotherExecutorSelected = false,
                        review = "",
                        isB2b = request.isB2b,
                        isSbr = request.isSbr,
                    )
                )
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            // This runs even if save throws, so the lock is released on every path out of the try
            // block.
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }
}
