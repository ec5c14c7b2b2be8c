/*
 * Adapts an app ClusterItem to the map library's ClusterItem so its cluster manager can group it.
 */
package app.map.cluster

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

internal class ClusterItemWrapper<out T : app.map.cluster.ClusterItem>(
    val item: T
) : ClusterItem {

    /**
     * The position is copied once at construction, so later changes to the wrapped item's position
     * are not seen.
     */
    @Transient
    private val position = LatLng(item.getPosition().latitude, item.getPosition().longitude)

    override fun getPosition(): LatLng = position

    override fun getTitle(): String? = item.getTitle()

    override fun getSnippet(): String? = item.getSnippet()

    override fun getZIndex(): Float? = null
}
