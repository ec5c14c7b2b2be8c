package com.zalmefen.torteDor.pages.filter.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.debug
import tasks.filter.model.TasksCountEntity
import repositories.TasksCountRepository

internal class ClearTasksCount(
    private val dataLocker: DataLocker,
    private val tasksCountRepository: TasksCountRepository,
) {
    suspend operator fun invoke() {
        debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            debug(dataLocker, "DataLocker, before block", "DataStore")
            // Writes an entity in the Empty state rather than removing the entry, so later reads
            // get an explicit Empty value.
            val entity = TasksCountEntity(TasksCountEntity.TasksCountState.Empty)
            tasksCountRepository.save(entity)
            debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            debug(dataLocker, "DataLocker, before unlock", "DataStore")
            // Runs in finally so a throwing save still releases the locker shared with the other
            // interactors.
            dataLocker.unlock()
            debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
