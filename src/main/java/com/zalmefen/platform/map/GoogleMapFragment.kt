/*
 * Implements the map contract on the Google Maps SDK by hosting a SupportMapFragment as a child
 * and keeping the GoogleMap it hands back. Every public operation is wrapped by runWhenMapReady.
 * It runs at once when the map has arrived and the fragment is added and visible. Otherwise it
 * joins a first-in first-out queue. The queue is drained by onMapReady if the fragment is already
 * resumed, or by onResume once the map exists, so calls made before the map loads replay in order.
 * PlatformLatLng and LatLng are converted at each boundary.
 */
package com.zalmefen.platform.map

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.zalmefen.utils.doOnLayout
import resources.ids.BannerResIds
import resources.ids.LayoutResIds
import java.util.ArrayDeque
import java.util.Queue

class GoogleMapFragment : BaseMapFragment(), OnMapReadyCallback {

    /**
     * Null until onMapReady delivers the map, and stays set after that.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Actions waiting for the map, kept in call order.
     */
    private val pendingActions: Queue<(GoogleMap) -> Unit> = ArrayDeque()

    private fun runPendingActions() {
        // The loop checks the queue again after each action, so anything added while draining also
        // runs before it returns.
        while (!pendingActions.isEmpty()) {
            // The non-null assertion holds because both callers reach this only after googleMap
            // has been set.
            pendingActions.poll()?.invoke(googleMap!!)
        }
    }

    // Runs the action right away when the map is ready and shown, otherwise queues it
    private fun runWhenMapReady(action: (GoogleMap) -> Unit) {
        // When isVisible is false, for example while the fragment is hidden, the action is queued
        // even though the map exists, and it waits for the next onResume or onMapReady.
        if (googleMap != null && isAdded && isVisible) {
            action(googleMap!!)
        } else {
            pendingActions.add(action)
        }
    }

    override fun addMarker(mapMarker: PlatformMapMarker) {
        // With a null title the SDK shows no info window for the marker.
        runWhenMapReady { googleMap ->
            googleMap.addMarker(
                MarkerOptions()
                    .position(
                        LatLng(
                            mapMarker.position.latitude,
                            mapMarker.position.longitude
                        )
                    )
                    .icon(BitmapDescriptorFactory.fromBitmap(mapMarker.icon))
                    .title(mapMarker.title)
            )
        }
    }

    override fun clearMarkers() {
        // GoogleMap.clear removes everything drawn on the map, including markers added here.
        runWhenMapReady { googleMap ->
            googleMap.clear()
        }
    }

    override fun getCameraCenter(callback: (PlatformLatLng) -> Unit) {
        // Reports the center of the visible region's bounds rather than the camera target, so
        // padding can make the two differ.
        runWhenMapReady { googleMap: GoogleMap ->
            googleMap.projection.visibleRegion.latLngBounds.center.also { cameraCenter: LatLng ->
                callback(PlatformLatLng(cameraCenter.latitude, cameraCenter.longitude))
            }
        }
    }

    override fun takeSnapshot(callback: (Bitmap) -> Unit) {
        runWhenMapReady { googleMap: GoogleMap ->
            googleMap.setOnMapLoadedCallback {
                googleMap.snapshot { bitmap: Bitmap? ->
                    if (bitmap != null) {
                        callback(bitmap)
                    }
                }
            }
        }
    }

    override fun moveCamera(latitude: Double, longitude: Double, isAnimated: Boolean) {
        // moveCamera keeps the current zoom but raises it to 12 if lower: from zoom 8 it goes to
        // 12, from 15 it stays at 15.
        runWhenMapReady { googleMap: GoogleMap ->
            MapCameraHelper.moveCamera(
                googleMap = googleMap, latitude = latitude,
                longitude = longitude, isAnimated = isAnimated,
                defaultZoom = 12f
            )
        }
    }

    override fun moveCameraWithZoom(
        latitude: Double,
        longitude: Double,
        zoom: Float,
        isAnimated: Boolean
    ) {
        // Unlike moveCamera, the given zoom is used as is, with no floor. fromLatLngZoom also
        // resets tilt and bearing to 0.
        runWhenMapReady { googleMap ->
            val latLng = LatLng(latitude, longitude)
            if (isAnimated) {
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(latLng, zoom)))
            } else {
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(latLng, zoom)))
            }
        }
    }

    override fun fitBounds(bounds: List<PlatformLatLng>) {
        runWhenMapReady { googleMap ->
            LatLngBounds.builder().run {
                for (point in bounds) {
                    include(LatLng(point.latitude, point.longitude))
                }

                // BannerResIds.banner is the container onViewCreated puts the SupportMapFragment
                // into. newLatLngBounds without a size needs a laid-out map, so the move is handed
                // to doOnLayout on that view and requestLayout asks for a layout pass.
                requireView().apply {
                    findViewById<View>(BannerResIds.banner).also {
                        it.doOnLayout {
                            // The builder is built when the move runs, with zero padding, so the
                            // points touch the map edges.
                            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(this@run.build(), 0))
                        }
                    }
                }.findViewById<View>(BannerResIds.banner).requestLayout()
            }
        }
    }

    // Reports true while the map is not loaded yet and false once it is
    override fun checkMapAvailable(callback: (Boolean) -> Unit) {
        // Before the map arrives the callback runs twice: true now, then false when the queue
        // drains.
        if (googleMap == null)
            callback(true)

        runWhenMapReady {
            callback(false)
        }
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        runWhenMapReady { googleMap ->
            googleMap.setPadding(left, top, right, bottom)
        }
    }

    override fun setMyLocationEnabled(isEnabled: Boolean) {
        runWhenMapReady { googleMap ->
            googleMap.isMyLocationEnabled = isEnabled
        }
    }

    override fun setOnCameraIdle(callback: () -> Unit) {
        // GoogleMap keeps one camera idle listener, so each call replaces the previous one.
        runWhenMapReady { googleMap ->
            googleMap.setOnCameraIdleListener { callback.invoke() }
        }
    }

    override fun setOnMapClickListener(callback: (PlatformLatLng) -> Unit) {
        // Each call replaces the listener set by the previous call.
        runWhenMapReady { googleMap ->
            googleMap.setOnMapLongClickListener { latLng ->
                callback(PlatformLatLng(latLng.latitude, latLng.longitude))
            }
        }
    }

    override fun setOnMarkerClickListener(callback: (PlatformLatLng) -> Unit) {
        // Each call replaces the listener set by the previous call.
        runWhenMapReady { googleMap ->
            googleMap.setOnInfoWindowClickListener { marker ->
                callback(PlatformLatLng(marker.position.latitude, marker.position.longitude))
            }
        }
    }

    override fun setUiControlsEnabled(isEnabled: Boolean) {
        // Only zoom controls and zoom gestures change. Scroll, tilt and the settings made in
        // onMapReady stay as they are.
        runWhenMapReady { googleMap ->
            googleMap.uiSettings.isZoomControlsEnabled = isEnabled
            googleMap.uiSettings.isZoomGesturesEnabled = isEnabled
        }
    }

    override fun zoomOut() {
        // Animates out by one zoom level from the current zoom.
        runWhenMapReady { googleMap ->
            googleMap.animateCamera(CameraUpdateFactory.zoomOut())
        }
    }

    override fun zoomIn() {
        // Animates in by one zoom level from the current zoom.
        runWhenMapReady { googleMap ->
            googleMap.animateCamera(CameraUpdateFactory.zoomIn())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(LayoutResIds.first, container, false)
    }

    /**
     * Together with onMapReady, whichever comes last of resume and map arrival drains the queue.
     */
    override fun onResume() {
        super.onResume()
        if (googleMap != null) {
            runPendingActions()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mapFragmentId = BannerResIds.banner
        // After recreation the child manager may still hold the earlier SupportMapFragment, and
        // reusing it avoids adding a second map.
        var mapFragment = childFragmentManager.findFragmentById(mapFragmentId) as SupportMapFragment?
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance()
            // commitAllowingStateLoss does not throw if the state has already been saved.
            childFragmentManager.beginTransaction().replace(
                mapFragmentId,
                mapFragment
            ).commitAllowingStateLoss()
        }
        // Passes this fragment to the child as OnMapReadyCallback; onMapReady below receives the
        // map.
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // The map is stored before the settings and the drain, so runWhenMapReady sees it from
        // here on.
        this.googleMap = googleMap
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.uiSettings.isCompassEnabled = false
        // With rotation gestures off, the bearing stays at 0 unless code changes it.
        googleMap.uiSettings.isRotateGesturesEnabled = false
        googleMap.uiSettings.isMyLocationButtonEnabled = false

        // If the fragment is not resumed yet, onResume drains the queue instead.
        if (isResumed)
            runPendingActions()
    }

    companion object {
        /**
         * Creates a fragment with no arguments.
         */
        fun create(): GoogleMapFragment = GoogleMapFragment()
    }

}
