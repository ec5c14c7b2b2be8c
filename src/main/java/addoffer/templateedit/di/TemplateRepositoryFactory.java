/*
 * Provides EvlaVanRepository by passing a RepositoryDelegate to module.provideTemplateRepository.
 * It has the same shape as NeedUpdateRepositoryFactory: one stored provider, one static method
 * that holds the module call, and get() joining the two.
 */
package addoffer.templateedit.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import evlaVan.EvlaVanRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies EvlaVanRepository from a RepositoryDelegate. The init, update, upload and
 * reducer bindings all consume this type.
 */
public final class TemplateRepositoryFactory implements Factory<EvlaVanRepository> {
    private final EvlaVanModule module;

    private final Provider<RepositoryDelegate> repositoryDelegateProvider;

    private TemplateRepositoryFactory(
            EvlaVanModule module,
            Provider<RepositoryDelegate> repositoryDelegateProvider) {
        this.module = module;
        this.repositoryDelegateProvider = repositoryDelegateProvider;
    }

    public static TemplateRepositoryFactory create(EvlaVanModule module,
            Provider<RepositoryDelegate> repositoryDelegateProvider) {
        return new TemplateRepositoryFactory(module, repositoryDelegateProvider);
    }

    /**
     * A null repository from the module is turned into a NullPointerException here, so consumers
     * of this binding never receive null.
     */
    public static EvlaVanRepository provideTemplateRepository(
            EvlaVanModule module, RepositoryDelegate repositoryDelegate) {
        return Preconditions.checkNotNullFromProvides(module.provideTemplateRepository(repositoryDelegate));
    }

    @Override
    public EvlaVanRepository get() {
        // Resolves the delegate on every call; nothing is memoized in this class.
        return provideTemplateRepository(module, repositoryDelegateProvider.get());
    }
}
