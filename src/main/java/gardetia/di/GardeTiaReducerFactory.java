/*
 * Supplies GardeTiaReducer to Dagger. get() takes a DataLocker and a MyTasksRepository from its
 * providers and passes them to the module's provideReducer through the static provideReducer. No
 * instance is cached, so each call reaches the module again.
 */
package gardetia.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.myTasksImpl.pages.customer.interactors.GardeTiaReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mytasks.MyTasksRepository;

/**
 * Dagger factory for GardeTiaReducer, built from a DataLocker and a MyTasksRepository.
 */
public final class GardeTiaReducerFactory implements Factory<GardeTiaReducer> {
    private final GardeTiaModule component;
    private final Provider<DataLocker> lockerProvider;
    /**
     * Despite its name, this field yields the MyTasksRepository that is passed as the second
     * argument.
     */
    private final Provider<MyTasksRepository> gatewayProvider;

    private GardeTiaReducerFactory(GardeTiaModule component, Provider<DataLocker> lockerProvider, Provider<MyTasksRepository> gatewayProvider) {
        this.component = component;
        this.lockerProvider = lockerProvider;
        this.gatewayProvider = gatewayProvider;
    }

    public static GardeTiaReducerFactory create(GardeTiaModule component, Provider<DataLocker> lockerProvider, Provider<MyTasksRepository> gatewayProvider) {
        return new GardeTiaReducerFactory(component, lockerProvider, gatewayProvider);
    }

    /**
     * Static entry point. The argument order matches GardeTiaModule.provideReducer.
     */
    public static GardeTiaReducer provideReducer(GardeTiaModule instance, DataLocker locker, MyTasksRepository gateway) {
        // Rejects a null reducer from the module with NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideReducer(locker, gateway));
    }

    @Override
    public GardeTiaReducer get() {
        // Dependencies are resolved on every call, in the order locker first, then repository.
        return provideReducer(component, lockerProvider.get(), gatewayProvider.get());
    }
}
