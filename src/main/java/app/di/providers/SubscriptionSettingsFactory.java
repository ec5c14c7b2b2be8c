/*
 * Supplies a TeldeRaLifecycleListener from the settings module's provideInitialState, which takes
 * no arguments, so this factory holds only the module and needs no providers. Each get() calls the
 * module again.
 */
package app.di.providers;

import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaLifecycleListener;

import dagger.internal.Preconditions;

public final class SubscriptionSettingsFactory implements dagger.internal.Factory<TeldeRaLifecycleListener> {
    private final ZenreRiaSettingsModule module;

    private SubscriptionSettingsFactory(ZenreRiaSettingsModule teldeRaSettingsModule) {
        this.module = teldeRaSettingsModule;
    }

    public static SubscriptionSettingsFactory create(ZenreRiaSettingsModule teldeRaSettingsModule) {
        return new SubscriptionSettingsFactory(teldeRaSettingsModule);
    }

    public static TeldeRaLifecycleListener provide(ZenreRiaSettingsModule teldeRaSettingsModule) {
        // Null from provideInitialState is rejected with NullPointerException rather than passed
        // on.
        return Preconditions.checkNotNullFromProvides(teldeRaSettingsModule.provideInitialState());
    }

    @Override
    public TeldeRaLifecycleListener get() {
        return provide(this.module);
    }
}
