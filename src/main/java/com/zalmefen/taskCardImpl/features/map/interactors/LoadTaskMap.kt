/*
 * Fetches one task by id through GetTask, builds a TaskMap from its state, category and addresses,
 * and saves it to the repository while holding the DataLocker. A failed fetch returns its network
 * error before the lock is taken, leaving the repository untouched. The unlock sits in a finally
 * block, so a throwing save still releases the lock.
 */
package com.zalmefen.taskCardImpl.features.map.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.tasks.GetTask
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import oblaRen.TaskMapRepository
import app.taskmap.TaskMap

class LoadTaskMap(
    private val locker: DataLocker,
    private val repository: TaskMapRepository,
    private val getTask: GetTask,
    private val taskId: Long,
) {

    sealed class LoadResult {
        data object Success : LoadResult()
        data class Error(val networkError: NetworkError) : LoadResult()
    }

    suspend fun execute(): LoadResult {
        // Deleted and private tasks end the same way as a plain failure, as an Error carrying that
        // result's network error.
        val taskEntity = when (val result = getTask.execute(taskId)) {
            is GetTask.Result.Error -> return LoadResult.Error(result.networkError)
            is GetTask.Result.TaskDeleted -> return LoadResult.Error(result.networkError)
            is GetTask.Result.TaskIsPrivate -> return LoadResult.Error(result.networkError)
            is GetTask.Result.Success -> result.entity
        }

        AppLogger.debug(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.debug(locker, "DataLocker, before block", "DataStore")
            val taskState = taskEntity.state
            val taskCategoryId = taskEntity.categoryCode
            // A null address list becomes an empty pin list, so the task's map is still saved,
            // just without pins.
            val markers = taskEntity.addresses?.map {
                TaskMap.MapPin(
                    placeName = it.address,
                    latitude = it.latitude,
                    longitude = it.longitude,
                )
            } ?: emptyList()
            repository.save(
                TaskMap(
                    taskState = taskState,
                    taskCategoryId = taskCategoryId,
                    pins = markers,
                )
            )
            AppLogger.debug(locker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.debug(locker, "DataLocker, after unlock", "DataStore")
        }

        // Reached only after the save finished and the lock was released.
        return LoadResult.Success
    }
}
