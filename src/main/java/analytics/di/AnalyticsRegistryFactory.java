/*
 * Produces the EventHandler for the analytics systems by passing a map from AnalyticSystemsType to
 * AnalyticsBase, fetched from a provider on each get(), to the shared AnalyticsModule.INSTANCE.
 */
package analytics.di;

import com.zalmefen.analytics.AnalyticSystemsType;

import analytics.core.EventHandler;
import tracking.AnalyticsBase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

public final class AnalyticsRegistryFactory implements Factory<EventHandler> {
    private final Provider<Map<AnalyticSystemsType, AnalyticsBase>> analyticsMap;

    private AnalyticsRegistryFactory(Provider<Map<AnalyticSystemsType, AnalyticsBase>> analyticsMap) {
        this.analyticsMap = analyticsMap;
    }

    @Override
    public EventHandler get() {
        return provideAnalyticsSystems(analyticsMap.get());
    }

    public static AnalyticsRegistryFactory create(Provider<Map<AnalyticSystemsType, AnalyticsBase>> analyticsMap) {
        return new AnalyticsRegistryFactory(analyticsMap);
    }

    public static EventHandler provideAnalyticsSystems(Map<AnalyticSystemsType, AnalyticsBase> analyticsMap) {
        // Uses the singleton module object instead of a stored field, so create takes no module; a
        // null result raises a NullPointerException.
        return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideAnalytics(analyticsMap));
    }
}
