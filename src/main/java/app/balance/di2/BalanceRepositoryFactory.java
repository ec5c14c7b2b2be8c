/*
 * Yields the BalanceRepository type that the reducer and interactor factories in this package
 * consume. It does so by passing the RepositoryDelegate from its provider to
 * BalanceModule.provideBalanceRepository.
 */
package app.balance.di2;

import balance.BalanceRepository;

import com.zalmefen.data.repositories.RepositoryDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BalanceRepositoryFactory implements Factory<BalanceRepository> {
    private final BalanceModule module;

    private final Provider<RepositoryDelegate> repositoryDelegateProvider;

    private BalanceRepositoryFactory(BalanceModule module,
        Provider<RepositoryDelegate> repositoryDelegateProvider) {
        this.module = module;
        this.repositoryDelegateProvider = repositoryDelegateProvider;
    }

    @Override
    public BalanceRepository get() {
        // Each call asks repositoryDelegateProvider again and calls the module again. One
        // repository is shared across consumers only if the providing side above this factory
        // reuses the result.
        return proxyProvideBalanceRepository(module, repositoryDelegateProvider.get());
    }

    public static BalanceRepositoryFactory create(BalanceModule module,
            Provider<RepositoryDelegate> repositoryDelegateProvider) {
        return new BalanceRepositoryFactory(module, repositoryDelegateProvider);
    }

    public static BalanceRepository proxyProvideBalanceRepository(BalanceModule instance,
            RepositoryDelegate repositoryDelegate) {
        // A null from provideBalanceRepository ends in a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideBalanceRepository(repositoryDelegate));
    }
}
