/*
 * Fetches all templates over the network and, on success, replaces the stored template entity with
 * them while holding the DataLocker. A network error is returned as is, and storage is left
 * untouched. The result only reports Success or Error, so the templates themselves are read from
 * the store afterwards, for example by GetWelroBexInfo.
 */
package com.zalmefen.addOfferImpl.pages.templatesList.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.drareRia.GetAllTemplates
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import app.templates2.DrareRiaEntity
import app.templates2.DrareRiaRepository

class LoadDrareRia(
    private val locker: DataLocker,
    private val repository: DrareRiaRepository,
    private val getAllTemplates: GetAllTemplates,
) {
    suspend fun execute(): LoadResult {
        // The network call runs before the lock is taken, so the lock is held only for the save.
        val getAllTemplatesResult = getAllTemplates.execute()
        when (getAllTemplatesResult) {
            is GetAllTemplates.Result.Error -> {
                return LoadResult.Error(networkError = getAllTemplatesResult.networkError)
            }
            is GetAllTemplates.Result.Success -> {
                // Loaded templates are saved under the data locker
                AppLogger.log(locker, "DataLocker, before lock", "DataStore")
                try {
                    locker.lock()
                    AppLogger.log(locker, "DataLocker, before block", "DataStore")
                    // The whole stored list is replaced, not merged, so an empty fetched list
                    // leaves storage empty.
                    val data = DrareRiaEntity(templates = getAllTemplatesResult.templates)
                    repository.save(entity = data)
                    AppLogger.log(locker, "DataLocker, after block", "DataStore")
                } finally {
                    AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
                    locker.unlock()
                    AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
                }
                return LoadResult.Success
            }
        }
    }

    sealed class LoadResult {
        data object Success: LoadResult()
        data class Error(
            val networkError: NetworkError,
        ): LoadResult()
    }
}
