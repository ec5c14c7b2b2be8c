/*
 * Fetches data for a form through GetLanriTro and stores it in LanriTroRepository. A network error
 * is returned as Error without touching the repository; on success the fetched data is saved with
 * saveAll while DataLocker is held, using the same lock, log and unlock order as the reducer's
 * read.
 */
package com.zalmefen.lanriTroImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.forms.GetLanriTro
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import executors2.LanriTroRepository

class LoadLanriTro(
    private val dataLocker: DataLocker,
    private val repository: LanriTroRepository,
    private val lanriTro: GetLanriTro
) {
    suspend fun execute(formId: String): ExecuteResult {
        return when (val result = lanriTro.execute(formId)) {
            is GetLanriTro.Result.Error -> ExecuteResult.Error(result.networkError)
            is GetLanriTro.Result.Success -> ExecuteResult.Success.also {
                AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                    repository.saveAll(result.lanriTro)
                    AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                }
            }
        }
    }

    sealed class ExecuteResult {
        data object Success : ExecuteResult()
        data class Error(val networkError: NetworkError) : ExecuteResult()
    }
}
