/*
 * Supplies the design page's presenter factory by reading a DesignAdditionalControlsReducer and a
 * ResourceProvider and passing both to DesignAdditionalControlsModule.provideViewFactory.
 */
package editTask.designControls.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.resources.ResourceProvider;

import com.zalmefen.editTaskImpl.pages.additionalControls.design.interactors.DesignAdditionalControlsReducer;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Built the same way as the cargo page's presenter factory factory, but bound to
 * DesignAdditionalControlsModule and its reducer type.
 */
public final class DesignAdditionalControlsPresenterFactoryFactory implements Factory<com.zalmefen.editTaskImpl.pages.additionalControls.design.presentation.DesignAdditionalControlsPresenterFactory> {
    private final DesignAdditionalControlsModule module;
    private final Provider<DesignAdditionalControlsReducer> reducerProvider;
    private final Provider<ResourceProvider> dependencyProvider;

    private DesignAdditionalControlsPresenterFactoryFactory(DesignAdditionalControlsModule module,
                                                            Provider<DesignAdditionalControlsReducer> reducerProvider,
                                                            Provider<ResourceProvider> dependencyProvider) {
        this.module = module;
        this.reducerProvider = reducerProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static DesignAdditionalControlsPresenterFactoryFactory create(DesignAdditionalControlsModule module,
                                                                         Provider<DesignAdditionalControlsReducer> reducerProvider,
                                                                         Provider<ResourceProvider> dependencyProvider) {
        return new DesignAdditionalControlsPresenterFactoryFactory(module, reducerProvider, dependencyProvider);
    }

    /**
     * Usable without providers; the reducer and the resources are passed straight to the module in
     * that order.
     */
    public static com.zalmefen.editTaskImpl.pages.additionalControls.design.presentation.DesignAdditionalControlsPresenterFactory provide(DesignAdditionalControlsModule module,
                                                                                                                                      DesignAdditionalControlsReducer reducer,
                                                                                                                                      ResourceProvider dependency) {
        // A null view factory from the module ends here with a NullPointerException from
        // checkNotNullFromProvides.
        return checkNotNullFromProvides(module.provideViewFactory(reducer, dependency));
    }

    @Override
    public com.zalmefen.editTaskImpl.pages.additionalControls.design.presentation.DesignAdditionalControlsPresenterFactory get() {
        // Each call reads both providers and calls provideViewFactory again. If the reducer
        // provider is shared with the controller factory, the presenter factory and the controller
        // receive the same reducer only when that provider caches.
        return provide(module, reducerProvider.get(), dependencyProvider.get());
    }
}
