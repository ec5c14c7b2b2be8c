/*
 * Wraps module.provideEditPresenterFactory as a provider of the presentation-layer
 * EvlaVanPresenterFactory, and resolves the reducer only when get() is called.
 */
package addoffer.templateedit.di;

import com.zalmefen.addOfferImpl.pages.templateEdit.interactors.EvlaVanReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces an com.zalmefen.addOfferImpl.pages.templateEdit.presentation.EvlaVanPresenterFactory through provideEditPresenterFactory. It needs only
 * the reducer.
 */
public final class EvlaVanPresenterFactory implements Factory<com.zalmefen.addOfferImpl.pages.templateEdit.presentation.EvlaVanPresenterFactory> {
    private final EvlaVanModule module;

    private final Provider<EvlaVanReducer> reducerProvider;

    private EvlaVanPresenterFactory(EvlaVanModule module, Provider<EvlaVanReducer> reducerProvider) {
        this.module = module;
        this.reducerProvider = reducerProvider;
    }

    public static EvlaVanPresenterFactory create(EvlaVanModule module, Provider<EvlaVanReducer> reducerProvider) {
        return new EvlaVanPresenterFactory(module, reducerProvider);
    }

    /**
     * The return type is written with its full package because its simple name is the same as this
     * class, which would otherwise shadow it; a null from the module throws a
     * NullPointerException.
     */
    public static com.zalmefen.addOfferImpl.pages.templateEdit.presentation.EvlaVanPresenterFactory providePresenter(
            EvlaVanModule module, EvlaVanReducer reducer) {
        return Preconditions.checkNotNullFromProvides(module.provideEditPresenterFactory(reducer));
    }

    @Override
    public com.zalmefen.addOfferImpl.pages.templateEdit.presentation.EvlaVanPresenterFactory get() {
        // Pulls one reducer per call, so whether the presenter factory shares the controller's
        // reducer depends on how reducerProvider is scoped.
        return providePresenter(module, reducerProvider.get());
    }
}
