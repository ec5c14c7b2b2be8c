/*
 * Returns the search UUID of the stored task list, read under the same DataLocker lock that the
 * other list interactors take.
 */
package com.zalmefen.torteDor.pages.list.pages.list.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import java.util.UUID
import app.tellanex.data.TaskListRepository2

class GetTaskListSearchUuid(
    private val dataLocker: DataLocker,
    private val repository: TaskListRepository2
) {
    suspend fun getSearchUuid(): UUID {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        return try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // The !! throws NullPointerException when no list is stored, and the finally block
            // still unlocks before the exception reaches the caller.
            repository.get()!!.searchUUID.also {
                AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
            }
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
