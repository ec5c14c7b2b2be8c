/*
 * Fetches control meta info for the request's category and subcategory, takes the wheel count,
 * discs and radius single-choice controls from it, and saves them with the request's selected ids
 * as one WheelsEntity. A meta-info error is passed through unchanged. A missing control becomes a
 * generic network error with no throwable, and nothing is saved. The save runs while the
 * DataLocker is held, and the finally block unlocks even if saving throws.
 */
package com.zalmefen.editTaskImpl.pages.wheels.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.editTaskImpl.interactors.GetControlsMetaInfoForSubcategory
import com.zalmefen.editTaskImpl.pages.wheels.navigation.WheelsRequest
import com.zalmefen.types.control.ControlType
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import app.wheels.model.WheelsEntity
import editTask.wheels.repository.WheelsRepository

class LoadWheels(
    private val dataLocker: DataLocker,
    private val repository: WheelsRepository,
    private val request: WheelsRequest,
    private val getControlsMetaInfoForSubcategory: GetControlsMetaInfoForSubcategory
) {
    /**
     * Success carries no data, and the saved entity is read back through the repository. Error
     * wraps the NetworkError for the caller.
     */
    sealed class LoadResult {
        data object Success : LoadResult()
        data class Error(val networkError: NetworkError) : LoadResult()
    }

    suspend fun execute(): LoadResult {
        return when (val result = getControlsMetaInfoForSubcategory.execute(
        categoryId = request.categoryId,
        subcategoryId = request.subcategoryId
    )
    ) {
        is GetControlsMetaInfoForSubcategory.Result.Error -> LoadResult.Error(result.networkError)

        is GetControlsMetaInfoForSubcategory.Result.Success -> {
            // The three lookups return early in order. If WHEEL_COUNT is found but WHEEL_DISCS is
            // null, the result is an Error, and no lock or save happens.
            val wheelCount = result.metaInfo.getSingleChoice(ControlType.WHEEL_COUNT)
                ?: return LoadResult.Error(NetworkError.GenericNetworkError(throwable = null))

            val wheelDiscs = result.metaInfo.getSingleChoice(ControlType.WHEEL_DISCS)
                ?: return LoadResult.Error(NetworkError.GenericNetworkError(throwable = null))

            val wheelRadius = result.metaInfo.getSingleChoice(ControlType.WHEEL_RADIUS)
                ?: return LoadResult.Error(NetworkError.GenericNetworkError(throwable = null))

            AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
            try {
                dataLocker.lock()
                AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                // Each control is paired with the id from the request. The ids are stored as given
                // and are not checked against the control's choices.
                repository.save(
                    WheelsEntity(
                        wheelsCountControl = wheelCount,
                        wheelsCountId = request.wheelsCountId,
                        wheelsDiscsControl = wheelDiscs,
                        wheelsDiscsId = request.wheelDiscsId,
                        wheelsRadiusControl = wheelRadius,
                        wheelsRadiusId = request.wheelsRadiusId
                    )
                )
                AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            } finally {
                AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                dataLocker.unlock()
                AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
            }

            // Success is returned only after the save has finished and the lock has been released.
            return LoadResult.Success
        }
    }
    }
}
