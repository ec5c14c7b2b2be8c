/*
 * Delivers a device location to a callback. It first reads the fused provider's cached last
 * location and registers for live updates at balanced power accuracy only when nothing is cached.
 * requestLocation clears the cancelled flag and starts the cached lookup. handleLastLocation then
 * reports coordinates, reports unavailability on failure, or emits ProgressStarted and calls
 * requestLocationUpdates. The live callback unregisters itself on its first result. cancel() and
 * these paths share the cancelled flag and locationCallback.
 */
package location

import analytics.core.LocationCallback2
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import location.LocationUpdater.LocationUpdate

class PlayServicesLocationUpdater(
    context: Context,
    private val crashAnalytics: LocationCallback2,
) : LocationUpdater {
    /**
     * Holds the live-update callback from just before registration until its first result, so
     * cancel() can unregister it in that window.
     */
    private var locationCallback: LocationCallback? = null
    /**
     * Volatile so that a cancel() made on another thread is seen by the completion listener before
     * it registers live updates.
     */
    @Volatile
    private var cancelled = false
    private val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    override fun requestLocation(callback: (LocationUpdate) -> Unit) {
        // Resetting here lets the same instance be reused after cancel(); a cancel() issued before
        // this call has no effect on the new request.
        cancelled = false
        fusedLocationClient.lastLocation.addOnCompleteListener { task ->
            handleLastLocation(callback, task)
        }
    }

    /**
     * This removes a registered update listener and keeps a pending lookup from registering one.
     * A cached lookup that is still pending will still deliver a cached location, or
     * LocationUnavailable when it fails.
     */
    override fun cancel() {
        cancelled = true
        locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
    }

    private fun handleLastLocation(callback: (LocationUpdate) -> Unit, task: Task<Location>) {
        if (task.isSuccessful) {
            val location: Location? = task.result
            if (location != null) {
                // Each delivered fix is also reported to crashAnalytics, with a tag that tells the
                // cached path apart from the live-update path.
                crashAnalytics.onLocation(location.latitude, location.longitude, "requestLocation method #1")
                callback.invoke(LocationUpdate.Coordinates(location.latitude, location.longitude))
            } else {
                // No cached location yet: report progress and ask for a fresh fix
                if (cancelled) return
                callback.invoke(LocationUpdate.ProgressStarted)
                requestLocationUpdates(callback)
            }
        } else {
            // A failed cached lookup reports LocationUnavailable directly and does not fall back
            // to live updates.
            callback.invoke(LocationUpdate.LocationUnavailable)
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates(callback: (LocationUpdate) -> Unit) {
        // The field is assigned before registration so that cancel() can find and remove this
        // callback while it waits for a fix.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Only the first result is needed, so stop listening right away
                fusedLocationClient.removeLocationUpdates(this)
                // Clearing the field means a later cancel() skips removal for a callback that has
                // already been unregistered.
                locationCallback = null
                val location = locationResult.lastLocation
                if (location != null) {
                    crashAnalytics.onLocation(location.latitude, location.longitude, "onLocationResult method #1")
                    callback.invoke(LocationUpdate.Coordinates(location.latitude, location.longitude))
                } else {
                    callback.invoke(LocationUpdate.LocationUnavailable)
                }
            }

            // This can fire separately from onLocationResult, possibly more than once, and it
            // leaves updates registered. The caller may therefore get LocationUnavailable and
            // later still receive Coordinates.
            override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                if (!locationAvailability.isLocationAvailable) {
                    callback.invoke(LocationUpdate.LocationUnavailable)
                }
            }
        }
        // Both intervals are 5000 ms, asking for a fix about every five seconds, although only the
        // first result is used.
        val locationRequest = LocationRequest.create().apply {
            setInterval(5000)
            setFastestInterval(5000)
            setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
        }
        // Callbacks run on the current thread's looper. That thread is the one running the
        // lastLocation listener, which Play services tasks call on the main thread by default. The
        // !! relies on the assignment above.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback!!, Looper.myLooper())
    }
}
