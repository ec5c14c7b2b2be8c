/*
 * Drives a task's map screen: on the first view connection it initialises map state, marks it
 * loading, loads the pins, shows an error if the load returns an error result, then clears
 * loading, calling updateUi after each change so the view re-renders. Map load callbacks from the
 * view toggle the same loading flag. Route actions turn pin coordinates into a maps directions URL
 * and open it as an external URL request.
 */
package com.zalmefen.taskCardImpl.features.map.presentation

import com.zalmefen.app.navigation.ExternalUrlRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.taskCardImpl.features.map.interactors.GetTaskMapInfo
import com.zalmefen.taskCardImpl.features.map.interactors.InitTaskMap
import com.zalmefen.taskCardImpl.features.map.interactors.LoadTaskMap
import com.zalmefen.taskCardImpl.features.map.interactors.UpdateTaskMap
import com.google.android.gms.maps.model.LatLng
import com.zalmefen.utils.MapsUrlBuilder
import kotlin.coroutines.CoroutineContext

class TaskMapController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val initTaskMapInteractor: InitTaskMap,
    private val loadTaskMapInteractor: LoadTaskMap,
    private val updateTaskMapInteractor: UpdateTaskMap,
    private val getTaskMapInfoInteractor: GetTaskMapInfo
) : BaseController2(
    defaultCoroutineContext = defaultCoroutineContext,
    uiUpdater = updater,
    baseControllerDependencies = baseControllerDependencies
) {

    fun onCreateRouteClick() {
        launchInBackground {
            val taskMapPins = getTaskMapInfoInteractor.execute()
            val geoPoints = taskMapPins.map { pin -> LatLng(pin.latitude, pin.longitude) }
            // With no pins there is no route to build, so nothing opens.
            if (geoPoints.isEmpty()) return@launchInBackground

            // First point is the origin, last one the destination, the rest are waypoints
            val origin = if (geoPoints.size > 1) geoPoints.first() else null
            // Example: pins A, B, C give origin A, destination C and waypoints [B]; a single pin A
            // gives origin null, destination A and no waypoints, because drop(1) already leaves an
            // empty list.
            val destination = if (geoPoints.size > 1) geoPoints.last() else geoPoints.first()
            val waypoints = geoPoints.drop(1).dropLast(1)

            val url = MapsUrlBuilder.buildDirectionsUrl(origin, destination, waypoints)
            navigateTo(ExternalUrlRequest(url))
        }
    }

    fun openDirections(latitude: Double, longitude: Double) {
        val point = LatLng(latitude, longitude)
        // Only the destination is given, so origin and waypoints fall to the builder's defaults;
        // unlike the route action, this runs on the calling thread.
        val url = MapsUrlBuilder.buildDirectionsUrl(destination = point)
        navigateTo(ExternalUrlRequest(url))
    }

    fun onMapLoadingFinished() {
        launchInBackground {
            updateTaskMapInteractor.setIsLoading(isLoading = false)
            updateUi()
        }
    }

    fun onMapLoadingsStart() {
        launchInBackground {
            updateTaskMapInteractor.setIsLoading(isLoading = true)
            updateUi()
        }
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            launchInBackground {
                initTaskMapInteractor.execute()
                updateTaskMapInteractor.setIsLoading(isLoading = true)
                updateUi()
                val result = loadTaskMapInteractor.execute()
                if (result is LoadTaskMap.LoadResult.Error) {
                    showError(result.networkError)
                }
                // Loading is cleared on both the error and non-error paths, so the progress state
                // does not stay on after a failed load.
                updateTaskMapInteractor.setIsLoading(isLoading = false)
                updateUi()
            }
        } else {
            // A reconnecting view does not reload; it only re-renders the state already held.
            updateUi()
        }
    }
}
