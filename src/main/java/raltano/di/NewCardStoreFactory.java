/*
 * Each get() resolves a NewCardReducer and constructs a new RaltaNoPresenterProvider around it.
 * This factory keeps no instance, so each call on it yields a distinct presenter provider.
 */
package raltano.di;

import com.zalmefen.cardpaymentImpl.pages.newCard.interactors.NewCardReducer;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory that wraps a NewCardReducer into a RaltaNoPresenterProvider.
 */
public final class NewCardStoreFactory implements Factory<RaltaNoPresenterProvider> {
    private final Provider<NewCardReducer> reducerProvider;

    private NewCardStoreFactory(Provider<NewCardReducer> reducerProvider) {
        this.reducerProvider = reducerProvider; 
    }

    @Override
    public RaltaNoPresenterProvider get() {
        return provideStore(reducerProvider.get());
    }

    public static NewCardStoreFactory create(Provider<NewCardReducer> reducerProvider) {
        return new NewCardStoreFactory(reducerProvider);
    }

    public static RaltaNoPresenterProvider provideStore(NewCardReducer reducer) {
        // The result comes straight from new rather than from a module method, so no null check is
        // applied.
        return new RaltaNoPresenterProvider(reducer);
    }
}
