/*
 * Supplies the InitBalance interactor by giving a DataLocker and a BalanceRepository, both drawn
 * from providers, to BalanceModule.provideInitBalance. get resolves both providers on every call
 * and stores nothing, so any sharing of the locker or repository comes from the providers.
 */
package app.balance.di2;

import balance.BalanceRepository;

import com.zalmefen.balanceImpl.main.interactors.InitBalance;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InitBalanceFactory implements Factory<InitBalance> {
    private final BalanceModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<BalanceRepository> repositoryProvider;

    private InitBalanceFactory(BalanceModule module, Provider<DataLocker> dataLockerProvider,
        Provider<BalanceRepository> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public InitBalance get() {
        // The locker is resolved before the repository, in the order provideInitBalance declares
        // them.
        return proxyProvideInitBalance(module, dataLockerProvider.get(), repositoryProvider.get());
    }

    public static InitBalanceFactory create(BalanceModule module,
            Provider<DataLocker> dataLockerProvider, Provider<BalanceRepository> repositoryProvider) {
        return new InitBalanceFactory(module, dataLockerProvider, repositoryProvider);
    }

    public static InitBalance proxyProvideInitBalance(BalanceModule instance, DataLocker dataLocker,
            BalanceRepository repository) {
        // A null from provideInitBalance throws a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideInitBalance(dataLocker, repository));
    }
}
