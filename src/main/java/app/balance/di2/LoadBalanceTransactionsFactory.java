/*
 * Supplies the LoadBalanceTransactions interactor from three inputs: a BalanceSource, a DataLocker
 * and a BalanceRepository. get resolves all three providers on each call and passes them to
 * BalanceModule.provideLoadBalanceTransactions. The BalanceSource can come from
 * TransactionsRepositoryFactory in this package.
 */
package app.balance.di2;

import balance.BalanceRepository;
import balance.BalanceSource;

import com.zalmefen.balanceImpl.main.interactors.LoadBalanceTransactions;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LoadBalanceTransactionsFactory implements Factory<LoadBalanceTransactions> {
    private final BalanceModule module;

    /**
     * Supplies the BalanceSource, which becomes the first argument of
     * provideLoadBalanceTransactions.
     */
    private final Provider<BalanceSource> transactionsRepositoryProvider;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<BalanceRepository> repositoryProvider;

    private LoadBalanceTransactionsFactory(BalanceModule module,
        Provider<BalanceSource> transactionsRepositoryProvider,
        Provider<DataLocker> dataLockerProvider, Provider<BalanceRepository> repositoryProvider) {
        this.module = module;
        this.transactionsRepositoryProvider = transactionsRepositoryProvider;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public LoadBalanceTransactions get() {
        // Resolves source, locker and repository in that order; the order must match the module
        // method's parameters.
        return proxyProvideLoadTransactions(module, transactionsRepositoryProvider.get(), dataLockerProvider.get(), repositoryProvider.get());
    }

    public static LoadBalanceTransactionsFactory create(BalanceModule module,
            Provider<BalanceSource> transactionsRepositoryProvider,
            Provider<DataLocker> dataLockerProvider, Provider<BalanceRepository> repositoryProvider) {
        return new LoadBalanceTransactionsFactory(module, transactionsRepositoryProvider, dataLockerProvider, repositoryProvider);
    }

    /**
     * Builds the interactor directly from values a caller already holds, with no providers
     * involved.
     */
    public static LoadBalanceTransactions proxyProvideLoadTransactions(BalanceModule instance,
            BalanceSource transactionsRepository, DataLocker dataLocker,
            BalanceRepository repository) {
        // Throws a NullPointerException if provideLoadBalanceTransactions returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideLoadBalanceTransactions(transactionsRepository, dataLocker, repository));
    }
}
