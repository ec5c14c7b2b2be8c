/*
 * Hosts a child map fragment inside the map container and forwards camera, marker, listener and
 * UI-setting requests to the map object it receives in gb. Every public map operation goes through
 * runOrQueue, which either runs the request at once or stores it in pendingActions. That queue is
 * drained in order when the map arrives while the fragment is already resumed, or in onResume once
 * the map is known.
 */
package com.zalmefen.platform.map

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.zalmefen.utils.FragmentUtils
import com.zalmefen.utils.onLayoutGlobal
import java.util.ArrayDeque
import java.util.Queue

class PlatformMapFragmentImpl : BaseMapFragment(), z5.e_2 {

    companion object {
        fun newInstance() = PlatformMapFragmentImpl()
    }

    /**
     * Null until gb supplies the map; runOrQueue checks it before running anything directly.
     */
    private var googleMap: z5.c_2? = null

    /**
     * Holds requests made before the map could take them; being first-in first-out, it replays
     * them in the order callers issued them.
     */
    private val pendingActions: Queue<(z5.c_2) -> Unit> = ArrayDeque()

    private fun runPendingActions() {
        while (pendingActions.isNotEmpty()) {
            val action = pendingActions.poll()
            // Only reached after googleMap has been assigned, which is what the non-null assertion
            // relies on; each action is removed from the queue before it runs.
            action?.invoke(googleMap!!)
        }
    }

    // Runs the action right away when the map is ready and shown, otherwise keeps it for later.
    private fun runOrQueue(block: z5.c_2.() -> Unit) {
        if (googleMap != null && isAdded && isVisible) {
            googleMap!!.apply(block)
        } else {
            pendingActions.add(block)
        }
    }

    override fun clearMapMarkers() {
        runOrQueue { d() }
    }

    override fun getMapCenterLocation(callback: (LatLngPoint) -> Unit) {
        runOrQueue {
            val location = f().a().f.L()
            callback(LatLngPoint(location.b, location.c))
        }
    }

    override fun getMapSnapshot(callback: (Bitmap) -> Unit) {
        runOrQueue {
            n {
                r { callback(it) }
            }
        }
    }

    override fun moveMapToLocation(latitude: Double, longitude: Double, isAnimated: Boolean) {
        // Uses a fixed zoom of 12, since the caller gives none here.
        runOrQueue { WaypointFormatter.helper.moveCamera(this, latitude, longitude, isAnimated, 12F) }
    }

    override fun moveMapToLocationWithZoom(latitude: Double, longitude: Double, zoom: Float, isAnimated: Boolean) {
        runOrQueue {
            val target = LatLng(latitude, longitude)

            // Target and zoom are the same either way; the flag only picks which of the two calls
            // receives the camera update.
            if (isAnimated) {
                c(z5.b_2.a(CameraPosition.K(target, zoom)))
            } else {
                h(z5.b_2.a(CameraPosition.K(target, zoom)))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_platform_map, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reuses a map fragment already attached to the container so a second one isn't stacked on
        // it; only a newly created one is added and committed.
        val existingMapFragment =
            FragmentUtils.findFragment(childFragmentManager, R.id.map_container) as z5.h_2?
        val mapFragment = existingMapFragment ?: z5.h_2.Ah().also {
            childFragmentManager.q().b(
                R.id.map_container,
                it
            ).k()
        }

        mapFragment.zh(this)
    }

    override fun gb(googleMap: z5.c_2) {
        // Stored first so that runPendingActions and later runOrQueue calls can use it.
        this.googleMap = googleMap

        with(googleMap) {
            g().b(false)
            g().a(false)
            g().d(false)
            g().c(false)
        }

        // If the fragment is not resumed yet, the queue waits for onResume, which drains it
        // because googleMap is then set.
        if (isResumed) {
            runPendingActions()
        }
    }

    override fun onResume() {
        super.onResume()
        // Covers the case where the map arrived before the fragment was resumed.
        if (googleMap != null) {
            runPendingActions()
        }
    }

    override fun placeMapInBounds(bounds: List<LatLngPoint>) {
        runOrQueue {
            val builder = LatLngBounds.A()
            bounds.forEach { builder.b(LatLng(it.latitude, it.longitude)) }

            // The bounds can only be applied once the map container has been laid out.
            requireView().run {
                findViewById<View>(R.id.map_container)
                    .onLayoutGlobal {
                        h(
                            z5.b_2.c(
                                builder.a(), 0
                            )
                        )
                    }
                // Forces a layout pass so the global layout callback fires even when the container
                // was already laid out.
                findViewById<View>(R.id.map_container).requestLayout()
            }
        }
    }

    override fun setMapLoadingCallback(callback: (Boolean) -> Unit) {
        // Reports true only when no map exists yet; false follows through runOrQueue once requests
        // can run, so with a ready, visible map the callback gets just false.
        if (googleMap == null) callback(true)
        runOrQueue { callback(false) }
    }

    override fun setMapPadding(paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int) {
        runOrQueue { q(paddingLeft, paddingTop, paddingRight, paddingBottom) }
    }

    override fun setMyLocationEnabled(isEnabled: Boolean) {
        runOrQueue { j(isEnabled) }
    }

    override fun setOnCameraIdleListener(callback: () -> Unit) {
        runOrQueue { k { callback() } }
    }

    override fun setOnMapLongClickListener(callback: (LatLngPoint?) -> Unit) {
        runOrQueue {
            o {
                callback(
                    it?.let {
                        LatLngPoint(
                            it.b,
                            it.c
                        )
                    }
                )
            }
        }
    }

    override fun setOnMarkerClickListener(callback: (LatLngPoint) -> Unit) {
        // Hands the callback the marker's position rather than the marker, so callers identify
        // markers by location.
        runOrQueue { l { callback(LatLngPoint(it.b().b, it.b().c)) } }
    }

    override fun setZoomEnabled(isEnabled: Boolean) {
        runOrQueue {
            g().e(isEnabled)
            g().f(isEnabled)
        }
    }

    override fun zoomMapIn() {
        runOrQueue { c(z5.b_2.d()) }
    }

    override fun zoomMapOut() {
        runOrQueue { c(z5.b_2.e()) }
    }

    override fun addMarker(mapMarker: MapMarker) {
        runOrQueue {
            // Each call adds one marker built from the MapMarker's location, icon and title; no
            // reference to it is kept here.
            b(
                MarkerOptions()
                    .v1(LatLng(mapMarker.location.latitude, mapMarker.location.longitude))
                    .G0(B5.b_2.a(mapMarker.icon))
                    .X1(mapMarker.title)
            )
        }
    }
}
