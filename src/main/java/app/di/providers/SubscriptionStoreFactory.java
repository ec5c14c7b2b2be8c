/*
 * Supplies a TeldeRaUpdater from the settings module's argument-free provideUpdater; get() calls
 * the module each time and caches nothing, so any reuse of one updater has to come from the module
 * itself or from whoever calls get().
 */
package app.di.providers;

import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaUpdater;

import dagger.internal.Preconditions;

public final class SubscriptionStoreFactory implements dagger.internal.Factory<TeldeRaUpdater> {
    private final ZenreRiaSettingsModule module;

    private SubscriptionStoreFactory(ZenreRiaSettingsModule teldeRaSettingsModule) {
        this.module = teldeRaSettingsModule;
    }

    public static SubscriptionStoreFactory create(ZenreRiaSettingsModule teldeRaSettingsModule) {
        return new SubscriptionStoreFactory(teldeRaSettingsModule);
    }

    public static TeldeRaUpdater provide(ZenreRiaSettingsModule teldeRaSettingsModule) {
        // Null from provideUpdater throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(teldeRaSettingsModule.provideUpdater());
    }

    @Override
    public TeldeRaUpdater get() {
        return provide(this.module);
    }
}
