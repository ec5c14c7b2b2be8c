/*
 * Runs the screen that edits a task's list of addresses and its round-trip flag, turning user
 * actions and navigation results into calls on the init, update, get and add-with-location
 * interactors, mostly through launchTaskAndUpdate. Editing and adding open a separate address
 * editor, and its answer comes back to onNavigationResult under a request code; for edits, the
 * address index travels as the payload. The location permission fragment is requested on first
 * connection when the incoming request has no addresses. When leaving, the current addresses and
 * flag are compared with the incoming request to choose between cancelling and asking whether to
 * save.
 */
package com.zalmefen.editTaskImpl.pages.address.presentation

import app.registration4.StringResources
import app.resources.ResourceProvider
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.designSystem.dialogs.LocationRequestingFragmentRequest
import com.zalmefen.designSystem.dialogs.LocationResult
import com.zalmefen.editTaskAddress.EditTaskAddressRequest
import com.zalmefen.editTaskAddress.EditTaskAddressResult
import com.zalmefen.editTaskImpl.pages.address.interactors.AddTaskAddressWithLocation
import com.zalmefen.editTaskImpl.pages.address.interactors.GetTaskAddress
import com.zalmefen.editTaskImpl.pages.address.interactors.InitTaskAddress
import com.zalmefen.editTaskImpl.pages.address.interactors.UpdateTaskAddress
import com.zalmefen.editTaskImpl.pages.address.navigation.Address
import com.zalmefen.editTaskImpl.pages.address.navigation.TaskAddressRequest
import com.zalmefen.editTaskImpl.pages.address.navigation.TaskAddressResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class TaskAddressController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val resourcesManager: ResourceProvider,
    private val request: TaskAddressRequest,
    private val initTaskAddress: InitTaskAddress,
    private val updateTaskAddress: UpdateTaskAddress,
    private val getTaskAddress: GetTaskAddress,
    private val addTaskAddressWithLocation: AddTaskAddressWithLocation
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    fun onRoundTripChanged(isRoundTrip: Boolean) {
        launchTaskAndUpdate { updateTaskAddress.setRoundTrip(isRoundTrip) }
    }

    fun onEditAddressClick(index: Int) {
        launchSafely {
            // getAddress can return null, and then the editor opens with no prefilled address; a
            // null locality is sent as an empty string.
            val address = getTaskAddress.getAddress(index)?.let {
                EditTaskAddressRequest.Address(
                    name = it.address,
                    latitude = it.latitude,
                    longitude = it.longitude,
                    locality = it.locality.orEmpty()
                )
            }
            // The index is passed as the payload so the REQUEST_EDIT_TASK_ADDRESS branch of
            // onNavigationResult can replace that same entry.
            navigateTo(EditTaskAddressRequest(address), REQUEST_EDIT_TASK_ADDRESS, index)
        }
    }

    /**
     * No payload is needed here because the returned address is appended rather than put at a
     * position.
     */
    fun onAddAddressClick() =
        navigateTo(EditTaskAddressRequest(), REQUEST_ADD_TASK_ADDRESS)

    fun onRemoveAddressClick(index: Int) {
        launchTaskAndUpdate {
            updateTaskAddress.removeAddress(index)
        }
    }

    fun onMapLongClick(latitude: Double, longitude: Double) {
        launchTaskAndUpdate {
            val result = addTaskAddressWithLocation.execute(latitude, longitude)

            // Only the error result produces user feedback; every other result is dropped here.
            when (result) {
                is AddTaskAddressWithLocation.Result.Error ->
                    showError(result.networkError)
                else -> Unit
            }
        }
    }

    fun onLocationPermissionRequest() = requestRetainFragment(
        LocationRequestingFragmentRequest,
        REQUEST_DIALOG_LOCATION
    )

    fun onBackPressed() {
        launchInScope {
            val result = getResult()
            // List equality compares elements pairwise in order, so a reordered list counts as a
            // change just like an edited one.
            if (result.addresses == request.addresses && result.roundTrip == request.roundTrip) {
                cancelActivity()
            } else {
                // Unsaved changes: ask whether to save them before leaving
                val dialog = InfoDialogRequest(
                    message = resourcesManager.getString(StringResources.unsavedChangesText),
                    positiveButtonLabel = resourcesManager.getString(StringResources.unsavedChangesPositive),
                    negativeButtonLabel = resourcesManager.getString(StringResources.unsavedChangesNegative),
                    accent = InfoDialogRequest.AccentType.NEGATIVE_ACCENTED
                )
                // The user's choice returns through onNavigationResult under REQUEST_INFO_DIALOG.
                showInfoDialog(dialog, REQUEST_INFO_DIALOG)
            }
        }
    }

    fun onOkClick() {
        launchInScope { finishActivityWithSuccess(getResult()) }
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        // Initialisation and the location request happen only on the first connection; later
        // connections only redraw the UI from the existing state.
        if (isFirstConnection) {
            launchTaskAndUpdate {
                initTaskAddress.execute()
            }
            // With no addresses there is nothing to position the map on, so the device location is
            // requested and, if granted, the map is moved there.
            if (request.addresses.isEmpty()) {
                requestRetainFragment(
                    LocationRequestingFragmentRequest,
                    REQUEST_DIALOG_LOCATION
                )
            }
        } else {
            updateUi()
        }
    }

    override fun onNavigationResult(
        requestCode: Int?,
        result: NavigationResult?,
        payload: Serializable?
    ) {
        when (requestCode) {
            REQUEST_EDIT_TASK_ADDRESS -> {
                // A null address means the editor closed without picking one, and the list stays
                // unchanged.
                if (result is EditTaskAddressResult && result.address != null) {
                    launchTaskAndUpdate {
                        // The payload is the index that onEditAddressClick passed with the
                        // request.
                        updateTaskAddress.replaceAddress(payload as Int, result.address.address,
                            result.address.latitude, result.address.longitude, result.address.locality)
                    }
                }
            }
            REQUEST_ADD_TASK_ADDRESS -> {
                if (result is EditTaskAddressResult && result.address != null) {
                    launchTaskAndUpdate {
                        with(result.address) {
                            updateTaskAddress.addAddress(address, latitude, longitude, locality)
                        }
                    }
                }
            }
            REQUEST_DIALOG_LOCATION -> {
                // Results other than the three listed leave the screen unchanged.
                when (result) {
                    is LocationResult.PermissionDenied,
                    is LocationResult.PermissionPermanentlyDenied -> {
                        sendAction(AddressEvent.ShowNavigationDisabledProblem)
                    }
                    is LocationResult.Coordinates -> {
                        sendAction(AddressEvent.MoveMapToLocation(result.latitude, result.longitude))
                    }
                }
            }
            REQUEST_INFO_DIALOG -> {
                if (result is InfoDialogResult) {
                    // The positive button saves by reusing onOkClick; the negative button or any
                    // other action discards the changes.
                    when (result.action) {
                        is InfoDialogResult.Action.PositivePressed -> onOkClick()
                        else -> cancelActivity()
                    }
                }
            }
        }
    }

    /**
     * Builds the value used both for the unsaved-changes check and as the result returned on OK.
     */
    private suspend fun getResult(): TaskAddressResult {
        val addresses = getTaskAddress.getAddresses()
        val roundTrip = getTaskAddress.getRoundTripEnabled()

        return TaskAddressResult(
            addresses = addresses.mapNotNull { domainAddress ->
                domainAddress?.let {
                    Address(
                        it.address,
                        it.latitude,
                        it.longitude,
                        it.routeDistance,
                        it.locality
                    )
                }
            },
            roundTrip = roundTrip
        )
    }

    companion object {
        /**
         * onNavigationResult tells results apart only by these codes, so each value must be
         * distinct.
         */
        private const val REQUEST_DIALOG_LOCATION = 2

        // Navigation
        private const val REQUEST_EDIT_TASK_ADDRESS = 0
        private const val REQUEST_ADD_TASK_ADDRESS = 1
        private const val REQUEST_INFO_DIALOG = 3
    }
}
