/*
 * Reads the stored wheels entity while holding the shared DataLocker and copies its three choice
 * controls and their selected ids into a plain Result. Each stage (lock, read, unlock) is logged
 * with the locker and a "DataStore" tag, so the log shows the order of the steps.
 */
package com.zalmefen.editTaskImpl.pages.wheels.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.control.choice.ControlChoice
import editTask.wheels.repository.WheelsRepository

class GetWheels(
    private val dataLocker: DataLocker,
    private val repository: WheelsRepository
) {

    /**
     * Each SingleChoice control is paired with a nullable id, and a null id from the entity is
     * passed through unchanged.
     */
    data class Result(
        val wheelsCountControl: ControlChoice.SingleChoice,
        val wheelsCountId: Int?,
        val wheelsDiscsControl: ControlChoice.SingleChoice,
        val wheelsDiscsId: Int?,
        val wheelsRadiusControl: ControlChoice.SingleChoice,
        val wheelsRadiusId: Int?
    )

    suspend fun execute(): Result {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The repository is read while the data lock is held; the lock is released on every path.
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // The !! turns a missing entity into a NullPointerException, and the finally block
            // still unlocks before that exception propagates.
            val entity = repository.get()!!
            val result = Result(
                wheelsCountControl = entity.wheelsCountControl,
                wheelsCountId = entity.wheelsCountId,
                wheelsDiscsControl = entity.wheelsDiscsControl,
                wheelsDiscsId = entity.wheelsDiscsId,
                wheelsRadiusControl = entity.wheelsRadiusControl,
                wheelsRadiusId = entity.wheelsRadiusId
            )
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            // The Result is built before finally runs, so the unlock logs come after "after
            // block".
            return result
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
