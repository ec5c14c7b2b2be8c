/*
 * Hides the new-tasks button by clearing showNewTasksButton, with the read and write done between
 * lock and unlock on DataLocker, as CheckNewTasks does.
 */
package com.zalmefen.torteDor.pages.list.pages.list.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import ta0.TaskRepository

class InvalidateNewTaskVisibility(
  private val dataLocker: DataLocker,
  private val repository: TaskRepository
) {

  suspend operator fun invoke() {
    dataLocker.logDebug("DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      dataLocker.logDebug("DataLocker, before block", "DataStore")
      // The copy keeps every other field from the current read, and only the button flag changes.
      val data = repository.read().copy(
        showNewTasksButton = false
      )

      repository.write(data)
      dataLocker.logDebug("DataLocker, after block", "DataStore")
    } finally {
      dataLocker.logDebug("DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      dataLocker.logDebug("DataLocker, after unlock", "DataStore")
    }
  }
}
