/*
 * Declares the map operations the app relies on as an abstract Fragment: markers, camera moves,
 * padding, snapshots, click and idle listeners, and zoom. Coordinates go in and out as
 * PlatformLatLng. Results such as the camera center, a snapshot or availability come back through
 * callbacks, so an implementation can answer later, after its map has loaded.
 */
package com.zalmefen.platform.map

import android.graphics.Bitmap
import androidx.fragment.app.Fragment

abstract class BaseMapFragment : Fragment() {

    abstract fun addMarker(mapMarker: PlatformMapMarker)

    abstract fun clearMarkers()

    /**
     * Gives its answer through the callback, which may run after this call returns.
     */
    abstract fun getCameraCenter(callback: (PlatformLatLng) -> Unit)

    abstract fun takeSnapshot(callback: (Bitmap) -> Unit)

    abstract fun moveCamera(latitude: Double, longitude: Double, isAnimated: Boolean)

    abstract fun moveCameraWithZoom(
        latitude: Double, longitude: Double,
        zoom: Float, isAnimated: Boolean
    )

    abstract fun fitBounds(bounds: List<PlatformLatLng>)

    abstract fun checkMapAvailable(callback: (Boolean) -> Unit)

    abstract fun setPadding(left: Int, top: Int, right: Int, bottom: Int)

    abstract fun setMyLocationEnabled(isEnabled: Boolean)

    abstract fun setOnCameraIdle(callback: () -> Unit)

    abstract fun setOnMapClickListener(callback: (PlatformLatLng) -> Unit)

    abstract fun setOnMarkerClickListener(callback: (PlatformLatLng) -> Unit)

    abstract fun setUiControlsEnabled(isEnabled: Boolean)

    abstract fun zoomOut()

    abstract fun zoomIn()

}
