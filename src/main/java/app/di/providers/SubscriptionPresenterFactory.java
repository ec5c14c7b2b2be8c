package app.di.providers;

import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaController;
import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaNavigator;

import dagger.internal.i_2;
import dagger.internal.j_2;

/**
 * Produces the TeldeRaNavigator from provideSubscriptionController; the controller is
 * its only dependency, and the module passed at construction is used for every call.
 */
public final class SubscriptionPresenterFactory implements dagger.internal.d_2<TeldeRaNavigator> {
    private final j_2<TeldeRaController> controllerProvider;
    private final TeldeRaSettingsModule module;

    private SubscriptionPresenterFactory(TeldeRaSettingsModule teldeRaSettingsModule, j_2<TeldeRaController> controllerProvider) {
        this.module = teldeRaSettingsModule;
        this.controllerProvider = controllerProvider;
    }

    public static SubscriptionPresenterFactory create(TeldeRaSettingsModule teldeRaSettingsModule, j_2<TeldeRaController> controllerProvider) {
        return new SubscriptionPresenterFactory(teldeRaSettingsModule, controllerProvider);
    }

    /**
     * The controller must already be built; the module method receives it as an argument.
     */
    public static TeldeRaNavigator provide(TeldeRaSettingsModule teldeRaSettingsModule, TeldeRaController teldeRaController) {
        return i_2.e(teldeRaSettingsModule.provideSubscriptionController(teldeRaController));
    }

    @Override
    public TeldeRaNavigator get() {
        // A controller is requested from controllerProvider each time, so whether it is shared
        // depends on that provider, not on this factory.
        return provide(this.module, this.controllerProvider.get());
    }
}
