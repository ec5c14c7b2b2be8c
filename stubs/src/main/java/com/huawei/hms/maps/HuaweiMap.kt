// Stand-in for Huawei Map Kit's map (com.huawei.hms.maps.HuaweiMap): keeps markers, camera and settings; no map tiles are drawn.
package com.huawei.hms.maps

import com.huawei.hms.maps.model.CameraPosition
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions

/** The map of a MapView: its markers, camera, controls and long-click listener. */
class HuaweiMap internal constructor(private val view: MapView) {
    val uiSettings = UiSettings()

    var isMyLocationEnabled: Boolean = false

    var cameraPosition: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 3f)
        private set

    private val markerList = ArrayList<Marker>()

    /** The markers on the map, oldest first. */
    val markers: List<Marker> get() = markerList.toList()

    private var longClickListener: OnMapLongClickListener? = null

    fun addMarker(options: MarkerOptions): Marker {
        val marker = Marker(requireNotNull(options.position) { "marker needs a position" }, options.icon, options.title)
        markerList.add(marker)
        return marker
    }

    fun clear() {
        markerList.clear()
    }

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = update.apply(cameraPosition, view.width, view.height)
    }

    /** There is no animation without drawn tiles: the camera goes there at once. */
    fun animateCamera(update: CameraUpdate) {
        moveCamera(update)
    }

    fun setOnMapLongClickListener(listener: OnMapLongClickListener?) {
        longClickListener = listener
    }

    /** A long press at this point of the map (the MapView reports its long clicks here). */
    internal fun onLongClick(point: LatLng) {
        longClickListener?.onMapLongClick(point)
    }

    fun interface OnMapLongClickListener {
        fun onMapLongClick(point: LatLng)
    }
}
