/*
 * Produces the MultiSelectRepository by passing a RepositoryDelegate to
 * MultiSelectModule.provideRepository. It is the root of the screen's data chain in
 * MultiSelectComponents: the reducer and all three interactor factories take their repository from
 * the memoized wrapper around this factory.
 */
package app.multiselect.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import repository.MultiSelectRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MultiSelectRepositoryFactory implements Factory<MultiSelectRepository> {
    private final MultiSelectModule module;

    private final Provider<RepositoryDelegate> repositoryDelegate;

    private MultiSelectRepositoryFactory(MultiSelectModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {
        this.module = module;
        this.repositoryDelegate = repositoryDelegateProvider;
    }

    public static MultiSelectRepositoryFactory create(MultiSelectModule module,
            Provider<RepositoryDelegate> repositoryDelegateProvider) {
        return new MultiSelectRepositoryFactory(module, repositoryDelegateProvider);
    }

    public static MultiSelectRepository proxyProvideRepository(MultiSelectModule instance,
            RepositoryDelegate repositoryDelegate) {
        // Throws NullPointerException when provideRepository returns null, so the reducer and
        // interactors never see a null repository.
        return Preconditions.checkNotNullFromProvides(instance.provideRepository(repositoryDelegate));
    }

    @Override
    public MultiSelectRepository get() {
        return proxyProvideRepository(module, repositoryDelegate.get());
    }
}
