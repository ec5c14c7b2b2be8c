/*
 * Builds LoadCargoParameters from three dependencies: a DataLocker, the CargoParametersRepository
 * and the GetControlsMetaInfoForSubcategory interactor, which are handed to
 * CargoParametersModule.provideLoadCargoParameters when get runs. Among the cargo interactor
 * factories here, it is the only one that takes a third provider.
 */
package editTask.cargoParameters.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.interactors.GetControlsMetaInfoForSubcategory;
import com.zalmefen.editTaskImpl.pages.cargoParameters.interactors.LoadCargoParameters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import editTask.cargoParameters.repository.CargoParametersRepository;

public final class LoadCargoParametersFactory implements Factory<LoadCargoParameters> {
    private final CargoParametersModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<CargoParametersRepository> repositoryProvider;
    /**
     * Supplies the metadata interactor built by GetControlsMetaInfoForSubcategoryFactory, so the
     * component must assign this provider before it creates this factory.
     */
    private final Provider<GetControlsMetaInfoForSubcategory> controlsMetaProvider;

    private LoadCargoParametersFactory(CargoParametersModule module,
                                       Provider<DataLocker> dataLockerProvider,
                                       Provider<CargoParametersRepository> repositoryProvider,
                                       Provider<GetControlsMetaInfoForSubcategory> controlsMetaProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
        this.controlsMetaProvider = controlsMetaProvider;
    }

    public static LoadCargoParametersFactory create(CargoParametersModule module,
                                                    Provider<DataLocker> dataLockerProvider,
                                                    Provider<CargoParametersRepository> repositoryProvider,
                                                    Provider<GetControlsMetaInfoForSubcategory> controlsMetaProvider) {
        return new LoadCargoParametersFactory(module, dataLockerProvider, repositoryProvider, controlsMetaProvider);
    }

    public static LoadCargoParameters provide(CargoParametersModule module,
                                              DataLocker dataLocker, CargoParametersRepository repository,
                                              GetControlsMetaInfoForSubcategory controlsMeta) {
        // The three values go to the module in the order data locker, repository, metadata; a null
        // result throws a NullPointerException through checkNotNullFromProvides.
        return checkNotNullFromProvides(module.provideLoadCargoParameters(dataLocker, repository, controlsMeta));
    }

    @Override
    public LoadCargoParameters get() {
        // On a first call under the component's cached providers, reading controlsMetaProvider
        // builds the metadata interactor, which in turn fetches the loader from AppComponent.
        return provide(module, dataLockerProvider.get(), repositoryProvider.get(), controlsMetaProvider.get());
    }
}
