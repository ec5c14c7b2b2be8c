/*
 * Dagger factory for WebSignInAnalytics. create() keeps the module and a provider of EventHandler.
 * Each get() fetches an EventHandler from that provider and passes it to the module's
 * provideWebSignInAnalytics. The factory holds no built instance, so it calls the module again on
 * every get().
 */
package app.websignin.di;

import analytics.core.EventHandler;
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.presentation.WebSignInAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies WebSignInAnalytics, built from an EventHandler by module.provideWebSignInAnalytics.
 */
public final class WebSignInAnalyticsFactory implements Factory<WebSignInAnalytics> {
    private final WebSignInModule module;
    /**
     * Asked for its EventHandler only inside get().
     */
    private final Provider<EventHandler> analyticsManagerProvider;

    private WebSignInAnalyticsFactory(WebSignInModule module, Provider<EventHandler> analyticsManagerProvider) {
        this.module = module;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    public static WebSignInAnalyticsFactory create(WebSignInModule module, Provider<EventHandler> analyticsManagerProvider) {
        return new WebSignInAnalyticsFactory(module, analyticsManagerProvider);
    }

    /**
     * Static, so generated components can call the module without a factory instance. A null
     * result from the module throws.
     */
    public static WebSignInAnalytics provideWebSignInAnalytics(WebSignInModule module, EventHandler analyticsManager) {
        return Preconditions.checkNotNullFromProvides(module.provideWebSignInAnalytics(analyticsManager));
    }

    @Override
    public WebSignInAnalytics get() {
        return provideWebSignInAnalytics(module, analyticsManagerProvider.get());
    }
}
