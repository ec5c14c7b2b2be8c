/*
 * Exposes the module's provideSyvaLinRepository. get() takes one RepositoryDelegate from its
 * provider, and the static method asks the module to build a SyvaLinRepository from it, failing on
 * null. Several factories in this package take a Provider of SyvaLinRepository, while this one
 * builds the repository itself from a delegate.
 */
package app.di.syvalin;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import syvalin.SyvaLinRepository;

/**
 * Builds a SyvaLinRepository from the module on every get(). Nothing is kept here, so whether
 * instances are shared depends on how the caller scopes this binding.
 */
public final class SyvaLinRepositoryFactory implements Factory<SyvaLinRepository> {
    private final SyvaLinModule module;

    /**
     * This is the only input besides the module, and the delegate is fetched anew on each get().
     */
    private final Provider<RepositoryDelegate> repositoryDelegateProvider;

    private SyvaLinRepositoryFactory(SyvaLinModule module,
            Provider<RepositoryDelegate> repositoryDelegateProvider) {
        this.module = module;
        this.repositoryDelegateProvider = repositoryDelegateProvider;
    }

    @Override
    public SyvaLinRepository get() {
        return provideSyvaLinRepository(module, repositoryDelegateProvider.get());
    }

    public static SyvaLinRepositoryFactory create(SyvaLinModule module,
                                                      Provider<RepositoryDelegate> repositoryDelegateProvider) {
        return new SyvaLinRepositoryFactory(module, repositoryDelegateProvider);
    }

    public static SyvaLinRepository provideSyvaLinRepository(SyvaLinModule instance,
                                                                     RepositoryDelegate repositoryDelegate) {
        // Throws NullPointerException here if the module yields null.
        return Preconditions.checkNotNullFromProvides(instance.provideSyvaLinRepository(repositoryDelegate));
    }
}
