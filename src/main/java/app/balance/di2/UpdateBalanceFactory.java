/*
 * Supplies the UpdateBalance interactor by handing a DataLocker and a BalanceRepository, each
 * drawn from its provider, to BalanceModule.provideUpdateBalance. get resolves both providers on
 * every call. The result feeds BalanceControllerFactory through updateProvider.
 */
package app.balance.di2;

import balance.BalanceRepository;

import com.zalmefen.balanceImpl.main.interactors.UpdateBalance;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UpdateBalanceFactory implements Factory<UpdateBalance> {
    private final BalanceModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<BalanceRepository> repositoryProvider;

    private UpdateBalanceFactory(BalanceModule module, Provider<DataLocker> dataLockerProvider,
        Provider<BalanceRepository> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public UpdateBalance get() {
        // Locker first, repository second, matching provideUpdateBalance.
        return proxyProvideUpdateBalance(module, dataLockerProvider.get(), repositoryProvider.get());
    }

    public static UpdateBalanceFactory create(BalanceModule module,
            Provider<DataLocker> dataLockerProvider, Provider<BalanceRepository> repositoryProvider) {
        return new UpdateBalanceFactory(module, dataLockerProvider, repositoryProvider);
    }

    public static UpdateBalance proxyProvideUpdateBalance(BalanceModule instance,
            DataLocker dataLocker, BalanceRepository repository) {
        // Throws a NullPointerException when provideUpdateBalance returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideUpdateBalance(dataLocker, repository));
    }
}
