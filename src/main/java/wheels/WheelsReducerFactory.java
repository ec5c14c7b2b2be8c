/*
 * Builds the WheelsReducer from a DataLocker and the WheelsRepository through
 * WheelsModule.provideWheelsReducer. get() resolves the locker and then the repository on each
 * call and forwards them to the static provideWheelsReducer, which rejects null. In
 * WheelsComponents the result is memoized and shared by the controller and the presenter factory.
 */
package wheels;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.wheels.interactors.WheelsReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import editTask.wheels.repository.WheelsRepository;

public final class WheelsReducerFactory implements Factory<WheelsReducer> {
    private final WheelsModule wheelsModule;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<WheelsRepository> wheelsRepositoryProvider;

    private WheelsReducerFactory(WheelsModule wheelsModule,
                                 Provider<DataLocker> dataLockerProvider,
                                 Provider<WheelsRepository> wheelsRepositoryProvider) {
        this.wheelsModule = wheelsModule;
        this.dataLockerProvider = dataLockerProvider;
        this.wheelsRepositoryProvider = wheelsRepositoryProvider;
    }

    public static WheelsReducerFactory create(WheelsModule wheelsModule,
                                              Provider<DataLocker> dataLockerProvider,
                                              Provider<WheelsRepository> wheelsRepositoryProvider) {
        return new WheelsReducerFactory(wheelsModule, dataLockerProvider, wheelsRepositoryProvider);
    }

    public static WheelsReducer provideWheelsReducer(WheelsModule wheelsModule,
                                                     DataLocker locker,
                                                     WheelsRepository repository) {
        // Throws NullPointerException if provideWheelsReducer returns null.
        return Preconditions.checkNotNullFromProvides(wheelsModule.provideWheelsReducer(locker, repository));
    }

    /**
     * Each call resolves both providers again. Reuse of the reducer depends on the DoubleCheck
     * wrapper in WheelsComponents.
     */
    @Override
    public WheelsReducer get() {
        return provideWheelsReducer(wheelsModule, dataLockerProvider.get(), wheelsRepositoryProvider.get());
    }
}
