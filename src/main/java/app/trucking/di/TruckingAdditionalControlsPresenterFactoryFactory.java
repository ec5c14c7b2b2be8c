/*
 * Produces a TruckingAdditionalControlsPresenterFactory from the screen's reducer and a
 * ResourceProvider, delegating to TruckingAdditionalControlsModule.provideControllerFactory, which
 * despite its name returns the presenter factory here. Both providers are stored at create and
 * resolved only when get() runs, once per call, with the module called again on every call.
 */
package app.trucking.di;

import com.zalmefen.editTaskImpl.pages.additionalControls.trucking.interactors.TruckingAdditionalControlsReducer;
import app.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TruckingAdditionalControlsPresenterFactoryFactory implements Factory<com.zalmefen.editTaskImpl.pages.additionalControls.trucking.presentation.TruckingAdditionalControlsPresenterFactory> {
    private final TruckingAdditionalControlsModule module;

    private final Provider<TruckingAdditionalControlsReducer> reducer;

    private final Provider<ResourceProvider> resourceProvider;

    private TruckingAdditionalControlsPresenterFactoryFactory(TruckingAdditionalControlsModule module,
                                                       Provider<TruckingAdditionalControlsReducer> reducer,
                                                       Provider<ResourceProvider> resourceProvider) {
        this.module = module;
        // The constructor parameters reuse the field names, so the this. prefix keeps each value
        // from being assigned back to itself.
        this.reducer = reducer;
        this.resourceProvider = resourceProvider;
    }

    public static TruckingAdditionalControlsPresenterFactoryFactory create(TruckingAdditionalControlsModule module,
                                                                    Provider<TruckingAdditionalControlsReducer> reducer,
                                                                    Provider<ResourceProvider> resourceProvider) {
        return new TruckingAdditionalControlsPresenterFactoryFactory(module, reducer, resourceProvider);
    }

    public static com.zalmefen.editTaskImpl.pages.additionalControls.trucking.presentation.TruckingAdditionalControlsPresenterFactory proxyProvideControllerFactory(TruckingAdditionalControlsModule module, TruckingAdditionalControlsReducer reducer, ResourceProvider resourceProvider) {
        // Rejects a null from provideControllerFactory with NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideControllerFactory(reducer, resourceProvider));
    }

    @Override
    public com.zalmefen.editTaskImpl.pages.additionalControls.trucking.presentation.TruckingAdditionalControlsPresenterFactory get() {
        return proxyProvideControllerFactory(module, reducer.get(), resourceProvider.get());
    }
}
