/*
 * Supplies CurrentProfileRepository by passing a RepositoryDelegate from its provider to
 * CurrentProfileModule.provideProfileRepository. The resulting repository type is the input that
 * the DataLocker-based factories in this package consume.
 */
package app.currentprofile.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import profilerepository.CurrentProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryDelegateFactory implements Factory<CurrentProfileRepository> {
    private final Provider<RepositoryDelegate> provider;

    private RepositoryDelegateFactory(Provider<RepositoryDelegate> provider) {
        this.provider = provider;
    }

    public static RepositoryDelegateFactory create(Provider<RepositoryDelegate> provider) {
        return new RepositoryDelegateFactory(provider);
    }

    /**
     * The parameter is named locker but holds a RepositoryDelegate, not a DataLocker.
     */
    public static CurrentProfileRepository provide(RepositoryDelegate locker) {
        return Preconditions.e(CurrentProfileModule.INSTANCE.provideProfileRepository(locker));
    }

    @Override
    public CurrentProfileRepository get() {
        return provide(provider.get());
    }
}
