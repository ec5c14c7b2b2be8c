/*
 * Turns a TeldeRaController into a TeldeRaNavigator via the settings module. Each get() pulls a
 * controller from controllerProvider and calls the module anew, so whether successive navigators
 * share one controller depends on that provider, not on this class.
 */
package app.di.providers;

import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaController;
import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaNavigator;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces the TeldeRaNavigator from provideSubscriptionController; the controller is
 * its only dependency, and the module passed at construction is used for every call.
 */
public final class SubscriptionPresenterFactory implements dagger.internal.Factory<TeldeRaNavigator> {
    private final Provider<TeldeRaController> controllerProvider;
    private final ZenreRiaSettingsModule module;

    private SubscriptionPresenterFactory(ZenreRiaSettingsModule teldeRaSettingsModule, Provider<TeldeRaController> controllerProvider) {
        this.module = teldeRaSettingsModule;
        this.controllerProvider = controllerProvider;
    }

    /**
     * The only way to construct this factory, since the constructor is private; both arguments are
     * stored as given.
     */
    public static SubscriptionPresenterFactory create(ZenreRiaSettingsModule teldeRaSettingsModule, Provider<TeldeRaController> controllerProvider) {
        return new SubscriptionPresenterFactory(teldeRaSettingsModule, controllerProvider);
    }

    public static TeldeRaNavigator provide(ZenreRiaSettingsModule teldeRaSettingsModule, TeldeRaController teldeRaController) {
        // The module's result goes through checkNotNullFromProvides, so a null navigator makes
        // get() throw NullPointerException instead of returning null.
        return Preconditions.checkNotNullFromProvides(teldeRaSettingsModule.provideSubscriptionController(teldeRaController));
    }

    @Override
    public TeldeRaNavigator get() {
        return provide(this.module, this.controllerProvider.get());
    }
}
