/*
 * Builds the UpdateCurrentProfileCache for Dagger from a DataLocker, a CurrentProfileRepository
 * and a CurrentProfileMapper, all taken from their providers and handed to CurrentProfileModule.
 * create only stores the providers, and nothing is fetched until get runs.
 */
package app.currentprofile.di;

import com.zalmefen.data.repositories.DataLocker;
import profileinteractors.UpdateCurrentProfileCache;
import profilemapper.CurrentProfileMapper;
import profilerepository.CurrentProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CacheRepositoryFactory implements Factory<UpdateCurrentProfileCache> {
    private final Provider<DataLocker> lockerProvider;
    private final Provider<CurrentProfileRepository> repositoryProvider;
    private final Provider<CurrentProfileMapper> dataSourceProvider;

    private CacheRepositoryFactory(Provider<DataLocker> lockerProvider, Provider<CurrentProfileRepository> repositoryProvider, Provider<CurrentProfileMapper> dataSourceProvider) {
        this.lockerProvider = lockerProvider;
        this.repositoryProvider = repositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static CacheRepositoryFactory create(Provider<DataLocker> lockerProvider, Provider<CurrentProfileRepository> repositoryProvider, Provider<CurrentProfileMapper> dataSourceProvider) {
        return new CacheRepositoryFactory(lockerProvider, repositoryProvider, dataSourceProvider);
    }

    /**
     * Static entry point that takes the three dependencies directly, so callers that already hold
     * them can skip the providers. The argument order matches provideUpdateCurrentProfileCache.
     */
    public static UpdateCurrentProfileCache provide(DataLocker locker, CurrentProfileRepository repository, CurrentProfileMapper mapper) {
        return Preconditions.e(CurrentProfileModule.INSTANCE.provideUpdateCurrentProfileCache(locker, repository, mapper));
    }

    @Override
    public UpdateCurrentProfileCache get() {
        // Each call asks every provider again, so whether a fresh instance results depends on how
        // those providers and the module are scoped.
        return provide(lockerProvider.get(), repositoryProvider.get(), dataSourceProvider.get());
    }
}
