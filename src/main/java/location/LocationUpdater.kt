/*
 * Callback-based location contract: requestLocation pushes progress, coordinates or unavailability
 * updates to the callback, and cancel() stops the request.
 */
package location

interface LocationUpdater {
    sealed class LocationUpdate {
        data class Coordinates(val latitude: Double, val longitude: Double) : LocationUpdate()

        data object ProgressStarted : LocationUpdate()

        data object LocationUnavailable : LocationUpdate()
    }

    fun requestLocation(callback: (LocationUpdate) -> Unit)
    fun cancel()
}
