/*
 * Turns the stored edit-task entity into screen state: reduceState reads the entity from the
 * gateway while it holds the shared DataLocker, then maps it after the lock is released. When the
 * gateway returns null the result is Empty; otherwise every entity field is copied into Success.
 * Addresses are mapped one by one into the state's own Address type, and a few fields are renamed.
 * Each lock step is logged under the DataStore tag.
 */
package com.zalmefen.editTaskImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.editTaskImpl.types.PaymentMethod
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.log
import app.pricing.cost.TaskCost
import app.control.choice.ControlChoiceLookup
import edittaskdata.EditTaskGateway
import app.pricing.ranges.PriceRangeSet

class EditTaskReducer(
    private val dataLocker: DataLocker,
    private val repository: EditTaskGateway
) : BaseReducer<EditTaskReducer.EditTaskState>() {

    /**
     * Empty is returned only when the gateway has no entity; Success holds every value the edit
     * screen is built from.
     */
    sealed class EditTaskState {
        data object Empty : EditTaskState()

        data class Success(
            val toolbarTitle: String,
            val taskName: String,
            val taskDescription: String,
            val hasPrivateInfo: Boolean,
            val privateInfo: String,
            val metaInfo: ControlChoiceLookup,
            val teachingLocationId: Int?,
            val addresses: List<Address>,
            val attributes: Map<String, Any?>,
            val beginDate: Long,
            val endDate: Long,
            val priceRanges: List<PriceRangeSet.PriceRange>,
            val taskCost: TaskCost,
            val paymentMethod: PaymentMethod,
            val currentBonusCount: Int,
            val useBonusesForPayment: Boolean,
            val photos: List<Long>,
            val phoneNumber: String,
            val isTaskPrivate: Boolean,
            val isEmailNotificationsEnabled: Boolean
        ) : EditTaskState()

        /**
         * Copied field for field from each entity address; routeDistance and locality stay null
         * when the entity's values are null.
         */
        data class Address(
            val address: String,
            val latitude: Double,
            val longitude: Double,
            val routeDistance: Double?,
            val locality: String?
        )
    }

    override suspend fun reduceState(): EditTaskState {
        log(dataLocker, "DataLocker, before lock", "DataStore")
        // The repository is read only while the data locker is held; it is released on every exit path.
        val entity = try {
            dataLocker.lock()
            log(dataLocker, "DataLocker, before block", "DataStore")
            // This returns Empty from reduceState itself, not just from the try expression, so no
            // Success is built for a missing entity.
            val loaded = repository.get() ?: return EditTaskState.Empty
            log(dataLocker, "DataLocker, after block", "DataStore")
            loaded
        } finally {
            log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // Built after unlock, so the mapping reads the entity without holding the locker; with two
        // stored addresses, for example, addresses holds two Address values in the same order. The
        // renamed fields are taskMetaInfo to metaInfo, taskPrivate to isTaskPrivate, and
        // emailNotificationsEnabled to isEmailNotificationsEnabled.
        return EditTaskState.Success(
            toolbarTitle = entity.toolbarTitle,
            taskName = entity.taskName,
            taskDescription = entity.taskDescription,
            hasPrivateInfo = entity.hasPrivateInfo,
            privateInfo = entity.privateInfo,
            metaInfo = entity.taskMetaInfo,
            teachingLocationId = entity.teachingLocationId,
            addresses = entity.addresses.map { address ->
                EditTaskState.Address(
                    address = address.address,
                    latitude = address.latitude,
                    longitude = address.longitude,
                    routeDistance = address.routeDistance,
                    locality = address.locality
                )
            },
            attributes = entity.attributes,
            beginDate = entity.beginDate,
            endDate = entity.endDate,
            priceRanges = entity.priceRanges,
            taskCost = entity.taskCost,
            paymentMethod = entity.paymentMethod,
            currentBonusCount = entity.currentBonusCount,
            useBonusesForPayment = entity.useBonusesForPayment,
            photos = entity.photos,
            phoneNumber = entity.phoneNumber,
            isTaskPrivate = entity.taskPrivate,
            isEmailNotificationsEnabled = entity.emailNotificationsEnabled
        )
    }
}
