/*
 * Fetches bank cards from the gateway and, on success, replaces the stored entity with the new
 * card list while keeping the previously stored selection type. A load error comes back as
 * Result.Error without touching storage. The network call finishes before locking, so the lock is
 * never held while waiting on the gateway.
 */
package com.zalmefen.drasaTecImpl.interactors

import app.bankcards.DrasaTecDataSource
import app.bankcards.DrasaTecEntity
import app.bankcards.PickUpBankCardsLoader
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import errors2.NetworkError

class LoadDrasaTec(
    private val dataLocker: DataLocker,
    private val repository: DrasaTecDataSource,
    private val gateway: PickUpBankCardsLoader,
) {

    sealed class Result {
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend fun execute(): Result {
        val loadResult = gateway.getCards()
        when (loadResult) {
            is PickUpBankCardsLoader.PickUpBankCardsLoadResult.PickUpBankCardsLoadSuccess -> {
                // The locker is always unlocked, even when locking, reading or saving fails
                dataLocker.logDebug("DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    dataLocker.logDebug("DataLocker, before block", "DataStore")
                    // Reading and saving share one locked section. When nothing is stored yet, the
                    // new entity gets a null selection type.
                    val existingEntity = repository.get()
                    val entity = DrasaTecEntity(loadResult.items, existingEntity?.selectionType)
                    repository.save(entity)
                    dataLocker.logDebug("DataLocker, after block", "DataStore")
                } finally {
                    dataLocker.logDebug("DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    dataLocker.logDebug("DataLocker, after unlock", "DataStore")
                }
                return Result.Success
            }

            is PickUpBankCardsLoader.PickUpBankCardsLoadResult.PickUpBankCardsLoadError -> {
                // Storage is left exactly as it was before the call.
                return Result.Error(loadResult.networkError)
            }
        }
    }
}
