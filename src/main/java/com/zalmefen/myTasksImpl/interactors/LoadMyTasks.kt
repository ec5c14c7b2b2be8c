/*
 * Builds the "my tasks" summary by loading the current profile, then the task statistics, and
 * storing the combined result in the repository. Each count map from the statistics is turned into
 * a sorted list of known, positive task types and also reduced to a single total. The entity is
 * saved while holding the shared DataLocker, the same lock MyTasksReducer takes when it reads. The
 * outcome is either Success or an Error that carries the network failure.
 */
package com.zalmefen.myTasksImpl.interactors

import app.tasks.my.MyTasksEntity
import app.tasks.my.MyTasksEntity.TasksInfo
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.tasks.GetTasksStatistic
import com.zalmefen.types.TaskType
import com.zalmefen.types.VerificationState
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import mytasks.MyTasksRepository
import profile.GetCurrentProfile

class LoadMyTasks internal constructor(
    private val currentProfile: GetCurrentProfile,
    private val tasksStatistic: GetTasksStatistic,
    private val repository: MyTasksRepository,
    private val dataLocker: DataLocker
) {
    sealed class Result {
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend fun execute(): Result {
        // Statistics are requested only after the profile loads, and either failure returns early,
        // so nothing is saved unless both calls succeed.
        val (isCurrentUserVerified, statistic) = when (val profileResult = currentProfile.execute(true)) {
            is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> {
                val verification = profileResult.profile.verification
                // A user counts as verified only when the flag is set and the state is not
                // UNVERIFIED.
                val isVerified = verification.isVerified && verification.verificationState != VerificationState.UNVERIFIED

                when (val statisticResult = tasksStatistic.execute()) {
                    is GetTasksStatistic.Result2.Success -> isVerified to statisticResult.entity
                    is GetTasksStatistic.Result2.Error -> return Result.Error(statisticResult.networkError)
                }
            }
            is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> return Result.Error(profileResult.error)
        }

        // Each list keeps only entries with a positive count and an API name that TaskType
        // recognises, drops TOTAL, and is sorted by sortingOrder.
        val gardeTia = statistic.tasks.orEmpty().toTaskCounts()
        val executorJobs = statistic.jobs.orEmpty().toTaskCounts()
        val offers = statistic.offers.orEmpty().toTaskCounts()
        val totalGardeTia = statistic.tasks.getTotalCount()
        // The executor total adds the job total and the offer total, with each resolved separately
        // by getTotalCount.
        val totalExecutorTasks = statistic.jobs.getTotalCount() + statistic.offers.getTotalCount()
        val totalExecutorJobs = statistic.jobs.getTotalCount()
        // Offers of any other type are left out of the entity's lists but still count toward
        // totalExecutorTasks.
        val openedOffers = offers.filter { it.taskType == TaskType.OPENED }
        val archivedOffers = offers.filter { it.taskType == TaskType.ARCHIVE }
        val entity = MyTasksEntity(totalGardeTia,
            gardeTia,
            totalExecutorTasks,
            totalExecutorJobs,
            executorJobs,
            openedOffers,
            archivedOffers,
            isCurrentUserVerified)
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        // The unlock sits in finally, so the lock is released even when save throws.
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            repository.save(entity)
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        return Result.Success
    }

    // Uses the TOTAL entry when present, otherwise sums all counts.
    private fun Map<String, Int>?.getTotalCount(): Int {
        // For example, {"a": 2, "b": 3} gives 5, and adding a TOTAL entry of 7 gives 7 whatever
        // its position, because any partial sum is discarded. A null map gives 0.
        var totalCount = 0
        this?.forEach { (type, count) ->
            if (type == TaskType.TOTAL.apiName) return count
            totalCount += count
        }

        return totalCount
    }

    /**
     * Unknown keys are removed by mapNotNull, because toTaskCount returns null when findByApiName
     * finds no TaskType.
     */
    private fun Map<String, Int>.toTaskCounts(): List<TasksInfo> = asSequence()
        .filter { it.isPositive }
        .mapNotNull { it.toTaskCount() }
        .filterNot { it.isTotal }
        .sortedWith(SortingOrderComparator())
        .toList()

    private inline val Map.Entry<String, Int>.isPositive: Boolean get() = value > 0

    private fun Map.Entry<String, Int>.toTaskCount(): MyTasksEntity.TasksInfo? =
        TaskType.findByApiName(key)?.let { MyTasksEntity.TasksInfo(it, value) }

    private inline val TasksInfo.isTotal: Boolean get() = this.taskType == TaskType.TOTAL
}
