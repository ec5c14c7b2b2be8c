/*
 * Wraps a NewCardReducer in a BindNewCardPresenterProvider. get() resolves the reducer from its
 * provider each time and builds the result directly rather than through BindNewCardModule.
 */
package app.trial.bindcard;

import com.zalmefen.trialImpl.pages.bindNewCard.interactors.NewCardReducer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewCardStoreFactory implements Factory<BindNewCardPresenterProvider> {
    private final Provider<NewCardReducer> reducerProvider;

    private NewCardStoreFactory(Provider<NewCardReducer> reducerProvider) {
        this.reducerProvider = reducerProvider;
    }

    public static NewCardStoreFactory create(Provider<NewCardReducer> reducerProvider) {
        return new NewCardStoreFactory(reducerProvider);
    }

    @Override
    public BindNewCardPresenterProvider get() {
        return provideStore(reducerProvider.get());
    }

    /**
     * Static form used by get(), so the result is a new wrapper for every call.
     */
    public static BindNewCardPresenterProvider provideStore(NewCardReducer reducer) {
        return new BindNewCardPresenterProvider(reducer);
    }
}
