/*
 * Clears the stored task complaint while holding the same shared data lock that the reason read
 * uses, so the two do not overlap; unlock runs in finally even if clear throws.
 */
package com.zalmefen.taskCardImpl.features.complaint.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.data.taskcomplaint.TaskComplaintRepository

class InitTaskComplaint(
    private val dataLocker: DataLocker,
    private val repository: TaskComplaintRepository
) {

    suspend fun execute() {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            repository.clear()
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
