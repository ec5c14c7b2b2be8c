/*
 * Reads the stored offer editor entity while holding the DataLocker lock and maps it to a Result.
 * A missing entity gives Empty; otherwise the result is Success with its description. Each lock
 * step is logged with the DataStore tag.
 */
package com.zalmefen.addOfferImpl.pages.editDescription.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import app.addoffer.pricing.SbrRepositoryView

class EditDescriptionReducer(
    private val dataLocker: DataLocker,
    private val repository: SbrRepositoryView,
) : BaseReducer<EditDescriptionReducer.Result>() {

    sealed class Result {
        data class Success(val description: String) : Result()
        data object Empty : Result()
    }

    override suspend fun reduceState(): Result {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The finally block releases the lock and logs it even when repository.get throws, so the
        // lock is not left held.
        val entity = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val loaded = repository.get()
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            loaded
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // A null entity from the repository means there is nothing to show, so the result is Empty
        // rather than Success.
        return if (entity == null) {
            Result.Empty
        } else {
            Result.Success(entity.description)
        }
    }
}
