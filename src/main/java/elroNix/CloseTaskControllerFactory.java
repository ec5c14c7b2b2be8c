/*
 * Builds a CloseTaskController on demand by taking one value from each of four providers and
 * passing them, with the module, to the module's provideCloseTaskController. Instances come only
 * from the static create method, because the constructor is private. The static provide method can
 * also be called directly when the arguments are already resolved. Nothing is cached here: every
 * get call asks each provider again and calls the module again, so whether the same controller
 * comes back depends on the providers and the module.
 */
package elroNix;

import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.CloseTaskReducer;
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.InitCloseTask;
import com.zalmefen.taskCardImpl.features.closeTask.main.presentation.CloseTaskController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CloseTaskControllerFactory implements Factory<CloseTaskController> {
    /**
     * The module that actually constructs the controller; this class only gathers its arguments.
     */
    private final CloseTaskModule module;
    private final Provider<CloseTaskReducer> interactorProvider;
    private final Provider<CachedThreadPoolDispatcher> osProvider;
    private final Provider<BaseControllerDependencies> controllerProvider;
    private final Provider<InitCloseTask> initCloseTaskProvider;

    private CloseTaskControllerFactory(CloseTaskModule module, Provider<CloseTaskReducer> interactorProvider, Provider<CachedThreadPoolDispatcher> osProvider, Provider<BaseControllerDependencies> controllerProvider, Provider<InitCloseTask> initCloseTaskProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.osProvider = osProvider;
        this.controllerProvider = controllerProvider;
        this.initCloseTaskProvider = initCloseTaskProvider;
    }

    public static CloseTaskControllerFactory create(CloseTaskModule module, Provider<CloseTaskReducer> interactorProvider, Provider<CachedThreadPoolDispatcher> osProvider, Provider<BaseControllerDependencies> controllerProvider, Provider<InitCloseTask> initCloseTaskProvider) {
        return new CloseTaskControllerFactory(module, interactorProvider, osProvider, controllerProvider, initCloseTaskProvider);
    }

    public static CloseTaskController provideCloseTaskController(CloseTaskModule module, CloseTaskReducer interactor, CachedThreadPoolDispatcher os, BaseControllerDependencies controller, InitCloseTask initCloseTask) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
        // null controller never leaves this method.
        return Preconditions.checkNotNullFromProvides(module.provideCloseTaskController(interactor, os, controller, initCloseTask));
    }

    @Override
    public CloseTaskController get() {
        // The providers are resolved in argument order (reducer, dispatcher, base dependencies,
        // initializer) on every call, and an exception from any of them propagates out of get.
        return provideCloseTaskController(this.module, this.interactorProvider.get(), this.osProvider.get(), this.controllerProvider.get(), this.initCloseTaskProvider.get());
    }
}
