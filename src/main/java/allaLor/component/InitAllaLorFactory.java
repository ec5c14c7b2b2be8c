/*
 * Supplies InitAllaLor by passing a DataLocker and an AllaLorDataSource, in that order, to
 * AllaLorModule.provideInitAllaLor. The constructor and create() just keep the module and the
 * providers. get() resolves both and builds through the static proxy, where a null result becomes
 * a NullPointerException.
 */
package allaLor.component;

import autovariantdata.AllaLorDataSource;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.car.allaLor.interactors.InitAllaLor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces InitAllaLor from the module's provideInitAllaLor, fed by a DataLocker provider
 * and an AllaLorDataSource provider.
 */
public final class InitAllaLorFactory implements Factory<InitAllaLor> {
    private final AllaLorModule module;

    private final Provider<DataLocker> dataLockerProvider;

    /**
     * Supplies the data source, the second argument to provideInitAllaLor.
     */
    private final Provider<AllaLorDataSource> repositoryProvider;

    /**
     * Private, so create() is the only entry.
     */
    private InitAllaLorFactory(AllaLorModule module,
                                                   Provider<DataLocker> dataLockerProvider, Provider<AllaLorDataSource> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static InitAllaLorFactory create(AllaLorModule module, Provider<DataLocker> dataLockerProvider,
                                                                  Provider<AllaLorDataSource> repositoryProvider) {
        return new InitAllaLorFactory(module, dataLockerProvider, repositoryProvider);
    }

    /**
     * Usable with values that are already resolved; get() is one such caller.
     */
    public static InitAllaLor proxyProvideInitAllaLor(AllaLorModule instance, DataLocker locker,
                                                                                AllaLorDataSource repository) {
        return Preconditions.checkNotNullFromProvides(instance.provideInitAllaLor(locker, repository));
    }

    @Override
    public InitAllaLor get() {
        // Both providers are asked again on every call, the locker first.
        return proxyProvideInitAllaLor(module, dataLockerProvider.get(), repositoryProvider.get());
    }
}
