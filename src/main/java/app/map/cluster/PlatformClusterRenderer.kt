/*
 * Bridges the map library's cluster drawing to the app's ClusterRenderer: before a cluster or item
 * marker is drawn, it asks the renderer for icon and title. The renderer also decides when a group
 * shows as a cluster. As the renderer's Host, it exposes the manager's items and updates marker
 * icons. Info window close, marker click and camera idle events are passed on to the renderer.
 */
package app.map.cluster

import android.content.Context
import android.graphics.Bitmap
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

internal class PlatformClusterRenderer<T : ClusterItem>(
    context: Context,
    private val clusterManager: ClusterManager<ClusterItemWrapper<T>>,
    private val map: GoogleMap,
    private val renderer: ClusterRenderer<T>
) : DefaultClusterRenderer<ClusterItemWrapper<T>>(
    context,
    map,
    clusterManager
), GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowCloseListener, ClusterRenderer.Host<T> {

    init {
        // Lets the renderer call getHost and setItemIcon back.
        renderer.host = this
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<ClusterItemWrapper<T>>,
        markerOptions: MarkerOptions
    ) {
        val clusterMarker = renderer.createClusterMarker(cluster.size)

        with(markerOptions) {
            icon(BitmapDescriptorFactory.fromBitmap(clusterMarker.icon))
            title(clusterMarker.title)
        }
    }

    override fun shouldRenderAsCluster(cluster: Cluster<ClusterItemWrapper<T>>): Boolean {
        return renderer.shouldRenderCluster(cluster.size)
    }

    override fun onBeforeClusterItemRendered(item: ClusterItemWrapper<T>, markerOptions: MarkerOptions) {
        val itemMarker = renderer.createMarker(item.item)

        with(markerOptions) {
            icon(BitmapDescriptorFactory.fromBitmap(itemMarker.icon))
            title(itemMarker.title)
        }
    }

    /**
     * Unwraps the cluster manager's items into the app's own objects.
     */
    override fun getHost() = clusterManager.algorithm.items.map { it.item }

    override fun setItemIcon(item: T, icon: Bitmap) {
        val clusterItem = ClusterItemWrapper(item)
        // No marker shown for the item gives null, and nothing changes.
        getMarker(clusterItem)?.apply {
            setIcon(
                BitmapDescriptorFactory.fromBitmap(icon)
            )
        }
    }

    override fun onInfoWindowClose(marker: Marker) {
        renderer.onClusterUpdate()
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Cluster markers have no item and return false; for an item, true consumes the click.
        return getClusterItem(marker)?.run {
            renderer.shouldRenderItem(item)
        } ?: false
    }

    override fun onCameraIdle() {
        // Fires on every camera stop, even with unchanged zoom.
        renderer.onZoomChanged(map.cameraPosition.zoom)
    }
}
