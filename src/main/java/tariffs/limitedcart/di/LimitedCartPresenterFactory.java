package tariffs.limitedcart.di;

import app.resources.ResourceProvider;
import com.zalmefen.tariffsImpl.pages.limitedCart.interactor.LimitedCartReducer;
import com.zalmefen.tariffsImpl.pages.limitedCart.presentation.LimitedCartPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies LimitedCartPresenter through the module method provideLimitedCartPresentationFactory,
 * from the reducer and a ResourceProvider.
 */
public final class LimitedCartPresenterFactory implements Factory<LimitedCartPresenter> {
    private final LimitedCartModule module;
    private final Provider<LimitedCartReducer> reducerProvider;
    /**
     * Despite its name, this supplies a ResourceProvider, which is passed to the module as the
     * view argument.
     */
    private final Provider<ResourceProvider> viewProvider;

    private LimitedCartPresenterFactory(LimitedCartModule module, Provider<LimitedCartReducer> reducerProvider, Provider<ResourceProvider> viewProvider) {
        this.module = module;
        this.reducerProvider = reducerProvider;
        this.viewProvider = viewProvider;
    }

    public static LimitedCartPresenterFactory create(
            LimitedCartModule module,
            Provider<LimitedCartReducer> reducerProvider,
            Provider<ResourceProvider> viewProvider
    ) {
        return new LimitedCartPresenterFactory(module, reducerProvider, viewProvider);
    }

    public static LimitedCartPresenter createPresenter(LimitedCartModule module,
                                                    LimitedCartReducer reducer,
                                                    ResourceProvider view) {
        return Preconditions.e(module.provideLimitedCartPresentationFactory(reducer, view));
    }

    /**
     * The reducer is resolved before the resource provider, and every call reaches the module
     * anew.
     */
    @Override
    public LimitedCartPresenter get() {
        return createPresenter(module, reducerProvider.get(), viewProvider.get());
    }
}
