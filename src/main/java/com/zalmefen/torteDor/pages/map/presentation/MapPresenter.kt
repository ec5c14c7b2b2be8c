/*
 * Turns reducer results into calls on LansaTorView. As a ReducerObserver bound to a lifecycle
 * owner, it gets progress changes and result updates in separate callbacks. Each result may move
 * the camera, shows or removes the search circle, maps pins and clusters to the view's types and
 * shows the map based on hasInternet. The hasMapItems flag links the two callbacks: results set it
 * and progress changes read it.
 */
package com.zalmefen.torteDor.pages.map.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.presentation.updater.UpdateReason
import com.zalmefen.torteDor.pages.map.interactors.LansaTorReducer
import presentation.observer.ReducerObserver

internal class MapPresenter(
    private val view: LansaTorView,
    reducer: LansaTorReducer,
    lifecycleOwner: LifecycleOwner
) : ReducerObserver<LansaTorReducer.Result>(
    reducer = reducer,
    lifecycleOwner = lifecycleOwner
) {

    // Set once any pin or cluster has been received; keeps the overlay transparent afterwards.
    private var hasMapItems = false

    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(isProgress)
        // Before any item has arrived, progress appears over an opaque overlay.
        view.setOverlayTransparent(hasMapItems)
    }

    override fun onResultUpdated(result: LansaTorReducer.Result, updateReason: UpdateReason) {
        result.cameraPosition?.also { cameraPosition ->
            if (updateReason !is MapUpdate.UpdateAfterPositionChanged) {
                view.moveCamera(cameraPosition.latitude, cameraPosition.longitude, cameraPosition.zoom)
            }
        }
        result.filterPosition.run {
            // A null radius means no area filter, so the circle is removed instead of left showing
            // an old area.
            if (radiusMeters == null) {
                view.hideSearchArea()
            } else {
                view.showSearchArea(latitude, longitude, radiusMeters)
            }
        }
        // Nothing resets the flag, so later empty results keep it true; it only takes effect at
        // the next onProgressChanged, the one place that reads it.
        if (result.mapClusters.isNotEmpty() || result.mapPins.isNotEmpty()) hasMapItems = true
        view.showPins(result.mapPins.map { LansaTorView.MapPin(it.id, it.latitude, it.longitude, it.categoryCode) }, result.categoryPinBitmaps)
        view.showClusters(result.mapClusters.map { LansaTorView.MapCluster(it.count, it.latitude, it.longitude) })
        view.setMapVisible(result.hasInternet)
    }
}
