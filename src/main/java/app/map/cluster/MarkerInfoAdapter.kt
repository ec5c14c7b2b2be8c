package app.map.cluster

import android.view.View

/**
 * Both methods may receive null when a marker resolves to no cluster item, so implementations must
 * handle that.
 */
interface MarkerInfoAdapter<T : ClusterItem> {
    /**
     * Provides a view for rendering the info window of a marker.
     *
     * @param item The item behind the marker, or `null` if the marker has none.
     * @return A view to be displayed as the info window.
     */
    fun getInfoWindow(item: T?): View?

    /**
     * Provides the contents for the info window of a marker.
     *
     * @param item The item behind the marker, or `null` if the marker has none.
     * @return A view containing the info window contents.
     */
    fun getInfoContents(item: T?): View?
}
