/*
 * Keeps the module and a single reducer provider. get() resolves the reducer each time and passes
 * it to the static createPresenter, which calls providePresenterProvider and routes the result
 * through Preconditions.e.
 */
package torteDor.searchHistory.di;

import com.zalmefen.torteDor.pages.searchHistory.interactors.TellaNexSearchHistoryReducer;
import com.zalmefen.torteDor.pages.searchHistory.presentation.TellaNexSearchHistoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies TellaNexSearchHistoryPresenter from the reducer alone, through the module method
 * providePresenterProvider.
 */
public final class TellaNexSearchHistoryPresenterFactory implements Factory<TellaNexSearchHistoryPresenter> {
    private final TellaNexSearchHistoryModule module;
    /**
     * Yields the TellaNexSearchHistoryReducer, the only dependency the module method takes.
     */
    private final Provider<TellaNexSearchHistoryReducer> reducerProvider;

    private TellaNexSearchHistoryPresenterFactory(TellaNexSearchHistoryModule module, Provider<TellaNexSearchHistoryReducer> reducerProvider) {
        this.module = module;
        this.reducerProvider = reducerProvider;
    }

    public static TellaNexSearchHistoryPresenterFactory create(
            TellaNexSearchHistoryModule module,
            Provider<TellaNexSearchHistoryReducer> reducerProvider
    ) {
        return new TellaNexSearchHistoryPresenterFactory(module, reducerProvider);
    }

    /**
     * Lets a presenter be built from an already-resolved reducer with no provider involved.
     */
    public static TellaNexSearchHistoryPresenter createPresenter(
            TellaNexSearchHistoryModule module,
            TellaNexSearchHistoryReducer reducer) {
        return Preconditions.e(module.providePresenterProvider(reducer));
    }

    @Override
    public TellaNexSearchHistoryPresenter get() {
        // The reducer provider is queried on every call; nothing is cached here.
        return createPresenter(module, reducerProvider.get());
    }
}
