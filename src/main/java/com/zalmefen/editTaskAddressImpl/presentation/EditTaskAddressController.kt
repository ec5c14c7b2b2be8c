/*
 * Drives a screen for picking a task address, ending it with an EditTaskAddressResult once a name,
 * locality and coordinates are known. An address can come from a clicked entry that already
 * carries locality and coordinates, from a clicked suggestion looked up by name, or from the
 * device location obtained through a retained location-requesting fragment and then looked up.
 * Search typing is stored right away, but suggestions refresh only after a debounce. On first
 * connection the addresses are initialized and the history refreshed before the UI is drawn.
 */
package com.zalmefen.editTaskAddressImpl.presentation

import com.zalmefen.designSystem.dialogs.LocationRequestingFragmentRequest
import com.zalmefen.designSystem.dialogs.LocationResult
import com.zalmefen.editTaskAddress.EditTaskAddressRequest
import com.zalmefen.editTaskAddress.EditTaskAddressResult
import com.zalmefen.editTaskAddressImpl.interactors.GetAddressByLocation
import com.zalmefen.editTaskAddressImpl.interactors.GetAddressFromSuggestion
import com.zalmefen.editTaskAddressImpl.interactors.InitTaskAddresses
import com.zalmefen.editTaskAddressImpl.interactors.SetSearchAddressText
import com.zalmefen.editTaskAddressImpl.interactors.UpdateTaskAddressHistory
import com.zalmefen.editTaskAddressImpl.interactors.UpdateTaskAddressSuggestions
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.utils.exhaustive
import app.resources.ResourceProvider
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import res.EditTaskAddressStrings

class EditTaskAddressController(
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    private val setSearchAddressText: SetSearchAddressText,
    private val updateTaskAddressSuggestions: UpdateTaskAddressSuggestions,
    private val initTaskAddresses: InitTaskAddresses,
    private val request: EditTaskAddressRequest,
    private val getAddressByLocationByLocation: GetAddressByLocation,
    private val resourcesManager: ResourceProvider,
    private val updateTaskAddressHistory: UpdateTaskAddressHistory,
    private val getAddressFromSuggestions: GetAddressFromSuggestion
): BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies) {

    companion object {
        /**
         * Ties the fragment request in onLocationRequested to its branch in onNavigationResult, so
         * both must keep the same value.
         */
        private const val LOCATION_REQUEST_CODE = 1

        private const val DEBOUNCE_MILLIS = 500L
    }

    /**
     * A replay buffer of one with DROP_LATEST means emit never suspends: a signal that arrives
     * while the buffer is full is dropped. The signal carries no data because the text is already
     * stored by setSearchAddressText.
     */
    private val searchTextChanges: MutableSharedFlow<Unit> =
        MutableSharedFlow(1, onBufferOverflow = BufferOverflow.DROP_LATEST)

    init {
        launch {
            // Each keystroke resets the 500 ms timer. Typing "a", "ab" and "abc" less than 500 ms
            // apart gives one suggestion update, 500 ms after "abc", built from whatever text is
            // stored then.
            searchTextChanges
                .debounce(DEBOUNCE_MILLIS)
                .collect {
                    updateTaskAddressSuggestions()
                    updateUi()
                }
        }
    }

    /**
     * Copies the request's id and uuid into the result so the caller can match the address to the
     * task it asked about.
     */
    private fun finishWithResult(
        addressName: String,
        addressLocality: String,
        latitude: Double,
        longitude: Double
    ) {

        finishActivityWithSuccess(
            EditTaskAddressResult(
                address = EditTaskAddressResult.Address(
                    address = addressName,
                    latitude = latitude,
                    longitude = longitude,
                    locality = addressLocality
                ),
                id = request.id,
                uuid = request.uuid
            )
        )
    }

    private fun onUserLocationReceived(latitude: Double, longitude: Double) {
        launchTaskAndUpdate {
            // A found address ends the screen. No address shows a localized message and a failed
            // lookup shows the network error. In both of those cases the screen stays open.
            when (val result = getAddressByLocationByLocation(latitude, longitude)) {
                is GetAddressByLocation.LookupResult.Value -> {
                    finishWithResult(result.name, result.locality, result.latitude, result.longitude)
                }

                is GetAddressByLocation.LookupResult.NoAddresses -> {
                    showErrorMessage(
                        resourcesManager.getString(
                            EditTaskAddressStrings.noAddressesFound
                        )
                    )
                }

                is GetAddressByLocation.LookupResult.Error -> {
                    showError(result.networkError)
                }
            }.exhaustive
        }
    }

    fun onAddressClick(
        addressName: String,
        addressLocality: String?,
        addressLatitude: Double?,
        addressLongitude: Double?
    ) {
        launchSafely {
            // The network is skipped only when all three values are present. A locality with a
            // null latitude still goes through the lookup by name.
            if (addressLocality != null
                && addressLatitude != null
                && addressLongitude != null
            ) {
                finishWithResult(
                    addressName,
                    addressLocality,
                    addressLatitude,
                    addressLongitude
                )
                // Leaves the coroutine so the lookup below never runs after the screen has already
                // been finished.
                return@launchSafely
            }

            withProgress {
                // The looked-up name replaces the clicked one, and a null locality is sent back as
                // an empty string.
                when (val result = getAddressFromSuggestions.execute(addressName)) {
                    is GetAddressFromSuggestion.Result.Error -> {
                        showError(result.networkError)
                    }

                    is GetAddressFromSuggestion.Result.Success -> {
                        finishWithResult(
                            addressName = result.addressEntity.name,
                            addressLocality = result.addressEntity.locality.orEmpty(),
                            latitude = result.addressEntity.latitude,
                            longitude = result.addressEntity.longitude
                        )
                    }
                }
            }
        }
    }

    fun onLocationRequested() {
        requestRetainFragment(LocationRequestingFragmentRequest, LOCATION_REQUEST_CODE)
    }

    fun onSearchTextChanged(text: String) {
        launchSafely {
            // The text is stored before the signal is sent, so the debounced collector always
            // reads the newest text.
            setSearchAddressText(text)
            searchTextChanges.emit(Unit)
        }
    }

    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult?,
        payload: Serializable?
    ) {
        // Results for any other request code are ignored. The cast assumes a result for this code
        // is always a LocationResult.
        when (requestCode) {

            LOCATION_REQUEST_CODE -> when (val result = requestResult as LocationResult) {

                is LocationResult.Coordinates -> {
                    onUserLocationReceived(result.latitude, result.longitude)
                }

                LocationResult.LocationUnavailable -> {
                    sendViewAction(EditTaskAddressState.LocationUnavailable)
                }

                LocationResult.ServiceUnavailable -> {

                }

                LocationResult.PermissionDenied, LocationResult.PermissionPermanentlyDenied -> {

                }

                LocationResult.ProgressStarted -> {
                    sendViewAction(EditTaskAddressState.ProgressStarted)
                }
            }.exhaustive
        }
    }

    override fun notifyConnected(isFirstConnection: Boolean) {
        launchSafely {
            // On reconnection only the UI is refreshed, so initialization and the history fetch
            // run once.
            if (isFirstConnection) {
                withProgress {
                    // Initialization runs before the history update. A history error is shown, but
                    // updateUi below still runs.
                    initTaskAddresses()
                    when (val result = updateTaskAddressHistory.execute()) {
                        is UpdateTaskAddressHistory.ExecuteResult.Error -> {
                            showError(result.networkError)
                        }

                        UpdateTaskAddressHistory.ExecuteResult.Success -> Unit
                    }
                }
            }
            updateUi()
        }
    }
}
