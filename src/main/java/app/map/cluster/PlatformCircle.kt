package app.map.cluster

import com.google.android.gms.maps.model.LatLng

/**
 * Forwards each handle call to the wrapped circle object.
 */
internal class PlatformCircle(private val circle: pe.d_2) : CircleHandle {

    override fun remove() {
        circle.a()
    }

    override fun setCenter(latitude: Double, longitude: Double) {
        circle.b(LatLng(latitude, longitude))
    }

    override fun setRadius(radius: Double) {
        circle.c(radius)
    }
}
