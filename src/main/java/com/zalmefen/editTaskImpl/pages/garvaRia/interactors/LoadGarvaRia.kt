/*
 * Builds and stores the GarvaRia parameters for a request. It fetches control metadata for the
 * request's category and subcategory, requires a parcel-weight single choice, then saves one
 * GarvaRia record while DataLocker is held. A metadata error or a missing weight choice returns
 * Result2.Error and leaves the repository untouched.
 */
package com.zalmefen.editTaskImpl.pages.garvaRia.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.editTaskImpl.interactors.GetControlsMetaInfoForSubcategory
import com.zalmefen.editTaskImpl.pages.garvaRia.navigation.GarvaRiaRequest
import com.zalmefen.types.control.ControlType
import com.zalmefen.utils.AppLogger
import app.control.choice.ControlChoiceLookup
import errors2.NetworkError
import app.parcel.GarvaRia
import app.repo.parcel.GarvaRiaRepository

class LoadGarvaRia(
    private val locker: DataLocker,
    private val repository: GarvaRiaRepository,
    private val request: GarvaRiaRequest,
    private val getControlsMetaInfo: GetControlsMetaInfoForSubcategory
) {
    /**
     * Outcome of execute: Success once the record is saved, or Error with the NetworkError that
     * stopped it before saving.
     */
    sealed class Result2 {
        data object Success : Result2()
        data class Error(val networkError: NetworkError) : Result2()
    }

    suspend fun execute(): Result2 {
        val categoryId = request.categoryId
        val subcategoryId = request.subcategoryId
        // The Error branch returns from execute directly, so lookup is bound only on Success.
        val lookup: ControlChoiceLookup = when (val instance = getControlsMetaInfo.execute(categoryId, subcategoryId)) {
            is GetControlsMetaInfoForSubcategory.Result.Error -> {
                return Result2.Error(instance.networkError)
            }
            is GetControlsMetaInfoForSubcategory.Result.Success -> {
                instance.metaInfo
            }
        }
        val weightChoice = lookup.getSingleChoice(ControlType.PARCEL_WEIGHT)
        // A missing weight choice is reported as a generic network error with a null argument.
        if (weightChoice == null) return Result2.Error(NetworkError.GenericNetworkError(null))
        // Saves the parameters under the data lock; the lock is always released.
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            repository.save(
                GarvaRia(
                    weightControl = weightChoice,
                    loadUnloadVisible = lookup.getEmptyChoice(ControlType.CONDITIONAL__INCLUDE_LIFTING) != null,
                    weightId = request.weightId,
                    hasSizes = request.length != null || request.width != null || request.height != null,
                    length = request.length,
                    width = request.width,
                    height = request.height,
                    needLoadUnload = request.needLoadUnload,
                )
            )
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
        // Reached only after save returns. If save throws, the exception propagates instead.
        return Result2.Success
    }
}
