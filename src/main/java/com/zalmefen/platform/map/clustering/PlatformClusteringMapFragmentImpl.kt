/*
 * Hosts a Google Map in a child SupportMapFragment and drives a ClusterManager over it, exposing
 * camera, marker, circle and listener operations through BaseMapFragment. Most operations go
 * through runWhenMapReady, which runs them at once when the map exists and the fragment is added.
 * Otherwise it queues them in pendingActions until onMapReady or onResume replays them in call
 * order. onMapReady must finish setupClusterManager before the queue runs, because every action
 * receives clusterManager. Clustered items are diffed by id in showItems, plain markers from
 * addMarker live in a separate list, and one marker-click handler routes to either kind.
 */
package com.zalmefen.platform.map.clustering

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
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm
import com.zalmefen.platform.map.LatLngPoint
import com.zalmefen.platform.map.R
import com.zalmefen.utils.findFragment
import java.util.ArrayDeque

/**
 * Class for google map wrapper with clustering
 */
class PlatformClusteringMapFragmentImpl<T : ClusterItem> : BaseMapFragment<T>(),
    OnMapReadyCallback {

    private var map: GoogleMap? = null
    /**
     * Assigned only inside onMapReady, so it must not be read before the map is ready;
     * runWhenMapReady and runPendingActions both ensure that.
     */
    private lateinit var clusterManager: ClusterManager<ClusterItemHolder<T>>
    /**
     * Read on every camera-idle event, so replacing it later takes effect without re-registering
     * anything on the map.
     */
    private var cameraIdleListener: (() -> Unit)? = null
    /**
     * Invoked from the map's marker-click handler, not an info-window handler, with the clicked
     * marker's id and its cluster item.
     */
    private var markerInfoWindowClickListener: ((String, T) -> Unit)? = null
    private var markerClickListener: ((LatLngPoint) -> Unit)? = null

    /**
     * FIFO queue of calls made before the map was ready or while the fragment was not added; each
     * entry receives the map and the cluster manager when replayed.
     */
    private val pendingActions = ArrayDeque<(GoogleMap, ClusterManager<ClusterItemHolder<T>>) -> Unit>()

    /**
     * Plain markers added through addMarker, kept outside clustering so clicks can be told apart
     * and clearMarkers can remove them.
     */
    private val markers = mutableListOf<Marker>()

    /**
     * Holders currently in the cluster manager, keyed by item id; showItems diffs against this
     * map.
     */
    private val itemsById: MutableMap<String, ClusterItemHolder<T>> = linkedMapOf()

    /**
     * The non-null assertion holds because both callers run this only after map is set; items are
     * polled in insertion order until the queue is empty.
     */
    private fun runPendingActions() {
        while (pendingActions.isNotEmpty()) {
            pendingActions.poll()?.invoke(map!!, clusterManager)
        }
    }

    private fun runWhenMapReady(action: (GoogleMap, ClusterManager<ClusterItemHolder<T>>) -> Unit) {
        val localMap = map
        // the action runs at once only when the map is ready and the fragment is added, otherwise it is queued
        if (localMap != null && isAdded) {
            action(localMap, clusterManager)
        } else {
            pendingActions.add(action)
        }
    }

    private fun setupClusterManager(googleMap: GoogleMap) {
        val manager = ClusterManager<ClusterItemHolder<T>>(requireContext(), googleMap)

        // Prepare dimensions
        val width = (resources.displayMetrics.widthPixels * 1.5f).toInt()
        val height = (resources.displayMetrics.heightPixels * 1.5f).toInt()
        val algorithm = NonHierarchicalViewBasedAlgorithm<ClusterItemHolder<T>>(width, height)
        manager.algorithm = algorithm
        manager.setAnimation(false)

        googleMap.setOnInfoWindowClickListener(manager)
        // Forwarding to manager.onCameraIdle is what makes the view-based algorithm recluster
        // after the camera moves; the user callback runs first.
        googleMap.setOnCameraIdleListener {
            cameraIdleListener?.invoke()
            manager.onCameraIdle()
        }
        // Returning true consumes every click, so the map's default centering and info-window
        // display do not happen. The Experiment cast assumes setClusterRenderer has installed that
        // renderer before any marker is clicked.
        googleMap.setOnMarkerClickListener { marker ->
            manager.onMarkerClick(marker)
            (manager.renderer as? GoogleMap.OnMarkerClickListener)?.onMarkerClick(marker)
            val clusterItem: T? = (manager.renderer as Experiment<T>).getClusterItem(marker)?.clusterItem
            if (clusterItem != null) {
                markerInfoWindowClickListener?.invoke(marker.id, clusterItem)
            } else if (markers.contains(marker)) {
                markerClickListener?.invoke(LatLngPoint(marker.position.latitude, marker.position.longitude))
            }
            true
        }

        clusterManager = manager
    }

    override fun addMarker(point: LatLngPoint, icon: Bitmap) {
        runWhenMapReady { googleMap, _ ->
            markers.add(
                googleMap.addMarker(
                    MarkerOptions()
                        .position(LatLng(point.latitude, point.longitude))
                        .icon(BitmapDescriptorFactory.fromBitmap(icon))
                )
            )
        }
    }

    override fun addOnMapReadyCallback(callback: () -> Unit) {
        runWhenMapReady { _, _ ->
            callback()
        }
    }

    override fun animateCamera(latitude: Double, longitude: Double, zoom: Float) {
        runWhenMapReady { googleMap, _ ->
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(LatLng(latitude, longitude), zoom)))
        }
    }

    override fun animateCameraToMarkerId(markerId: String) {
        runWhenMapReady { googleMap, clusterManager ->
            clusterManager.markerCollection.markers.find { it.id == markerId }?.let {
                googleMap.animateCamera(CameraUpdateFactory.newLatLng(it.position))
            }
        }
    }

    override fun clearMarkers() {
        // Runs immediately rather than queued, so an addMarker still waiting in the queue will add
        // its marker after this clears the list.
        markers.forEach { it.remove() }
        markers.clear()
    }

    override fun findItemForMarker(markerId: String, callback: (T) -> Unit) {
        runWhenMapReady { _, clusterManager ->
            val markerClick = clusterManager.markerCollection.markers.find { it.id == markerId }
            val holder = (clusterManager.renderer as Experiment<T>).getClusterItem(markerClick)
            // Any exception raised while reading the item or inside the callback is caught and
            // dropped here.
            try {
                callback(holder.clusterItem)
            } catch (_: Exception) {
            }
        }
    }

    override fun getCameraPosition(callback: (LatLngPoint) -> Unit) {
        runWhenMapReady { googleMap, _ ->
            val cameraPosition = googleMap.cameraPosition
            callback(LatLngPoint(cameraPosition.target.latitude, cameraPosition.target.longitude))
        }
    }

    override fun getCornerCoordinates(callback: (LatLngPoint, LatLngPoint) -> Unit) {
        runWhenMapReady { googleMap, _ ->
            val projection = googleMap.projection
            val visibleRegion = projection.visibleRegion
            // First point is the far-right corner and second the near-left one; with rotate and
            // tilt gestures disabled in onMapReady these are the top-right and bottom-left of the
            // view.
            callback(
                LatLngPoint(visibleRegion.farRight.latitude, visibleRegion.farRight.longitude),
                LatLngPoint(visibleRegion.nearLeft.latitude, visibleRegion.nearLeft.longitude)
            )
        }
    }

    override fun getZoomLevel(callback: (Float) -> Unit) {
        runWhenMapReady { googleMap, _ ->
            callback(googleMap.cameraPosition.zoom)
        }
    }

    override fun hideInfoWindowForMarkerId(markerId: String) {
        runWhenMapReady { _, clusterManager ->
            clusterManager.markerCollection.markers.find { it.id == markerId }?.hideInfoWindow()
        }
    }

    override fun setClusterRenderer(options: ClusterOptions<T>) {
        runWhenMapReady { googleMap, clusterManager ->
            val renderer = Experiment<T>(requireContext(), clusterManager, googleMap, options)
            clusterManager.renderer = renderer
            googleMap.m { marker -> renderer.onMarkerClicked(marker) }
        }
    }

    override fun setInfoWindowAdapter(adapter: InfoWindowAdapter<T>) {
        runWhenMapReady { googleMap, clusterManager ->
            googleMap.setInfoWindowAdapter(InfoWindowAdapterWrapper(clusterManager, adapter))
        }
    }

    override fun setMapPadding(paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int) {
        runWhenMapReady { googleMap, _ ->
            googleMap.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
    }

    override fun setMyLocationEnabled(isEnabled: Boolean) {
        runWhenMapReady { googleMap, _ ->
            googleMap.isMyLocationEnabled = isEnabled
        }
    }

    override fun setOnCameraIdleListener(callback: () -> Unit) {
        runWhenMapReady { googleMap, _ ->
            cameraIdleListener = callback
        }
    }

    override fun setOnClusterClickListener(callback: (List<T>) -> Boolean) {
        runWhenMapReady { _, clusterManager ->
            clusterManager.setOnClusterClickListener {
                // Unwraps each holder to its item; the callback's Boolean goes back to the cluster
                // manager as its handled flag.
                callback(it.items.map { item-> item.clusterItem}.toList())
            }
        }
    }

    override fun moveCamera(latitude: Double, longitude: Double, zoom: Float) {
        runWhenMapReady { googleMap, _ ->
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(LatLng(latitude, longitude), zoom)))
        }
    }

    override fun setOnMarkerInfoWindowClickListener(callback: (String, T) -> Unit) {
        markerInfoWindowClickListener = callback
    }

    override fun setOnClusterItemInfoWindowClickListener(callback: (T) -> Unit) {
        runWhenMapReady { _, clusterManager->
            clusterManager.setOnClusterItemInfoWindowClickListener { clusterItem ->
                callback(clusterItem.clusterItem)
            }
        }
    }

    override fun setOnMarkerClickListener(callback: (LatLngPoint) -> Unit) {
        markerClickListener = callback
    }

    override fun showInfoWindowForMarkerId(markerId: String) {
        runWhenMapReady { _, clusterManager ->
            clusterManager.markerCollection.markers.find { it.id == markerId }?.showInfoWindow()
        }
    }

    override fun showItems(items: List<T>) {
        runWhenMapReady { _, clusterManager ->
            val toAdd = items.map {
                if (itemsById.containsKey(it.id)) {
                    null
                } else {
                    ClusterItemHolder(it)
                }
            }.filterNotNull()
            // Worked case: with a and b tracked and items [b, c], toRemove is {a}, toAdd is
            // [holder of c], and b stays as it was.
            val newItemIds = items.map(T::id)
            val toRemove = itemsById.filterKeys { it !in newItemIds }
            toRemove.values.toList().forEach {
                itemsById.remove(it.clusterItem.id)
                clusterManager.removeItem(it)
            }
            toAdd.forEach {
                itemsById[it.clusterItem.id] = it
                clusterManager.addItem(it)
            }
            // Reclusters once after all removals and additions instead of per item.
            clusterManager.cluster()
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.uiSettings.isZoomControlsEnabled = false
        googleMap.uiSettings.isCompassEnabled = false
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.uiSettings.isRotateGesturesEnabled = false
        googleMap.uiSettings.isTiltGesturesEnabled = false
        // Must come before runPendingActions, since queued actions are handed clusterManager,
        // which is uninitialized until this returns.
        setupClusterManager(googleMap)
        runPendingActions()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_platform_clustering_map, container, false)

    override fun onResume() {
        super.onResume()
        // Replays actions queued while the fragment was not added even though the map already
        // existed.
        if (map != null) {
            runPendingActions()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragmentManager = childFragmentManager
        val containerId = R.id.map_container
        // Reuses a map fragment already in the child fragment manager, such as one restored after
        // recreation, and adds a new one only when none is found.
        val mapFragment = fragmentManager.findFragment(containerId) as SupportMapFragment?
            ?: SupportMapFragment.newInstance().also {
            childFragmentManager.beginTransaction()
                .add(containerId, it)
                .commit()
        }
        // Delivers the map to onMapReady above, which starts the cluster setup and the queue
        // replay.
        mapFragment.getMapAsync(this)
    }

    override fun addCircle(circleOptions: BaseMapFragment.CircleOptionsData, callback: (ClusterCircle) -> Unit) {
        runWhenMapReady { googleMap, _ ->
            val circle = googleMap.addCircle(
                CircleOptions()
                    .center(LatLng(circleOptions.center().latitude, circleOptions.center().longitude))
                    .radius(circleOptions.radius())
                    .strokeColor(circleOptions.strokeColor())
                    .fillColor(circleOptions.fillColor())
                    )
            // The circle is drawn directly on the map, outside clustering, and is not tracked or
            // removed by clearMarkers.
            callback(CircleWrapper(circle))
        }
    }

    companion object
}
