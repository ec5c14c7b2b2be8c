/*
 * Drives the address step of a task filter: typed locality text is saved and, after a one-second
 * pause, turned into suggestions, while a picked suggestion or a device location sets the locality
 * and opens the map. Typing goes through onLocalityNameChanged into the shared flow that the init
 * collector debounces. A location request goes through requestLocation, then the navigation result
 * callback, then onLocationReceived. The UI is refreshed after successful suggestion updates and
 * on every connection. Location progress and unavailability are sent out as LocationStatus
 * actions.
 */
package com.zalmefen.torteDor.pages.filter.pages.address.presentation

import android.content.Context
import analytics.core.LocationCallback2
import app.resourceids.StringRes
import app.resources.ResourceProvider
import com.zalmefen.designSystem.dialogs.LocationRequestingFragmentRequest
import com.zalmefen.designSystem.dialogs.LocationResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.torteDor.pages.filter.pages.address.interactors.ChangeLocality
import com.zalmefen.torteDor.pages.filter.pages.address.interactors.GetLocalityName
import com.zalmefen.torteDor.pages.filter.pages.address.interactors.InitFilterAddresses
import com.zalmefen.torteDor.pages.filter.pages.address.interactors.SaveQuery
import com.zalmefen.torteDor.pages.filter.pages.address.interactors.UpdateLocalitySuggestions
import com.zalmefen.torteDor.pages.filter.presentation.FilterAction
import com.zalmefen.torteDor.pages.filter.presentation.TaskFilterRequestHandler
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.showToast
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import java.io.Serializable

internal class FilterAddressController(
    updater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    private val updateLocalitySuggestions: UpdateLocalitySuggestions,
    private val changeLocality: ChangeLocality,
    private val router: TaskFilterRequestHandler,
    private val initFilterAddresses: InitFilterAddresses,
    private val saveQuery: SaveQuery,
    private val getLocalityName: GetLocalityName,
    private val resourcesManager: ResourceProvider,
    private val context: Context,
    private val crashAnalytics: LocationCallback2
) : BaseController2(
    defaultCoroutineContext,
    updater,
    baseControllerDependencies
) {

    /**
     * Replay of one keeps the latest query for the collector started in init. With DROP_OLDEST,
     * emit never suspends, and a new query replaces the oldest one when the buffer is full.
     */
    private val localityQuery = MutableSharedFlow<String>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    init {
        launch {
            // Only a query left unchanged for 1000 ms reaches the interactor: typing "m", "mo" and
            // "mos" 300 ms apart runs one update, for "mos".
            localityQuery.debounce(1000L).collect {
                val result = updateLocalitySuggestions.execute(it)
                // Any other result triggers no refresh, so a failed update does not redraw the
                // screen.
                if (result == UpdateLocalitySuggestions.Result.Success) {
                    updateUi()
                }
            }
        }
    }

    fun onLocalityNameChanged(query: String) {
        launchTask {
            // The query is saved at once, ahead of the debounce, so the stored text follows every
            // change even when no suggestion update runs for it.
            saveQuery(query)
            localityQuery.emit(query)
        }
    }

    fun requestLocation() {
        // The LOCATION request code tags this navigation so that onNavigationResult can recognise
        // its answer.
        navigateTo(LocationRequestingFragmentRequest, LOCATION)
    }

    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult?,
        payload: Serializable?
    ) {
        // Results for any other request code, including null, are ignored.
        when (requestCode) {
            LOCATION -> {
                // The cast assumes every LOCATION result is a LocationResult; any other type, or
                // null, fails at runtime.
                val result = requestResult as LocationResult
                when (result) {
                    is LocationResult.Coordinates -> {
                        onLocationReceived(result.latitude, result.longitude)
                    }

                    LocationResult.ProgressStarted -> {
                        sendAction(LocationStatus.ProgressStarted)
                    }

                    LocationResult.LocationUnavailable -> {
                        sendAction(LocationStatus.LocationUnavailable)
                    }

                    // Permission and service failures send no action and change nothing here.
                    LocationResult.PermissionDenied,
                    LocationResult.PermissionPermanentlyDenied,
                    LocationResult.ServiceUnavailable -> Unit
                }.exhaustive
            }
        }
    }

    override fun notifyConnected(isFirstConnection: Boolean) {
        launchTask {
            // Initial address data is loaded only on the first connection; every later connection
            // only redraws.
            if (isFirstConnection) {
                initFilterAddresses()
            }
            updateUi()
        }
    }

    fun onPlaceClick(place: String, latitude: Double, longitude: Double) {
        launchTask {
            // The coordinates are logged with a label naming the call site before the locality is
            // changed.
            crashAnalytics.onLocation(latitude, longitude, "onPlaceClick method")
            changeLocality.invoke(place, latitude, longitude)
            // The map is opened only after changeLocality returns, so the new locality is already
            // set.
            router.handleRequest(FilterAction.OpenMap)
        }
    }

    private fun onLocationReceived(latitude: Double, longitude: Double) {
        launchTask {
            crashAnalytics.onLocation(latitude, longitude, "onLocationReceived method")
            // Only a Value result carries a name that can become the locality.
            val result = getLocalityName(latitude, longitude)
            if (result is GetLocalityName.LocalityResult.Value) {
                changeLocality.invoke(result.name, latitude, longitude)
                router.handleRequest(FilterAction.OpenMap)
            } else {
                // Any result that is not a Value shows a not-found toast and leaves the locality
                // unchanged, with no navigation.
                showToast(context, resourcesManager.getString(StringRes.locality_not_found))
            }
        }
    }

    companion object {
        /**
         * Request code that pairs requestLocation with its navigation result.
         */
        private const val LOCATION = 1
    }
}
