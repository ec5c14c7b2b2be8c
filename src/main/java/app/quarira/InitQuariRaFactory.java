/*
 * Builds an InitQuariRa for Dagger from a DataLocker, a SoldeFenCacheRepository and a
 * GetCurrentProfile, handing all three to QuariRaModule.provideInitTaskList. get resolves the
 * providers and delegates to the static provideInitList, which rejects a null result.
 */
package app.quarira;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torteDor.pages.list.pages.recommended.data.SoldeFenCacheRepository;
import com.zalmefen.torteDor.pages.list.pages.recommended.interactors.InitQuariRa;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import profile.GetCurrentProfile;

/**
 * Provide instance for class {@code InitQuariRa} for module {@code QuariRaModule}
 */
public final class InitQuariRaFactory implements Factory<InitQuariRa> {

    private final QuariRaModule module;

    private final Provider<DataLocker> lockerProvider;

    private final Provider<SoldeFenCacheRepository> dataSourceProvider;

    /**
     * Despite its name, this supplies the GetCurrentProfile instance, which becomes the third
     * argument to the module.
     */
    private final Provider<GetCurrentProfile> mapperProvider;

    private InitQuariRaFactory(QuariRaModule module, Provider<DataLocker> lockerProvider, Provider<SoldeFenCacheRepository> dataSourceProvider, Provider<GetCurrentProfile> mapperProvider) {
        this.module = module;
        this.lockerProvider = lockerProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.mapperProvider = mapperProvider;
    }

    public static InitQuariRaFactory create(QuariRaModule module, Provider<DataLocker> lockerProvider, Provider<SoldeFenCacheRepository> dataSourceProvider, Provider<GetCurrentProfile> mapperProvider) {
        return new InitQuariRaFactory(module, lockerProvider, dataSourceProvider, mapperProvider);
    }

    /**
     * The argument order must match provideInitTaskList: locker, then data source, then profile;
     * checkNotNullFromProvides throws NullPointerException if the module returns null.
     */
    public static InitQuariRa provideInitList(QuariRaModule instance, DataLocker locker, SoldeFenCacheRepository dataSource, GetCurrentProfile getCurrentProfile) {
        return Preconditions.checkNotNullFromProvides(instance.provideInitTaskList(locker, dataSource, getCurrentProfile));
    }

    @Override
    public InitQuariRa get() {
        // The providers are resolved in field order on every call, and no instance is cached here.
        return provideInitList(module, lockerProvider.get(), dataSourceProvider.get(), mapperProvider.get());
    }
}
