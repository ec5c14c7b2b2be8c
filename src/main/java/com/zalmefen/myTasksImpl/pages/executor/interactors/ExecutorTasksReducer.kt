/*
 * Builds the executor tasks screen state from a single repository read. The read happens while the
 * data locker is held. A null result becomes the Empty state. Otherwise the entity's totals, its
 * three task lists and its verification flag are copied into a Success state, along with an
 * experiment flag fetched from the app component after the lock is released.
 */
package com.zalmefen.myTasksImpl.pages.executor.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.experiments.domain.experiments.AnalyticsAwareExperiment
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.types.TaskType
import com.zalmefen.utils.AppLogger
import app.di2.AppComponent
import mytasks.MyTasksRepository

class ExecutorTasksReducer(
    private val repository: MyTasksRepository,
    private val dataLocker: DataLocker
) : BaseReducer<ExecutorTasksReducer.ExecutorTasksState>() {

    override suspend fun reduceState(): ExecutorTasksState {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        // The repository is read while the data locker is held; it is released on every path.
        val entity = try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // Returning Empty here still runs the finally block, so the locker is unlocked before
            // the function exits with no data.
            val result = repository.get() ?: return ExecutorTasksState.Empty
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
            result
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        val totalExecutorTasks = entity.totalExecutorTasks
        val totalExecutorJobs = entity.totalExecutorJobs
        // Each entry maps one-to-one to a TasksInfo of its type and count, keeping the source
        // order; an empty source list gives an empty list in the state.
        val executorTasks =
            entity.executorJobs.map { ExecutorTasksState.Success.TasksInfo(it.taskType, it.tasksCount) }
        val executorOffers =
            entity.executorOffers.map { ExecutorTasksState.Success.TasksInfo(it.taskType, it.tasksCount) }
        val executorSpoiledOffers =
            entity.executorSpoiledOffers.map { ExecutorTasksState.Success.TasksInfo(it.taskType, it.tasksCount) }

        // This lookup goes through the global app component and runs after unlocking, so it is not
        // covered by the data locker.
        val experiment = AppComponent.get().experimentsInteractor
            .getExperiment(AnalyticsAwareExperiment::class)

        // The created tasks count is taken from the entity's totalGardeTia field rather than from
        // any of the executor totals.
        return ExecutorTasksState.Success(
            totalExecutorTasks = totalExecutorTasks,
            totalExecutorJobs = totalExecutorJobs,
            executorJobs = executorTasks,
            executorOffers = executorOffers,
            executorSpoiledOffers = executorSpoiledOffers,
            hasCreateTaskBannerExperiment = experiment.isEnabled(false),
            isVerified = entity.isCurrentUserVerified,
            createdTasksCount = entity.totalGardeTia
        )
    }

    /**
     * Empty is produced only when the repository returns null; every non-null entity yields
     * Success.
     */
    sealed class ExecutorTasksState {
        data object Empty : ExecutorTasksState()
        data class Success(
            val totalExecutorTasks: Int,
            val totalExecutorJobs: Int,
            val executorJobs: List<TasksInfo>,
            val executorOffers: List<TasksInfo>,
            val executorSpoiledOffers: List<TasksInfo>,
            val hasCreateTaskBannerExperiment: Boolean,
            val isVerified: Boolean,
            val createdTasksCount: Int,
        ) : ExecutorTasksState() {

            data class TasksInfo(
                val taskType: TaskType,
                val tasksCount: Int
            )
        }
    }
}
