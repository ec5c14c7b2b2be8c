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
        // gates return Result.retry().
        if (appVisibilityProvider.visibility == AppVisibilityProvider.VisibilityState.INVISIBLE) return@withContext Result.retry()
        if (featuringManager.isFeaturingReady().not()) return@withContext Result.retry()

        // A disabled platform location returns Result.failure(), unlike Error, which returns
        // Result.retry().
        when (val result = getPlatformLastLocation.getLocation()) {
            is LocationSource.LocationResult2.PlatformLocationDisabled -> Result.failure()
            is LocationSource.LocationResult2.Error -> Result.retry()
            is LocationSource.LocationResult2.Success -> {
                // Only Success returns Result.success(); a failed send returns Result.retry(), like the
                // gates above.
                when (workersGateway.sendLocation(
                    latitude = result.latitude,
                    longitude = result.longitude
                )) {
                    WorkersGateway.SendLocationResult.Success -> Result.success()
                    WorkersGateway.SendLocationResult.Error -> Result.retry()
                }
            }
        }
    }
}
