/*
 * Produces this screen's state from the My Tasks repository. It reads one entity while holding the
 * data locker. A missing entity gives Empty. Otherwise the entity's per-type counts, total and
 * verification flag are copied into Success, together with an experiment flag read from the global
 * app component.
 */
package com.zalmefen.myTasksImpl.pages.customer.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.experiments.domain.experiments.AnalyticsAwareExperiment
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.types.TaskType
import com.zalmefen.utils.AppLogger
import app.di2.AppComponent
import mytasks.MyTasksRepository

class GardeTiaReducer(
    private val repository: MyTasksRepository,
    private val dataLocker: DataLocker
) : BaseReducer<GardeTiaReducer.State>() {

    sealed class State {
        data object Empty : State()

        data class Success(
            val totalGardeTia: Int,
            val gardeTia: List<TasksInfo>,
            val hasCreateTaskBannerExperiment: Boolean,
            val isVerified: Boolean
        ) : State() {
            data class TasksInfo(
                val taskType: TaskType,
                val tasksCount: Int
            )
        }
    }

    override suspend fun reduceState(): State {
        // The repository is read while the data locker is held; it is released on every exit path
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        // lock() sits inside the try, so the finally block calls unlock even if locking itself
        // throws.
        val result = try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // A null entity returns Empty straight away, and the finally block still unlocks.
            val entity = repository.get() ?: return State.Empty
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
            entity
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        val totalTasks = result.totalGardeTia
        // Entries map one to one and keep their order; for example, two entries with counts 3 and
        // 1 become two TasksInfo with the same types and counts.
        val gardeTia = result.gardeTia.map {
            val type = it.taskType
            val count = it.tasksCount
            State.Success.TasksInfo(type, count)
        }

        // The experiment is read from the global app component, not from a constructor dependency,
        // and only after the lock is released.
        val experiment = AppComponent.get()
            .experimentsInteractor
            .getExperiment(AnalyticsAwareExperiment::class)
        val hasCreateTaskBannerExperiment = experiment.isEnabled(false)

        return State.Success(
            totalGardeTia = totalTasks,
            gardeTia = gardeTia,
            hasCreateTaskBannerExperiment = hasCreateTaskBannerExperiment,
            isVerified = result.isCurrentUserVerified
        )
    }
}
