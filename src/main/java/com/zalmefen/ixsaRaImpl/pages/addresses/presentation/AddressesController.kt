/*
 * Runs the addresses page: each user action launches a task through the base controller's helpers
 * and calls one address interactor. Adding or editing an address opens the address editor with
 * request code 1. The edited address comes back in onNavigationResult, where it is stored as a
 * point keyed by UUID. On the first view connection the controller sets up the map and starts
 * collecting validation-error changes into job, which cancelJob stops.
 */
package com.zalmefen.ixsaRaImpl.pages.addresses.presentation

import com.zalmefen.editTaskAddress.EditTaskAddressRequest
import com.zalmefen.editTaskAddress.EditTaskAddressResult
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.pages.addresses.interactors.DeleteAddress
import com.zalmefen.ixsaRaImpl.pages.addresses.interactors.GetAddress
import com.zalmefen.ixsaRaImpl.pages.addresses.interactors.SetAddress
import com.zalmefen.ixsaRaImpl.pages.addresses.interactors.SetRoundTrip
import com.zalmefen.ixsaRaImpl.pages.addresses.interactors.SubscribeToErrorAddressChange
import com.zalmefen.ixsaRaImpl.pages.addresses.interactors.UpdateAddressByLocation
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.presentation.AddressesUpdateReason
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
  private val platformMapDisplayManager: PlatformMapDisplayManager
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

  /**
   * Holds the validation-error collection started on the first view connection. It is null before
   * that and after cancelJob.
   */
  private var job: Job? = null

  fun onAddAddressClicked() {
    launchTask {
      // A null address and a null uuid ask the editor for a new entry. A uuid is assigned only
      // when the result comes back.
      navigateTo(EditTaskAddressRequest(address = null, uuid = null), 1)
    }
  }

  fun onEditAddress(uuid: UUID) {
    launchTask {
      launchCoroutine {
        // Success prefills the editor with the stored name, coordinates and locality. Empty opens
        // it with just the uuid, so the result overwrites that same entry. Missing opens nothing.
        when (val response = getAddress.invoke(uuid)) {
          is GetAddress.GetResult.Success -> {
            navigateTo(
              EditTaskAddressRequest(
                address = EditTaskAddressRequest.Address(
                  name = response.address,
                  latitude = response.latitude,
                  longitude = response.longitude,
                  locality = response.locality
                ),
                uuid = uuid
              ),
              1
            )
          }
          is GetAddress.GetResult.Empty -> {
            navigateTo(
              EditTaskAddressRequest(
                address = null,
                uuid = uuid
              ),
              1
            )
          }
          GetAddress.GetResult.Missing -> Unit
        }.exhaustive
      }
    }
  }

  fun onMapLongClick(latitude: Double, longitude: Double) {
    launchTaskAndUpdate {
      // The long-pressed map coordinates are passed unchanged to the interactor.
      updateAddressByLocation(latitude, longitude)
    }
  }

  fun onRemoveAddress(uuid: UUID) {
    launchTask {
      launchTaskAndUpdate {
        deleteAddress.invoke(uuid)
      }
    }
  }

  fun onRoundTripCheckChanged(isChecked: Boolean) {
    launchTask {
      launchTaskAndUpdate {
        // Only the new checkbox state is passed, with no address uuid.
        setRoundTrip.setRoundTrip(isChecked)
      }
    }
  }

  // TODO: Why not use onResume and onPause to cancel and initialise the job?
  fun cancelJob() {
    // A later non-first connection only refreshes the UI, so the collection stays stopped unless a
    // new first connection occurs.
    job?.cancel()
    job = null
  }

  override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
    // A result without an address is ignored, and requestCode is not checked.
    if (requestResult is EditTaskAddressResult && requestResult.address != null) {
      launchTaskAndUpdate {
        // A new address from onAddAddressClicked returns no uuid, so a random one is made. That
        // same value keys the point in setAddress.
        val uuid = requestResult.uuid ?: UUID.randomUUID()
        val point = IxsaRaEntity.Location2.Point(
          latitude = requestResult.address.latitude,
          longitude = requestResult.address.longitude,
          address = requestResult.address.address,
          locality = requestResult.address.locality,
          uuid = uuid
        )
        setAddress.setAddress(point.uuid, point)
      }
    }
  }

  override fun onViewConnected(isFirstConnection: Boolean) {
    if (isFirstConnection) {
      launchCoroutine {
        // The InitMap reason is sent only when the platform map is enabled; otherwise the update
        // carries no reason.
        updateUi(if (platformMapDisplayManager.isMapEnabled()) AddressesUpdateReason.InitMap else null)
      }
      job = launch {
        subscribeToErrorAddressChange.subscribe().collect {
          // Every emitted change triggers a ValidationError update; the value itself is not read.
          updateUi(AddressesUpdateReason.ValidationError)
        }
      }
    } else {
      // On reconnection the UI is only refreshed, without a reason.
      updateUi()
    }
  }

  // TODO: Why have we got such construction?
  companion object
}
