/*
 * Builds the cluster details screen state by reading the stored cluster entity under the data lock
 * and copying it into immutable view models. reduceState reads the coupons feature flag, then
 * locks the DataLocker and reads ClusterRepository. It maps each task and its tags into
 * State.Task, or returns State.Empty when the repository yields null. The finally block calls
 * unlock whether the mapping returns or throws. The debug logs mark each lock stage, tagged
 * "DataStore".
 */
package com.zalmefen.torteDor.pages.map.clusterDetails.interactors

import app.cluster.ClusterRepository
import featuring.FeaturingManager
import app.time.Limit
import app.time.TimeValue
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.featuring.FeatureType
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.types.TaskCourierCargoCostGrade
import com.zalmefen.utils.AppLogger

internal class ClusterDetailsReducer constructor(
    private val dataLocker: DataLocker,
    private val clusterDetailsRepository: ClusterRepository,
    private val featuringManager: FeaturingManager,
) : BaseReducer<ClusterDetailsReducer.State>() {

    /**
     * State has two shapes: Empty when the repository returns no cluster entity, and Success
     * holding the mapped task list plus the entity's isLocalityDefault flag.
     */
    sealed class State {

        data object Empty : State()

        data class Success(
            val items: List<Task>,
            val isLocalityDefault: Boolean,
        ) : State()

        /**
         * A field-by-field copy of a repository task, except isBonusesFeatureEnable, which takes
         * the coupons flag value and so is identical for every task built in one reduceState call.
         */
        data class Task(
            val id: Long,
            val title: String,
            val stateCode: Int,
            val categoryCode: Long,
            val address: String?,
            val distance: Double?,
            val beginDate: TimeValue?,
            val endDate: TimeValue?,
            val taskTimeType: Int,
            val hideTime: Boolean,
            val price: Limit,
            val bonuses: Int,
            val isBonusesFeatureEnable: Boolean,
            val isRegular: Boolean,
            val parcelWorth: TaskCourierCargoCostGrade,
            val isSbr: Boolean,
            val isRecommended: Boolean,
            val isB2b: Boolean,
            val tags: List<Tag>,
            val isOffered: Boolean,
        ) {

            data class Tag(val text: String, val color: Int)
        }
    }

    override suspend fun reduceState(): State {

        // Read once, before the lock is taken, so a single flag value applies to all items in this
        // pass.
        val isCouponsEnabled = featuringManager.isFeatureEnabled(FeatureType.COUPONS_FOR_PAYING)
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // A null entity falls through the elvis to State.Empty, but an entity with zero tasks
            // still yields Success with an empty items list.
            return clusterDetailsRepository.get()?.let { entity ->
                State.Success(
                    items = entity.tasks.map { task ->
                        State.Task(
                            id = task.id,
                            title = task.title,
                            stateCode = task.stateCode,
                            categoryCode = task.categoryCode,
                            address = task.address,
                            distance = task.distance,
                            beginDate = task.beginDate,
                            endDate = task.endDate,
                            taskTimeType = task.taskTimeType,
                            hideTime = task.hideTime,
                            price = task.price,
                            bonuses = task.bonuses,
                            isBonusesFeatureEnable = isCouponsEnabled,
                            isRegular = task.isRegular,
                            parcelWorth = task.parcelWorth,
                            isSbr = task.isSbr,
                            isRecommended = task.isRecommended,
                            isB2b = task.isB2b,
                            tags = task.tags.map { tag ->
                                State.Task.Tag(
                                    text = tag.text,
                                    color = tag.color,
                                )
                            },
                            isOffered = task.isOffered,
                        )
                    },
                    isLocalityDefault = entity.isLocalityDefault,
                )
            } ?: State.Empty
        } finally {
            // Runs after the return value is computed or after an exception, so the lock stage
            // logs end with this unlock on every path.
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
