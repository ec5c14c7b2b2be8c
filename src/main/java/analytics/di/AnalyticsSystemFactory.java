/*
 * Builds the AnalyticsBase tracker from an Android Context, a SettingsStore, a
 * DebugServiceAnalytic and a NotificationsEnabledChecker, each pulled from its provider when get()
 * runs. It delegates to AnalyticsModule.INSTANCE.provideAnalyticsTracker. The static
 * provideAnalyticsSystem lets the same call be made with objects already in hand.
 */
package analytics.di;

import android.content.Context;

import com.zalmefen.analyticsImpl.debugService.DebugServiceAnalytic;
import com.zalmefen.os.NotificationsEnabledChecker;

import tracking.AnalyticsBase;
import app.prefs.SettingsStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsSystemFactory implements Factory<AnalyticsBase> {
    private final Provider<Context> context;
    private final Provider<SettingsStore> debugProvider;
    private final Provider<DebugServiceAnalytic> debugServiceProvider;
    private final Provider<NotificationsEnabledChecker> osProvider;

    private AnalyticsSystemFactory(Provider<Context> context, Provider<SettingsStore> debugProvider, Provider<DebugServiceAnalytic> debugServiceProvider, Provider<NotificationsEnabledChecker> osProvider) {
        this.context = context;
        this.debugProvider = debugProvider;
        this.debugServiceProvider = debugServiceProvider;
        this.osProvider = osProvider;
    }

    @Override
    public AnalyticsBase get() {
        // Arguments are resolved in the order provideAnalyticsTracker takes them. Each call
        // requests fresh values, so whether the Context or settings store is shared depends on the
        // providers' scope.
        return provideAnalyticsSystem(
                context.get(),
                debugProvider.get(),
                debugServiceProvider.get(),
                osProvider.get());
    }

    public static AnalyticsSystemFactory create(Provider<Context> context, Provider<SettingsStore> debugProvider, Provider<DebugServiceAnalytic> debugServiceProvider, Provider<NotificationsEnabledChecker> osProvider) {
        return new AnalyticsSystemFactory(context, debugProvider, debugServiceProvider, osProvider);
    }

    public static AnalyticsBase provideAnalyticsSystem(Context context, SettingsStore debug, DebugServiceAnalytic debugService, NotificationsEnabledChecker os) {
        // Throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideAnalyticsTracker(context, debug, debugService, os));
    }
}
