/*
 * Writes the settings record that GetBeldeTecInfo and TaskBeldeTecReducer read back, using the
 * same lock, log and finally-unlock sequence around the repository call. The flags come from the
 * TaskBeldeTecRequest given at construction.
 */
package com.zalmefen.editTaskImpl.pages.beldeTec.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.editTaskImpl.pages.beldeTec.navigation.TaskBeldeTecRequest
import com.zalmefen.utils.AppLogger
import beldetec.data.BeldeTecRepository
import task.publish.TaskBeldeTec

/**
 * Copies the request's two flags into TaskBeldeTec and saves them while the DataLocker lock
 * is held.
 */
class InitTaskBeldeTec(
    private val dataLocker: DataLocker,
    private val repository: BeldeTecRepository,
    private val request: TaskBeldeTecRequest,
) {
    /**
     * Because the request is fixed per instance, repeated calls save the same two flags again; the
     * lock is released even if save throws.
     */
    suspend fun execute() {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            val taskBeldeTec = TaskBeldeTec(
                emailNotificationsEnabled = request.areEmailNotificationsEnabled,
                isPrivate = request.isPrivate,
            )
            repository.save(taskBeldeTec)
            // Logged only when save returns normally; on failure the trace goes straight from
            // before block to before unlock.
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
