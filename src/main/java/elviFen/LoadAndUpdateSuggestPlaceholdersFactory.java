/*
 * Dagger factory for LoadAndUpdateSuggestPlaceholders. get() resolves four providers and passes
 * the values to the static SuggestPlaceholdersModule.provideLoadAndUpdateSuggestPlaceholders,
 * routing the result through Preconditions.e. The field names do not describe their types:
 * cachedService holds the SuggestPlaceholdersFetcher and network holds the StringSettings. Only
 * the types and the argument order tell them apart.
 */
package elviFen;

import com.zalmefen.createTask.suggestPlaceholders.interactors.LoadAndUpdateSuggestPlaceholders;
import com.zalmefen.data.repositories.DataLocker;
import app.prefs.StringSettings;
import app.suggests.SuggestPlaceholdersFetcher;
import app.suggests.SuggestPlaceholdersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LoadAndUpdateSuggestPlaceholdersFactory implements Factory<LoadAndUpdateSuggestPlaceholders> {
    private final Provider<DataLocker> locker;

    private final Provider<SuggestPlaceholdersRepository> repository;

    /**
     * Supplies the fetcher, which is the third argument passed to the module.
     */
    private final Provider<SuggestPlaceholdersFetcher> cachedService;

    /**
     * Supplies the StringSettings, which is the last argument passed to the module.
     */
    private final Provider<StringSettings> network;

    private LoadAndUpdateSuggestPlaceholdersFactory(Provider<DataLocker> locker,
            Provider<SuggestPlaceholdersRepository> repository,
            Provider<SuggestPlaceholdersFetcher> cachedService,
            Provider<StringSettings> network) {
        this.locker = locker;
        this.repository = repository;
        this.cachedService = cachedService;
        this.network = network;
    }

    public static LoadAndUpdateSuggestPlaceholdersFactory create(Provider<DataLocker> locker,
            Provider<SuggestPlaceholdersRepository> repository,
            Provider<SuggestPlaceholdersFetcher> cachedService,
            Provider<StringSettings> network) {
        return new LoadAndUpdateSuggestPlaceholdersFactory(locker, repository, cachedService, network);
    }

    /**
     * Values reach the module in this order: locker, repository, fetcher, settings. The static
     * form lets callers that already hold all four skip the providers.
     */
    public static LoadAndUpdateSuggestPlaceholders provideInteractor(DataLocker lock,
            SuggestPlaceholdersRepository repository, SuggestPlaceholdersFetcher suggestPlaceholdersFetcher,
            StringSettings settings) {
        return Preconditions.e(SuggestPlaceholdersModule.provideLoadAndUpdateSuggestPlaceholders(lock, repository, suggestPlaceholdersFetcher, settings));
    }

    @Override
    public LoadAndUpdateSuggestPlaceholders get() {
        // Each call resolves all four providers before building the interactor.
        return provideInteractor(locker.get(), repository.get(), cachedService.get(), network.get());
    }
}
