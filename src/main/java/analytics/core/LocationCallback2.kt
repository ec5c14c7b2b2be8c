/*
 * Callback receiving either coordinates plus a where string, or a Throwable.
 */
package analytics.core

interface LocationCallback2 {

    fun onLocation(latitude: Double, longitude: Double, where: String)

    fun onError(throwable: Throwable)

}
