/*
 * Builds the addresses page state from the stored draft entity while holding the shared data lock.
 * reduceState locks, reads the entity and its error draft, picks the first address control, and
 * converts it through buildControl into plain UI models along with the map-enabled flag. Missing
 * data yields EmptyState. The finally block releases the lock on every exit path.
 */
package com.zalmefen.ixsaRaImpl.pages.addresses.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.platform.map.PlatformMapDisplayManager
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.DataStoreLogger
import java.util.UUID

class AddressesReducer(
    private val dataLocker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository,
    private val mapDisplayManager: PlatformMapDisplayManager
) : BaseReducer<AddressesReducer.MelteBex>() {

    /**
     * EmptyState is emitted when there is no entity or no address control; otherwise Value is
     * emitted.
     */
    sealed class MelteBex {
        object EmptyState : MelteBex()

        data class Value(
            val control: AddressControl,
            val isMapFeatureEnabled: Boolean,
        ) : MelteBex()
    }

    data class AddressControl(
        val controlName: String,
        val isAvailableRoundTrip: Boolean,
        val isRoundTrip: Boolean,
        val minAddressCount: Long,
        val maxAddressCount: Long?,
        val addresses: List<AddressItem>,
        val numberOfInputs: Long,
        val hint: String,
        val error: String?,
    )

    /**
     * Each item carries the uuid copied from its entity location.
     */
    sealed class AddressItem {
        abstract val uuid: UUID

        data class Point(
            val latitude: Double,
            val longitude: Double,
            val address: String,
            val locality: String,
            override val uuid: UUID
        ) : AddressItem()

        data class Empty(override val uuid: UUID) : AddressItem()
    }

    override suspend fun reduceState(): MelteBex {

        DataStoreLogger.log(dataLocker, "DataLocker, before lock", "DataStore")

        try {

            // Both repository reads below happen while this lock is held.
            dataLocker.lock()

            DataStoreLogger.log(dataLocker, "DataLocker, before block", "DataStore")

            var state: MelteBex = MelteBex.EmptyState

            // Early returns still run the finally block, so the lock is released on these paths
            // too.
            val entity = ixsaRaRepository.get() ?: return state
            val errorsDraft = ixsaRaErrorsRepository.get()

            // Only the first Address control is used and any others are ignored; if there is none,
            // the state is EmptyState.
            val controlEntity = entity.controls.filterIsInstance<IxsaRaEntity.Control.Address>().firstOrNull()
                ?: return state

            // Errors are keyed by control name, so a missing draft or a missing key leaves the
            // error null.
            val errorItem = errorsDraft?.controlErrors?.get(controlEntity.controlName)

            val addressControl = buildControl(
                control = controlEntity,
                errorItem = errorItem
            )

            // The map flag is also read while the lock is still held.
            state = MelteBex.Value(
                control = addressControl,
                isMapFeatureEnabled = mapDisplayManager.isMapEnabled()
            )

            return state

        } finally {
            DataStoreLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DataStoreLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    private fun buildControl(
        control: IxsaRaEntity.Control.Address,
        errorItem: String?
    ): AddressControl {
        // Maps each entity location one-to-one, keeping its order and uuid. Empty slots stay Empty
        // items, so the list length matches the entity's.
        val addresses = control.addresses.map { address ->
            when (address) {
                is IxsaRaEntity.Location2.Empty -> {
                    AddressItem.Empty(
                        uuid = address.uuid
                    )
                }

                is IxsaRaEntity.Location2.Point -> {
                    AddressItem.Point(
                        latitude = address.latitude,
                        longitude = address.longitude,
                        address = address.address,
                        locality = address.locality,
                        uuid = address.uuid
                    )
                }
            }
        }
        // The entity's minAddressesCount and maxAddressesCount become minAddressCount and
        // maxAddressCount, and a null maximum stays null.
        return AddressControl(
            controlName = control.controlName,
            isAvailableRoundTrip = control.isAvailableRoundTrip,
            isRoundTrip = control.isRoundTrip,
            minAddressCount = control.minAddressesCount,
            maxAddressCount = control.maxAddressesCount,
            addresses = addresses,
            numberOfInputs = control.numberOfInputs,
            hint = control.hint,
            error = errorItem
        )
    }
}
