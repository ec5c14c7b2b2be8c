/*
 * Looks up one address entry by UUID inside a named Address control of the stored wizard and maps
 * it to a result. The call takes the data locker, reads the wizard from the repository, finds the
 * control, then maps the entry: a Point becomes Success with its coordinates and text, an Empty
 * keeps only its uuid, and anything else is NotFound. The finally block releases the lock on every
 * exit path.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.utils.debugLog
import java.util.UUID

class GetAddress(
    private val dataLocker: DataLocker,
    private val repository: IxsaRaRepository
) {
    /**
     * Three outcomes let callers tell a missing control or address (NotFound) apart from an
     * address slot that exists but holds no point (Empty).
     */
    sealed class AddressResult {
        data object NotFound : AddressResult()

        data class Success(
            val latitude: Double,
            val longitude: Double,
            val address: String,
            val locality: String,
            val uuid: UUID
        ) : AddressResult()

        data class Empty(val uuid: UUID) : AddressResult()
    }

    suspend operator fun invoke(
        addressUUID: UUID,
        controlName: String
    ): AddressResult {
        // Repository access is serialized through the data locker
        debugLog(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            debugLog(dataLocker, "DataLocker, before block", "DataStore")
            // Requires a stored wizard: a null from the repository throws here, and the finally
            // block still unlocks.
            val wizard = repository.get()!!

            // Only Address controls are searched, so a control of another type with the same name
            // never matches.
            val addressControl =
                wizard.controls.filterIsInstance<IxsaRaEntity.Control.Address>()
                    .firstOrNull { it.controlName == controlName }

            if (addressControl == null) {
                // On a missing control the wizard is written back unchanged before NotFound is
                // returned, still while the lock is held.
                repository.save(wizard)
                return AddressResult.NotFound
            }

            // Only the first address with a matching uuid is used; with no match firstOrNull
            // yields null, which falls to the else branch as NotFound.
            return when (val address = addressControl.addresses.firstOrNull { it.uuid == addressUUID }) {
                is IxsaRaEntity.Location2.Empty -> {
                    AddressResult.Empty(address.uuid)
                }
                is IxsaRaEntity.Location2.Point -> {
                    AddressResult.Success(
                        latitude = address.latitude,
                        longitude = address.longitude,
                        address = address.address,
                        locality = address.locality,
                        uuid = address.uuid
                    )
                }
                else -> AddressResult.NotFound
            }
        } finally {
            debugLog(dataLocker, "DataLocker, before unlock", "DataStore")
            // Runs on every exit, including the early return and thrown exceptions, so the lock is
            // not left held.
            dataLocker.unlock()
            debugLog(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
