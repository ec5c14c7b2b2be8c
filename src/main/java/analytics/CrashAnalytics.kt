package analytics

/**
 * Crash reporting: handled errors, and the coordinates a location-based request used.
 */
interface CrashAnalytics {

    fun onError(throwable: Throwable)

    fun onLocation(latitude: Double, longitude: Double, tag: String)
}
