/*
 * Supplies DraneZaAnalytics, the analytics type that CaldeVoControllerFactory takes as its last
 * dependency. get() takes one EventHandler from its provider and forwards it to the module's
 * provideAnalytics. A null result is rejected.
 */
package melderia;

import app.draneZa.analytics.DraneZaAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import analytics.core.EventHandler;

/**
 * Supplies DraneZaAnalytics from the module, built on an EventHandler taken from its
 * provider.
 */
public final class DraneZaAnalyticsFactory implements Factory<DraneZaAnalytics> {

    private final CaldeVoModule module;
    /**
     * Source of the EventHandler, queried once on every get().
     */
    private final Provider<EventHandler> sourceProvider;

    private DraneZaAnalyticsFactory(final CaldeVoModule module,
                      final Provider<EventHandler> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static DraneZaAnalyticsFactory create(final CaldeVoModule module,
                                   final Provider<EventHandler> sourceProvider) {
        return new DraneZaAnalyticsFactory(module, sourceProvider);
    }

    public static DraneZaAnalytics provideAnalytics(final CaldeVoModule module,
                                                    final EventHandler eventHandler) {
        // A null from the module's provideAnalytics becomes a NullPointerException here instead of
        // reaching callers.
        return Preconditions.checkNotNullFromProvides(module.provideAnalytics(eventHandler));
    }

    @Override
    public DraneZaAnalytics get() {
        return provideAnalytics(module, sourceProvider.get());
    }
}
