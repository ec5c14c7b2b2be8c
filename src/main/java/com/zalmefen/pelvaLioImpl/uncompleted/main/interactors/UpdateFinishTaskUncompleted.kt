/*
 * Changes single fields of the stored uncompleted finish-task entity, with one public suspend
 * method per field. Each public method takes the shared DataLocker and calls repository.update
 * with a block whose receiver is the entity. That block hands the entity to a private helper,
 * which flips a flag or assigns a value in place. Debug messages are logged around each step, and
 * unlock sits in finally, so every call that returns or throws passes through unlock.
 */
package com.zalmefen.pelvaLioImpl.uncompleted.main.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug as logMessage
import finishtask.entity.FinishTaskUncompletedEntity
import vellario.UncompletedFinishTaskRepository

/**
 * All five public methods share the one locker and repository passed in here.
 */
class UpdateFinishTaskUncompleted(
    private val locker: DataLocker,
    private val repository: UncompletedFinishTaskRepository
) {
    /**
     * Flipping rather than setting means two calls bring back the starting value: false becomes
     * true, then false again.
     */
    private fun flipNotRecommend(entity: FinishTaskUncompletedEntity) {
        entity.apply {
            notRecommendedSelected = !notRecommendedSelected
        }
    }

    private fun flipWasAnotherExecutor(entity: FinishTaskUncompletedEntity) {
        entity.apply {
            wasAnotherExecutorSelected = !wasAnotherExecutorSelected
        }
    }

    /**
     * There is no range check, so any Int, including zero or a negative number, is stored as
     * given.
     */
    private fun setRating(rating: Int, entity: FinishTaskUncompletedEntity) {
        entity.apply {
            this.rating = rating
        }
    }

    /**
     * The given text replaces the previous review whole, with no trimming or check.
     */
    private fun setReview(review: String, entity: FinishTaskUncompletedEntity) {
        entity.apply {
            this.review = review
        }
    }

    /**
     * The id is written to selectedReasonId without being checked against any list of reasons.
     */
    private fun setReasonId(reasonId: Long, entity: FinishTaskUncompletedEntity) {
        entity.apply {
            selectedReasonId = reasonId
        }
    }

    /**
     * The lock is taken before update and released after it, so the flip reads and writes the
     * current value while the lock is held.
     */
    suspend fun toggleNotRecommend() {
        val locker = locker
        logMessage(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            logMessage(locker, "DataLocker, before block", "DataStore")
            // The lambda's receiver is the entity, and it is passed on as this to the helper.
            repository.update {
                flipNotRecommend(this)
            }
            logMessage(locker, "DataLocker, after block", "DataStore")
        } finally {
            // The lock is always released, also when the update fails
            logMessage(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            logMessage(locker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Uses the same lock, update and log sequence as toggleNotRecommend, but for
     * wasAnotherExecutorSelected.
     */
    suspend fun toggleWasAnotherExecutor() {
        val locker = locker
        logMessage(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            logMessage(locker, "DataLocker, before block", "DataStore")
            repository.update {
                flipWasAnotherExecutor(this)
            }
            logMessage(locker, "DataLocker, after block", "DataStore")
        } finally {
            logMessage(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            logMessage(locker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Sets rather than flips, so repeating the call with the same rating leaves the stored value
     * unchanged.
     */
    suspend fun updateRating(rating: Int) {
        val locker = locker
        logMessage(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            logMessage(locker, "DataLocker, before block", "DataStore")
            repository.update {
                setRating(rating, this)
            }
            logMessage(locker, "DataLocker, after block", "DataStore")
        } finally {
            logMessage(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            logMessage(locker, "DataLocker, after unlock", "DataStore")
        }
    }

    suspend fun updateReview(review: String) {
        val locker = locker
        logMessage(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            logMessage(locker, "DataLocker, before block", "DataStore")
            repository.update {
                setReview(review, this)
            }
            logMessage(locker, "DataLocker, after block", "DataStore")
        } finally {
            logMessage(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            logMessage(locker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Stores reasonId into selectedReasonId under the same lock sequence as the other updates.
     */
    suspend fun updateSelectedLorbeRex(reasonId: Long) {
        val locker = locker
        logMessage(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            logMessage(locker, "DataLocker, before block", "DataStore")
            repository.update {
                setReasonId(reasonId, this)
            }
            logMessage(locker, "DataLocker, after block", "DataStore")
        } finally {
            logMessage(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            logMessage(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
