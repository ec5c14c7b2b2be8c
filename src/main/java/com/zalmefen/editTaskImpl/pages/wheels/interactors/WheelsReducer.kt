/*
 * Builds the wheels page state by reading a wheels entity from the repository while the data
 * locker is held. A missing entity yields Empty; otherwise the three choice controls and their
 * selected ids are copied into Success. Log calls mark each step around lock, read and unlock.
 */
package com.zalmefen.editTaskImpl.pages.wheels.interactors

import app.control.choice.ControlChoice
import app.wheels.model.WheelsEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import editTask.wheels.repository.WheelsRepository

class WheelsReducer(
    private val dataLocker: DataLocker,
    private val repository: WheelsRepository
) : BaseReducer<WheelsReducer.WheelsState>() {

    /**
     * Empty means the repository returned null. Success pairs each choice control with its
     * selected id, which may be null, and only the ids are mutable.
     */
    sealed class WheelsState {
        data object Empty : WheelsState()
        data class Success(
            val wheelsCountControl: ControlChoice.SingleChoice,
            var wheelsCountId: Int?,
            val wheelsDiscsControl: ControlChoice.SingleChoice,
            var wheelsDiscsId: Int?,
            val wheelsRadiusControl: ControlChoice.SingleChoice,
            var wheelsRadiusId: Int?
        ) : WheelsState()
    }

    override suspend fun reduceState(): WheelsState {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The lock is always released, also when the repository has no data
        val entity: WheelsEntity = try {
            // The lock is taken inside try, so unlock in finally also runs if lock() itself
            // throws.
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val loaded = repository.get() ?: return WheelsState.Empty
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            loaded
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // Arguments follow the constructor order: count, discs, radius, each control before its
        // id.
        return WheelsState.Success(
            entity.wheelsCountControl,
            entity.wheelsCountId,
            entity.wheelsDiscsControl,
            entity.wheelsDiscsId,
            entity.wheelsRadiusControl,
            entity.wheelsRadiusId
        )
    }
}
