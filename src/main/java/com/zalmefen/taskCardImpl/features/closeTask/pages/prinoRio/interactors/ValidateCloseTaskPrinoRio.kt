/*
 * Checks whether any executor in the stored close-task data is selected, saves the result as the
 * prinoRio error flag, and reports success or error. Reading and writing happen in two separate
 * locked sections, each logged around lock, block and unlock. The lock is released between them
 * while the selection is computed.
 */
package com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.interactors

import app.taskclose.CloseTaskInfoRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log

class ValidateCloseTaskPrinoRio(
    private val dataLocker: DataLocker,
    private val repository: CloseTaskInfoRepository
) {

    /**
     * Success only when at least one executor is selected; Error also covers missing repository
     * data.
     */
    sealed class ExecuteResult {
        data object Success : ExecuteResult()
        data object Error : ExecuteResult()
    }

    suspend fun execute(): ExecuteResult {
        dataLocker.log("DataLocker, before lock", "DataStore")
        val currentData = try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            // Missing data ends with an error; the lock is still released below
            val data = repository.get() ?: return ExecuteResult.Error
            dataLocker.log("DataLocker, after block", "DataStore")
            data
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }

        // An empty executor list gives false, so hasError becomes true and Error is returned.
        val isValidated = currentData.prinoRioEntity.executor.any { it.isSelected }

        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            // Stores the inverted result: one selected executor sets hasError to false.
            repository.update {
                prinoRioEntity.hasError = !isValidated
            }
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }

        return if (isValidated) {
            ExecuteResult.Success
        } else {
            ExecuteResult.Error
        }
    }
}
