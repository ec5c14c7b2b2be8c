package app.map.cluster

import android.view.View

/**
 * Bridges a [MarkerInfoAdapter] to the map's adapter interface, resolving each marker to its cluster item.
 */
class MarkerInfoWindowBridge<T : ClusterItem>(
    private val clusterManager: ih.c_2<ClusterItemWrapper<T>>,
    private val platformInfoWindowAdapter: MarkerInfoAdapter<T>
) : ne.c_2.b_2 {
    /**
     * The cast requires clusterManager.k() to be a kh.b_2; otherwise every info window request
     * throws ClassCastException.
     */
    private fun getItemForMarker(marker: pe.i_2?): T? = (clusterManager.k() as kh.b_2<ClusterItemWrapper<T>>).I(marker)?.item
    override fun e(marker: pe.i_2?): View? = platformInfoWindowAdapter.getInfoWindow(getItemForMarker(marker))

    override fun c(marker: pe.i_2?): View? = platformInfoWindowAdapter.getInfoContents(getItemForMarker(marker))
}
