/*
 * Creates a CargoParametersReducer by calling CargoParametersModule.provideReducer with a
 * DataLocker and a CargoParametersRepository, and reads both dependencies from providers only when
 * get runs.
 */
package editTask.cargoParameters.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.cargoParameters.interactors.CargoParametersReducer;

import dagger.internal.Factory;
import dagger.internal.Provider;

import editTask.cargoParameters.repository.CargoParametersRepository;

/**
 * Holds references only; create does not touch the providers, so the factory can be wired before
 * the repository exists.
 */
public final class CargoParametersReducerFactory implements Factory<CargoParametersReducer> {
    private final CargoParametersModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<CargoParametersRepository> repositoryProvider;

    private CargoParametersReducerFactory(CargoParametersModule module,
                                          Provider<DataLocker> dataLockerProvider,
                                          Provider<CargoParametersRepository> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static CargoParametersReducerFactory create(CargoParametersModule module,
                                                       Provider<DataLocker> dataLockerProvider,
                                                       Provider<CargoParametersRepository> repositoryProvider) {
        return new CargoParametersReducerFactory(module, dataLockerProvider, repositoryProvider);
    }

    public static CargoParametersReducer provide(CargoParametersModule module,
                                                 DataLocker dataLocker,
                                                 CargoParametersRepository repository) {
        // Static entry point for ready values; if the module returns null,
        // checkNotNullFromProvides throws a NullPointerException.
        return checkNotNullFromProvides(module.provideReducer(dataLocker, repository));
    }

    @Override
    public CargoParametersReducer get() {
        // Reads the data locker first, then the repository. In CargoParametersComponent2 the
        // repository provider is cached, so repeated calls reuse one repository, while the data
        // locker is fetched from AppComponent each time.
        return provide(module, dataLockerProvider.get(), repositoryProvider.get());
    }
}
