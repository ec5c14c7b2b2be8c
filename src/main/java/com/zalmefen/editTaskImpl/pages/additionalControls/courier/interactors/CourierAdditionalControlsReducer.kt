/*
 * Loads the task being edited through EditTaskGateway and turns it into a state for the courier's
 * extra-options page. The read is guarded by DataLocker, and each lock step is logged through
 * AppLogger. reduceState gives Empty when the gateway has no task, and otherwise a Success that
 * copies the courier fields together with the control lookup. The presenter uses that lookup to
 * decide which controls to show.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.courier.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import app.control.choice.ControlChoiceLookup
import edittaskdata.EditTaskGateway

class CourierAdditionalControlsReducer(
    private val dataLocker: DataLocker,
    private val repository: EditTaskGateway,
) : BaseReducer<CourierAdditionalControlsReducer.CourierAdditionalControlsState>() {

    override suspend fun reduceState(): CourierAdditionalControlsState {
        // The task is read under the data lock; the lock is released on every path.
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val entity = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // The early return still runs the finally block, so Empty is returned only after
            // unlock.
            val loaded = repository.get() ?: return CourierAdditionalControlsState.Empty
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            loaded
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // The state is built after unlock, from the entity captured inside the lock.
        return CourierAdditionalControlsState.Success(
            metaInfo = entity.taskMetaInfo,
            courierTransportId = entity.courierTransportId,
            parcelWorth = entity.parcelWorth,
            paymentMethodId = entity.paymentMethodId,
            weightId = entity.weightId,
            length = entity.length,
            width = entity.width,
            height = entity.height,
            needLoadUnload = entity.needLoadUnload,
            needPassPayment = entity.needPassPayment,
            needDocuments = entity.needDocuments
        )
    }

    /**
     * Empty means no task is stored; only Success carries data to render.
     */
    sealed class CourierAdditionalControlsState {
        data object Empty : CourierAdditionalControlsState()

        /**
         * The nullable fields are simply absent values copied from the entity; metaInfo decides
         * which controls exist.
         */
        data class Success(
            val metaInfo: ControlChoiceLookup,
            val courierTransportId: Int?,
            val parcelWorth: Int?,
            val paymentMethodId: Int?,
            val weightId: Int?,
            val length: Double?,
            val width: Double?,
            val height: Double?,
            val needLoadUnload: Boolean,
            val needPassPayment: Boolean,
            val needDocuments: Boolean,
        ) : CourierAdditionalControlsState()
    }
}
