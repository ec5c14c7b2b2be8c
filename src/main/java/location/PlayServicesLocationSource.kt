/*
 * Fetches the device's last known location once through the fused location provider and converts
 * it to a LocationResult2. getLocation first checks that Google Play services are available and
 * returns PlatformLocationDisabled if not. It then checks coarse location permission and returns
 * Error when that is missing. The lookup suspends on a cancellable coroutine that
 * LastLocationListener resumes when the lastLocation task completes.
 */
package location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class PlayServicesLocationSource(private val context: Context) : LocationSource {
    override suspend fun getLocation(): LocationSource.LocationResult2 {
        // Any status other than ConnectionResult.SUCCESS, such as missing services or a required
        // update, is reported as platform location disabled.
        if (!isPlayServicesAvailable()) return LocationSource.LocationResult2.PlatformLocationDisabled
        return requestLastLocation()
    }

    private fun isPlayServicesAvailable(): Boolean {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    private suspend fun requestLastLocation(): LocationSource.LocationResult2 {
        // Only coarse permission is checked; a missing permission yields Error, the same value as
        // a failed or empty lookup.
        if (androidx.core.content.ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return LocationSource.LocationResult2.Error
        }
        // Suspends until the fused client's lastLocation task completes; the listener turns the
        // task's outcome into the resumed value.
        return suspendCancellableCoroutine { continuation ->
            LocationServices.getFusedLocationProviderClient(context).lastLocation
                .addOnCompleteListener(LastLocationListener(continuation))
        }
    }

    private class LastLocationListener(
        private val continuation: CancellableContinuation<LocationSource.LocationResult2>,
    ) : OnCompleteListener<Location> {
        override fun onComplete(task: Task<Location>) {
            if (task.isSuccessful) {
                // A successful task can still carry a null result when no location is cached, and
                // that case maps to Error.
                val location: Location? = task.result
                continuation.resumeWith(
                    Result.success(
                        if (location == null) {
                            LocationSource.LocationResult2.Error
                        } else {
                            LocationSource.LocationResult2.Success(
                                location.latitude,
                                location.longitude
                            )
                        }
                    )
                )
            } else {
                // A failed task also resumes normally with Error rather than with an exception, so
                // the task's exception is not propagated to the caller.
                continuation.resumeWith(Result.success(LocationSource.LocationResult2.Error))
            }
        }
    }
}
