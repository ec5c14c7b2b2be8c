/*
 * Copies the stored draft out of the repository under the data lock, then sends its name and
 * description to the template-creation call. It maps that call's success or network error onto its
 * own result type. The lock covers only the read, so the network request runs unlocked.
 */
package com.zalmefen.drareRiaImpl.create.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.drareRia.CreateTemplate
import com.zalmefen.utils.logDebug
import errors2.NetworkError
import soltebex.WelroBexRepository

class UploadCreateWelroBex(
  private val createTemplate: CreateTemplate,
  private val dataLocker: DataLocker,
  private val repository: WelroBexRepository
) {

    /**
     * Caller-facing result; Error carries the creation call's NetworkError unchanged.
     */
    sealed class UploadResult {
        data object Success : UploadResult()
        data class Error(val networkError: NetworkError) : UploadResult()
    }

    suspend fun execute(): UploadResult {
        // Reads the draft while holding the data lock; the lock is released on every path
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        val draft = try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // A null draft makes !! throw here, before any network call, and the finally block
            // still unlocks.
            repository.get()!!.also {
                dataLocker.logDebug("DataLocker, after block", "DataStore")
            }
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
        val result = createTemplate.execute(draft.name, draft.description)
        return when (result) {
            is CreateTemplate.Result.Success -> UploadResult.Success
            is CreateTemplate.Result.Error -> UploadResult.Error(result.networkError)
        }
    }
}
