/*
 * Returns the default LocationCallback2 from AnalyticsModule.INSTANCE; the factory needs no
 * inputs, so one shared factory instance serves every caller.
 */
package analytics.di;

import analytics.core.LocationCallback2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsServiceFactory implements Factory<LocationCallback2> {

    @Override
    public LocationCallback2 get() {
        return provideAnalyticsService();
    }

    public static AnalyticsServiceFactory create() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The JVM initializes this holder only on first access to INSTANCE, so the factory object is
     * created once and lazily.
     */
    private static final class SingletonHolder {
        static final AnalyticsServiceFactory INSTANCE = new AnalyticsServiceFactory();
    }

    public static LocationCallback2 provideAnalyticsService() {
        return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideDefaultAnalytics());
    }
}
