/*
 * Supplies a HouseAdditionalControlsController to Dagger on demand. The factory holds one Provider
 * per dependency plus a ComponentScope instance. Each get() pulls a value from all seven providers
 * in a fixed order and passes them to the static provideController, which asks
 * component.houseController to build the controller and rejects a null result. The constructor is
 * private, so instances come only from create. Nothing is cached here, so every get() yields
 * whatever houseController returns for that call.
 */
package house;

import app.resources.ResourceProvider;
import com.zalmefen.editTaskImpl.interactors.ChangeSignalInteractor;
import com.zalmefen.editTaskImpl.interactors.GetEditTask;
import com.zalmefen.editTaskImpl.interactors.UpdateEditTask;
import com.zalmefen.editTaskImpl.pages.additionalControls.house.interactors.HouseAdditionalControlsReducer;
import com.zalmefen.editTaskImpl.pages.additionalControls.house.presentation.HouseAdditionalControlsController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HouseAdditionalControlsControllerFactory implements Factory<HouseAdditionalControlsController> {
    /**
     * Does the actual building in provideController, which hands it all seven resolved
     * dependencies.
     */
    private final ComponentScope component;

    private final Provider<BaseControllerDependencies> presenterProvider;

    /**
     * Supplies the CachedThreadPoolDispatcher, passed second to houseController after the
     * controller dependencies.
     */
    private final Provider<CachedThreadPoolDispatcher> osProvider;

    private final Provider<HouseAdditionalControlsReducer> reducerProvider;

    /**
     * Supplies the ChangeSignalInteractor that is passed as the changeSignal argument.
     */
    private final Provider<ChangeSignalInteractor> editTaskProvider;

    private final Provider<UpdateEditTask> updateEditTaskProvider;

    private final Provider<GetEditTask> getEditTaskProvider;

    /**
     * Supplies the ResourceProvider, which is passed last to houseController.
     */
    private final Provider<ResourceProvider> dependencyProvider;

    private HouseAdditionalControlsControllerFactory(ComponentScope component,
                                                     Provider<BaseControllerDependencies> presenterProvider, Provider<CachedThreadPoolDispatcher> osProvider,
                                                     Provider<HouseAdditionalControlsReducer> reducerProvider,
                                                     Provider<ChangeSignalInteractor> editTaskProvider,
                                                     Provider<UpdateEditTask> updateEditTaskProvider,
                                                     Provider<GetEditTask> getEditTaskProvider,
                                                     Provider<ResourceProvider> dependencyProvider) {
        this.component = component;
        this.presenterProvider = presenterProvider;
        this.osProvider = osProvider;
        this.reducerProvider = reducerProvider;
        this.editTaskProvider = editTaskProvider;
        this.updateEditTaskProvider = updateEditTaskProvider;
        this.getEditTaskProvider = getEditTaskProvider;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * Stores the providers without calling any of them. A provider therefore only has to be usable
     * by the first get(), not at creation time.
     */
    public static HouseAdditionalControlsControllerFactory create(ComponentScope component,
                                                                  Provider<BaseControllerDependencies> presenterProvider,
                                                                  Provider<CachedThreadPoolDispatcher> osProvider,
                                                                  Provider<HouseAdditionalControlsReducer> reducerProvider,
                                                                  Provider<ChangeSignalInteractor> editTaskProvider,
                                                                  Provider<UpdateEditTask> updateEditTaskProvider,
                                                                  Provider<GetEditTask> getEditTaskProvider,
                                                                  Provider<ResourceProvider> dependencyProvider) {
        return new HouseAdditionalControlsControllerFactory(component, presenterProvider, osProvider, reducerProvider,
                editTaskProvider, updateEditTaskProvider, getEditTaskProvider, dependencyProvider);
    }

    /**
     * Usable without a factory instance when the caller already holds the dependency values. The
     * arguments go to houseController in the order they arrive here.
     */
    public static HouseAdditionalControlsController provideController(ComponentScope component,
                                                                      BaseControllerDependencies controllerDependencies,
                                                                      CachedThreadPoolDispatcher osDispatcher,
                                                                      HouseAdditionalControlsReducer reducer,
                                                                      ChangeSignalInteractor changeSignal,
                                                                      UpdateEditTask updateEditTask,
                                                                      GetEditTask getEditTask,
                                                                      ResourceProvider resourceProvider) {
        // checkNotNullFromProvides throws NullPointerException if houseController returns null, so
        // callers never receive a null controller.
        return Preconditions.checkNotNullFromProvides(
                component.houseController(controllerDependencies, osDispatcher, reducer, changeSignal, updateEditTask,
                        getEditTask, resourceProvider));
    }

    /**
     * Each call invokes get() on every provider from left to right, so unscoped upstream providers
     * produce new instances for each controller. An exception from any provider stops construction
     * before houseController runs.
     */
    @Override
    public HouseAdditionalControlsController get() {
        return provideController(component, presenterProvider.get(), osProvider.get(), reducerProvider.get(),
                editTaskProvider.get(), updateEditTaskProvider.get(), getEditTaskProvider.get(),
                dependencyProvider.get());
    }
}
