/*
 * Builds a LoadAndUpdateQuariRa for Dagger from four dependencies: a DataLocker, a
 * SoldeFenCacheRepository, a QuariRaGateway and an EventHandler. get resolves each provider and
 * passes the values through the static provideLoadAndUpdate to
 * QuariRaModule.provideLoadAndUpdateTaskList, and a null result is rejected. GetQuariRaInfoFactory
 * and InitQuariRaFactory also take the DataLocker and SoldeFenCacheRepository types.
 */
package app.quarira;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torteDor.pages.list.pages.recommended.data.QuariRaGateway;
import com.zalmefen.torteDor.pages.list.pages.recommended.data.SoldeFenCacheRepository;
import com.zalmefen.torteDor.pages.list.pages.recommended.interactors.LoadAndUpdateQuariRa;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import analytics.core.EventHandler;

/**
 * Provide instance for class {@code LoadAndUpdateQuariRa} for module {@code QuariRaModule}
 */
public final class LoadAndUpdateQuariRaFactory implements Factory<LoadAndUpdateQuariRa> {

    private final QuariRaModule module;

    private final Provider<DataLocker> lockerProvider;

    private final Provider<SoldeFenCacheRepository> dataSourceProvider;

    /**
     * Supplies the gateway; QuariRaGatewayFactory can produce this type from a SoldeFenApi.
     */
    private final Provider<QuariRaGateway> gatewayProvider;

    /**
     * Supplies the EventHandler, which the module receives as its last argument.
     */
    private final Provider<EventHandler> loggerProvider;

    private LoadAndUpdateQuariRaFactory(QuariRaModule module, Provider<DataLocker> lockerProvider, Provider<SoldeFenCacheRepository> dataSourceProvider, Provider<QuariRaGateway> gatewayProvider, Provider<EventHandler> loggerProvider) {
        this.module = module;
        this.lockerProvider = lockerProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.gatewayProvider = gatewayProvider;
        this.loggerProvider = loggerProvider;
    }

    public static LoadAndUpdateQuariRaFactory create(QuariRaModule module, Provider<DataLocker> lockerProvider, Provider<SoldeFenCacheRepository> dataSourceProvider, Provider<QuariRaGateway> gatewayProvider, Provider<EventHandler> loggerProvider) {
        return new LoadAndUpdateQuariRaFactory(module, lockerProvider, dataSourceProvider, gatewayProvider, loggerProvider);
    }

    public static LoadAndUpdateQuariRa provideLoadAndUpdate(QuariRaModule instance, DataLocker locker, SoldeFenCacheRepository dataSource, QuariRaGateway gateway, EventHandler eventHandler) {
        // The order matters: locker, data source, gateway, then event handler; a null from the
        // module raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideLoadAndUpdateTaskList(locker, dataSource, gateway, eventHandler));
    }

    @Override
    public LoadAndUpdateQuariRa get() {
        // Every call asks all four providers again and rebuilds through the module.
        return provideLoadAndUpdate(module, lockerProvider.get(), dataSourceProvider.get(), gatewayProvider.get(), loggerProvider.get());
    }
}
