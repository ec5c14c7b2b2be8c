/*
 * Builds UpdateWheels from a DataLocker and a WheelsRepository through
 * WheelsModule.provideUpdateWheels. get() pulls both dependencies on every call and passes them to
 * the static provideUpdateWheels, which rejects null. In WheelsComponents the result is memoized
 * by DoubleCheck and handed to WheelsControllerFactory.
 */
package wheels;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.wheels.interactors.UpdateWheels;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import editTask.wheels.repository.WheelsRepository;

public final class UpdateWheelsFactory implements Factory<UpdateWheels> {
    private final WheelsModule wheelsModule;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<WheelsRepository> wheelsRepositoryProvider;

    private UpdateWheelsFactory(WheelsModule wheelsModule,
                                Provider<DataLocker> dataLockerProvider,
                                Provider<WheelsRepository> wheelsRepositoryProvider) {
        this.wheelsModule = wheelsModule;
        this.dataLockerProvider = dataLockerProvider;
        this.wheelsRepositoryProvider = wheelsRepositoryProvider;
    }

    public static UpdateWheelsFactory create(WheelsModule wheelsModule,
                                             Provider<DataLocker> dataLockerProvider,
                                             Provider<WheelsRepository> wheelsRepositoryProvider) {
        return new UpdateWheelsFactory(wheelsModule, dataLockerProvider, wheelsRepositoryProvider);
    }

    public static UpdateWheels provideUpdateWheels(WheelsModule wheelsModule,
                                                   DataLocker locker, WheelsRepository repository) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(wheelsModule.provideUpdateWheels(locker, repository));
    }

    /**
     * In WheelsComponents the repository provider yields the same instance that the reducer and
     * the other interactors receive.
     */
    @Override
    public UpdateWheels get() {
        return provideUpdateWheels(wheelsModule, dataLockerProvider.get(), wheelsRepositoryProvider.get());
    }
}
