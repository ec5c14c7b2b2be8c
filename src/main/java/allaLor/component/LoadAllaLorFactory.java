/*
 * Supplies LoadAllaLor by passing a DataLocker, an AllaLorDataSource and a GetAutoModels to
 * AllaLorModule.provideLoadAllaLor. The providers are only stored at creation. get() resolves all
 * three and builds through the static proxy, which raises a NullPointerException if the module
 * returns null.
 */
package allaLor.component;

import autovariantdata.AllaLorDataSource;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.car.allaLor.interactors.LoadAllaLor;
import com.zalmefen.network.interactors.auto.GetAutoModels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces LoadAllaLor; unlike InitAllaLorFactory it also needs a GetAutoModels provider.
 */
public final class LoadAllaLorFactory implements Factory<LoadAllaLor> {
    private final AllaLorModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<AllaLorDataSource> repositoryProvider;

    /**
     * Supplies the GetAutoModels value, the third argument to provideLoadAllaLor.
     */
    private final Provider<GetAutoModels> modelsProvider;

    /**
     * Private, so instances come only from create().
     */
    private LoadAllaLorFactory(AllaLorModule module, Provider<DataLocker> dataLockerProvider,
                                                   Provider<AllaLorDataSource> repositoryProvider, Provider<GetAutoModels> modelsProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
        this.modelsProvider = modelsProvider;
    }

    /**
     * Does not call any provider, so it can run before the dependencies are available.
     */
    public static LoadAllaLorFactory create(AllaLorModule module, Provider<DataLocker> dataLockerProvider,
                                                                  Provider<AllaLorDataSource> repositoryProvider, Provider<GetAutoModels> modelsProvider) {
        return new LoadAllaLorFactory(module, dataLockerProvider, repositoryProvider, modelsProvider);
    }

    /**
     * Arguments go to provideLoadAllaLor in the order locker, repository, models.
     */
    public static LoadAllaLor proxyProvideLoadAllaLor(AllaLorModule instance, DataLocker locker,
                                                                                AllaLorDataSource repository, GetAutoModels models) {
        return Preconditions.checkNotNullFromProvides(instance.provideLoadAllaLor(locker, repository, models));
    }

    @Override
    public LoadAllaLor get() {
        // Arguments are evaluated left to right, so on every call the locker, data source and
        // models providers are asked in that order.
        return proxyProvideLoadAllaLor(module, dataLockerProvider.get(), repositoryProvider.get(), modelsProvider.get());
    }
}
