/*
 * Builds the initial cargo-parameters record for the edit-task page from the navigation request
 * and the control metadata of the request's category and subcategory, then saves it through the
 * repository. execute fetches the metadata first. If that fetch fails, the network error comes
 * back as Result.Error before any lock is taken. Otherwise the DataLocker is held while the entity
 * is derived and saved, and it is released in a finally block. UpdateCargoParameters later edits
 * this saved record using the same lock, read or save, unlock sequence.
 */
package com.zalmefen.editTaskImpl.pages.cargoParameters.interactors

import cargo.CargoParametersEntity
import editTask.cargoParameters.repository.CargoParametersRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.editTaskImpl.interactors.GetControlsMetaInfoForSubcategory
import com.zalmefen.editTaskImpl.pages.cargoParameters.navigation.CargoParametersRequest
import com.zalmefen.types.control.ControlType
import com.zalmefen.utils.AppLogger
import errors2.NetworkError

class LoadCargoParameters(
    private val dataLocker: DataLocker,
    private val repository: CargoParametersRepository,
    private val request: CargoParametersRequest,
    private val getControlsMetaInfoForSubcategory: GetControlsMetaInfoForSubcategory,
) {
    suspend fun execute(): Result {
        // The Error branch returns straight out of execute, so nothing is locked or saved when the
        // metadata cannot be loaded.
        val lookup = when (val controlsInfoResult = getControlsMetaInfoForSubcategory.execute(
            categoryId = request.categoryId,
            subcategoryId = request.subcategoryId,
        )) {
            is GetControlsMetaInfoForSubcategory.Result.Success -> controlsInfoResult.metaInfo
            is GetControlsMetaInfoForSubcategory.Result.Error -> return Result.Error(controlsInfoResult.networkError)
        }

        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // The sizes box starts checked when any single dimension arrives. For example, width
            // 2.0 with height and length null gives true; all three null gives false.
            val isWebb = request.width != null || request.height != null || request.length != null
            // The load/unload toggle is shown only when the metadata has an empty choice for
            // CONDITIONAL__INCLUDE_LIFTING.
            val emptyLiftChoice = lookup.getEmptyChoice(ControlType.CONDITIONAL__INCLUDE_LIFTING)
            val includeLifting = emptyLiftChoice != null
            val needLoadUnload = request.needLoadUnload
            val loadFloorControlExists = lookup.containsControl(ControlType.LOADING_FLOOR)
            val unloadFloorControlExists = lookup.containsControl(ControlType.UNLOADING_FLOOR)
            // Both lift choice controls are asserted non-null, so a category without LOADING_LIFT
            // or UNLOADING_LIFT throws here and nothing is saved. The finally block still runs the
            // unlock in that case.
            repository.save(
                CargoParametersEntity(
                    // Cargo parameters
                    weight = request.weight,
                    isSizesChecked = isWebb,
                    height = request.height,
                    length = request.length,
                    width = request.width,
                    // Load unload
                    loadUnloadVisible = includeLifting,
                    loadUnloadChecked = needLoadUnload,
                    loadGroupVisible = loadFloorControlExists,
                    loadFloor = request.loadFloor,
                    loadLiftType = request.loadLiftType,
                    loadLiftChoiceControl = lookup.getSingleChoice(ControlType.LOADING_LIFT)!!,
                    unloadGroupVisible = unloadFloorControlExists,
                    unloadFloor = request.unloadFloor,
                    unloadLiftType = request.unloadLiftType,
                    unloadLiftChoiceControl = lookup.getSingleChoice(ControlType.UNLOADING_LIFT)!!,
                )
            )
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            // The unlock sits in finally so that an exception from building or saving the entity
            // does not leave the DataLocker held.
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        return Result.Success
    }

    /**
     * Success carries no data; Error wraps only the NetworkError from the metadata lookup.
     */
    sealed class Result {
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }
}
