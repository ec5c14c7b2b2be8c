package location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import locationservice.LocationServiceClients
import taskcallbacks.TaskCompletionListener

class PlayServicesLocationSource(private val context: Context) : LocationSource {
    override suspend fun getLocation(): LocationSource.LocationResult2 {
        // If this check fails, no permission check or lookup happens and the result is
        // PlatformLocationDisabled.
        if (!isPlayServicesAvailable()) return LocationSource.LocationResult2.PlatformLocationDisabled
        return requestLastLocation()
    }

    private fun isPlayServicesAvailable(): Boolean {
        return com.google.android.gms.common.a_2.n().g(context) == ConnectionResult.SUCCESS
    }

    private suspend fun requestLastLocation(): LocationSource.LocationResult2 {
        // A missing coarse location permission gives Error rather than PlatformLocationDisabled,
        // so callers cannot tell it apart from a failed lookup.
        if (androidx.core.content.b_2.a(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return LocationSource.LocationResult2.Error
        }
        // Turns the task callback into a suspension. Every listener branch resumes with a success
        // value and never with an exception.
        return suspendCancellableCoroutine { continuation ->
            LocationServiceClients.create(context).lastLocation()
                .d(LastLocationListener(continuation))
        }
    }

    private class LastLocationListener(
        private val continuation: CancellableContinuation<LocationSource.LocationResult2>,
    ) : TaskCompletionListener<Location> {
        override fun onComplete(task: Task<Location>) {
            if (task.r()) {
                val location: Location? = task.n()
                continuation.resumeWith(
                    Result.success(
                        if (location == null) {
                            // A completed lookup with no cached location is also reported as
                            // Error. No fresh fix is requested.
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
                continuation.resumeWith(Result.success(LocationSource.LocationResult2.Error))
            }
        }
    }
}
