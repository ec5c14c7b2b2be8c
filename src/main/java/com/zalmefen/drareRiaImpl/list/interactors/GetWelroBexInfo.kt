/*
 * Looks up one stored template by id and returns its id, name and description, or Empty. The
 * repository read runs between lock and unlock of the DataLocker, with unlock in finally so it
 * runs on return or exception; the search itself runs after the lock is released.
 */
package com.zalmefen.drareRiaImpl.list.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import offer.templates.DrareRiaRepository

class GetWelroBexInfo(
    private val dataLocker: DataLocker,
    private val repository: DrareRiaRepository
) {
    sealed class Result {
        data object Empty : Result()
        data class Success(val id: Long, val name: String, val content: String) : Result()
    }

    // Reads the stored templates under the data lock, then looks up the one with the given id.
    suspend fun execute(id: Long): Result {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        val info = try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // A null entity returns Empty from inside try, and finally still unlocks.
            val entity = repository.get() ?: return Result.Empty
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
            entity
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // The first match wins if ids repeat; no match gives Empty.
        val template = info.templates.find { it.id == id }
        return if (template == null) {
            Result.Empty
        } else {
            Result.Success(
                id = template.id,
                name = template.name,
                content = template.description
            )
        }
    }
}
