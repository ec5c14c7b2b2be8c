/*
 * Fetches a motivation and, when that succeeds, copies its motivation type into the stored task
 * list, reading and saving the list while the DataLocker is held so that other holders of the same
 * lock cannot write between the read and the save. A gateway error is handed back as Result.Error
 * and leaves the stored list unchanged.
 */
package com.zalmefen.torteDor.pages.list.pages.list.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import errors2.NetworkError
import app.tellanex.data.MotivationRepository
import app.tellanex.data.MotivationRepository.MotivationResult
import app.tellanex.data.TaskListRepository2

class SetFirstMotivation(
    private val motivationGateway: MotivationRepository,
    private val repository: TaskListRepository2,
    private val dataLocker: DataLocker,
) {

    sealed class Result {
        data object Success : Result()
        data class Error(val error: NetworkError) : Result()
    }

    suspend operator fun invoke(): Result {
        return when (val response = motivationGateway.getMotivation()) {
            is MotivationResult.Success -> {
                // Read-modify-write of the stored task list while holding the data lock
                dataLocker.logDebug("DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    dataLocker.logDebug("DataLocker, before block", "DataStore")
                    // With no stored task list there is nothing to update, so this still reports
                    // Success; the return leaves through finally, which releases the lock.
                    val taskList = repository.get() ?: return Result.Success
                    repository.save(taskList.copy(motivationType = response.motivationType))
                    dataLocker.logDebug("DataLocker, after block", "DataStore")
                } finally {
                    dataLocker.logDebug("DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    dataLocker.logDebug("DataLocker, after unlock", "DataStore")
                }
                Result.Success
            }

            is MotivationResult.Error -> Result.Error(response.error)
        }
    }
}
