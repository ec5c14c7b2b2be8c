/*
 * Drives an address list page with a map. It passes the user's actions (add, edit, remove, map
 * long-press, round-trip toggle) to interactors, and it opens the address editor with request code
 * 1. When the editor returns an address, the controller saves it. On the first view connection it
 * sends an optional InitMap update and starts collecting address errors into viewJob, which
 * cancelViewJob stops. Later connections only call updateUi().
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.addresses.presentation

import com.zalmefen.editTaskAddress.EditTaskAddressRequest
import com.zalmefen.editTaskAddress.EditTaskAddressResult
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity.Location.PointLocation
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors.DeleteAddress
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors.GetAddress
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors.SetAddress
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors.SetRoundTrip
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors.SubscribeToErrorAddressChange
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors.UpdateAddressByLocation
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.presentation.AddressesUpdateReason.InitMap
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.presentation.AddressesUpdateReason.ValidationError
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.platform.map.PlatformMapDisplayManager
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.utils.exhaustive

import java.io.Serializable
import java.util.UUID

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AddressesController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val deleteAddress: DeleteAddress,
    private val getAddress: GetAddress,
    private val setAddress: SetAddress,
    private val setRoundTrip: SetRoundTrip,
    private val updateAddressByLocation: UpdateAddressByLocation,
    private val subscribeToErrorAddressChange: SubscribeToErrorAddressChange,
    private val platformMapDisplayManager: PlatformMapDisplayManager,
) : BaseController2(
    defaultCoroutineContext,
    updater,
    baseControllerDependencies
) {
    companion object

    /**
     * Holds the error-collecting coroutine started on the first view connection. It is null before
     * that and after cancelViewJob.
     */
    private var viewJob: Job? = null

    /**
     * Both fields are null, so the editor's result comes back without a uuid and
     * onNavigationResult creates a new one.
     */
    fun onAddAddress() = launchTask {
        navigateTo(
            EditTaskAddressRequest(
                address = null,
                uuid = null
            ),
            1
        )
    }

    fun onEditAddress(addressUuid: UUID) = launchTask {
        launchCoroutine {
            // On Success the editor opens prefilled with the stored fields. On Empty it opens
            // blank but keeps addressUuid, so saving writes back to the same entry. On NotFound no
            // editor is opened.
            when (val result = getAddress(addressUuid)) {
                is GetAddress.Result.Success -> {
                    navigateTo(
                        EditTaskAddressRequest(
                            address = EditTaskAddressRequest.Address(
                                name = result.address,
                                locality = result.locality,
                                latitude = result.latitude,
                                longitude = result.longitude
                            ),
                            uuid = addressUuid
                        ),
                        1
                    )
                }
                is GetAddress.Result.Empty -> {
                    navigateTo(
                        EditTaskAddressRequest(
                            address = null,
                            uuid = addressUuid
                        ),
                        1
                    )
                }
                GetAddress.Result.NotFound -> Unit
            }.exhaustive
        }
    }

    /**
     * The raw map coordinates go straight to updateAddressByLocation, with no editor in between.
     */
    fun onMapLongClick(latitude: Double, longitude: Double) {
        launchTaskAndUpdate {
            updateAddressByLocation(latitude, longitude)
        }
    }

    fun onRemoveAddress(addressUuid: UUID) = launchTask {
        launchTaskAndUpdate {
            deleteAddress(addressUuid)
        }
    }

    fun onRoundTripCheckChanged(isChecked: Boolean) = launchTask {
        launchTaskAndUpdate {
            setRoundTrip.setRoundTrip(isChecked)
        }
    }

    /**
     * Calling this again is harmless because of the null check. The next first connection assigns
     * a new job.
     */
    fun cancelViewJob() {
        viewJob?.cancel()
        viewJob = null
    }

    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult?,
        payload: Serializable?
    ) {
        // Only EditTaskAddressResult is handled. Any other result, including null, is ignored,
        // whatever the request code.
        when (requestResult) {
            is EditTaskAddressResult -> {
                val address = requestResult.address
                // A null address means the editor returned nothing to save, so no address is
                // written.
                if (address != null) {
                    launchTaskAndUpdate {
                        // An added address arrives without a uuid, because onAddAddress opens the
                        // editor with uuid = null, so a fresh random one is made here; an
                        // edited address keeps the uuid it was opened with.
                        val uuid = requestResult.uuid ?: UUID.randomUUID()
                        // The local val named address shadows the field inside with. The field
                        // must therefore be read as this.address, because plain address would mean
                        // the whole returned object.
                        val pointLocation = with(address) {
                            PointLocation(latitude, longitude, this.address, locality, uuid)
                        }
                        // The same uuid is used both as the key and inside the location, so an
                        // edit replaces its own entry.
                        setAddress.setAddress(pointLocation.uuid, pointLocation)
                    }
                }
            }
        }
    }

    override fun onViewConnected(firstConnection: Boolean) {
        when {
            firstConnection -> {
                launchCoroutine {
                    // The InitMap reason is sent only when the platform map is enabled; otherwise
                    // the reason is null.
                    updateUi(if (platformMapDisplayManager.isMapEnabled()) InitMap else null)
                }
                // Every emission triggers a ValidationError update, and the emitted value itself
                // is not used. Collection continues until viewJob is cancelled.
                viewJob = launch {
                    subscribeToErrorAddressChange().collect {
                        updateUi(ValidationError)
                    }
                }
            }
            else -> updateUi()
        }
    }

}
