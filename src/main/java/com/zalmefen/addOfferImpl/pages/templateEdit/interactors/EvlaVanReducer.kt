/*
 * Reads the stored template while holding dataLocker and turns it into a state: Empty when the
 * repository returns nothing, otherwise Success with the name, description and upload flag. Only
 * the read runs under the lock, and the state is built after unlocking.
 */
package com.zalmefen.addOfferImpl.pages.templateEdit.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import evlaVan.EvlaVanRepository

class EvlaVanReducer(
    private val dataLocker: DataLocker,
    private val repository: EvlaVanRepository
) : BaseReducer<EvlaVanReducer.EvlaVanState>() {

    sealed class EvlaVanState {
        data class Success(
            val templateName: String,
            val templateDescription: String,
            val isUploading: Boolean
        ) : EvlaVanState()

        data object Empty : EvlaVanState()
    }

    override suspend fun reduceState(): EvlaVanState {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val data = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // A null result returns Empty from inside the try.
            val entity = repository.get()
                ?: return EvlaVanState.Empty
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            entity
        } finally {
            // The lock is released on success, early return and failure alike
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // data cannot be null here, because the null case already returned Empty.
        return EvlaVanState.Success(data.name, data.description, data.isUploading)
    }
}
