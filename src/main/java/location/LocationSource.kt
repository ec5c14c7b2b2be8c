/*
 * Contract for a one-shot suspending location lookup that yields coordinates, disabled platform
 * location, or a generic error.
 */
package location

interface LocationSource {
    sealed class LocationResult2 {
        data class Success(
            val latitude: Double,
            val longitude: Double
        ) : LocationResult2()

        data object PlatformLocationDisabled : LocationResult2()

        data object Error : LocationResult2()
    }

    suspend fun getLocation(): LocationResult2
}
