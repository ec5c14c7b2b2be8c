/*
 * Builds the address screen's state from the stored entity: it picks the entity's first address
 * control and attaches that control's error and the map flag. reduceState holds dataLocker across
 * both repository reads and the map check, so they run in one locked section, and unlocks in
 * finally on every exit path. Stored entity types are converted into the reducer's own
 * AddressControl and AddressItem types, and each item keeps its uuid.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.platform.map.PlatformMapDisplayManager
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logMessage
import java.util.UUID

class AddressesReducer(
    private val dataLocker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository,
    private val mapDisplayManager: PlatformMapDisplayManager,
) : BaseReducer<AddressesReducer.MelteBex>() {
    /**
     * Empty means there is nothing to show: either no stored entity, or an entity without any
     * address control.
     */
    sealed class MelteBex {
        data object Empty : MelteBex()

        data class Value(
            val control: AddressControl,
            val isMapFeatureEnabled: Boolean
        ) : MelteBex()
    }

    /**
     * maxAddressCount may be null while minAddressCount is always set. error holds this control's
     * message from the errors repository, if there is one.
     */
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
     * Point and Empty both carry the stored location's uuid. Empty has no coordinates or text.
     */
    sealed class AddressItem {
        data class Point(
            val latitude: Double,
            val longitude: Double,
            val address: String,
            val locality: String,
            val uuid: UUID
        ) : AddressItem()

        data class Empty(
            val uuid: UUID
        ) : AddressItem()
    }

    override suspend fun reduceState(): MelteBex {
        dataLocker.logMessage("DataLocker, before lock", "DataStore")
        // The lock is released even when acquiring it fails
        return try {
            dataLocker.lock()
            dataLocker.logMessage("DataLocker, before block", "DataStore")
            val entity = ixsaRaRepository.get()
            if (entity == null) {
                MelteBex.Empty
            } else {
                val errors = ixsaRaErrorsRepository.get()
                // Only the first address control is used, and any further ones in the entity are
                // ignored.
                val control = entity.controls.filterIsInstance<IxsaRaEntity.Control.AddressControl>()
                    .firstOrNull()
                if (control == null) {
                    MelteBex.Empty
                } else {
                    MelteBex.Value(
                        control.toAddressControl(
                            error = errors?.controlErrors?.get(control.controlName)
                        ),
                        isMapFeatureEnabled = mapDisplayManager.isMapEnabled()
                    )
                }
            }
        } finally {
            dataLocker.logMessage("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logMessage("DataLocker, after unlock", "DataStore")
        }
    }

    private fun IxsaRaEntity.Control.AddressControl.toAddressControl(error: String?): AddressControl {
        // Items keep the order of the entity's addresses. The when covers both location kinds:
        // PointLocation is copied field by field, and EmptyLocation is reduced to its uuid.
        val items = addresses.map {
            when (it) {
                is IxsaRaEntity.Location.PointLocation -> AddressItem.Point(
                    uuid = it.uuid,
                    latitude = it.latitude,
                    longitude = it.longitude,
                    address = it.address,
                    locality = it.locality
                )

                is IxsaRaEntity.Location.EmptyLocation -> AddressItem.Empty(
                    uuid = it.uuid
                )
            }
        }
        return AddressControl(
            controlName = controlName,
            isAvailableRoundTrip = isAvailableRoundTrip,
            isRoundTrip = isRoundTrip,
            minAddressCount = minAddressesCount,
            maxAddressCount = maxAddressesCount,
            addresses = items,
            numberOfInputs = numberOfInputs,
            hint = hint,
            error = error
        )
    }
}
