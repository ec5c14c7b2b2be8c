/*
 * Builds the starting state of the close-task screen and saves it to CloseTaskInfoRepository while
 * the DataLocker lock is held. execute() takes the lock, assembles a CloseTaskEntity whose reason
 * list comes from createReasons(), saves it, and releases the lock in finally, so a failing save
 * still unlocks. createReasons() chooses the reasons by request.hasOffers, and addReason() turns
 * each one into a Reason with resolved text.
 */
package com.zalmefen.taskCardImpl.features.closeTask.main.interactors

import app.closetask.entity.CloseTaskEntity
import app.closetask.entity.Reason
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.taskCardImpl.features.closeTask.main.domain.ReasonType
import com.zalmefen.taskCardImpl.features.closeTask.main.navigation.CloseTaskRequest
import com.zalmefen.utils.log
import app.resources.ResourceProvider
import app.features2.StringResources
import app.taskclose.CloseTaskInfoRepository

class InitCloseTask(
    private val dataLocker: DataLocker,
    private val repository: CloseTaskInfoRepository,
    private val request: CloseTaskRequest,
    private val resourcesManager: ResourceProvider
) {
    suspend fun execute() {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            // Every error flag starts false and the executor list starts empty; only isTaskSbr
            // comes from the request.
            val entity = CloseTaskEntity(
                reasonsEntity = CloseTaskEntity.ReasonsEntity(reasons = createReasons(), isError = false),
                prinoRioEntity = CloseTaskEntity.PrinoRioEntity(
                    executor = emptyList(),
                    hasError = false
                ),
                isTaskSbr = request.isTaskSbr
            )
            // The save runs inside the try, so the lock is held for the whole write.
            repository.save(entity)
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * The calls fix the order. With offers the list has four reasons: FOUND_EXECUTOR_IN_YOUDO,
     * FOUND_EXECUTOR_SOMEHOW, NO_RELEVANT_OFFERS, TASK_IS_NOT_ACTUAL. Without offers it has three:
     * FOUND_EXECUTOR_SOMEHOW, NO_OFFERS, TASK_IS_NOT_ACTUAL. TASK_IS_NOT_ACTUAL is always last.
     */
    private fun createReasons(): List<Reason> {
        val result = mutableListOf<Reason>()

        if (request.hasOffers) {
            addReason(
                result,
                StringResources.reasonFoundExecutorInYoudo,
                ReasonType.FOUND_EXECUTOR_IN_YOUDO,
                FOUND_EXECUTOR_IN_YOUDO
            )
            addReason(
                result,
                StringResources.reasonFoundExecutorSomehow,
                ReasonType.FOUND_EXECUTOR_SOMEHOW,
                FOUND_EXECUTOR_SOMEHOW
            )
            addReason(
                result,
                StringResources.reasonNoRelevantOffers,
                ReasonType.NO_RELEVANT_OFFERS,
                NO_RELEVANT_OFFERS
            )
        } else {
            addReason(
                result,
                StringResources.reasonFoundExecutorSomehow,
                ReasonType.FOUND_EXECUTOR_SOMEHOW,
                FOUND_EXECUTOR_SOMEHOW
            )
            addReason(
                result,
                StringResources.reasonNoOffers,
                ReasonType.NO_OFFERS,
                NO_OFFERS
            )
        }
        addReason(
            result,
            StringResources.reasonTaskNotActual,
            ReasonType.TASK_IS_NOT_ACTUAL,
            TASK_IS_NOT_ACTUAL
        )
        return result
    }

    /**
     * Resolves textRes to a string through resourcesManager and appends the Reason to the end of
     * result, so the list order follows the call order.
     */
    private fun addReason(
        result: MutableList<Reason>,
        textRes: Int,
        type: ReasonType,
        analyticsValue: String
    ) {
        result.add(
            Reason(
                text = resourcesManager.getString(textRes),
                analyticsValue = analyticsValue,
                type = type
            )
        )
    }

    companion object {
        // Analytics values sent for each close reason
        private const val FOUND_EXECUTOR_IN_YOUDO = "found_executor_youdo"
        private const val FOUND_EXECUTOR_SOMEHOW = "found_executor_others"
        private const val NO_RELEVANT_OFFERS = "no_relevant_offers"
        private const val NO_OFFERS = "no_offers"
        private const val TASK_IS_NOT_ACTUAL = "task_not_actual"
    }
}
