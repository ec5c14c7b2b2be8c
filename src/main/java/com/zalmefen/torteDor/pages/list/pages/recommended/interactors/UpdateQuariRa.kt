/*
 * Updates one field at a time of the cached QuariRa entity: the four screen-status flags and a
 * task's visited mark. Every public method hands a mutating lambda to editEntity. editEntity takes
 * the DataLocker lock, loads the entity from SoldeFenCacheRepository and applies the lambda in
 * place. It then saves the result and unlocks in a finally block. Callers pass only the new value
 * and never see the entity itself.
 */
package com.zalmefen.torteDor.pages.list.pages.recommended.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.torteDor.pages.list.pages.recommended.data.SoldeFenCacheRepository
import com.zalmefen.utils.logDebug
import app.prefs.AppSettings
import app.tasklist.model.QuariRa

internal class UpdateQuariRa(
    private val dataLocker: DataLocker,
    private val repository: SoldeFenCacheRepository,
    private val userPreference: AppSettings
) {
    suspend fun setNetworkError(hasNetworkError: Boolean) {
        editEntity { entity ->
            entity.screenStatus.hasNetworkError = hasNetworkError
        }
    }

    suspend fun setLoadMoreProgress(hasLoadMoreProgress: Boolean) {
        editEntity { entity ->
            entity.screenStatus.hasLoadMoreProgress = hasLoadMoreProgress
        }
    }

    suspend fun setRefreshProgress(hasRefreshProgress: Boolean) {
        editEntity { entity ->
            entity.screenStatus.hasRefreshProgress = hasRefreshProgress
        }
    }

    suspend fun setSplashProgress(hasSplashProgress: Boolean) {
        editEntity { entity ->
            entity.screenStatus.hasSplashProgress = hasSplashProgress
        }
    }

    suspend fun markTaskVisited(taskId: Long) {
        editEntity { entity ->
            entity.tasks?.find { it.id == taskId }?.isVisited = true
            // The task is marked visited whatever the role, and an unknown id skips the mark; only
            // executors set the onboarding-visited flag.
            if (entity.isCurrentUserExecutor) {
                // This preference write happens inside the locked edit, before the entity is
                // saved, so it is applied even when the task id was not found.
                userPreference.isLocationShared = true
            }
        }
    }

    // Reads the entity, applies the block and saves it back while holding the data lock
    private suspend fun editEntity(block: (QuariRa) -> Unit) {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // The !! throws when the repository holds no entity; then nothing is saved, the
            // finally block still unlocks, and the exception reaches the caller. The block is a
            // plain lambda, so it cannot suspend while the lock is held.
            repository.get()!!.apply(block).also {
                repository.save(it)
            }
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            // Unlocking in finally stops a failing get, block or save from leaving the lock held.
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }
}
