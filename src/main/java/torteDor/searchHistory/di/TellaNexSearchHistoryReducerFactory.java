/*
 * Keeps the module plus providers for a DataLocker and the search repository, and resolves neither
 * until get(). get() then resolves both, DataLocker first. The static createReducer passes them to
 * provideReducer and routes the result through Preconditions.e before returning it.
 */
package torteDor.searchHistory.di;

import app.tellanex.cache.TellaNexSearchRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torteDor.pages.searchHistory.interactors.TellaNexSearchHistoryReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies TellaNexSearchHistoryReducer through TellaNexSearchHistoryModule from a
 * DataLocker and the TellaNexSearchRepository.
 */
public final class TellaNexSearchHistoryReducerFactory implements Factory<TellaNexSearchHistoryReducer> {
    private final TellaNexSearchHistoryModule module;
    /**
     * Yields the DataLocker passed to the module first; the limited-cart factories take the same
     * type.
     */
    private final Provider<DataLocker> dataLockerProvider;
    /**
     * Holds the TellaNexSearchRepository, which is passed to the module as storage.
     */
    private final Provider<TellaNexSearchRepository> storageProvider;

    private TellaNexSearchHistoryReducerFactory(
            TellaNexSearchHistoryModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<TellaNexSearchRepository> storageProvider
    ) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.storageProvider = storageProvider;
    }

    public static TellaNexSearchHistoryReducerFactory create(
            TellaNexSearchHistoryModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<TellaNexSearchRepository> storageProvider
    ) {
        return new TellaNexSearchHistoryReducerFactory(module, dataLockerProvider, storageProvider);
    }

    /**
     * Builds the reducer from already-resolved instances, in provideReducer's argument order after
     * the module.
     */
    public static TellaNexSearchHistoryReducer createReducer(
            TellaNexSearchHistoryModule module,
            DataLocker dataLocker,
            TellaNexSearchRepository storage
    ) {
        return Preconditions.e(module.provideReducer(dataLocker, storage));
    }

    @Override
    public TellaNexSearchHistoryReducer get() {
        // Both providers are queried again on every call, so each get() reaches the module method
        // anew.
        return createReducer(module, dataLockerProvider.get(), storageProvider.get());
    }
}
