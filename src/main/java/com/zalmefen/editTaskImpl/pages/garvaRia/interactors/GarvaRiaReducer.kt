/*
 * Reads the stored parameters under the shared DataLocker and turns them into a screen state. The
 * state is Empty when the repository returns null, and otherwise Success with each parameter field
 * copied over. Logging around lock, unlock and the read traces the lock's life on every call.
 */
package com.zalmefen.editTaskImpl.pages.garvaRia.interactors

import app.control.choice.ControlChoice
import app.repo.parcel.GarvaRiaRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger

class GarvaRiaReducer(
    private val dataLocker: DataLocker,
    private val repository: GarvaRiaRepository,
) : BaseReducer<GarvaRiaReducer.GarvaRiaState>() {

    /**
     * The state is either Empty, meaning no stored entry, or Success, a field-by-field snapshot of
     * the repository entry.
     */
    sealed class GarvaRiaState {
        data object Empty : GarvaRiaState()

        /**
         * weightId and the three dimensions are nullable, so Success can hold an entry whose size
         * or weight is not filled in yet.
         */
        data class Success(
            val weightControl: ControlChoice.SingleChoice,
            val loadUnloadVisible: Boolean,
            val weightId: Int?,
            val hasSizes: Boolean,
            val width: Double?,
            val height: Double?,
            val length: Double?,
            val needLoadUnload: Boolean,
        ) : GarvaRiaState()
    }

    /**
     * The read runs while dataLocker is held, so it is serialized with other holders of the lock,
     * such as the update in UpdateGarvaRia.
     */
    override suspend fun reduceState(): GarvaRiaState {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val parameters = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Missing parameters give the empty state; the lock is still released below
            val result = repository.get() ?: return GarvaRiaState.Empty
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            result
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // Success is built after unlocking, so the lock covers only the repository read.
        return GarvaRiaState.Success(
            weightControl = parameters.weightControl,
            loadUnloadVisible = parameters.loadUnloadVisible,
            weightId = parameters.weightId,
            hasSizes = parameters.hasSizes,
            width = parameters.width,
            height = parameters.height,
            length = parameters.length,
            needLoadUnload = parameters.needLoadUnload,
        )
    }
}
