/*
 * Supplies the LimitedWelvoMex presenter factory, which the module builds from a
 * LimitedWelvoMexReducer and a ResourceProvider that get() resolves on each call.
 */
package addoffer.limitedpackagecart.di;

import app.resources.ResourceProvider;
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.interactor.LimitedWelvoMexReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The produced type is written with its full package name because it is not imported. Any rename
 * or move of that type must be made in all three places it appears in this class.
 */
public final class LimitedWelvoMexPresenterFactoryFactory implements Factory<com.zalmefen.addOfferImpl.pages.limitedWelvoMex.presentation.LimitedWelvoMexPresenterFactory> {
    private final LimitedWelvoMexModule module;
    private final Provider<LimitedWelvoMexReducer> limitedWelvoMexReducerProvider;
    private final Provider<ResourceProvider> resourceProviderProvider;

    /**
     * Private, so create() is the only way in. It stores the references without null checks.
     */
    private LimitedWelvoMexPresenterFactoryFactory(LimitedWelvoMexModule module, Provider<LimitedWelvoMexReducer> limitedWelvoMexReducerProvider, Provider<ResourceProvider> resourceProviderProvider) {
        this.module = module;
        this.limitedWelvoMexReducerProvider = limitedWelvoMexReducerProvider;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    /**
     * The reducer comes first and the ResourceProvider second, matching the module method. Both
     * are passed on unchanged.
     */
    public static com.zalmefen.addOfferImpl.pages.limitedWelvoMex.presentation.LimitedWelvoMexPresenterFactory providePresentationFactory(LimitedWelvoMexModule limitedWelvoMexModule, LimitedWelvoMexReducer limitedWelvoMexReducer, ResourceProvider resourceProvider) {
        return Preconditions.e(limitedWelvoMexModule.providePresentationFactory(limitedWelvoMexReducer, resourceProvider));
    }

    public static LimitedWelvoMexPresenterFactoryFactory create(LimitedWelvoMexModule module, Provider<LimitedWelvoMexReducer> limitedWelvoMexReducerProvider, Provider<ResourceProvider> resourceProviderProvider) {
        return new LimitedWelvoMexPresenterFactoryFactory(module, limitedWelvoMexReducerProvider, resourceProviderProvider);
    }

    /**
     * Resolves the reducer before the ResourceProvider. If the reducer provider throws, the
     * ResourceProvider is never asked and no presenter factory is built.
     */
    @Override
    public com.zalmefen.addOfferImpl.pages.limitedWelvoMex.presentation.LimitedWelvoMexPresenterFactory get() {
        return providePresentationFactory(this.module, this.limitedWelvoMexReducerProvider.get(), this.resourceProviderProvider.get());
    }
}
