package app.di.providers;

import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaUpdater;

import dagger.internal.i_2;

/**
 * Needs only the module: provideUpdater takes no arguments, so this binding depends on no other
 * one.
 */
public final class SubscriptionStoreFactory implements dagger.internal.d_2<TeldeRaUpdater> {
    private final TeldeRaSettingsModule module;

    private SubscriptionStoreFactory(TeldeRaSettingsModule teldeRaSettingsModule) {
        this.module = teldeRaSettingsModule;
    }

    public static SubscriptionStoreFactory create(TeldeRaSettingsModule teldeRaSettingsModule) {
        return new SubscriptionStoreFactory(teldeRaSettingsModule);
    }

    public static TeldeRaUpdater provide(TeldeRaSettingsModule teldeRaSettingsModule) {
        // The module method runs on every call; no updater is cached here.
        return i_2.e(teldeRaSettingsModule.provideUpdater());
    }

    @Override
    public TeldeRaUpdater get() {
        return provide(this.module);
    }
}
