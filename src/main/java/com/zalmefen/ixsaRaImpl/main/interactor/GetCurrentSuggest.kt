/*
 * Reads the stored entity's current task-name suggestion while holding the data lock, returning
 * Empty when either the entity or its suggestion is missing and Success otherwise. Each call
 * locks, reads and then unlocks, in that order.
 */
package com.zalmefen.ixsaRaImpl.main.interactor

import app.data.results.CategoriesLoader
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.utils.log

class GetCurrentSuggest(
    private val dataLocker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository,
    private val getCategories: CategoriesLoader
) {

    /**
     * Empty covers both a missing entity and an entity with no suggestion, so callers cannot tell
     * those cases apart.
     */
    sealed class Result {
        data object Empty : Result()

        data class Success(
            val suggest: IxsaRaEntity.Control.Input.TaskNameSuggest,
        ) : Result()
    }

    /**
     * Exceptions from lock() or get() reach the caller after the finally block runs; they are not
     * turned into Empty.
     */
    suspend fun execute(): Result {
        dataLocker.log("DataLocker, before lock", "DataStore")
        return try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            val entity = ixsaRaRepository.get()

            if (entity == null) {
                Result.Empty
            } else {
                val suggest = entity.currentSuggest

                if (suggest == null) {
                    Result.Empty
                } else {
                    Result.Success(suggest)
                }
            }
        } finally {
            // Unlock also runs when locking or loading fails
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }

}
