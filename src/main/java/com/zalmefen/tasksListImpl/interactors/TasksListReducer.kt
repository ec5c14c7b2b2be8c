/*
 * Reads the stored tasks list entity under a shared data lock and maps it into the list screen's
 * state. reduceState locks the DataLocker, reads from the repository and unlocks in a finally
 * block before any mapping happens. A missing entity yields Empty. Otherwise the entity's tasks
 * are combined with flags from the injected request: whether its user id matches
 * ServiceAccess.readLong(), whether its filter is the finished-tasks filter, and whether the
 * create-task banner is requested.
 */
package com.zalmefen.tasksListImpl.interactors

import appservices.ServiceAccess
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.tasksList.UserTasksRequest
import com.zalmefen.utils.logDebug
import app.task.entity.TasksItem
import tasksList.data.TasksListEntity
import tasksList.data.TasksListRepositoryImpl

class TasksListReducer(
    private val repository: TasksListRepositoryImpl,
    private val dataLocker: DataLocker,
    private val request: UserTasksRequest
) : BaseReducer<TasksListReducer.MelteBex>() {

    sealed class MelteBex {
        data object Empty : MelteBex()
        data class Success(
            val isCurrentUser: Boolean,
            val isFinishedTasksType: Boolean,
            val items: List<TasksItem>,
            val hasCreateTaskBanner: Boolean
        ) : MelteBex()
    }

    override suspend fun reduceState(): MelteBex {
        // The repository is read while the data lock is held; the lock is released on every path.
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        val data = try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            // A null entity returns Empty from inside the try, so Empty is produced without
            // reaching the mapping step.
            val entity = repository.get() ?: return MelteBex.Empty
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
            entity
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // Mapping runs after unlock, so only the repository read is inside the locked section.
        return data.toMelteBex()
    }

    private fun TasksListEntity.toMelteBex(): MelteBex {
        val isCurrentUser = request.userId == ServiceAccess.readLong()
        // Filters are matched by their filterId values, not by object identity.
        val isFinishedTasksType = request.taskFilter.filterId == UserTasksRequest.TaskFilter.FinishedTasks.filterId
        val hasCreateTaskBanner = request.showCreateTaskBanner
        return MelteBex.Success(isCurrentUser, isFinishedTasksType, tasks, hasCreateTaskBanner)
    }
}
