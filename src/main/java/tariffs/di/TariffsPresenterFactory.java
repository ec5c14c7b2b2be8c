/*
 * Produces a TariffsActionHandler from a TariffsController through the module's providePresenter.
 * The controller comes through controllerProvider, whose type matches what
 * TariffsControllerFactory produces, and is resolved in get() each time a handler is requested.
 */
package tariffs.di;

import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler;
import com.zalmefen.tariffsImpl.presentation.TariffsController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TariffsPresenterFactory implements Factory<TariffsActionHandler> {
    private final TariffsModule component;

    private final Provider<TariffsController> controllerProvider;

    private TariffsPresenterFactory(final TariffsModule component,
            final Provider<TariffsController> controllerProvider) {
        this.component = component;
        this.controllerProvider = controllerProvider;
    }

    public static TariffsPresenterFactory create(final TariffsModule component,
            final Provider<TariffsController> controllerProvider) {
        return new TariffsPresenterFactory(component, controllerProvider);
    }

    /**
     * Hands the controller to providePresenter; a null handler is rejected by
     * checkNotNullFromProvides with a NullPointerException.
     */
    public static TariffsActionHandler provideTariffsPresenter(final TariffsModule component,
            final TariffsController controller) {
        return Preconditions.checkNotNullFromProvides(component.providePresenter(controller));
    }

    @Override
    public TariffsActionHandler get() {
        // A controller is fetched on each call, so two handlers built here share a controller only
        // if controllerProvider returns the same one.
        return provideTariffsPresenter(component, controllerProvider.get());
    }
}
