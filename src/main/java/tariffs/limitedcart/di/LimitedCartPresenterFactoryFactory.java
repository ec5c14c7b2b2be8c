/*
 * Holds the module and two providers and builds on demand. get() resolves the reducer and the
 * ResourceProvider, then the static createPresenter calls the module and null-checks the result.
 */
package tariffs.limitedcart.di;

import app.resources.ResourceProvider;
import com.zalmefen.tariffsImpl.pages.limitedCart.interactor.LimitedCartReducer;
import com.zalmefen.tariffsImpl.pages.limitedCart.presentation.LimitedCartPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies LimitedCartPresenterFactory through the module method provideLimitedCartPresentationFactory,
 * from the reducer and a ResourceProvider.
 */
public final class LimitedCartPresenterFactoryFactory implements Factory<LimitedCartPresenterFactory> {
    private final LimitedCartModule module;
    private final Provider<LimitedCartReducer> reducerProvider;
    /**
     * Yields the ResourceProvider that the module receives as its second argument, named view in
     * createPresenter.
     */
    private final Provider<ResourceProvider> viewProvider;

    private LimitedCartPresenterFactoryFactory(LimitedCartModule module, Provider<LimitedCartReducer> reducerProvider, Provider<ResourceProvider> viewProvider) {
        this.module = module;
        this.reducerProvider = reducerProvider;
        this.viewProvider = viewProvider;
    }

    public static LimitedCartPresenterFactoryFactory create(
            LimitedCartModule module,
            Provider<LimitedCartReducer> reducerProvider,
            Provider<ResourceProvider> viewProvider
    ) {
        return new LimitedCartPresenterFactoryFactory(module, reducerProvider, viewProvider);
    }

    public static LimitedCartPresenterFactory createPresenter(LimitedCartModule module,
                                                    LimitedCartReducer reducer,
                                                    ResourceProvider view) {
        // A null from provideLimitedCartPresentationFactory becomes a NullPointerException through
        // checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.provideLimitedCartPresentationFactory(reducer, view));
    }

    @Override
    public LimitedCartPresenterFactory get() {
        // Both providers are queried on every call, reducer first. Nothing is cached, so repeated
        // calls reach the module method each time.
        return createPresenter(module, reducerProvider.get(), viewProvider.get());
    }
}
