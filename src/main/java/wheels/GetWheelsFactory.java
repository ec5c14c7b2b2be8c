/*
 * Builds GetWheels from a DataLocker and a WheelsRepository through WheelsModule.provideGetWheels.
 * Each get() asks both providers, locker first, then routes the values through the static
 * provideGetWheels, which refuses a null result. WheelsComponents passes the same
 * DoubleCheck-wrapped repository provider here as it passes to the reducer and the other wheels
 * interactors.
 */
package wheels;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.wheels.interactors.GetWheels;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import editTask.wheels.repository.WheelsRepository;

public final class GetWheelsFactory implements Factory<GetWheels> {
    private final WheelsModule wheelsModule;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<WheelsRepository> wheelsRepositoryProvider;

    private GetWheelsFactory(WheelsModule wheelsModule,
                             Provider<DataLocker> dataLockerProvider,
                             Provider<WheelsRepository> wheelsRepositoryProvider) {
        this.wheelsModule = wheelsModule;
        this.dataLockerProvider = dataLockerProvider;
        this.wheelsRepositoryProvider = wheelsRepositoryProvider;
    }

    public static GetWheelsFactory create(WheelsModule wheelsModule,
                                          Provider<DataLocker> dataLockerProvider,
                                          Provider<WheelsRepository> wheelsRepositoryProvider) {
        return new GetWheelsFactory(wheelsModule, dataLockerProvider, wheelsRepositoryProvider);
    }

    public static GetWheels provideGetWheels(WheelsModule wheelsModule, DataLocker locker, WheelsRepository repository) {
        // Throws NullPointerException if provideGetWheels returns null.
        return Preconditions.checkNotNullFromProvides(wheelsModule.provideGetWheels(locker, repository));
    }

    @Override
    public GetWheels get() {
        return provideGetWheels(wheelsModule, dataLockerProvider.get(), wheelsRepositoryProvider.get());
    }
}
