package app.map.cluster

import com.google.android.gms.maps.model.LatLng

internal class ClusterItemWrapper<out T : ClusterItem>(
    val item: T
) : ih.b_2 {

    /**
     * Converted once when wrapped, so later changes to the item's position are not reflected here.
     */
    @Transient
    private val position = LatLng(item.getPosition().latitude, item.getPosition().longitude)

    override fun getPosition(): LatLng = position

    override fun getTitle(): String? = item.getTitle()

    override fun getSnippet(): String? = item.getSnippet()
}
