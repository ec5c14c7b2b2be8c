/*
 * Supplies a BalanceSource by passing the GetTransactions from its provider to
 * BalanceModule.provideBalanceGateway. get calls the provider and the module afresh each time, and
 * the result is what LoadBalanceTransactionsFactory consumes as its transactions source.
 */
package app.balance.di2;

import balance.BalanceSource;

import com.zalmefen.network.interactors.money.GetTransactions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TransactionsRepositoryFactory implements Factory<BalanceSource> {
    private final BalanceModule module;

    private final Provider<GetTransactions> getTransactionsProvider;

    private TransactionsRepositoryFactory(BalanceModule module,
        Provider<GetTransactions> getTransactionsProvider) {
        this.module = module;
        this.getTransactionsProvider = getTransactionsProvider;
    }

    @Override
    public BalanceSource get() {
        return proxyProvideTransactionsRepository(module, getTransactionsProvider.get());
    }

    public static TransactionsRepositoryFactory create(BalanceModule module,
            Provider<GetTransactions> getTransactionsProvider) {
        return new TransactionsRepositoryFactory(module, getTransactionsProvider);
    }

    public static BalanceSource proxyProvideTransactionsRepository(BalanceModule instance,
            GetTransactions getTransactions) {
        // The module method is provideBalanceGateway. A null from it throws a NullPointerException
        // instead of being returned.
        return Preconditions.checkNotNullFromProvides(instance.provideBalanceGateway(getTransactions));
    }
}
