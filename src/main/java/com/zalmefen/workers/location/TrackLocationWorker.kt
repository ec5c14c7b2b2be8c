package com.zalmefen.workers.location

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.zalmefen.os.AppVisibilityProvider
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.workers.data.WorkersGateway

import featuring.FeaturingManager

import kotlinx.coroutines.withContext

import location.LocationSource

class TrackLocationWorker(
    appContext: Context,
    params: WorkerParameters,
    private val featuringManager: FeaturingManager,
    private val appDispatcher: CachedThreadPoolDispatcher,
    private val getPlatformLastLocation: LocationSource,
    private val workersGateway: WorkersGateway,
    private val appVisibilityProvider: AppVisibilityProvider,
) : CoroutineWorker(appContext, params) {
    /**
     * The whole body, including both early exits, runs on appDispatcher.
     */
    override suspend fun doWork(): Result = withContext(appDispatcher) {
        // Checked before the feature flag, so no location is read when the app is invisible; both
        // gates return Result.b().
        if (appVisibilityProvider.getVisibility() == AppVisibilityProvider.VisibilityState.INVISIBLE) return@withContext Result.b()
        if (featuringManager.isEnabled().not()) return@withContext Result.b()

        // A disabled platform location returns Result.a(), unlike LocationError, which returns
        // Result.b().
        when (val result = getPlatformLastLocation.getLocation()) {
            is LocationSource.LocationResult2.PlatformLocationDisabled -> Result.a()
            is LocationSource.LocationResult2.LocationError -> Result.b()
            is LocationSource.LocationResult2.LocationSuccess -> {
                // Only Success returns Result.c(); a failed send returns Result.b(), like the
                // gates above.
                when (workersGateway.sendLocation(
                    latitude = result.latitude,
                    longitude = result.longitude
                )) {
                    WorkersGateway.SendLocationResult.Success -> Result.c()
                    WorkersGateway.SendLocationResult.Error -> Result.b()
                }
            }
        }
    }
}
