/*
 * Produces a BalanceReducer from a DataLocker and a BalanceRepository. Both are drawn from
 * providers on each get call and handed to BalanceModule.provideBalanceReducer. The same two
 * dependency types also feed the GetBalanceInfo, InitBalance and UpdateBalance factories in this
 * package. Whether they all receive one shared instance is decided by the providers, not here.
 */
package app.balance.di2;

import balance.BalanceRepository;

import com.zalmefen.balanceImpl.main.interactors.BalanceReducer;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BalanceReducerFactory implements Factory<BalanceReducer> {
    private final BalanceModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<BalanceRepository> repositoryProvider;

    private BalanceReducerFactory(BalanceModule module, Provider<DataLocker> dataLockerProvider,
        Provider<BalanceRepository> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public BalanceReducer get() {
        // The DataLocker is resolved before the repository, matching the parameter order of
        // provideBalanceReducer.
        return proxyProvideBalanceReducer(module, dataLockerProvider.get(), repositoryProvider.get());
    }

    public static BalanceReducerFactory create(BalanceModule module,
            Provider<DataLocker> dataLockerProvider, Provider<BalanceRepository> repositoryProvider) {
        return new BalanceReducerFactory(module, dataLockerProvider, repositoryProvider);
    }

    public static BalanceReducer proxyProvideBalanceReducer(BalanceModule instance,
            DataLocker dataLocker, BalanceRepository repository) {
        // Throws a NullPointerException when provideBalanceReducer returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideBalanceReducer(dataLocker, repository));
    }
}
