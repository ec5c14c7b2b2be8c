/*
 * Hosts a Google map in a child SupportMapFragment and shows caller items as clustered markers
 * next to plain markers and circles. Almost every public override wraps its work in a lambda and
 * hands it to runWhenMapReady. That lambda runs at once when the map exists and the fragment is
 * added, and otherwise waits in pendingActions. The queue is drained in FIFO order by onMapReady,
 * after the ClusterManager is built, and again by onResume. The items map mirrors what the
 * ClusterManager holds. The markers list holds only plain markers, and the listener fields are
 * read later by the camera-idle and marker-click handlers.
 */
package app.map.cluster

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
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm

import com.zalmefen.platform.map.LatLng2

import resources.ids.BannerResIds
import resources.ids.LayoutResIds

import java.util.ArrayDeque

/**
 * The fragment is its own getMapAsync callback, and every item is wrapped in a ClusterItemWrapper
 * before it reaches the ClusterManager.
 */
class ClusterMapFragment<T : ClusterItem> : BaseMapFragment<T>(), OnMapReadyCallback {

    /**
     * This stays null until onMapReady, and its non-null value is the ready signal that
     * runWhenMapReady and onResume check.
     */
    private var map: GoogleMap? = null
    private var clusterManager: ClusterManager<ClusterItemWrapper<T>>? = null

    /**
     * Each queued action gets the live map and cluster manager once they exist, and actions run in
     * the order they were queued.
     */
    private val pendingActions: ArrayDeque<(newMap: GoogleMap, clusterManager: ClusterManager<ClusterItemWrapper<T>>) -> Unit> = ArrayDeque()
    private var cameraIdleListener: (() -> Unit)? = null
    private var markerClickListener: ((id: String, item: T) -> Unit)? = null
    private var mapClickListener: ((latLng: LatLng2) -> Unit)? = null

    /**
     * This holds only markers from addMarker, never cluster markers, so onMarkerClick can tell
     * them apart and clearMap can remove them.
     */
    private val markers = mutableListOf<Marker>()
    /**
     * Keyed by getId(), so syncItems can diff a new list against what the cluster manager already
     * holds.
     */
    private val items = mutableMapOf<String, ClusterItemWrapper<T>>()

    // Runs the action at once when the map is ready and the fragment is added, otherwise queues it
    private fun runWhenMapReady(action: (newMap: GoogleMap, clusterManager: ClusterManager<ClusterItemWrapper<T>>) -> Unit) {
        val map = map
        // When the fragment is not added, the action is queued even if the map exists, and it then
        // runs on the next onResume.
        if (map != null && isAdded) {
            // clusterManager is non-null whenever map is, because onMapReady assigns both before any
            // queued or direct action runs.
            action(map, clusterManager!!)
            return
        }
        pendingActions.add(action)
    }

    /**
     * For example, with stored ids {a, b} and a new list [b, c], c is wrapped and added, a is
     * removed, and b keeps its existing wrapper unchanged. If the same new id appears twice, it
     * gets two wrappers: both are added to the cluster manager, and the map keeps the second.
     */
    private fun syncItems(items: List<T>, map: GoogleMap, clusterManager: ClusterManager<ClusterItemWrapper<T>>) {
        val added = items.mapNotNull {
            if (this.items.containsKey(it.getId())) return@mapNotNull null // item exists
            return@mapNotNull ClusterItemWrapper(it)
        }

        val ids = items.map { it.getId() }
        // filter returns a new map and values is then copied, so removing from this.items inside
        // the loop never touches the collection being iterated.
        this.items.filter { entry ->
            entry.key !in ids
        }.also { remove ->
            remove.values.toList().forEach { item ->
                this.items.remove(item.item.getId())
                clusterManager.removeItem(item)
            }
        }

        added.forEach { item ->
            this.items[item.item.getId()] = item
            clusterManager.addItem(item)
        }

        // This re-renders clusters after the adds and removes, and it runs even when the diff was
        // empty.
        clusterManager.cluster()
    }

    private fun addCircle(circleOptions: BaseMapFragment.CircleOptions, callback: (CircleHandle) -> Unit, map: GoogleMap, clusterManager: ClusterManager<ClusterItemWrapper<T>>) {
        val circleOpt = CircleOptions().apply {
            center(LatLng(circleOptions.center.latitude, circleOptions.center.longitude))
            radius(circleOptions.radius)
            strokeColor(circleOptions.strokeColor)
            strokeWidth(circleOptions.strokeWidth)
        }
        // The circle goes straight onto the map, outside clustering, and the callback gets its
        // handle synchronously.
        val circle = map.addCircle(circleOpt)
        callback(
            PlatformCircle(
                circle
            )
        )
    }

    private fun addMarker(position: LatLng2, bitmap: Bitmap?, map: GoogleMap, clusterManager: ClusterManager<ClusterItemWrapper<T>>) {
        val marker = map.addMarker(
            MarkerOptions().apply {
                position(LatLng(position.latitude, position.longitude))
                // A null bitmap keeps the default marker icon.
                bitmap?.let { icon(BitmapDescriptorFactory.fromBitmap(it)) }
            }
        )
        // map.addMarker returns a nullable Marker, and only a non-null result is tracked.
        marker?.let { markers.add(it) }
    }

    /**
     * Used by setOnMapReadyListener, so the callback fires once the map is ready, or at once if it
     * already is.
     */
    private fun invokeCallback(callback: () -> Unit, map: GoogleMap, clusterManager: ClusterManager<ClusterItemWrapper<T>>) {
        callback()
    }

    /**
     * This animates the camera to the given position and zoom.
     */
    private fun moveCamera(latitude: Double, longitude: Double, zoom: Float, map: GoogleMap, clusterManager: ClusterManager<ClusterItemWrapper<T>>) {
        map.animateCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition.fromLatLngZoom(
                    LatLng(
                        latitude,
                        longitude
                    ), zoom
                )
            )
        )
    }

    private fun animateToMarker(markerId: String, map: GoogleMap, clusterManager: ClusterManager<ClusterItemWrapper<T>>) {
        // Only markers drawn by the cluster manager are searched, so ids of plain markers from
        // addMarker match nothing, and then the camera does not move.
        val marker = clusterManager.markerCollection.markers.find { marker ->
            marker.id == markerId
        }
        marker?.let { map.animateCamera(CameraUpdateFactory.newLatLng(it.position)) }
    }

    private fun findItem(callback: (item: T) -> Unit, markerId: String, map: GoogleMap, clusterManager: ClusterManager<ClusterItemWrapper<T>>) {
        // When no marker matches, null still goes to getClusterItem.
        val marker: Marker? = clusterManager.markerCollection.markers.find {
            it.id == markerId
        }
        // This cast succeeds only when clusterManager.renderer is a PlatformClusterRenderer. It is
        // outside the try, so a failure here propagates.
        val item = (clusterManager.renderer as PlatformClusterRenderer<T>).getClusterItem(marker)
        // If the marker has no item, the !! throws and the catch drops the exception, so the
        // callback is simply not called. Exceptions thrown by the callback itself are dropped too.
        try {
            callback(item!!.item) // force NPE
        } catch (e: Exception) {
        }
    }

    /**
     * This reads the camera target once, at the moment the queued action runs.
     */
    private fun getCameraTarget(callback: (latLng: LatLng2) -> Unit, map: GoogleMap, clusterManager: ClusterManager<ClusterItemWrapper<T>>) {
        callback(
            LatLng2(
                latitude = map.cameraPosition.target.latitude,
                longitude = map.cameraPosition.target.longitude
            )
        )
    }

    /**
     * The farRight corner is passed as northEast and nearLeft as southWest, each read once when
     * the action runs.
     */
    private fun getVisibleBounds(callback: (northEast: LatLng2, southWest: LatLng2) -> Unit, map: GoogleMap, clusterManager: ClusterManager<ClusterItemWrapper<T>>) {
        map.projection.visibleRegion.also {
            callback(
                LatLng2(
                    latitude = it.farRight.latitude,
                    longitude = it.farRight.longitude,
                ), LatLng2(
                    latitude = it.nearLeft.latitude,
                    longitude = it.nearLeft.longitude,
                )
            )
        }
    }

    /**
     * This reports the current zoom once and registers no listener.
     */
    private fun getZoom(callback: (Float) -> Unit, map: GoogleMap, clusterManager: ClusterManager<ClusterItemWrapper<T>>) {
        callback(
            map.cameraPosition.zoom
        )
    }

    /**
     * This jumps the camera to the position with no animation.
     */
    private fun animateCamera(latitude: Double, longitude: Double, zoom: Float, map: GoogleMap, clusterManager: ClusterManager<ClusterItemWrapper<T>>) {
        map.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition.fromLatLngZoom(
                    LatLng(
                        latitude,
                        longitude
                    ), zoom
                )
            )
        )
    }

    /**
     * This replaces the cluster manager's renderer. Info-window close events are forwarded to it,
     * because the map holds only one such listener.
     */
    private fun setRenderer(renderer: ClusterRenderer<T>, map: GoogleMap, clusterManager: ClusterManager<ClusterItemWrapper<T>>) {
        val platformClusterRenderer = PlatformClusterRenderer(
            requireContext(),
            clusterManager,
            map,
            renderer
        )
        clusterManager.renderer = platformClusterRenderer
        map.setOnInfoWindowCloseListener {
            platformClusterRenderer.onInfoWindowClose(it)
        }
    }

    /**
     * The bridge turns each marker into its cluster item through the cluster manager's renderer
     * before calling the adapter.
     */
    private fun setAdapter(adapter: MarkerInfoAdapter<T>, map: GoogleMap, clusterManager: ClusterManager<ClusterItemWrapper<T>>) {
        map.setInfoWindowAdapter(
            MarkerInfoWindowBridge(clusterManager, adapter)
        )
    }

    private fun setPadding(left: Int, top: Int, right: Int, bottom: Int, map: GoogleMap, clusterManager: ClusterManager<ClusterItemWrapper<T>>) {
        map.setPadding(
            left,
            top,
            right,
            bottom
        )
    }

    private fun setScrollEnabled(enabled: Boolean, map: GoogleMap, clusterManager: ClusterManager<ClusterItemWrapper<T>>) {
        // The flag drives the my-location layer, and the Maps SDK throws SecurityException when
        // this is enabled without location permission.
        map.isMyLocationEnabled = enabled
    }

    /**
     * A later call replaces the stored callback, and handleCameraIdle invokes it on every camera
     * idle.
     */
    private fun setIdleListener(callback: () -> Unit, map: GoogleMap, clusterManager: ClusterManager<ClusterItemWrapper<T>>) {
        this.cameraIdleListener = {
            callback()
        }
    }

    private fun initClusterManager(googleMap: GoogleMap) {
        val clusterManager = ClusterManager<ClusterItemWrapper<T>>(requireContext(), googleMap)
        // 1.5 times the screen size in pixels
        val width = (resources.displayMetrics.widthPixels * 1.5f).toInt()
        val height = (resources.displayMetrics.heightPixels * 1.5f).toInt()
        // The view-based algorithm clusters only items inside a region of this size around the
        // camera. For example, a 1080×2400 screen gives 1620×3600.
        clusterManager.setAlgorithm(NonHierarchicalViewBasedAlgorithm<ClusterItemWrapper<T>>(width, height))
        clusterManager.setAnimation(false)
        // Info-window clicks reach the cluster manager, which dispatches them to the listener that
        // forEachItem registers.
        googleMap.setOnInfoWindowClickListener(clusterManager)
        // The map holds one idle listener, so this one runs both the stored callback and the
        // cluster manager's re-clustering.
        googleMap.setOnCameraIdleListener {
            handleCameraIdle(clusterManager)
        }
        googleMap.setOnMarkerClickListener {
            onMarkerClick(clusterManager, it)
        }
        // Assigned last; onMapReady calls flushPending only after this, which the clusterManager!! there
        // relies on.
        this.clusterManager = clusterManager
    }

    /**
     * Each cluster click passes the unwrapped items to the callback, and its Boolean is returned
     * to the cluster manager as whether the click was consumed.
     */
    private fun filterClusters(callback: (List<T>) -> Boolean, map: GoogleMap, clusterManager: ClusterManager<ClusterItemWrapper<T>>) {
        clusterManager.setOnClusterClickListener { result: Cluster<ClusterItemWrapper<T>> ->
            callback(result.items.map {
                it.item
            })
        }
    }

    /**
     * This fires when an info window is clicked for a single item, not a cluster, and passes the
     * unwrapped item.
     */
    private fun forEachItem(callback: (T) -> Unit, map: GoogleMap, clusterManager: ClusterManager<ClusterItemWrapper<T>>) {
        clusterManager.setOnClusterItemInfoWindowClickListener { item: ClusterItemWrapper<T> ->
            callback(item.item)
        }
    }

    /**
     * The stored callback runs first, then onCameraIdle re-clusters for the new viewport.
     */
    private fun handleCameraIdle(clusterManager: ClusterManager<ClusterItemWrapper<T>>) {
        this.cameraIdleListener?.invoke()
        clusterManager.onCameraIdle()
    }

    // Cluster item markers go to the marker click listener, plain markers to the map click listener
    private fun onMarkerClick(clusterManager: ClusterManager<ClusterItemWrapper<T>>, marker: Marker): Boolean {
        // The cluster manager first dispatches the click to its own cluster and item listeners,
        // such as the one set by filterClusters.
        clusterManager.onMarkerClick(
            marker
        )
        (clusterManager.renderer as? GoogleMap.OnMarkerClickListener)?.onMarkerClick(marker)

        // Not guarded: a click throws if clusterManager.renderer is not a PlatformClusterRenderer.
        val item = (clusterManager.renderer as PlatformClusterRenderer<T>).getClusterItem(
            marker
        )
        // A marker with no cluster item reaches the map click listener only if it is one of the
        // plain markers, and any other marker is ignored.
        if (item != null) {
            this.markerClickListener?.invoke(
                marker.id,
                item.item
            )
        } else if (marker in markers) {
            mapClickListener?.invoke(
                LatLng2(
                    latitude = marker.position.latitude,
                    longitude = marker.position.longitude
                )
            )
        }
        // Returning true consumes every click, so the map never runs its default centering or
        // info-window display.
        return true
    }

    /**
     * hideMarker calls this and opens the info window of a matching cluster marker. An unknown id
     * does nothing.
     */
    private fun showInfoWindow(markerId: String, map: GoogleMap, clusterManager: ClusterManager<ClusterItemWrapper<T>>) {
        clusterManager.markerCollection.markers.find {
            it.id == markerId
        }?.showInfoWindow()
    }

    /**
     * removeMarker calls this and closes the info window of a matching cluster marker, leaving the
     * marker on the map.
     */
    private fun hideInfoWindow(markerId: String, map: GoogleMap, clusterManager: ClusterManager<ClusterItemWrapper<T>>) {
        clusterManager.markerCollection.markers.find {
            it.id == markerId
        }?.hideInfoWindow()
    }

    private fun flushPending() {
        while (pendingActions.isNotEmpty()) {
            // Both !! hold because flushPending runs only after onMapReady has set map and
            // clusterManager, or from onResume after checking map.
            pendingActions.poll()?.invoke(map!!, clusterManager!!)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(
        LayoutResIds.first,
        container,
        false
    )

    override fun onResume() {
        super.onResume()
        // Actions queued while the fragment was detached run here, once the map exists.
        if (map != null) {
            flushPending()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An existing child map fragment is reused after recreation. commitAllowingStateLoss keeps
        // the transaction from throwing once state has been saved.
        childFragmentManager.let { cFm ->
            val mapFragment = cFm.findFragmentById(BannerResIds.banner) as SupportMapFragment?
                ?: SupportMapFragment.newInstance().also {
                    cFm.beginTransaction().replace(BannerResIds.banner, it).commitAllowingStateLoss()
                }
            mapFragment.getMapAsync(this)
        }
    }

    /**
     * Each call queues its own sync, and queued syncs run in order, so the last list wins.
     */
    override fun setItems(items: List<T>) {
        runWhenMapReady { map, clusterManager ->
            syncItems(items, map, clusterManager)
        }
    }

    override fun setAdapter(adapter: MarkerInfoAdapter<T>) {
        runWhenMapReady { map, clusterManager ->
            setAdapter(adapter, map, clusterManager)
        }
    }

    override fun showCircle(circleOptions: BaseMapFragment.CircleOptions, callback: (CircleHandle) -> Unit) {
        runWhenMapReady { map, clusterManager ->
            addCircle(circleOptions, callback, map, clusterManager)
        }
    }

    override fun setPadding(paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int) {
        runWhenMapReady { map, clusterManager ->
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom, map, clusterManager)
        }
    }

    override fun addMarker(position: LatLng2, icon: Bitmap?) {
        runWhenMapReady { map, clusterManager ->
            addMarker(position, icon, map, clusterManager)
        }
    }

    override fun setOnMapReadyListener(callback: () -> Unit) {
        runWhenMapReady { map, clusterManager ->
            invokeCallback(callback, map, clusterManager)
        }
    }

    override fun moveCamera(latitude: Double, longitude: Double, zoom: Float) {
        runWhenMapReady { map, clusterManager ->
            moveCamera(latitude, longitude, zoom, map, clusterManager)
        }
    }

    override fun selectMarker(markerId: String) {
        runWhenMapReady { map, clusterManager ->
            animateToMarker(markerId, map, clusterManager)
        }
    }

    override fun requestMarkerAsync(markerId: String, callback: (item: T) -> Unit) {
        runWhenMapReady { map, clusterManager ->
            findItem(callback, markerId, map, clusterManager)
        }
    }

    /**
     * UI controls are turned off and the cluster manager is built before flushPending, because
     * queued actions need both.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.map = googleMap
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.uiSettings.isCompassEnabled = false
        googleMap.uiSettings.isRotateGesturesEnabled = false
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        googleMap.uiSettings.isZoomControlsEnabled = false
        initClusterManager(googleMap)
        flushPending()
    }

    /**
     * This passes the current camera target to the callback once and registers no click listener.
     */
    override fun setOnMapClickListener(callback: (latLng: LatLng2) -> Unit) {
        runWhenMapReady { map, clusterManager ->
            getCameraTarget(callback, map, clusterManager)
        }
    }

    /**
     * The visible bounds are reported once, when the action runs.
     */
    override fun setOnCameraMoveListener(callback: (northEast: LatLng2, southWest: LatLng2) -> Unit) {
        runWhenMapReady { map, clusterManager ->
            getVisibleBounds(callback, map, clusterManager)
        }
    }

    override fun animateCamera(latitude: Double, longitude: Double, zoom: Float) {
        runWhenMapReady { map, clusterManager ->
            animateCamera(latitude, longitude, zoom, map, clusterManager)
        }
    }

    override fun setOnZoomChangedListener(callback: (zoom: Float) -> Unit) {
        runWhenMapReady { map, clusterManager ->
            getZoom(callback, map, clusterManager)
        }
    }

    /**
     * This is stored directly, not queued, so it works even before the map is ready, and
     * onMarkerClick reads it for cluster item markers.
     */
    override fun setOnMarkerSelectedListener(callback: (id: String, item: T) -> Unit) {
        markerClickListener = callback
    }

    /**
     * Only plain markers are removed, and clustered items stay until the next setItems.
     */
    override fun clearMap() {
        markers.forEach {
            it.remove()
        }
        markers.clear()
    }

    /**
     * This is stored directly, and onMarkerClick calls it with the position of a plain marker that
     * was tapped.
     */
    override fun setOnMapLongClickListener(callback: (latLng: LatLng2) -> Unit) {
        mapClickListener = callback
    }

    override fun setRenderer(renderer: ClusterRenderer<T>) {
        runWhenMapReady { map, clusterManager ->
            setRenderer(renderer, map, clusterManager)
        }
    }

    /**
     * The flag goes to setScrollEnabled, which sets the my-location layer.
     */
    override fun setZoomEnabled(isEnabled: Boolean) {
        runWhenMapReady { map, clusterManager ->
            setScrollEnabled(isEnabled, map, clusterManager)
        }
    }

    /**
     * The callback is stored for every later camera idle and runs before re-clustering.
     */
    override fun setOnCameraStartListener(callback: () -> Unit) {
        runWhenMapReady { map, clusterManager ->
            setIdleListener(callback, map, clusterManager)
        }
    }

    /**
     * The callback receives the unwrapped items of a tapped cluster.
     */
    override fun setOnMarkerClickListener(callback: (List<T>) -> Boolean) {
        runWhenMapReady { map, clusterManager ->
            filterClusters(callback, map, clusterManager)
        }
    }

    /**
     * The callback receives the item whose info window was clicked.
     */
    override fun setOnMarkerInfoClickListener(callback: (T) -> Unit) {
        runWhenMapReady { map, clusterManager ->
            forEachItem(callback, map, clusterManager)
        }
    }

    /**
     * This opens the info window of the cluster marker with this id.
     */
    override fun hideMarker(markerId: String) {
        runWhenMapReady { map, clusterManager ->
            showInfoWindow(markerId, map, clusterManager)
        }
    }

    /**
     * This closes the info window of the cluster marker with this id.
     */
    override fun removeMarker(markerId: String) {
        runWhenMapReady { map, clusterManager ->
            hideInfoWindow(markerId, map, clusterManager)
        }
    }
}
