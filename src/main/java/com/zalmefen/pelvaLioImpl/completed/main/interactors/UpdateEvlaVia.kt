/*
 * Serializes edits to one stored evaluation entity by holding a shared lock around each repository
 * update. Each public suspend method follows the same order: log, take the lock, pass a block to
 * repository.update that mutates the entity through one private helper, then release the lock in
 * finally. Debug lines tagged "DataStore" mark each step, so a stalled lock shows which phase was
 * reached.
 */
package com.zalmefen.pelvaLioImpl.completed.main.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.pelvaLioImpl.completed.types.TagType
import com.zalmefen.utils.AppLogger
import finishtask.completed.entity.EvlaViaEntity
import evlaViaData.EvlaViaRepository

class UpdateEvlaVia(
    private val dataLocker: DataLocker,
    private val repository: EvlaViaRepository
) {

    /**
     * Flips the selection of the tag matching type; the lock keeps concurrent callers from running
     * their updates at the same time.
     */
    suspend fun toggleTagSelection(type: TagType) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // The block's receiver is the entity being updated, so this is handed to the private
            // mutator, which changes it in place.
            repository.update {
                flipTagSelection(type, this)
            }
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            // Placed in finally so the lock is released whether the update finishes or throws,
            // letting the next waiting caller proceed.
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Inverts the not-recommended flag under the same lock-update-unlock sequence; two calls in a
     * row restore the original value.
     */
    suspend fun toggleNotRecommend() {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            repository.update {
                flipNotRecommend(this)
            }
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Inverts the another-executor flag using the same locking pattern as the other toggles.
     */
    suspend fun toggleWasAnotherExecutor() {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            repository.update {
                flipWasAnotherExecutor(this)
            }
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Stores rating under the lock, overwriting the previous value.
     */
    suspend fun updateRating(rating: Int) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            repository.update {
                setRating(rating, this)
            }
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Stores review under the lock, replacing the previous text.
     */
    suspend fun updateReview(review: String) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            repository.update {
                setReview(review, this)
            }
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    private fun flipTagSelection(type: TagType, entity: EvlaViaEntity) {
        // first throws NoSuchElementException when no tag has this type; if several tags share the
        // type, only the first is changed.
        val tag = entity.scoreTags.first { it.type == type }
        tag.isSelected = !tag.isSelected
    }

    private fun flipNotRecommend(entity: EvlaViaEntity) {
        // Example: a stored false becomes true, and a second call makes it false again.
        entity.notRecommendedSelected = !entity.notRecommendedSelected
    }

    private fun flipWasAnotherExecutor(entity: EvlaViaEntity) {
        entity.wasAnotherExecutorSelected = !entity.wasAnotherExecutorSelected
    }

    private fun setRating(rating: Int, entity: EvlaViaEntity) {
        entity.rating = rating
    }

    private fun setReview(review: String, entity: EvlaViaEntity) {
        entity.review = review
    }
}
