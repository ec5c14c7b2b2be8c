/*
 * Builds the cargo parameters screen state from the stored entity. reduceState reads the entity
 * from the repository while holding the DataLocker, then copies its fields one-for-one into
 * State.Success, or yields State.Empty when nothing is stored. The lock covers only the repository
 * read, and the copy into the state runs after unlock. InitCargoParameters wraps its repository
 * clear in the same lock and unlock pattern.
 */
package com.zalmefen.editTaskImpl.pages.cargoParameters.interactors

import cargo.CargoParametersEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logDebug
import app.control.choice.ControlChoice
import editTask.cargoParameters.repository.CargoParametersRepository

class CargoParametersReducer(
    private val locker: DataLocker,
    private val repository: CargoParametersRepository,
) : BaseReducer<CargoParametersReducer.State>() {

    /**
     * Returns Empty when repository.get() yields null; otherwise every field of Success is taken
     * from the entity field of the same name.
     */
    override suspend fun reduceState(): State {
        // The stored parameters are read while the data lock is held; it is released on every exit.
        locker.logDebug("DataLocker, before lock", "DataStore")
        val entity: CargoParametersEntity = try {
            locker.lock()
            locker.logDebug("DataLocker, before block", "DataStore")
            // The early return of Empty still passes through the finally block, so unlocking and
            // its logging happen before the caller receives the state.
            val stored = repository.get() ?: return State.Empty
            locker.logDebug("DataLocker, after block", "DataStore")
            stored
        } finally {
            locker.logDebug("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.logDebug("DataLocker, after unlock", "DataStore")
        }
        // Built after the finally block has run, so the field copy happens without the lock held.
        return State.Success(
            weight = entity.weight,
            isSizesChecked = entity.isSizesChecked,
            height = entity.height,
            width = entity.width,
            length = entity.length,
            loadUnloadVisible = entity.loadUnloadVisible,
            loadUnloadChecked = entity.loadUnloadChecked,
            loadGroupVisible = entity.loadGroupVisible,
            loadFloor = entity.loadFloor,
            loadLiftType = entity.loadLiftType,
            loadLiftChoiceControl = entity.loadLiftChoiceControl,
            unloadGroupVisible = entity.unloadGroupVisible,
            unloadFloor = entity.unloadFloor,
            unloadLiftType = entity.unloadLiftType,
            unloadLiftChoiceControl = entity.unloadLiftChoiceControl,
        )
    }

    /**
     * Callers must handle both cases. In Success, weight, sizes, floors and lift types are passed
     * through as stored, null included.
     */
    sealed class State {

        data object Empty : State()

        data class Success(
            val weight: Double?,
            val isSizesChecked: Boolean,
            val height: Double?,
            val width: Double?,
            val length: Double?,
            val loadUnloadVisible: Boolean,
            val loadUnloadChecked: Boolean,
            val loadGroupVisible: Boolean,
            val loadFloor: Int?,
            val loadLiftType: Int?,
            val loadLiftChoiceControl: ControlChoice.SingleChoice,
            val unloadGroupVisible: Boolean,
            val unloadFloor: Int?,
            val unloadLiftType: Int?,
            val unloadLiftChoiceControl: ControlChoice.SingleChoice,
        ) : State()
    }
}
