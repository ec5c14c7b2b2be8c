/*
 * Deletes a template on the server and then, only after the server reports success, from the
 * stored data. The stored record is read, filtered and saved while the data locker is held.
 */
package com.zalmefen.drareRiaImpl.list.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.drareRia.RemoveTemplate as NetworkRemoveTemplate
import com.zalmefen.utils.log
import errors2.NetworkError
import offer.templates.DrareRiaRepository

class RemoveTemplate(
    private val dataLocker: DataLocker,
    private val repository: DrareRiaRepository,
    private val networkRemoveTemplate: NetworkRemoveTemplate,
) {

    suspend fun execute(templateId: Long): Result2 {
        // A network error is passed through unchanged, and the stored data is left as it was.
        return when (val result = networkRemoveTemplate.execute(templateId)) {
            is NetworkRemoveTemplate.Result.Success -> removeTemplateOnStore(templateId)
            is NetworkRemoveTemplate.Result.Error -> Result2.Error(result.networkError)
        }
    }

    private suspend fun removeTemplateOnStore(templateId: Long): Result2 {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            // If nothing is stored, no save happens and the call still reports success.
            repository.get()?.apply {
                // Every template with a matching id is dropped. For example, ids 1, 2, 2 with
                // templateId 2 leave only 1.
                templates = templates.filter { template -> template.id != templateId }
                repository.save(this)
            }
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            // The lock is released whether the store update succeeded or not
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
        return Result2.Success
    }

    /**
     * Error only wraps network errors because the store step returns no failure of its own.
     */
    sealed class Result2 {
        data object Success : Result2()
        data class Error(val networkError: NetworkError) : Result2()
    }
}
