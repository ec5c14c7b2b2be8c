/*
 * Builds the GetCargoParameters interactor by passing a DataLocker and a CargoParametersRepository
 * to CargoParametersModule.provideGetCargoParameters; both come from providers that are read only
 * inside get.
 */
package editTask.cargoParameters.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.cargoParameters.interactors.GetCargoParameters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import editTask.cargoParameters.repository.CargoParametersRepository;

/**
 * Takes the same provider pair as the reducer, init and update factories and differs from them
 * only in which module method it calls.
 */
public final class GetCargoParametersFactory implements Factory<GetCargoParameters> {
    private final CargoParametersModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<CargoParametersRepository> repositoryProvider;

    private GetCargoParametersFactory(CargoParametersModule module,
                                      Provider<DataLocker> dataLockerProvider,
                                      Provider<CargoParametersRepository> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static GetCargoParametersFactory create(CargoParametersModule module,
                                                   Provider<DataLocker> dataLockerProvider,
                                                   Provider<CargoParametersRepository> repositoryProvider) {
        return new GetCargoParametersFactory(module, dataLockerProvider, repositoryProvider);
    }

    public static GetCargoParameters provide(CargoParametersModule module,
                                             DataLocker dataLocker,
                                             CargoParametersRepository repository) {
        // A null from provideGetCargoParameters becomes a NullPointerException here.
        return checkNotNullFromProvides(module.provideGetCargoParameters(dataLocker, repository));
    }

    @Override
    public GetCargoParameters get() {
        // Reads both providers on each call with no caching; because the component's repository
        // provider is cached, this interactor gets the same repository instance as the reducer.
        return provide(module, dataLockerProvider.get(), repositoryProvider.get());
    }
}
