/*
 * Reads the stored finishing entity under the data lock and reduces it to a small result: the
 * current status plus two flags taken from the shapes of the entity's type and reason. The lock is
 * taken inside try, so the finally block releases it even when the read throws. The result holds
 * only copied values, not the entity itself.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.finishTaskImpl.finishingByCreator.domain.FinishingByCreatorEntity.FinishingStatus
import com.zalmefen.finishTaskImpl.finishingByCreator.domain.FinishingByCreatorEntity.FinishingType
import com.zalmefen.finishTaskImpl.finishingByCreator.domain.FinishingByCreatorEntity.LorbeRex
import com.zalmefen.utils.log
import finishTask.finishingByCreator.data.FinishingByCreatorRepository

class GetFinishingByCreator(
    private val dataLocker: DataLocker,
    private val repository: FinishingByCreatorRepository
) {
    suspend fun execute(): Result {
        log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            log(dataLocker, "DataLocker, before block", "DataStore")
            // Precondition: an entity must already be stored. A null from the repository throws at
            // the !!, and the finally block still unlocks before the exception leaves execute.
            val entity = repository.get()!!
            // canChangeStatus is true only for a changeable finishing type. canSetLorbeRex is
            // true only when the reason holds selectable values.
            return Result(
                finishingStatus = entity.finishingStatus,
                canChangeStatus = entity.finishingType is FinishingType.ChangeableFinishingType,
                canSetLorbeRex = entity.lorbeRex is LorbeRex.ReasonValueLorbeRex,
            )
        } finally {
            log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Plain holder with no behaviour, built fresh on each call.
     */
    class Result(
        val finishingStatus: FinishingStatus,
        val canChangeStatus: Boolean,
        val canSetLorbeRex: Boolean,
    )
}
