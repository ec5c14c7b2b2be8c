package com.zalmefen.platform.map

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.zalmefen.utils.doOnLayout
import com.zalmefen.utils.getFragmentById
import ne.b_2
import ne.c_2
import ne.f_2
import ne.l_2
import resources.ids.BannerResIds
import resources.ids.LayoutResIds
import java.util.ArrayDeque
import java.util.Queue

class GoogleMapFragment : BaseMapFragment(), f_2 {

    /**
     * Null until t8 delivers the map, and stays set after that.
     */
    private var googleMap: c_2? = null
    /**
     * Holds actions issued before the map is ready, or while the fragment is hidden or detached.
     * They run later in the order they were added.
     */
    private val pendingActions: Queue<(c_2) -> Unit> = ArrayDeque()

    /**
     * Called only once googleMap is set, so the non-null assertion holds.
     */
    private fun runPendingActions() {
        while (!pendingActions.isEmpty()) {
            pendingActions.poll()?.invoke(googleMap!!)
        }
    }

    // Runs the action right away when the map is ready and shown, otherwise queues it
    private fun runWhenMapReady(action: (c_2) -> Unit) {
        if (googleMap != null && isAdded && isVisible) {
            action(googleMap!!)
        } else {
            pendingActions.add(action)
        }
    }

    override fun addMarker(mapMarker: PlatformMapMarker) {
        runWhenMapReady { googleMap ->
            googleMap.b(
                pe.j_2()
                    .y(
                        LatLng(
                            mapMarker.position.latitude,
                            mapMarker.position.longitude
                        )
                    )
                    .t(pe.c_2.a(mapMarker.icon))
                    .B(mapMarker.title)
            )
        }
    }

    override fun clearMarkers() {
        runWhenMapReady { googleMap ->
            googleMap.f()
        }
    }

    override fun getCameraCenter(callback: (PlatformLatLng) -> Unit) {
        runWhenMapReady { googleMap: c_2 ->
            googleMap.h().a().f.h().also { cameraCenter: LatLng ->
                callback(PlatformLatLng(cameraCenter.latitude, cameraCenter.longitude))
            }
        }
    }

    /**
     * If the snapshot yields a null bitmap, the callback is never invoked.
     */
    override fun takeSnapshot(callback: (Bitmap) -> Unit) {
        runWhenMapReady { googleMap: c_2 ->
            googleMap.H {
                googleMap.S { bitmap: Bitmap? ->
                    if (bitmap != null) {
                        callback(bitmap)
                    }
                }
            }
        }
    }

    /**
     * Uses 12 as the lowest zoom for this move.
     */
    override fun moveCamera(latitude: Double, longitude: Double, isAnimated: Boolean) {
        runWhenMapReady { googleMap: c_2 ->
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
        runWhenMapReady { googleMap ->
            val latLng = LatLng(latitude, longitude)
            if (isAnimated) {
                googleMap.c(b_2.a(CameraPosition.fromLatLngZoom(latLng, zoom)))
            } else {
                googleMap.j(b_2.a(CameraPosition.fromLatLngZoom(latLng, zoom)))
            }
        }
    }

    /**
     * bounds must not be empty, because LatLngBounds.Builder.build throws when no point was
     * included.
     */
    override fun fitBounds(bounds: List<PlatformLatLng>) {
        runWhenMapReady { googleMap ->
            LatLngBounds.builder().run {
                for (point in bounds) {
                    include(LatLng(point.latitude, point.longitude))
                }

                // The camera is fitted with zero padding only after the view with
                // BannerResIds.banner is laid out. The requestLayout below asks for that layout
                // pass.
                requireView().apply {
                    findViewById<View>(BannerResIds.banner).also {
                        it.doOnLayout {
                            googleMap.j(b_2.c(this@run.build(), 0))
                        }
                    }
                }.findViewById<View>(BannerResIds.banner).requestLayout()
            }
        }
    }

    // Reports true while the map is not loaded yet and false once it is
    override fun checkMapAvailable(callback: (Boolean) -> Unit) {
        // Without a map the callback fires twice: true now, then false when the queued action
        // runs.
        if (googleMap == null)
            callback(true)

        runWhenMapReady {
            callback(false)
        }
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        runWhenMapReady { googleMap ->
            googleMap.Q(left, top, right, bottom)
        }
    }

    override fun setMyLocationEnabled(isEnabled: Boolean) {
        runWhenMapReady { googleMap ->
            googleMap.v(isEnabled)
        }
    }

    override fun setOnCameraIdle(callback: () -> Unit) {
        runWhenMapReady { googleMap ->
            googleMap.w { callback.invoke() }
        }
    }

    override fun setOnMapClickListener(callback: (PlatformLatLng) -> Unit) {
        runWhenMapReady { googleMap ->
            googleMap.I { latLng ->
                callback(PlatformLatLng(latLng.latitude, latLng.longitude))
            }
        }
    }

    override fun setOnMarkerClickListener(callback: (PlatformLatLng) -> Unit) {
        runWhenMapReady { googleMap ->
            googleMap.D { marker ->
                callback(PlatformLatLng(marker.b().latitude, marker.b().longitude))
            }
        }
    }

    override fun setUiControlsEnabled(isEnabled: Boolean) {
        runWhenMapReady { googleMap ->
            googleMap.i().i(false)
            googleMap.i().j(false)
        }
    }

    override fun zoomOut() {
        runWhenMapReady { googleMap ->
            googleMap.c(b_2.d())
        }
    }

    override fun zoomIn() {
        runWhenMapReady { googleMap ->
            googleMap.c(b_2.e())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutResIds.first, container, false)
    }

    /**
     * Together with t8, whichever comes last of resume and map arrival drains the queue.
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
        // Reuses a child fragment already registered under the id, so a recreated view does not
        // add a second one.
        var mapFragment = childFragmentManager.getFragmentById(mapFragmentId) as l_2?
        if (mapFragment == null) {
            mapFragment = l_2.ei()
            childFragmentManager.r().b(
                mapFragmentId,
                mapFragment
            ).j()
        }
        // Passes this fragment to the child as f_2; t8 below is the f_2 override that receives the
        // map.
        mapFragment.di(this)
    }

    override fun t8(googleMap: c_2) {
        this.googleMap = googleMap
        googleMap.i().c(false)
        googleMap.i().a(false)
        googleMap.i().e(false)
        googleMap.i().d(false)

        // If the fragment is not resumed yet, onResume drains the queue instead.
        if (isResumed)
            runPendingActions()
    }

    companion object {
        fun create(): GoogleMapFragment = GoogleMapFragment()
    }

}
