package com.zalmefen.workers.location

import android.content.Context

import androidx.work.WorkerParameters

import com.zalmefen.os.AppVisibilityProvider
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.workers.data.WorkersGateway

import app.workers.scheduling.ChildWorkerFactory

import featuring.FeaturingManager

import location.LocationSource

/**
 * Holds one set of dependencies, handed unchanged to every worker this factory creates.
 */
class TrackLocationWorkerFactory(
    private val featuringManager: FeaturingManager,
    private val workersGateway: WorkersGateway,
    private val appDispatcher: CachedThreadPoolDispatcher,
    private val getPlatformLastLocation: LocationSource,
    private val appVisibilityProvider: AppVisibilityProvider,
) : ChildWorkerFactory {
    /**
     * Arguments are named, so the factory's parameter order need not match the worker
     * constructor's.
     */
    override fun create(appContext: Context, params: WorkerParameters): TrackLocationWorker {
        return TrackLocationWorker(
            appContext = appContext,
            params = params,
            featuringManager = featuringManager,
            appDispatcher = appDispatcher,
            getPlatformLastLocation = getPlatformLastLocation,
            workersGateway = workersGateway,
            appVisibilityProvider = appVisibilityProvider
        )
    }
}
