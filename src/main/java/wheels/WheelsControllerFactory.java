/*
 * Supplies a WheelsController for Dagger by gathering eight dependencies and handing them to
 * WheelsModule.provideController. The instance keeps one Provider per dependency. get() resolves
 * them in a fixed order (controller dependencies, dispatcher, reducer, the four interactors, then
 * resources) and passes the values straight to the static provideController, which refuses a null
 * result. Nothing is cached here. WheelsComponents wraps the factory in DoubleCheck, so a
 * component produces its controller once, and the reducer and interactors it receives are also
 * single per component.
 */
package wheels;

import app.resources.ResourceProvider;
import com.zalmefen.editTaskImpl.pages.wheels.interactors.GetWheels;
import com.zalmefen.editTaskImpl.pages.wheels.interactors.InitWheels;
import com.zalmefen.editTaskImpl.pages.wheels.interactors.LoadWheels;
import com.zalmefen.editTaskImpl.pages.wheels.interactors.UpdateWheels;
import com.zalmefen.editTaskImpl.pages.wheels.interactors.WheelsReducer;
import com.zalmefen.editTaskImpl.pages.wheels.presentation.WheelsController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WheelsControllerFactory implements Factory<WheelsController> {
    /**
     * Receives every resolved dependency. The module alone decides how the controller is built
     * from them.
     */
    private final WheelsModule wheelsModule;

    private final Provider<BaseControllerDependencies> controllerDependenciesProvider;

    private final Provider<CachedThreadPoolDispatcher> osProvider;

    /**
     * In WheelsComponents this provider is shared with the presenter factory, so both use one
     * reducer.
     */
    private final Provider<WheelsReducer> wheelsReducerProvider;

    /**
     * In WheelsComponents all four interactor providers draw on the same memoized repository
     * provider.
     */
    private final Provider<InitWheels> initWheelsProvider;

    private final Provider<LoadWheels> loadWheelsProvider;

    private final Provider<GetWheels> getWheelsProvider;

    private final Provider<UpdateWheels> updateWheelsProvider;

    private final Provider<ResourceProvider> resourceProvider;

    private WheelsControllerFactory(WheelsModule wheelsModule,
                                    Provider<BaseControllerDependencies> controllerDependenciesProvider,
                                    Provider<CachedThreadPoolDispatcher> osProvider,
                                    Provider<WheelsReducer> wheelsReducerProvider,
                                    Provider<InitWheels> initWheelsProvider,
                                    Provider<LoadWheels> loadWheelsProvider,
                                    Provider<GetWheels> getWheelsProvider,
                                    Provider<UpdateWheels> updateWheelsProvider,
                                    Provider<ResourceProvider> resourceProvider) {
        this.wheelsModule = wheelsModule;
        this.controllerDependenciesProvider = controllerDependenciesProvider;
        this.osProvider = osProvider;
        this.wheelsReducerProvider = wheelsReducerProvider;
        this.initWheelsProvider = initWheelsProvider;
        this.loadWheelsProvider = loadWheelsProvider;
        this.getWheelsProvider = getWheelsProvider;
        this.updateWheelsProvider = updateWheelsProvider;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Stores the providers without calling them, so no upstream object is built until get().
     */
    public static WheelsControllerFactory create(WheelsModule wheelsModule,
                                                 Provider<BaseControllerDependencies> controllerDependenciesProvider,
                                                 Provider<CachedThreadPoolDispatcher> osProvider,
                                                 Provider<WheelsReducer> wheelsReducerProvider,
                                                 Provider<InitWheels> initWheelsProvider,
                                                 Provider<LoadWheels> loadWheelsProvider,
                                                 Provider<GetWheels> getWheelsProvider,
                                                 Provider<UpdateWheels> updateWheelsProvider,
                                                 Provider<ResourceProvider> resourceProvider) {
        return new WheelsControllerFactory(wheelsModule, controllerDependenciesProvider, osProvider, wheelsReducerProvider,
                initWheelsProvider, loadWheelsProvider, getWheelsProvider, updateWheelsProvider, resourceProvider);
    }

    /**
     * Static, so the same construction can be done without a factory instance when the values are
     * already at hand.
     */
    public static WheelsController provideController(WheelsModule wheelsModule,
                                                     BaseControllerDependencies controllerDependencies,
                                                     CachedThreadPoolDispatcher osDispatcher,
                                                     WheelsReducer reducer,
                                                     InitWheels initWheels,
                                                     LoadWheels loadWheels,
                                                     GetWheels getWheels,
                                                     UpdateWheels updateWheels,
                                                     ResourceProvider resourceProvider) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(wheelsModule.provideController(controllerDependencies, osDispatcher, reducer, initWheels,
                loadWheels, getWheels, updateWheels, resourceProvider));
    }

    /**
     * A failure in any provider aborts before provideController runs. Providers called earlier may
     * already have built and cached their objects.
     */
    @Override
    public WheelsController get() {
        return provideController(wheelsModule, controllerDependenciesProvider.get(), osProvider.get(),
                wheelsReducerProvider.get(), initWheelsProvider.get(), loadWheelsProvider.get(),
                getWheelsProvider.get(), updateWheelsProvider.get(), resourceProvider.get());
    }
}
