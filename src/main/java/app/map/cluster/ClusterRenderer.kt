/*
 * Sets the app's rendering policy for PlatformClusterRenderer: which groups cluster, what marker
 * each gets, and reactions to updates and zoom.
 */
package app.map.cluster

import android.graphics.Bitmap

abstract class ClusterRenderer<T : ClusterItem> {

    /**
     * Null until a PlatformClusterRenderer is built around this renderer and sets itself here.
     */
    var host: Host<T>? = null

    interface Host<T : ClusterItem> {

        fun getHost(): List<T>

        fun setItemIcon(item: T, icon: Bitmap)
    }

    abstract fun shouldRenderItem(item: T): Boolean

    abstract fun shouldRenderCluster(clusterSize: Int): Boolean

    abstract fun createMarker(item: T): PlatformClusterMarker

    abstract fun createClusterMarker(clusterSize: Int): PlatformClusterMarker

    abstract fun onClusterUpdate()

    abstract fun onZoomChanged(newZoomLevel: Float)
}
