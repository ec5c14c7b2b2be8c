package app.map.cluster

import android.content.Context
import android.graphics.Bitmap

internal class PlatformClusterRenderer<T : ClusterItem>(
    context: Context,
    private val clusterManager: ih.c_2<ClusterItemWrapper<T>>,
    private val map: ne.c_2,
    private val renderer: ClusterRenderer<T>
) : kh.b_2<ClusterItemWrapper<T>>(
    context,
    map,
    clusterManager
), ne.c_2.c_3, ne.c_2.p_2, ne.c_2.k_2, ClusterRenderer.Host<T> {

    init {
        // Register as host first, so the renderer can read items and set icons from its callbacks.
        renderer.host = this
    }

    override fun P(
        cluster: ih.a_2<ClusterItemWrapper<T>>,
        markerOptions: pe.j_2
    ) {
        val clusterMarker = renderer.createClusterMarker(cluster.size)

        with(markerOptions) {
            t(pe.c_2.a(clusterMarker.icon))
            B(clusterMarker.title)
        }
    }

    override fun S(cluster: ih.a_2<ClusterItemWrapper<T>>): Boolean {
        return renderer.shouldRenderCluster(cluster.size)
    }

    override fun O(item: ClusterItemWrapper<T>, markerOptions: pe.j_2) {
        val itemMarker = renderer.createMarker(item.item)

        with(markerOptions) {
            t(pe.c_2.a(itemMarker.icon))
            B(itemMarker.title)
        }
    }

    /**
     * Unwraps every item the cluster manager currently holds.
     */
    override fun getHost() = clusterManager.g().items.map { it.item }

    override fun setItemIcon(item: T, icon: Bitmap) {
        // Looks up the marker through a fresh wrapper; when the lookup returns null, no icon is
        // set.
        val clusterItem = ClusterItemWrapper(item)
        L(clusterItem)?.apply {
            j(
                pe.c_2.a(icon)
            )
        }
    }

    override fun g(marker: pe.i_2) {
        renderer.onClusterUpdate()
    }

    override fun l(marker: pe.i_2): Boolean {
        // A click on a marker with no matching item returns false.
        return I(marker)?.run {
            renderer.shouldRenderItem(item)
        } ?: false
    }

    override fun onCameraIdle() {
        // Runs when the camera stops and passes the current zoom level to the renderer.
        renderer.onZoomChanged(map.g().c)
    }
}
