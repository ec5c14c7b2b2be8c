package com.zalmefen.torteDor.pages.map.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.presentation.updater.UpdateReason
import com.zalmefen.torteDor.pages.map.interactors.LansaTorReducer
import presentation.observer.ReducerObserver

class MapPresenter(
    private val view: LansaTorView,
    reducer: LansaTorReducer,
    lifecycleOwner: LifecycleOwner
) : ReducerObserver<LansaTorReducer.State>(
    reducer = reducer,
    lifecycleOwner = lifecycleOwner
) {

    // Set once any pin or cluster has been received; keeps the overlay transparent afterwards.
    private var hasMapItems = false

    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(isProgress)
        // Stays transparent from the first batch with pins or clusters onward, because hasMapItems
        // is never reset to false.
        view.setOverlayTransparent(hasMapItems)
    }

    override fun onResultUpdated(result: LansaTorReducer.State, updateReason: UpdateReason?) {
        result.cameraPosition?.also { cameraPosition ->
            if (updateReason !is MapUpdate.UpdateAfterPositionChanged) {
                view.moveCamera(cameraPosition.latitude, cameraPosition.longitude, cameraPosition.zoom)
            }
        }
        result.searchArea.run {
            // A null radius means no search area, so the circle is removed rather than drawn.
            if (radius == null) {
                view.hideSearchArea()
            } else {
                view.showSearchArea(latitude, longitude, radius)
            }
        }
        // Pins and clusters are still pushed when empty, so the map clears stale markers.
        if (result.clusters.isNotEmpty() || result.pins.isNotEmpty()) hasMapItems = true
        view.showPins(result.pins.map { LansaTorView.MapPin(it.taskId, it.latitude, it.longitude, it.categoryCode) }, result.categoryPinBitmaps)
        view.showClusters(result.clusters.map { LansaTorView.MapCluster(it.count, it.latitude, it.longitude) })
        view.setMapVisible(result.mapVisible)
    }
}
