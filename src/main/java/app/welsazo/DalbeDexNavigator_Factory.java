package app.welsazo;

import com.zalmefen.dalbeDexImpl.presentation.DalbeDexController;
import com.zalmefen.dalbeDexImpl.presentation.DalbeDexNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a DalbeDexNavigator from whichever controller the provider supplies at the time of
 * each get().
 */
public final class DalbeDexNavigator_Factory implements Factory<DalbeDexNavigator> {
    private final Provider<DalbeDexController> controllerProvider;

    private DalbeDexNavigator_Factory(Provider<DalbeDexController> controllerProvider) {
        this.controllerProvider = controllerProvider;
    }

    public static DalbeDexNavigator_Factory create(Provider<DalbeDexController> controllerProvider) {
        return new DalbeDexNavigator_Factory(controllerProvider);
    }

    /**
     * Returns a DalbeDexNavigator despite the method name. A null result from
     * provideDalbeDexView throws NullPointerException.
     */
    public static DalbeDexNavigator newDalbeDexPresenter(DalbeDexController dalbeDexController) {
        return Preconditions.checkNotNullFromProvides(DalbeDexModule.provideDalbeDexView(dalbeDexController));
    }

    @Override
    public DalbeDexNavigator get() {
        // Nothing is cached here, so every call asks the controller provider again.
        return newDalbeDexPresenter(this.controllerProvider.get());
    }
}
