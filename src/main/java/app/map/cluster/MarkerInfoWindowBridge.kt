package app.map.cluster

import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

/**
 * Bridges a [MarkerInfoAdapter] to the map's adapter interface, resolving each marker to its cluster item.
 */
internal class MarkerInfoWindowBridge<T : ClusterItem>(
    private val clusterManager: ClusterManager<ClusterItemWrapper<T>>,
    private val platformInfoWindowAdapter: MarkerInfoAdapter<T>
) : GoogleMap.InfoWindowAdapter {
    /**
     * The cast requires clusterManager.renderer to be a DefaultClusterRenderer; otherwise every info window request
     * throws ClassCastException.
     */
    private fun getItemForMarker(marker: Marker?): T? = (clusterManager.renderer as DefaultClusterRenderer<ClusterItemWrapper<T>>).getClusterItem(marker)?.item
    override fun getInfoWindow(marker: Marker): View? = platformInfoWindowAdapter.getInfoWindow(getItemForMarker(marker))

    override fun getInfoContents(marker: Marker): View? = platformInfoWindowAdapter.getInfoContents(getItemForMarker(marker))
}
