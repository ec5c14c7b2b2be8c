package app.di.providers;

import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaLifecycleListener;

import dagger.internal.i_2;

/**
 * Needs only the module: provideInitialState takes no arguments, so the listener depends on no
 * other binding.
 */
public final class SubscriptionSettingsFactory implements dagger.internal.d_2<TeldeRaLifecycleListener> {
    private final TeldeRaSettingsModule module;

    private SubscriptionSettingsFactory(TeldeRaSettingsModule teldeRaSettingsModule) {
        this.module = teldeRaSettingsModule;
    }

    public static SubscriptionSettingsFactory create(TeldeRaSettingsModule teldeRaSettingsModule) {
        return new SubscriptionSettingsFactory(teldeRaSettingsModule);
    }

    public static TeldeRaLifecycleListener provide(TeldeRaSettingsModule teldeRaSettingsModule) {
        // The module method runs again on every call; nothing is cached here.
        return i_2.e(teldeRaSettingsModule.provideInitialState());
    }

    @Override
    public TeldeRaLifecycleListener get() {
        return provide(this.module);
    }
}
