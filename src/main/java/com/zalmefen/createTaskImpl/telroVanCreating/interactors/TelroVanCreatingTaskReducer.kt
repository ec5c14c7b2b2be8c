/*
 * Builds the state for a task-creation screen: it reads a placeholder message and, if the
 * experiment is on, the task list. Each repository read runs in its own lock window on the shared
 * data locker. The result is Empty with the placeholder when the experiment is off or no task
 * response exists, otherwise Success with the tasks.
 */
package com.zalmefen.createTaskImpl.telroVanCreating.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.experiments.domain.experiments.TasksWithCtaMainScreenAndroidExperiment
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import app.di2.AppComponent
import app.task.entity.TasksItem
import requests.TaskListResponse
import repositories.PlaceholdersRepository
import repositories.TaskRepository

public class TelroVanCreatingTaskReducer(
    private val dataLocker: DataLocker,
    private val repository: TaskRepository,
    private val placeholderRepository: PlaceholdersRepository
) : BaseReducer<TelroVanCreatingTaskReducer.State>() {
    override suspend fun reduceState(): State {
        // Repositories are read while the data locker is held; the lock is released on every exit path.
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // This lock window covers only the placeholder read, so the locker is not held during the
        // experiment check below.
        val placeholder = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // A null repository result or a null message both become an empty string.
            val result = placeholderRepository.get()?.message.orEmpty()
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            result
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        val isEnabled =
            AppComponent.get().experimentsInteractor
                .getExperiment(TasksWithCtaMainScreenAndroidExperiment::class)
                .isEnabled(false)

        // When the experiment is off, the task repository is never read or locked.
        if (!isEnabled) {
            return State.Empty(placeholder)
        }

        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val tasks: TaskListResponse = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // A null response returns Empty from inside the try; the finally block still unlocks,
            // but the "after block" log is skipped.
            val response = repository.get() ?: return State.Empty(placeholder)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            response
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        return State.Success(
            placeholder,
            tasks.tasks
        )
    }

    /**
     * Both variants carry the placeholder, so the screen has a message even without tasks.
     */
    public sealed class State {
        public data class Empty(
            val placeholder: String
        ) : State()

        public data class Success(
            val placeholder: String,
            val currentTasks: List<TasksItem>
        ) : State()
    }
}
