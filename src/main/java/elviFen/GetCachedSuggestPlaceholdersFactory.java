/*
 * Dagger factory for the GetCachedSuggestPlaceholders interactor. get() resolves a DataLocker, a
 * SuggestPlaceholdersRepository and a ResourceProvider from its providers. It passes them to the
 * static SuggestPlaceholdersModule.provideGetCachedSuggestPlaceholders and routes the result
 * through Preconditions.e. Because the module method is static, no module instance is held.
 */
package elviFen;

import com.zalmefen.createTask.suggestPlaceholders.interactors.GetCachedSuggestPlaceholders;
import com.zalmefen.data.repositories.DataLocker;
import app.resources.ResourceProvider;
import app.suggests.SuggestPlaceholdersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetCachedSuggestPlaceholdersFactory implements Factory<GetCachedSuggestPlaceholders> {
    private final Provider<DataLocker> locker;

    private final Provider<SuggestPlaceholdersRepository> repository;

    /**
     * Named delegate, but it supplies the ResourceProvider, the third argument of
     * provideInteractor.
     */
    private final Provider<ResourceProvider> delegate;

    private GetCachedSuggestPlaceholdersFactory(Provider<DataLocker> locker,
            Provider<SuggestPlaceholdersRepository> repository,
            Provider<ResourceProvider> delegate) {
        this.locker = locker;
        this.repository = repository;
        this.delegate = delegate;
    }

    public static GetCachedSuggestPlaceholdersFactory create(Provider<DataLocker> locker,
            Provider<SuggestPlaceholdersRepository> repository,
            Provider<ResourceProvider> delegate) {
        return new GetCachedSuggestPlaceholdersFactory(locker, repository, delegate);
    }

    /**
     * Static entry that takes already-resolved values; the order lock, repository, provider
     * matches the module method's.
     */
    public static GetCachedSuggestPlaceholders provideInteractor(DataLocker lock,
            SuggestPlaceholdersRepository repository, ResourceProvider provider) {
        return Preconditions.e(SuggestPlaceholdersModule.provideGetCachedSuggestPlaceholders(lock, repository, provider));
    }

    @Override
    public GetCachedSuggestPlaceholders get() {
        // Each call resolves all three providers before building the interactor.
        return provideInteractor(locker.get(), repository.get(), delegate.get());
    }
}
