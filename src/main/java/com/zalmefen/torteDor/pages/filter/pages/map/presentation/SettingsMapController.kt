/*
 * Drives a filter screen's map. When the view connects, it reports whether the map feature is
 * enabled, loads or initializes the map position settings, and pushes UpdateSettingsMapRequest
 * actions to the view. Location results, position changes and seek bar moves write coordinates or
 * a distance index into the filter settings, then send new map requests. Location changes also
 * emit into a shared flow. After a debounce, that flow looks up a new locality and refreshes the
 * UI when the lookup succeeds. Navigation request code 1 is the user's location request and code 2
 * the request started after initialization.
 */
package com.zalmefen.torteDor.pages.filter.pages.map.presentation

import com.zalmefen.designSystem.dialogs.LocationRequestingFragmentRequest
import com.zalmefen.designSystem.dialogs.LocationResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.platform.map.PlatformMapDisplayManager
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.torteDor.pages.filter.interactors.ChangeFilterSettings
import com.zalmefen.torteDor.pages.filter.pages.map.domain.ChangeLocation
import com.zalmefen.torteDor.pages.filter.pages.map.domain.GetMapPositionSettings
import com.zalmefen.torteDor.pages.filter.pages.map.infrastructure.LocateNewLocality
import com.zalmefen.torteDor.pages.filter.pages.settings.interactors.InitTaskFilterSettings
import com.zalmefen.torteDor.pages.filter.presentation.FilterAction
import com.zalmefen.torteDor.pages.filter.presentation.TaskFilterRequestHandler
import com.zalmefen.utils.exhaustive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

internal class SettingsMapController(
    updater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    private val changeFilter: ChangeFilterSettings,
    private val mapRouter: TaskFilterRequestHandler,
    private val changeLocation: ChangeLocation,
    private val findNewLocality: LocateNewLocality,
    private val getMapPositionSettings: GetMapPositionSettings,
    private val platformMapDisplayManager: PlatformMapDisplayManager,
    private val initTaskFilterSettings: InitTaskFilterSettings
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * Only the signal matters, since the payload is Unit. A replay of ten keeps emissions made
     * before the collector subscribes, so they still reach it.
     */
    private val updateFlow = MutableSharedFlow<Unit>(replay = 10)

    init {
        launch {
            updateFlow
                .debounce(UPDATE_DELAY_MILLIS)
                .collect {
                    val result = findNewLocality.execute()
                    if (result is LocateNewLocality.LocateResult.Success) {
                        updateUi()
                    }
                }
        }
    }

    /**
     * Returns at once when the map is disabled. If no settings resolve, it runs the init
     * interactor under a progress indicator and recurses to try again, unless the interactor
     * returns Error.
     */
    private suspend fun initSettingMap() {
        if (!platformMapDisplayManager.isMapEnabled()) return
        when (val settings = getMapPositionSettings.resolveSettings()) {

            null -> {
                val result = withProgress {
                    initTaskFilterSettings.execute()
                }
                if (result !is InitTaskFilterSettings.Result.Error) {
                    initSettingMap()
                }
            }

            else -> {
                // This is the only request sent with isUpdateImmediately true. The handlers for
                // user input send false.
                val request = MapSettingsEvent.UpdateSettingsMapRequest(
                    isUpdateImmediately = true,
                    latitude = settings.latitude,
                    longitude = settings.longitude,
                    radiusKm = settings.distance
                )
                sendAction(request)
                updateFlow.emit(Unit)
                // Code 2 keeps this automatic location request apart from the button's code 1. Its
                // result only marks the location as available.
                navigateTo(LocationRequestingFragmentRequest, 2)
            }
        }
    }

    /**
     * The latitude and longitude come from the received fix, while the radius comes from the
     * resolved settings. If the map is disabled, the locality signal is still emitted. If the
     * settings resolve to null, the return skips the signal.
     */
    private fun onMyLocationReceived(latitude: Double, longitude: Double) {
        launchTask {
            changeFilter.execute { it.copy(latitude = latitude, longitude = longitude) }
            if (platformMapDisplayManager.isMapEnabled()) {
                val settings = getMapPositionSettings.resolveSettings() ?: return@launchTask
                val request = MapSettingsEvent.UpdateSettingsMapRequest(
                    isUpdateImmediately = false,
                    latitude = latitude,
                    longitude = longitude,
                    radiusKm = settings.distance,
                )
                sendAction(request)
            }
            updateFlow.emit(Unit)
        }
    }

    fun onApplyClick() {
        mapRouter.handleRequest(FilterAction.Address)
    }

    fun requestLocationPermission() {
        navigateTo(LocationRequestingFragmentRequest, 1)
    }

    /**
     * Only a Changed result refreshes the UI and schedules a locality lookup, so setting an
     * unchanged position does no further work.
     */
    fun onPositionChanged(lat: Double, lng: Double) {
        launchTask {
            val result = changeLocation.updateLocation(lat, lng)
            if (result == ChangeLocation.ChangeResult.Changed) {
                updateUi()
                updateFlow.emit(Unit)
            }
        }
    }

    /**
     * Stores the raw index, then builds the radius from the distance in the resolved settings.
     * This path never emits into updateFlow, so the locality is not looked up again.
     */
    fun onSeekBarProgressChange(value: Int) {
        launchTask {
            changeFilter.execute { it.copy(searchDistanceIndex = value) }
            if (platformMapDisplayManager.isMapEnabled()) {
                val settings = getMapPositionSettings.resolveSettings(true) ?: return@launchTask
                val request = MapSettingsEvent.UpdateSettingsMapRequest(
                    isUpdateImmediately = false,
                    latitude = settings.latitude,
                    longitude = settings.longitude,
                    radiusKm = settings.distance,
                )
                sendAction(request)
            }
        }
    }

    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult?,
        payload: Serializable?
    ) {
        when (requestCode) {
            1 -> {
                // Results for code 1 must be a LocationResult, because this cast is unchecked and
                // throws on any other value, null included.
                when (val result = requestResult as LocationResult) {
                    LocationResult.LocationUnavailable -> {
                        sendAction(MapSettingsEvent.LocationUnavailable)
                    }

                    LocationResult.PermissionDenied -> Unit
                    LocationResult.PermissionPermanentlyDenied -> Unit
                    is LocationResult.Coordinates -> {
                        val lat = result.latitude
                        val lng = result.longitude
                        // Stops the progress indicator and marks the location as available before
                        // saving the coordinates.
                        sendAction(MapSettingsEvent.ProgressStopped)
                        sendAction(MapSettingsEvent.LocationAvailable)
                        onMyLocationReceived(lat, lng)
                    }

                    LocationResult.ServiceUnavailable -> Unit
                    LocationResult.ProgressStarted -> sendAction(MapSettingsEvent.ProgressStarted)
                }.exhaustive
            }

            2 -> {
                if (requestResult is LocationResult.Coordinates) {
                    sendAction(MapSettingsEvent.LocationAvailable)
                }
            }
        }
    }

    /**
     * Sends Init first, so the view knows the map state before initSettingMap sends any request.
     * This runs on every connection, not only the first.
     */
    override fun onViewConnected(isFirstConnection: Boolean) {
        launchTask {
            val isMapFeatureEnabled = platformMapDisplayManager.isMapEnabled()
            updateUi(MapUpdate.Init(isMapFeatureEnabled))
            initSettingMap()
        }
    }

    companion object {
        /**
         * The debounce window for the locality lookup.
         */
        private const val UPDATE_DELAY_MILLIS = 500L
    }
}
