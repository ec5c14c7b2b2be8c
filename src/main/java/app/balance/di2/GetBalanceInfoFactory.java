/*
 * Supplies the GetBalanceInfo interactor by handing a DataLocker and a BalanceRepository, each
 * drawn from a provider, to BalanceModule.provideGetBalanceInfo. get resolves both providers on
 * every call. The result is later taken by BalanceControllerFactory through its infoProvider.
 */
package app.balance.di2;

import balance.BalanceRepository;

import com.zalmefen.balanceImpl.main.interactors.GetBalanceInfo;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetBalanceInfoFactory implements Factory<GetBalanceInfo> {
    private final BalanceModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<BalanceRepository> repositoryProvider;

    private GetBalanceInfoFactory(BalanceModule module, Provider<DataLocker> dataLockerProvider,
        Provider<BalanceRepository> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetBalanceInfo get() {
        // DataLocker first and repository second, matching the module method's parameter order.
        return proxyProvideBalanceInfo(module, dataLockerProvider.get(), repositoryProvider.get());
    }

    public static GetBalanceInfoFactory create(BalanceModule module,
            Provider<DataLocker> dataLockerProvider, Provider<BalanceRepository> repositoryProvider) {
        return new GetBalanceInfoFactory(module, dataLockerProvider, repositoryProvider);
    }

    public static GetBalanceInfo proxyProvideBalanceInfo(BalanceModule instance, DataLocker dataLocker,
            BalanceRepository repository) {
        // A null from provideGetBalanceInfo throws a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideGetBalanceInfo(dataLocker, repository));
    }
}
