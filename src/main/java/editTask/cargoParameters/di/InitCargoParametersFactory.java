/*
 * Builds InitCargoParameters by passing a DataLocker and a CargoParametersRepository to
 * CargoParametersModule.provideInitCargoParameters, with both read from providers at get time.
 */
package editTask.cargoParameters.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.cargoParameters.interactors.InitCargoParameters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import editTask.cargoParameters.repository.CargoParametersRepository;

/**
 * The constructor is private and create only stores the two providers, so a factory can exist
 * before any of its dependencies do.
 */
public final class InitCargoParametersFactory implements Factory<InitCargoParameters> {
    private final CargoParametersModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<CargoParametersRepository> repositoryProvider;

    private InitCargoParametersFactory(CargoParametersModule module,
                                       Provider<DataLocker> dataLockerProvider,
                                       Provider<CargoParametersRepository> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static InitCargoParametersFactory create(CargoParametersModule module,
                                                    Provider<DataLocker> dataLockerProvider,
                                                    Provider<CargoParametersRepository> repositoryProvider) {
        return new InitCargoParametersFactory(module, dataLockerProvider, repositoryProvider);
    }

    public static InitCargoParameters provide(CargoParametersModule module,
                                              DataLocker dataLocker,
                                              CargoParametersRepository repository) {
        // Rejects a null interactor from the module with a NullPointerException through
        // checkNotNullFromProvides.
        return checkNotNullFromProvides(module.provideInitCargoParameters(dataLocker, repository));
    }

    @Override
    public InitCargoParameters get() {
        // Each get calls the module again; CargoParametersComponent2 caches the result, so the
        // controller receives a single init instance per component.
        return provide(module, dataLockerProvider.get(), repositoryProvider.get());
    }
}
