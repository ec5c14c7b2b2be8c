/*
 * Builds an AllaLorController by handing five dependencies to AllaLorModule.provideController.
 * Construction only stores the module and the providers, and nothing is resolved until get().
 * get() pulls one value from each provider and passes them through the static proxy method. There,
 * Dagger's Preconditions turns a null result from the module into a NullPointerException.
 */
package allaLor.component;

import com.zalmefen.editTaskImpl.pages.car.allaLor.interactors.AllaLorReducer;
import com.zalmefen.editTaskImpl.pages.car.allaLor.interactors.InitAllaLor;
import com.zalmefen.editTaskImpl.pages.car.allaLor.interactors.LoadAllaLor;
import com.zalmefen.editTaskImpl.pages.car.allaLor.presentation.AllaLorController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces an AllaLorController from the module's provideController, with each dependency
 * taken from its own Provider.
 */
public final class AllaLorControllerFactory implements Factory<AllaLorController> {
    private final AllaLorModule module;

    /**
     * Supplies the BaseControllerDependencies argument, despite its name; it does not yield a
     * controller.
     */
    private final Provider<BaseControllerDependencies> controllerProvider;

    private final Provider<CachedThreadPoolDispatcher> osProvider;

    private final Provider<AllaLorReducer> reducerProvider;

    private final Provider<InitAllaLor> initProvider;

    private final Provider<LoadAllaLor> loadProvider;

    /**
     * Private, so instances come only from create().
     */
    private AllaLorControllerFactory(AllaLorModule module,
                                                     Provider<BaseControllerDependencies> controllerProvider,
                                                     Provider<CachedThreadPoolDispatcher> osProvider, Provider<AllaLorReducer> reducerProvider,
                                                     Provider<InitAllaLor> initProvider, Provider<LoadAllaLor> loadProvider) {
        this.module = module;
        this.controllerProvider = controllerProvider;
        this.osProvider = osProvider;
        this.reducerProvider = reducerProvider;
        this.initProvider = initProvider;
        this.loadProvider = loadProvider;
    }

    /**
     * Stores the providers without calling them, so their values need not exist yet when this
     * runs.
     */
    public static AllaLorControllerFactory create(AllaLorModule module, Provider<BaseControllerDependencies> controllerProvider,
                                                                    Provider<CachedThreadPoolDispatcher> osProvider, Provider<AllaLorReducer> reducerProvider,
                                                                    Provider<InitAllaLor> initProvider, Provider<LoadAllaLor> loadProvider) {
        return new AllaLorControllerFactory(module, controllerProvider, osProvider, reducerProvider, initProvider, loadProvider);
    }

    /**
     * Takes values that are already resolved, so a caller that holds them can build the controller
     * without a factory instance.
     */
    public static AllaLorController proxyProvideAllaLorController(AllaLorModule instance,
                                                                                          BaseControllerDependencies deps, CachedThreadPoolDispatcher os, AllaLorReducer reducer,
                                                                                          InitAllaLor init, LoadAllaLor load) {
        return Preconditions.checkNotNullFromProvides(instance.provideController(deps, os, reducer, init, load));
    }

    @Override
    public AllaLorController get() {
        // Java evaluates arguments left to right, so the providers are asked in the order
        // dependencies, dispatcher, reducer, init, load. Each get() repeats all five calls and
        // calls provideController again.
        return proxyProvideAllaLorController(module, controllerProvider.get(), osProvider.get(), reducerProvider.get(), initProvider.get(), loadProvider.get());
    }
}
