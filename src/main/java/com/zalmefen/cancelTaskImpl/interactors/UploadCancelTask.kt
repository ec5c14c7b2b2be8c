/*
 * Sends a task cancellation over the network. It reads the stored cancel reason from
 * CancelTaskRepository while holding DataLocker, releases the lock, then calls CancelTask with the
 * request's task id and that reason. The network outcome is mapped onto this class's own Result2,
 * so callers see either Success or an Error carrying the NetworkError.
 */
package com.zalmefen.cancelTaskImpl.interactors

import com.zalmefen.cancelTask.CancelTaskRequest
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.tasks.CancelTask
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import app.tasks.repository.CancelTaskRepository

class UploadCancelTask(
    private val locker: DataLocker,
    private val repository: CancelTaskRepository,
    private val request: CancelTaskRequest,
    private val cancelTask: CancelTask,

    ) {
    sealed class Result2 {
        data object Success : Result2()
        data class Error(
            val networkError: NetworkError
        ) : Result2()
    }

    suspend fun execute(): Result2 {
        // Reads the stored cancel reason while holding the data lock
        AppLogger.debug(locker, "DataLocker, before lock", "DataStore")
        val cancelReason = try {
            locker.lock()
            AppLogger.debug(locker, "DataLocker, before block", "DataStore")
            val oldState = repository.get()
            // A missing stored state gives a null reason, which is passed to the network call
            // unchanged.
            val reason = oldState?.cancelReason
            AppLogger.debug(locker, "DataLocker, after block", "DataStore")
            reason
        } finally {
            AppLogger.debug(locker, "DataLocker, before unlock", "DataStore")
            // Unlocking in finally releases the lock even when repository.get() throws, and the
            // network request below runs only after release.
            locker.unlock()
            AppLogger.debug(locker, "DataLocker, after unlock", "DataStore")
        }

        return when (val result = cancelTask.execute(request.taskId, cancelReason)) {
            is CancelTask.Result2.Success -> Result2.Success
            is CancelTask.Result2.Error ->
                Result2.Error(result.networkError)
        }
    }

}
