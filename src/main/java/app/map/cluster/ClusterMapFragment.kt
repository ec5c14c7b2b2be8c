package app.map.cluster

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

import com.zalmefen.platform.map.LatLng2
import com.zalmefen.utils.findFragmentOrNull

import resources.ids.BannerResIds
import resources.ids.LayoutResIds

import java.util.ArrayDeque

/**
 * Calls made before the map exists, or while the fragment is not added, are queued and replayed in
 * call order once the map is set.
 */
class ClusterMapFragment<T : ClusterItem> : BaseMapFragment<T>(), ne.f_2 {

    private var map: ne.c_2? = null
    private var clusterManager: ih.c_2<ClusterItemWrapper<T>>? = null

    /**
     * FIFO queue: flushPending polls from the head, so replay keeps the order in which the calls
     * were made.
     */
    private val pendingActions: ArrayDeque<(newMap: ne.c_2, clusterManager: ih.c_2<ClusterItemWrapper<T>>) -> Unit> = ArrayDeque()
    private var cameraIdleListener: (() -> Unit)? = null
    private var markerClickListener: ((id: String, item: T) -> Unit)? = null
    private var mapClickListener: ((latLng: LatLng2) -> Unit)? = null

    /**
     * Holds only markers created by addMarker. clearMap removes these, and onMarkerClick sends
     * clicks on them to mapClickListener.
     */
    private val markers = mutableListOf<pe.i_2>()
    /**
     * Keyed by item id. It mirrors what was handed to clusterManager, so syncItems can diff by id
     * instead of re-adding everything.
     */
    private val items = mutableMapOf<String, ClusterItemWrapper<T>>()

    // Runs the action at once when the map is ready and the fragment is added, otherwise queues it
    private fun runWhenMapReady(action: (newMap: ne.c_2, clusterManager: ih.c_2<ClusterItemWrapper<T>>) -> Unit) {
        val map = map
        // Requiring isAdded keeps actions such as setRenderer, which calls requireContext, from
        // running while the fragment is detached.
        if (map != null && isAdded) {
            // clusterManager is non-null whenever map is, because t8 assigns both before any
            // queued or direct action runs.
            action(map, clusterManager!!)
            return
        }
        pendingActions.add(action)
    }

    /**
     * Diffs by id only. For current {a, b} and incoming [b, c], a is removed, c is added and b is
     * left untouched even if its fields changed. An empty list removes everything.
     */
    private fun syncItems(items: List<T>, map: ne.c_2, clusterManager: ih.c_2<ClusterItemWrapper<T>>) {
        val added = items.mapNotNull {
            if (this.items.containsKey(it.id)) return@mapNotNull null // item exists
            // If the list repeats a new id, both copies pass this check, and only the later one
            // stays in items.
            return@mapNotNull ClusterItemWrapper(it)
        }

        val ids = items.map { it.id }
        // filter returns a copy, so removing from this.items inside the loop does not modify the
        // map being iterated.
        this.items.filter { entry ->
            entry.key !in ids
        }.also { remove ->
            remove.values.toList().forEach { item ->
                this.items.remove(item.item.id)
                clusterManager.m(item)
            }
        }

        added.forEach { item ->
            this.items[item.item.id] = item
            clusterManager.e(item)
        }

        // Called once after all removals and additions, not once per item.
        clusterManager.f()
    }

    private fun addCircle(circleOptions: BaseMapFragment.CircleOptions, callback: (CircleHandle) -> Unit, map: ne.c_2, clusterManager: ih.c_2<ClusterItemWrapper<T>>) {
        val circleOpt = pe.e_2().apply {
            b(LatLng(circleOptions.center.lat(), circleOptions.center.lng()))
            o(circleOptions.radius)
            p(circleOptions.strokeColor)
            q(circleOptions.strokeWidth)
        }
        val circle = map.a(circleOpt)
        callback(
            PlatformCircle(
                circle
            )
        )
    }

    private fun addMarker(position: LatLng2, bitmap: Bitmap, map: ne.c_2, clusterManager: ih.c_2<ClusterItemWrapper<T>>) {
        val marker = map.b(
            pe.j_2().apply {
                y(LatLng(position.lat(), position.lng()))
                t(pe.c_2.a(bitmap))
            }
        )
        // Only a non-null result is tracked, so clearMap and click routing never see a null
        // marker.
        marker?.let { markers.add(it) }
    }

    private fun invokeCallback(callback: () -> Unit, map: ne.c_2, clusterManager: ih.c_2<ClusterItemWrapper<T>>) {
        callback()
    }

    private fun moveCamera(latitude: Double, longitude: Double, zoom: Float, map: ne.c_2, clusterManager: ih.c_2<ClusterItemWrapper<T>>) {
        map.c(
            ne.b_2.a(
                CameraPosition.g(
                    LatLng(
                        latitude,
                        longitude
                    ), zoom
                )
            )
        )
    }

    private fun animateToMarker(markerId: String, map: ne.c_2, clusterManager: ih.c_2<ClusterItemWrapper<T>>) {
        val marker = clusterManager.i().g().find { marker ->
            marker.a() == markerId
        }
        marker?.let { map.c(ne.b_2.b(it.b())) }
    }

    /**
     * If no marker matches the id or it has no item, item!! throws and the catch swallows it, so
     * callback is not called. Exceptions thrown from inside callback are swallowed too.
     */
    private fun findItem(callback: (item: T) -> Unit, markerId: String, map: ne.c_2, clusterManager: ih.c_2<ClusterItemWrapper<T>>) {
        val marker: pe.i_2? = clusterManager.i().g().find {
            it.a() == markerId
        }
        // This cast succeeds only when clusterManager.k() returns a PlatformClusterRenderer. It is
        // outside the try, so a failure here propagates.
        val item = (clusterManager.k() as PlatformClusterRenderer<T>).I(marker)
        try {
            callback(item!!.item) // force NPE
        } catch (e: Exception) {
        }
    }

    private fun getCameraTarget(callback: (latLng: LatLng2) -> Unit, map: ne.c_2, clusterManager: ih.c_2<ClusterItemWrapper<T>>) {
        callback(
            LatLng2(
                lat = map.g().b.b,
                lng = map.g().b.c
            )
        )
    }

    private fun getVisibleBounds(callback: (northEast: LatLng2, southWest: LatLng2) -> Unit, map: ne.c_2, clusterManager: ih.c_2<ClusterItemWrapper<T>>) {
        map.h().a().also {
            callback(
                LatLng2(
                    lat = it.e.b,
                    lng = it.e.c,
                ), LatLng2(
                    lat = it.b.b,
                    lng = it.b.c,
                )
            )
        }
    }

    private fun getZoom(callback: (Float) -> Unit, map: ne.c_2, clusterManager: ih.c_2<ClusterItemWrapper<T>>) {
        callback(
            map.g().c
        )
    }

    private fun animateCamera(latitude: Double, longitude: Double, zoom: Float, map: ne.c_2, clusterManager: ih.c_2<ClusterItemWrapper<T>>) {
        map.j(
            ne.b_2.a(
                CameraPosition.g(
                    LatLng(
                        latitude,
                        longitude
                    ), zoom
                )
            )
        )
    }

    private fun setRenderer(renderer: ClusterRenderer<T>, map: ne.c_2, clusterManager: ih.c_2<ClusterItemWrapper<T>>) {
        val platformClusterRenderer = PlatformClusterRenderer(
            requireContext(),
            clusterManager,
            map,
            renderer
        )
        clusterManager.s(
            platformClusterRenderer
        )
        map.E {
            platformClusterRenderer.g(it)
        }
    }

    private fun setAdapter(adapter: MarkerInfoAdapter<T>, map: ne.c_2, clusterManager: ih.c_2<ClusterItemWrapper<T>>) {
        map.n(
            MarkerInfoWindowBridge(clusterManager, adapter)
        )
    }

    private fun setPadding(left: Int, top: Int, right: Int, bottom: Int, map: ne.c_2, clusterManager: ih.c_2<ClusterItemWrapper<T>>) {
        map.Q(
            left,
            top,
            right,
            bottom
        )
    }

    private fun setScrollEnabled(enabled: Boolean, map: ne.c_2, clusterManager: ih.c_2<ClusterItemWrapper<T>>) {
        map.v(
            enabled
        )
    }

    private fun setIdleListener(callback: () -> Unit, map: ne.c_2, clusterManager: ih.c_2<ClusterItemWrapper<T>>) {
        this.cameraIdleListener = {
            callback()
        }
    }

    private fun initClusterManager(googleMap: ne.c_2) {
        val clusterManager = ih.c_2<ClusterItemWrapper<T>>(requireContext(), googleMap)
        // 1.5 times the screen size in pixels
        val width = (resources.displayMetrics.widthPixels * 1.5f).toInt()
        val height = (resources.displayMetrics.heightPixels * 1.5f).toInt()
        clusterManager.n(jh.d_2<ClusterItemWrapper<T>>(width, height))
        clusterManager.p(false)
        googleMap.D(clusterManager)
        // handleCameraIdle runs the app listener before clusterManager.onCameraIdle.
        googleMap.w {
            handleCameraIdle(clusterManager)
        }
        googleMap.J {
            onMarkerClick(clusterManager, it)
        }
        // Assigned last; t8 calls flushPending only after this, which the clusterManager!! there
        // relies on.
        this.clusterManager = clusterManager
    }

    private fun filterClusters(callback: (List<T>) -> Boolean, map: ne.c_2, clusterManager: ih.c_2<ClusterItemWrapper<T>>) {
        clusterManager.q { result: ih.a_2<ClusterItemWrapper<T>> ->
            callback(result.getItems().map {
                it.item
            })
        }
    }

    private fun forEachItem(callback: (T) -> Unit, map: ne.c_2, clusterManager: ih.c_2<ClusterItemWrapper<T>>) {
        clusterManager.r { item: ClusterItemWrapper<T> ->
            callback(item.item)
        }
    }

    private fun handleCameraIdle(clusterManager: ih.c_2<ClusterItemWrapper<T>>) {
        this.cameraIdleListener?.invoke()
        clusterManager.onCameraIdle()
    }

    // Cluster item markers go to the marker click listener, plain markers to the map click listener
    private fun onMarkerClick(clusterManager: ih.c_2<ClusterItemWrapper<T>>, marker: pe.i_2): Boolean {
        clusterManager.l(
            marker
        )
        (clusterManager.k() as? ne.c_2.p_2)?.l(marker)

        // Not guarded: a click throws if clusterManager.k() is not a PlatformClusterRenderer.
        val item = (clusterManager.k() as PlatformClusterRenderer<T>).I(
            marker
        )
        if (item != null) {
            this.markerClickListener?.invoke(
                marker.a(),
                item.item
            )
        } else if (marker in markers) {
            mapClickListener?.invoke(
                LatLng2(
                    lat = marker.b().b,
                    lng = marker.b().c
                )
            )
        }
        // Returns true for every marker, whether or not a listener ran.
        return true
    }

    private fun showInfoWindow(markerId: String, map: ne.c_2, clusterManager: ih.c_2<ClusterItemWrapper<T>>) {
        clusterManager.i().g().find {
            it.a() == markerId
        }?.s()
    }

    private fun hideInfoWindow(markerId: String, map: ne.c_2, clusterManager: ih.c_2<ClusterItemWrapper<T>>) {
        clusterManager.i().g().find {
            it.a() == markerId
        }?.c()
    }

    /**
     * Runs queued actions oldest first, without the isAdded check that runWhenMapReady makes. Both
     * callers reach this only with map set, so map!! holds.
     */
    private fun flushPending() {
        while (pendingActions.isNotEmpty()) {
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
        // Replays actions queued while the fragment was not added but the map already existed.
        if (map != null) {
            flushPending()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        childFragmentManager.let { cFm ->
            val mapFragment = cFm.findFragmentOrNull(BannerResIds.banner) as ne.l_2?
                ?: ne.l_2.ei().also {
                    cFm.r().b(BannerResIds.banner, it).j()
                }
            mapFragment.di(this)
        }
    }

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

    override fun addMarker(position: LatLng2, icon: Bitmap) {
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
     * The order matters: map is set first and clusterManager next, and only then is the queue
     * flushed, since flushPending dereferences both.
     */
    override fun t8(googleMap: ne.c_2) {
        this.map = googleMap
        googleMap.i().c(false)
        googleMap.i().a(false)
        googleMap.i().e(false)
        googleMap.i().d(false)
        googleMap.i().i(false)
        initClusterManager(googleMap)
        flushPending()
    }

    override fun setOnMapClickListener(callback: (latLng: LatLng2) -> Unit) {
        runWhenMapReady { map, clusterManager ->
            getCameraTarget(callback, map, clusterManager)
        }
    }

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

    override fun setOnMarkerInfoClickListener(callback: (id: String, item: T) -> Unit) {
        // Stored directly rather than queued, so it applies as soon as it is set, even before the
        // map is ready.
        markerClickListener = callback
    }

    /**
     * Runs immediately, not queued. It removes only addMarker markers; cluster items in items
     * stay.
     */
    override fun clearMap() {
        markers.forEach {
            it.e()
        }
        markers.clear()
    }

    override fun setOnMapLongClickListener(callback: (latLng: LatLng2) -> Unit) {
        // Stored directly; onMarkerClick invokes it for clicks on markers in markers.
        mapClickListener = callback
    }

    override fun setRenderer(renderer: ClusterRenderer<T>) {
        runWhenMapReady { map, clusterManager ->
            setRenderer(renderer, map, clusterManager)
        }
    }

    override fun setZoomEnabled(isEnabled: Boolean) {
        runWhenMapReady { map, clusterManager ->
            setScrollEnabled(isEnabled, map, clusterManager)
        }
    }

    override fun setOnCameraStartListener(callback: () -> Unit) {
        runWhenMapReady { map, clusterManager ->
            setIdleListener(callback, map, clusterManager)
        }
    }

    override fun setSelectionFilter(callback: (List<T>) -> Boolean) {
        runWhenMapReady { map, clusterManager ->
            filterClusters(callback, map, clusterManager)
        }
    }

    override fun setOnMarkerClickListener(callback: (T) -> Unit) {
        runWhenMapReady { map, clusterManager ->
            forEachItem(callback, map, clusterManager)
        }
    }

    override fun hideMarker(markerId: String) {
        runWhenMapReady { map, clusterManager ->
            showInfoWindow(markerId, map, clusterManager)
        }
    }

    override fun removeMarker(markerId: String) {
        runWhenMapReady { map, clusterManager ->
            hideInfoWindow(markerId, map, clusterManager)
        }
    }
}
