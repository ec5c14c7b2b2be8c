/*
 * Lets callers move, resize or remove a drawn map circle.
 */
package app.map.cluster

interface CircleHandle {

    fun remove()
    fun setCenter(latitude: Double, longitude: Double)
    fun setRadius(radius: Double)
}
