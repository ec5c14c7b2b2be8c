/*
 * Builds a CargoParametersController on demand. create stores the module and eight providers
 * without calling any of them; get pulls one value from each provider and passes them to the
 * static provide. provide calls CargoParametersModule.provideController and rejects a null result,
 * and it can also be called directly with ready values, skipping providers altogether.
 */
package editTask.cargoParameters.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.resources.ResourceProvider;

import com.zalmefen.editTaskImpl.pages.cargoParameters.interactors.CargoParametersReducer;
import com.zalmefen.editTaskImpl.pages.cargoParameters.interactors.GetCargoParameters;
import com.zalmefen.editTaskImpl.pages.cargoParameters.interactors.InitCargoParameters;
import com.zalmefen.editTaskImpl.pages.cargoParameters.interactors.LoadCargoParameters;
import com.zalmefen.editTaskImpl.pages.cargoParameters.interactors.UpdateCargoParameters;
import com.zalmefen.editTaskImpl.pages.cargoParameters.presentation.CargoParametersController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Does no caching of its own; the component wraps it in DoubleCheck.provider to keep a single
 * controller.
 */
public final class CargoParametersControllerFactory implements Factory<CargoParametersController> {
    private final CargoParametersModule module;
    private final Provider<BaseControllerDependencies> presentationControllerProvider;
    private final Provider<CachedThreadPoolDispatcher> osProvider;
    private final Provider<CargoParametersReducer> reducerProvider;
    private final Provider<InitCargoParameters> initProvider;
    private final Provider<LoadCargoParameters> loadProvider;
    private final Provider<UpdateCargoParameters> updateProvider;
    private final Provider<GetCargoParameters> getProvider;
    private final Provider<ResourceProvider> dependencyProvider;

    /**
     * Private, so create is the only way to build one from outside; no argument is null-checked,
     * and a null provider fails only when get reaches it.
     */
    private CargoParametersControllerFactory(CargoParametersModule module,
                                             Provider<BaseControllerDependencies> presentationControllerProvider,
                                             Provider<CachedThreadPoolDispatcher> osProvider,
                                             Provider<CargoParametersReducer> reducerProvider,
                                             Provider<InitCargoParameters> initProvider,
                                             Provider<LoadCargoParameters> loadProvider,
                                             Provider<UpdateCargoParameters> updateProvider,
                                             Provider<GetCargoParameters> getProvider,
                                             Provider<ResourceProvider> dependencyProvider) {
        this.module = module;
        this.presentationControllerProvider = presentationControllerProvider;
        this.osProvider = osProvider;
        this.reducerProvider = reducerProvider;
        this.initProvider = initProvider;
        this.loadProvider = loadProvider;
        this.updateProvider = updateProvider;
        this.getProvider = getProvider;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * Only stores references, so the graph can be wired before any dependency has been created.
     */
    public static CargoParametersControllerFactory create(CargoParametersModule module,
                                                          Provider<BaseControllerDependencies> presentationControllerProvider,
                                                          Provider<CachedThreadPoolDispatcher> osProvider,
                                                          Provider<CargoParametersReducer> reducerProvider,
                                                          Provider<InitCargoParameters> initProvider,
                                                          Provider<LoadCargoParameters> loadProvider,
                                                          Provider<UpdateCargoParameters> updateProvider,
                                                          Provider<GetCargoParameters> getProvider,
                                                          Provider<ResourceProvider> dependencyProvider) {
        return new CargoParametersControllerFactory(module, presentationControllerProvider, osProvider,
                reducerProvider, initProvider, loadProvider, updateProvider, getProvider, dependencyProvider);
    }

    /**
     * Static, so callers that already hold instances rather than providers can build a controller
     * with the same null check.
     */
    public static CargoParametersController provide(CargoParametersModule module,
                                                    BaseControllerDependencies presentationController,
                                                    CachedThreadPoolDispatcher os, CargoParametersReducer reducer,
                                                    InitCargoParameters init, LoadCargoParameters load,
                                                    UpdateCargoParameters update, GetCargoParameters get,
                                                    ResourceProvider dependency) {
        // checkNotNullFromProvides throws a NullPointerException if provideController returns
        // null, so the failure surfaces here instead of later inside the fragment.
        return checkNotNullFromProvides(module.provideController(presentationController, os, reducer, init, load, update, get, dependency));
    }

    @Override
    public CargoParametersController get() {
        // Each call fetches all eight dependencies again, in the order listed, and calls
        // provideController again; on first use, reading the reducer, init, load, update and get
        // providers can in turn trigger creation of their own dependencies, such as the
        // repository.
        return provide(module, presentationControllerProvider.get(), osProvider.get(), reducerProvider.get(),
                initProvider.get(), loadProvider.get(), updateProvider.get(), getProvider.get(), dependencyProvider.get());
    }
}
