/*
 * Builds TrackLocationWorkerFactory objects from five providers captured by create. Each get()
 * pulls one value from every provider, in constructor order, and passes them to newInstance, which
 * calls the TrackLocationWorkerFactory constructor. newInstance can also be called directly when
 * the five values are already at hand. Nothing is cached, so each get() yields a new
 * TrackLocationWorkerFactory.
 */
package com.zalmefen.workers.location;

import com.zalmefen.os.AppVisibilityProvider;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.workers.data.WorkersGateway;
import featuring.FeaturingManager;
import location.LocationSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocationWorkerFactory implements Factory<TrackLocationWorkerFactory> {
    private final Provider<FeaturingManager> schedulers;

    private final Provider<WorkersGateway> workersGateway;

    private final Provider<CachedThreadPoolDispatcher> osProvider;

    private final Provider<LocationSource> qfProvider;

    private final Provider<AppVisibilityProvider> appVisibility;

    /**
     * Private; instances come only from create.
     */
    private LocationWorkerFactory(
            Provider<FeaturingManager> schedulers,
            Provider<WorkersGateway> workersGateway,
            Provider<CachedThreadPoolDispatcher> osProvider,
            Provider<LocationSource> qfProvider,
            Provider<AppVisibilityProvider> appVisibility) {
        this.schedulers = schedulers;
        this.workersGateway = workersGateway;
        this.osProvider = osProvider;
        this.qfProvider = qfProvider;
        this.appVisibility = appVisibility;
    }

    @Override
    public TrackLocationWorkerFactory get() {
        // Argument order must match newInstance's parameters: FeaturingManager, WorkersGateway,
        // CachedThreadPoolDispatcher, LocationSource, AppVisibilityProvider. Every type differs,
        // so a swapped argument fails to compile.
        return newInstance(schedulers.get(), workersGateway.get(), osProvider.get(), qfProvider.get(), appVisibility.get());
    }

    public static LocationWorkerFactory create(
            Provider<FeaturingManager> schedulers,
            Provider<WorkersGateway> workersGateway,
            Provider<CachedThreadPoolDispatcher> osProvider,
            Provider<LocationSource> qfProvider,
            Provider<AppVisibilityProvider> appVisibility) {
        return new LocationWorkerFactory(schedulers, workersGateway, osProvider, qfProvider, appVisibility);
    }

    /**
     * Passes its arguments to the constructor unchanged and adds no null checks.
     */
    public static TrackLocationWorkerFactory newInstance(
            FeaturingManager schedulers,
            WorkersGateway workersGateway,
            CachedThreadPoolDispatcher osProvider,
            LocationSource qfProvider,
            AppVisibilityProvider appVisibility) {
        return new TrackLocationWorkerFactory(schedulers, workersGateway, osProvider, qfProvider, appVisibility);
    }
}
