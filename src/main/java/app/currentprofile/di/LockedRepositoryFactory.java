/*
 * Supplies GetCachedCurrentProfile from a DataLocker and a CurrentProfileRepository, both taken
 * from providers when get is called and passed in that order to
 * CurrentProfileModule.provideGetCachedCurrentProfile. The CurrentProfileRepository is the type
 * RepositoryDelegateFactory builds, and UserRepositoryFactory takes the same pair of inputs.
 */
package app.currentprofile.di;

import com.zalmefen.data.repositories.DataLocker;
import profileinteractors.GetCachedCurrentProfile;
import profilerepository.CurrentProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LockedRepositoryFactory implements Factory<GetCachedCurrentProfile> {
    private final Provider<DataLocker> lockerProvider;
    private final Provider<CurrentProfileRepository> repositoryProvider;

    private LockedRepositoryFactory(Provider<DataLocker> lockerProvider, Provider<CurrentProfileRepository> repositoryProvider) {
        this.lockerProvider = lockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static LockedRepositoryFactory create(Provider<DataLocker> lockerProvider, Provider<CurrentProfileRepository> repositoryProvider) {
        return new LockedRepositoryFactory(lockerProvider, repositoryProvider);
    }

    public static GetCachedCurrentProfile provide(DataLocker locker, CurrentProfileRepository repository) {
        return Preconditions.e(CurrentProfileModule.INSTANCE.provideGetCachedCurrentProfile(locker, repository));
    }

    @Override
    public GetCachedCurrentProfile get() {
        // Both providers are queried on every call; this factory keeps no instance.
        return provide(lockerProvider.get(), repositoryProvider.get());
    }
}
