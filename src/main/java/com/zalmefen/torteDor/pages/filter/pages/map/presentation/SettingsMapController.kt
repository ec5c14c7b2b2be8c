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
     * Replay keeps up to 10 emissions made before the collector subscribes, so an early update
     * still triggers a lookup.
     */
    private val updateFlow = MutableSharedFlow<Unit>(replay = 10)

    init {
        launch {
            updateFlow
                .debounce(UPDATE_DELAY_MILLIS)
                .collect {
                    val result = findNewLocality.execute()
                    if (result is LocateNewLocality.LocateResult.SuccessLocateResult) {
                        // State is refreshed only when a new locality was actually found.
                        refreshState()
                    }
                }
        }
    }

    private suspend fun initSettingMap() {
        // Without a ready map there is nothing to position, so settings are neither resolved nor
        // initialised.
        if (!platformMapDisplayManager.isMapReady()) return
        when (val settings = getMapPositionSettings.resolveSettings()) {

            // No position settings yet: initialise the filter settings, then retry once they
            // exist. An Error result stops the retry.
            null -> {
                val result = performTask {
                    initTaskFilterSettings.execute()
                }
                if (result !is InitTaskFilterSettings.Result2.Error) {
                    initSettingMap()
                }
            }

            else -> {
                val request = MapSettingsEvent.UpdateSettingsMapRequest(
                    moveCamera = true,
                    lat = settings.latitude,
                    lng = settings.longitude,
                    distance = settings.distance
                )
                sendEvent(request)
                updateFlow.emit(Unit)
                // Request code 2 only marks location as available, without moving the map.
                navigateForResult(LocationRequestingFragmentRequest, 2)
            }
        }
    }

    private fun onMyLocationReceived(latitude: Double, longitude: Double) {
        launchJob {
            // The filter is updated before the map event, so later lookups see the new
            // coordinates.
            changeFilter.execute { it.copy(latitude = latitude, longitude = longitude) }
            if (platformMapDisplayManager.isMapReady()) {
                val settings = getMapPositionSettings.resolveSettings() ?: return@launchJob
                val request = MapSettingsEvent.UpdateSettingsMapRequest(
                    moveCamera = false,
                    lat = latitude,
                    lng = longitude,
                    distance = settings.distance,
                )
                sendEvent(request)
            }
            // A locality lookup is queued even when the map is not ready.
            updateFlow.emit(Unit)
        }
    }

    fun onApplyClick() {
        mapRouter.handleRequest(FilterAction.AddressAction)
    }

    fun requestLocationPermission() {
        // Request code 1 gets full handling in onNavigationResult.
        navigateForResult(LocationRequestingFragmentRequest, 1)
    }

    fun onPositionChanged(lat: Double, lng: Double) {
        launchJob {
            val result = changeLocation.updateLocation(lat, lng)
            // Refreshing and the locality lookup are skipped when the location did not change.
            if (result == ChangeLocation.ChangeResult.Changed) {
                refreshState()
                updateFlow.emit(Unit)
            }
        }
    }

    fun onSeekBarProgressChange(value: Int) {
        startJob {
            changeFilter.execute { it.copy(minPrice = value) }
            if (platformMapDisplayManager.isMapReady()) {
                val settings = getMapPositionSettings.resolveSettings(true) ?: return@startJob
                val request = MapSettingsEvent.UpdateSettingsMapRequest(
                    moveCamera = false,
                    lat = settings.latitude,
                    lng = settings.longitude,
                    distance = settings.distance,
                )
                sendEvent(request)
            }
        }
    }

    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult,
        payload: Serializable?
    ) {
        when (requestCode) {
            1 -> {
                // Any result for code 1 is cast to LocationResult, and a different type throws
                // here.
                when (val result = requestResult as LocationResult) {
                    LocationResult.LocationUnavailable -> {
                        sendEvent(MapSettingsEvent.LocationUnavailable)
                    }

                    LocationResult.PermissionDenied -> Unit
                    LocationResult.PermissionPermanentlyDenied -> Unit
                    is LocationResult.Coordinates -> {
                        val lat = result.latitude
                        val lng = result.longitude
                        // Progress is stopped before the location is reported as available.
                        sendEvent(MapSettingsEvent.ProgressStopped)
                        sendEvent(MapSettingsEvent.LocationAvailable)
                        onMyLocationReceived(lat, lng)
                    }

                    LocationResult.ServiceUnavailable -> Unit
                    LocationResult.ProgressStarted -> sendEvent(MapSettingsEvent.ProgressStarted)
                }.exhaustive
            }

            2 -> {
                if (requestResult is LocationResult.Coordinates) {
                    sendEvent(MapSettingsEvent.LocationAvailable)
                }
            }
        }
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        launchJob {
            val isMapFeatureEnabled = platformMapDisplayManager.isMapReady()
            // The view gets the map feature state even when initSettingMap returns early because
            // the map is not ready.
            applyUpdate(MapUpdate.Init2(isMapFeatureEnabled))
            initSettingMap()
        }
    }

    companion object {
        private const val UPDATE_DELAY_MILLIS = 500L
    }
}
