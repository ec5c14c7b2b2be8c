/*
 * Builds UpdateCargoParameters by giving a DataLocker and a CargoParametersRepository to
 * CargoParametersModule.provideUpdateCargoParameters; both are read from providers only inside
 * get.
 */
package editTask.cargoParameters.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.cargoParameters.interactors.UpdateCargoParameters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import editTask.cargoParameters.repository.CargoParametersRepository;

/**
 * Does no caching of its own; wrapped in DoubleCheck.provider by CargoParametersComponent2, it
 * yields one update interactor per component.
 */
public final class UpdateCargoParametersFactory implements Factory<UpdateCargoParameters> {
    private final CargoParametersModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<CargoParametersRepository> repositoryProvider;

    private UpdateCargoParametersFactory(CargoParametersModule module,
                                         Provider<DataLocker> dataLockerProvider,
                                         Provider<CargoParametersRepository> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static UpdateCargoParametersFactory create(CargoParametersModule module,
                                                      Provider<DataLocker> dataLockerProvider,
                                                      Provider<CargoParametersRepository> repositoryProvider) {
        return new UpdateCargoParametersFactory(module, dataLockerProvider, repositoryProvider);
    }

    public static UpdateCargoParameters provide(CargoParametersModule module,
                                                DataLocker dataLocker,
                                                CargoParametersRepository repository) {
        // A null from the module method makes checkNotNullFromProvides throw a
        // NullPointerException.
        return checkNotNullFromProvides(module.provideUpdateCargoParameters(dataLocker, repository));
    }

    @Override
    public UpdateCargoParameters get() {
        // The repository provider passed in is the component's cached one, so this interactor
        // works against the same repository instance as the get interactor and the reducer.
        return provide(module, dataLockerProvider.get(), repositoryProvider.get());
    }
}
