/*
 * Builds the presentation-package WelvoMexPresenterFactory from a WelvoMexModule, a
 * WelvoMexReducer provider and a ResourceProvider provider. Each get reads both providers and
 * calls providePresentation on the module through the static proxy. Unlike the other factories in
 * this package, it checks the result with Preconditions.checkNotNullFromProvides.
 */
package app.welvomex.factory;

import app.resources.ResourceProvider;
import com.zalmefen.addOfferImpl.pages.welvoMex.interactor.WelvoMexReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies WelvoMexPresenter via WelvoMexModule.providePresentation, built from a reducer
 * and a ResourceProvider.
 */
public final class WelvoMexPresenterFactory implements Factory<com.zalmefen.addOfferImpl.pages.welvoMex.presentation.WelvoMexPresenterFactory> {
    private final WelvoMexModule module;

    private final Provider<WelvoMexReducer> reducerProvider;

    private final Provider<ResourceProvider> viewStateProvider;

    private WelvoMexPresenterFactory(WelvoMexModule module,
            Provider<WelvoMexReducer> reducerProvider, Provider<ResourceProvider> viewStateProvider) {
        this.module = module;
        this.reducerProvider = reducerProvider;
        this.viewStateProvider = viewStateProvider;
    }

    /**
     * The return type is written fully qualified because the simple name WelvoMexPresenterFactory
     * would resolve to this class itself.
     */
    @Override public com.zalmefen.addOfferImpl.pages.welvoMex.presentation.WelvoMexPresenterFactory get(
        ) {
        // The reducer is read before the ResourceProvider; both providers are queried again on
        // every call.
        return proxyProvideWelvoMexPresenter(module, reducerProvider.get(), viewStateProvider.get());
    }

    public static WelvoMexPresenterFactory create(WelvoMexModule module,
            Provider<WelvoMexReducer> reducerProvider, Provider<ResourceProvider> viewStateProvider) {
        return new WelvoMexPresenterFactory(module, reducerProvider, viewStateProvider);
    }

    public static com.zalmefen.addOfferImpl.pages.welvoMex.presentation.WelvoMexPresenterFactory proxyProvideWelvoMexPresenter(
            WelvoMexModule instance, WelvoMexReducer reducer,
            ResourceProvider viewState) {
        // checkNotNullFromProvides throws NullPointerException if providePresentation returns
        // null; otherwise it returns the value unchanged.
        return Preconditions.checkNotNullFromProvides(instance.providePresentation(reducer, viewState));
    }
}
