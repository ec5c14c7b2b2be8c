/*
 * Supplies PhoneVerificationAnalytics by passing the EventHandler from its provider to
 * PhoneVerificationModule.provideVerifyAnalytics. The main component caches the result with
 * DoubleCheck and injects it into both view-model binders.
 */
package app.phoneverification.di;

import analytics.core.EventHandler;
import com.zalmefen.phoneVerificationImpl.main.interactors.PhoneVerificationAnalytics;

public final class VerifyInteractorFactory implements dagger.internal.Factory<PhoneVerificationAnalytics> {
    private final PhoneVerificationModule module;

    private final dagger.internal.Provider<EventHandler> analyticsProvider;

    private VerifyInteractorFactory(PhoneVerificationModule module, dagger.internal.Provider<EventHandler> analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    @Override()
    public PhoneVerificationAnalytics get() {
        // The EventHandler is read from its provider on each call.
        return provideVerifyInteractor(module, analyticsProvider.get());
    }

    public static VerifyInteractorFactory create(PhoneVerificationModule module, dagger.internal.Provider<EventHandler> analyticsProvider) {
        return new VerifyInteractorFactory(module, analyticsProvider);
    }

    /**
     * Can be called without a factory instance; throws NullPointerException if the module returns
     * null.
     */
    public static PhoneVerificationAnalytics provideVerifyInteractor(PhoneVerificationModule instance, EventHandler analytics) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideVerifyAnalytics(analytics));
    }
}
