/*
 * Builds InitWheels from a DataLocker and a WheelsRepository through
 * WheelsModule.provideInitWheels, in the same shape as the other wheels interactor factories. In
 * WheelsComponents it receives the component's single WheelsRepository and its DataLocker
 * provider. Its own output is cached there by DoubleCheck, so later requests reuse the first
 * result.
 */
package wheels;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.wheels.interactors.InitWheels;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import editTask.wheels.repository.WheelsRepository;

public final class InitWheelsFactory implements Factory<InitWheels> {
    private final WheelsModule wheelsModule;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<WheelsRepository> wheelsRepositoryProvider;

    private InitWheelsFactory(WheelsModule wheelsModule,
                              Provider<DataLocker> dataLockerProvider,
                              Provider<WheelsRepository> wheelsRepositoryProvider) {
        this.wheelsModule = wheelsModule;
        this.dataLockerProvider = dataLockerProvider;
        this.wheelsRepositoryProvider = wheelsRepositoryProvider;
    }

    public static InitWheelsFactory create(WheelsModule wheelsModule,
                                           Provider<DataLocker> dataLockerProvider,
                                           Provider<WheelsRepository> wheelsRepositoryProvider) {
        return new InitWheelsFactory(wheelsModule, dataLockerProvider, wheelsRepositoryProvider);
    }

    public static InitWheels provideInitWheels(WheelsModule wheelsModule, DataLocker locker, WheelsRepository repository) {
        // A null from the module becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(wheelsModule.provideInitWheels(locker, repository));
    }

    /**
     * Calls dataLockerProvider before wheelsRepositoryProvider. The repository provider may build
     * the repository on its first use.
     */
    @Override
    public InitWheels get() {
        return provideInitWheels(wheelsModule, dataLockerProvider.get(), wheelsRepositoryProvider.get());
    }
}
