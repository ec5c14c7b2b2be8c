/*
 * Builds the onboarding screen state in one suspend call. It reads the saved placeholder text
 * under the DataLocker, then checks the TasksWithCtaMainScreenAndroidExperiment flag, and only
 * when the flag is on reads the task list under the lock again. The result is Empty with just the
 * placeholder, or Success with the placeholder and the tasks. Each repository read takes and
 * releases the lock on its own, so the lock is not held during the experiment check.
 */
package com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.experiments.domain.experiments.TasksWithCtaMainScreenAndroidExperiment
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.debugLog
import app.di2.AppComponent
import data.onboarding.StartCreatingWithOnboardingPlaceholderRepository
import data.onboarding.StartCreatingWithOnboardingRepository
import app.task.entity.TasksItem

class StartCreatingWithOnboardingReducer(
    private val locker: DataLocker,
    private val placeholderRepository: StartCreatingWithOnboardingPlaceholderRepository,
    private val taskListRepository: StartCreatingWithOnboardingRepository
) : BaseReducer<StartCreatingWithOnboardingReducer.State>() {

    /**
     * Returns Empty when the experiment is off or the task repository returns null, so both
     * outcomes still carry the placeholder.
     */
    override suspend fun reduceState(): State {
        // The locker is released even when locking or the block fails
        debugLog(locker, "DataLocker, before lock", "DataStore")
        val placeholder = try {
            locker.lock()
            debugLog(locker, "DataLocker, before block", "DataStore")
            // A missing placeholder record yields an empty string instead of an error.
            val text = placeholderRepository.get()?.text ?: ""
            debugLog(locker, "DataLocker, after block", "DataStore")
            text
        } finally {
            debugLog(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            debugLog(locker, "DataLocker, after unlock", "DataStore")
        }

        // The flag is read outside the lock, between the two locked reads.
        val isExperimentEnabled: Boolean = AppComponent.get().experimentsInteractor
            .getExperiment(TasksWithCtaMainScreenAndroidExperiment::class)
            .isEnabled(false)

        if (!isExperimentEnabled) {
            return State.Empty(placeholder)
        }

        debugLog(locker, "DataLocker, before lock", "DataStore")
        val response = try {
            locker.lock()
            debugLog(locker, "DataLocker, before block", "DataStore")
            // This early return still runs the finally block, so the lock is released before Empty
            // reaches the caller.
            val data = taskListRepository.get() ?: return State.Empty(placeholder)
            debugLog(locker, "DataLocker, after block", "DataStore")
            data
        } finally {
            debugLog(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            debugLog(locker, "DataLocker, after unlock", "DataStore")
        }

        return State.Success(
            placeholder = placeholder,
            currentTasks = response.tasks
        )
    }

    /**
     * Both variants hold the placeholder, so it can be shown whether or not tasks were loaded.
     */
    sealed class State {
        data class Success(
            val placeholder: String,
            val currentTasks: List<TasksItem>
        ) : State()

        data class Empty(
            val placeholder: String
        ) : State()
    }
}
