/*
 * Supplies CloseTaskPrinoRioController by passing seven resolved dependencies to
 * CloseTaskPrinoRioModule.provideController: base controller dependencies, a cached-thread-pool
 * dispatcher, the reducer, the load, update and validate interactors, and lifecycle callbacks.
 * create() captures the module and the providers. get() resolves them and routes them through the
 * static provide method. The reducer and the three interactors are the types the other factories
 * in this package supply.
 */
package closetask.prinorio.di;

import app.lifecycle.LifecycleCallbacks;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.interactors.CloseTaskPrinoRioReducer;
import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.interactors.LoadCloseTaskPrinoRio;
import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.interactors.UpdateCloseTaskPrinoRio;
import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.interactors.ValidateCloseTaskPrinoRio;
import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.presentation.CloseTaskPrinoRioController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the select-executor controller by delegating to CloseTaskPrinoRioModule. It holds
 * providers rather than instances, so no dependency is built until get() is called.
 */
public final class CloseTaskPrinoRioControllerFactory implements Factory<CloseTaskPrinoRioController> {
    /**
     * The same module object is used for every get(), and provideController is called on it once
     * per call.
     */
    private final CloseTaskPrinoRioModule module;
    /**
     * Seven providers follow, one per controller input, and each is read only inside get().
     */
    private final Provider<BaseControllerDependencies> baseControllerDependenciesProvider;
    private final Provider<CachedThreadPoolDispatcher> cachedThreadPoolDispatcherProvider;
    private final Provider<CloseTaskPrinoRioReducer> closeTaskPrinoRioReducerProvider;
    private final Provider<LoadCloseTaskPrinoRio> loadCloseTaskPrinoRioProvider;
    private final Provider<UpdateCloseTaskPrinoRio> updateCloseTaskPrinoRioProvider;
    private final Provider<ValidateCloseTaskPrinoRio> validateCloseTaskPrinoRioProvider;
    private final Provider<LifecycleCallbacks> lifecycleCallbacksProvider;

    /**
     * Private, with no checks: references are stored as passed, so a null provider fails later in
     * get(), not here.
     */
    private CloseTaskPrinoRioControllerFactory(CloseTaskPrinoRioModule module, Provider<BaseControllerDependencies> baseControllerDependenciesProvider, Provider<CachedThreadPoolDispatcher> cachedThreadPoolDispatcherProvider, Provider<CloseTaskPrinoRioReducer> closeTaskPrinoRioReducerProvider, Provider<LoadCloseTaskPrinoRio> loadCloseTaskPrinoRioProvider, Provider<UpdateCloseTaskPrinoRio> updateCloseTaskPrinoRioProvider, Provider<ValidateCloseTaskPrinoRio> validateCloseTaskPrinoRioProvider, Provider<LifecycleCallbacks> lifecycleCallbacksProvider) {
        this.module = module;
        this.baseControllerDependenciesProvider = baseControllerDependenciesProvider;
        this.cachedThreadPoolDispatcherProvider = cachedThreadPoolDispatcherProvider;
        this.closeTaskPrinoRioReducerProvider = closeTaskPrinoRioReducerProvider;
        this.loadCloseTaskPrinoRioProvider = loadCloseTaskPrinoRioProvider;
        this.updateCloseTaskPrinoRioProvider = updateCloseTaskPrinoRioProvider;
        this.validateCloseTaskPrinoRioProvider = validateCloseTaskPrinoRioProvider;
        this.lifecycleCallbacksProvider = lifecycleCallbacksProvider;
    }

    /**
     * Preconditions.checkNotNullFromProvides throws a NullPointerException if the module returns
     * null, so a null controller is never returned. The seven types all differ, so a misordered
     * argument list will not compile.
     */
    public static CloseTaskPrinoRioController provideController(CloseTaskPrinoRioModule closeTaskPrinoRioModule, BaseControllerDependencies baseControllerDependencies, CachedThreadPoolDispatcher cachedThreadPoolDispatcher, CloseTaskPrinoRioReducer closeTaskPrinoRioReducer, LoadCloseTaskPrinoRio loadCloseTaskPrinoRio, UpdateCloseTaskPrinoRio updateCloseTaskPrinoRio, ValidateCloseTaskPrinoRio validateCloseTaskPrinoRio, LifecycleCallbacks lifecycleCallbacks) {
        return Preconditions.checkNotNullFromProvides(closeTaskPrinoRioModule.provideController(baseControllerDependencies, cachedThreadPoolDispatcher, closeTaskPrinoRioReducer, loadCloseTaskPrinoRio, updateCloseTaskPrinoRio, validateCloseTaskPrinoRio, lifecycleCallbacks));
    }

    /**
     * Builds the factory without resolving anything.
     */
    public static CloseTaskPrinoRioControllerFactory create(CloseTaskPrinoRioModule module, Provider<BaseControllerDependencies> baseControllerDependenciesProvider, Provider<CachedThreadPoolDispatcher> cachedThreadPoolDispatcherProvider, Provider<CloseTaskPrinoRioReducer> closeTaskPrinoRioReducerProvider, Provider<LoadCloseTaskPrinoRio> loadCloseTaskPrinoRioProvider, Provider<UpdateCloseTaskPrinoRio> updateCloseTaskPrinoRioProvider, Provider<ValidateCloseTaskPrinoRio> validateCloseTaskPrinoRioProvider, Provider<LifecycleCallbacks> lifecycleCallbacksProvider) {
        return new CloseTaskPrinoRioControllerFactory(module, baseControllerDependenciesProvider, cachedThreadPoolDispatcherProvider, closeTaskPrinoRioReducerProvider, loadCloseTaskPrinoRioProvider, updateCloseTaskPrinoRioProvider, validateCloseTaskPrinoRioProvider, lifecycleCallbacksProvider);
    }

    /**
     * Resolution runs left to right: base dependencies, dispatcher, reducer, load, update,
     * validate, then lifecycle callbacks. If, for example, the load provider throws, the update,
     * validate and lifecycle providers are never asked and no controller is built.
     */
    @Override
    public CloseTaskPrinoRioController get() {
        return provideController(this.module, this.baseControllerDependenciesProvider.get(), this.cachedThreadPoolDispatcherProvider.get(), this.closeTaskPrinoRioReducerProvider.get(), this.loadCloseTaskPrinoRioProvider.get(), this.updateCloseTaskPrinoRioProvider.get(), this.validateCloseTaskPrinoRioProvider.get(), this.lifecycleCallbacksProvider.get());
    }
}
