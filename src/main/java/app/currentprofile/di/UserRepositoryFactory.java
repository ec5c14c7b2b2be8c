/*
 * Supplies ObserveCurrentProfile from a DataLocker and a CurrentProfileRepository, resolved from
 * providers on each get and handed in that order to
 * CurrentProfileModule.provideObserveCurrentProfile. It takes the same inputs as
 * LockedRepositoryFactory and differs only in the module method it calls and the interactor it
 * returns.
 */
package app.currentprofile.di;

import com.zalmefen.data.repositories.DataLocker;
import profileinteractors.ObserveCurrentProfile;
import profilerepository.CurrentProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UserRepositoryFactory implements Factory<ObserveCurrentProfile> {
    private final Provider<DataLocker> lockerProvider;
    private final Provider<CurrentProfileRepository> repositoryProvider;

    private UserRepositoryFactory(Provider<DataLocker> lockerProvider, Provider<CurrentProfileRepository> repositoryProvider) {
        this.lockerProvider = lockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static UserRepositoryFactory create(Provider<DataLocker> lockerProvider, Provider<CurrentProfileRepository> repositoryProvider) {
        return new UserRepositoryFactory(lockerProvider, repositoryProvider);
    }

    /**
     * Static form for callers that already hold both dependencies; no provider is involved.
     */
    public static ObserveCurrentProfile provide(DataLocker locker, CurrentProfileRepository repository) {
        return Preconditions.e(CurrentProfileModule.INSTANCE.provideObserveCurrentProfile(locker, repository));
    }

    @Override
    public ObserveCurrentProfile get() {
        return provide(lockerProvider.get(), repositoryProvider.get());
    }
}
