/*
 * Builds a GetQuariRaInfo for Dagger by taking a DataLocker and a SoldeFenCacheRepository from
 * their providers and passing them to QuariRaModule.provideGetTaskListInfo.
 */
package app.quarira;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torteDor.pages.list.pages.recommended.data.SoldeFenCacheRepository;
import com.zalmefen.torteDor.pages.list.pages.recommended.interactors.GetQuariRaInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provide instance for class {@code GetQuariRaInfo} for module {@code QuariRaModule}
 */
public final class GetQuariRaInfoFactory implements Factory<GetQuariRaInfo> {

    /**
     * The module's provideGetTaskListInfo does the actual construction; this factory only resolves
     * the arguments and forwards them.
     */
    private final QuariRaModule module;

    private final Provider<DataLocker> lockerProvider;

    private final Provider<SoldeFenCacheRepository> dataSourceProvider;

    private GetQuariRaInfoFactory(QuariRaModule module, Provider<DataLocker> lockerProvider, Provider<SoldeFenCacheRepository> dataSourceProvider) {
        this.module = module;
        this.lockerProvider = lockerProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static GetQuariRaInfoFactory create(QuariRaModule module, Provider<DataLocker> lockerProvider, Provider<SoldeFenCacheRepository> dataSourceProvider) {
        return new GetQuariRaInfoFactory(module, lockerProvider, dataSourceProvider);
    }

    /**
     * Static entry point that needs no factory instance; checkNotNullFromProvides throws
     * NullPointerException if the module returns null, so callers never get null back.
     */
    public static GetQuariRaInfo provideInfo(QuariRaModule instance, DataLocker locker, SoldeFenCacheRepository dataSource) {
        return Preconditions.checkNotNullFromProvides(instance.provideGetTaskListInfo(locker, dataSource));
    }

    @Override
    public GetQuariRaInfo get() {
        // Each call resolves both providers again and calls the module again; nothing is cached
        // here, so any reuse depends on how the providers are bound.
        return provideInfo(module, lockerProvider.get(), dataSourceProvider.get());
    }
}
