/*
 * Builds LoadWheels for Dagger from a DataLocker, a WheelsRepository and a
 * GetControlsMetaInfoForSubcategory, combined by WheelsModule.provideLoadWheels. Among the wheels
 * interactor factories, it is the only one that depends on another interactor. In WheelsComponents
 * that dependency comes from a DoubleCheck-wrapped GetControlsMetaInfoForSubcategoryFactory, so
 * one meta-info instance is shared. get() resolves all three providers in constructor order, then
 * the static provideLoadWheels forwards them and rejects a null result.
 */
package wheels;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.interactors.GetControlsMetaInfoForSubcategory;
import com.zalmefen.editTaskImpl.pages.wheels.interactors.LoadWheels;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import editTask.wheels.repository.WheelsRepository;

public final class LoadWheelsFactory implements Factory<LoadWheels> {
    private final WheelsModule wheelsModule;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<WheelsRepository> wheelsRepositoryProvider;

    /**
     * The provider object is captured at create time, so it must already exist then.
     * WheelsComponents assigns it before building this factory. It is resolved last in get().
     */
    private final Provider<GetControlsMetaInfoForSubcategory> getControlsMetaInfoForSubcategoryProvider;

    private LoadWheelsFactory(WheelsModule wheelsModule,
                              Provider<DataLocker> dataLockerProvider,
                              Provider<WheelsRepository> wheelsRepositoryProvider,
                              Provider<GetControlsMetaInfoForSubcategory> getControlsMetaInfoForSubcategoryProvider) {
        this.wheelsModule = wheelsModule;
        this.dataLockerProvider = dataLockerProvider;
        this.wheelsRepositoryProvider = wheelsRepositoryProvider;
        this.getControlsMetaInfoForSubcategoryProvider = getControlsMetaInfoForSubcategoryProvider;
    }

    public static LoadWheelsFactory create(WheelsModule wheelsModule,
                                           Provider<DataLocker> dataLockerProvider,
                                           Provider<WheelsRepository> wheelsRepositoryProvider,
                                           Provider<GetControlsMetaInfoForSubcategory> getControlsMetaInfoForSubcategoryProvider) {
        return new LoadWheelsFactory(wheelsModule, dataLockerProvider, wheelsRepositoryProvider,
                getControlsMetaInfoForSubcategoryProvider);
    }

    public static LoadWheels provideLoadWheels(WheelsModule wheelsModule,
                                               DataLocker locker,
                                               WheelsRepository repository,
                                               GetControlsMetaInfoForSubcategory controlsMetaInfo) {
        // Throws NullPointerException if provideLoadWheels returns null.
        return Preconditions.checkNotNullFromProvides(wheelsModule.provideLoadWheels(locker, repository, controlsMetaInfo));
    }

    @Override
    public LoadWheels get() {
        return provideLoadWheels(wheelsModule, dataLockerProvider.get(), wheelsRepositoryProvider.get(),
                getControlsMetaInfoForSubcategoryProvider.get());
    }
}
