/*
 * Creates a PurchaseEntityRepository by calling its constructor with a RepositoryDelegate. get()
 * pulls the delegate from the provider and builds a new repository on every call, caching nothing.
 */
package app.myprofile.factory;

import com.zalmefen.data.repositories.RepositoryDelegate;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileFactory implements Factory<PurchaseEntityRepository> {
    private final Provider<RepositoryDelegate> repositoryProvider;

    private ProfileFactory(Provider<RepositoryDelegate> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ProfileFactory create(Provider<RepositoryDelegate> repositoryProvider) {
        return new ProfileFactory(repositoryProvider);
    }

    /**
     * Lets a caller that already holds a delegate build the repository without going through a
     * provider.
     */
    public static PurchaseEntityRepository provideInstance(RepositoryDelegate repository) {
        return new PurchaseEntityRepository(repository);
    }

    @Override
    public PurchaseEntityRepository get() {
        return provideInstance(repositoryProvider.get());
    }
}
