/*
 * Wraps a map library Circle as a CircleHandle, passing each change straight to the drawn circle.
 */
package app.map.cluster

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Circle

internal class PlatformCircle(private val circle: Circle) : CircleHandle {

    override fun remove() {
        circle.remove()
    }

    override fun setCenter(latitude: Double, longitude: Double) {
        circle.center = LatLng(latitude, longitude)
    }

    override fun setRadius(radius: Double) {
        circle.radius = radius
    }
}
