/*
 * Declares the map screen contract callers program against: setters for map, camera, zoom, click
 * and marker listeners, plus commands for the camera, markers, padding and circles. It also has
 * hooks for a marker info adapter and a cluster renderer. Subclasses are typed by the ClusterItem
 * kind they show, so click and selection callbacks hand back those items directly.
 */
package app.map.cluster

import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import com.zalmefen.platform.map.LatLng2

abstract class BaseMapFragment<T : ClusterItem> : Fragment() {

    abstract fun setOnMapReadyListener(listener: () -> Unit)

    abstract fun setOnCameraMoveListener(listener: (latitude: LatLng2, longitude: LatLng2) -> Unit)

    abstract fun setOnZoomChangedListener(listener: (newZoom: Float) -> Unit)

    abstract fun setOnMapClickListener(listener: (LatLng2) -> Unit)

    abstract fun setOnMarkerClickListener(listener: (items: List<T>) -> Boolean)

    abstract fun setOnMarkerInfoClickListener(listener: (clusterItem: T) -> Unit)

    abstract fun setOnCameraStartListener(listener: () -> Unit)

    abstract fun selectMarker(itemId: String)

    abstract fun setZoomEnabled(isEnabled: Boolean)

    abstract fun setPadding(left: Int, top: Int, right: Int, bottom: Int)

    abstract fun setItems(items: List<T>)

    abstract fun clearMap()

    abstract fun animateCamera(latitude: Double, longitude: Double, zoom: Float)

    /**
     * The item comes back through onMarkerReady rather than as a return value, so it may arrive
     * after this call ends.
     */
    abstract fun requestMarkerAsync(
        itemId: String,
        onMarkerReady: (item: T) -> Unit
    )

    abstract fun setOnMarkerSelectedListener(listener: (markerId: String, clusterItem: T) -> Unit)

    abstract fun moveCamera(latitude: Double, longitude: Double, zoom: Float)

    abstract fun setAdapter(
        adapter: MarkerInfoAdapter<T>
    )

    abstract fun setRenderer(renderer: ClusterRenderer<T>)

    /**
     * The handle arrives through onCircleReady and can later move, resize or remove that circle.
     */
    abstract fun showCircle(
        circleOptions: CircleOptions,
        onCircleReady: (circle: CircleHandle) -> Unit
    )

    abstract fun hideMarker(itemId: String)

    abstract fun removeMarker(itemId: String)

    abstract fun addMarker(point: LatLng2, icon: Bitmap?)

    abstract fun setOnMapLongClickListener(listener: (LatLng2) -> Unit)
    /**
     * Radius is a Double because the map circle takes it in meters, as PlatformCircle passes it.
     */
    data class CircleOptions(
        val center: LatLng2,
        val radius: Double,
        val strokeColor: Int,
        val strokeWidth: Float
    )
}
