/*
 * Puts CourierAdditionalControlsModule.provideController behind Dagger's Factory. create stores
 * the module and one Provider per controller input. Each get() reads every provider and passes the
 * values through provide to the module. provide is static, so callers holding plain values can
 * build the controller without a Factory. The module instance is kept because it carries the
 * page's job, from which the controller's coroutine context is built.
 */
package courieradditionalcontrols;

import app.resources.ResourceProvider;
import com.zalmefen.editTask.EditTaskRequest;
import com.zalmefen.editTaskImpl.interactors.ChangeSignalInteractor;
import com.zalmefen.editTaskImpl.interactors.GetEditTask;
import com.zalmefen.editTaskImpl.interactors.UpdateEditTask;
import com.zalmefen.editTaskImpl.pages.additionalControls.courier.interactors.CourierAdditionalControlsReducer;
import com.zalmefen.editTaskImpl.pages.additionalControls.courier.presentation.CourierAdditionalControlsController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the courier page's controller through CourierAdditionalControlsModule.provideController, in the form of its siblings; the order of the providers is the one DaggerEditTaskComponent passes.
 */
public final class CourierControllerModule implements Factory<CourierAdditionalControlsController> {
    /**
     * This is kept as an instance rather than a Provider, so every controller built here runs
     * under the same page job.
     */
    private final CourierAdditionalControlsModule module;

    private final Provider<BaseControllerDependencies> baseControllerDependenciesProvider;

    /**
     * This is the thread pool dispatcher that the module joins with the page's job to form the
     * controller's context.
     */
    private final Provider<CachedThreadPoolDispatcher> ioCoroutineDispatcherProvider;

    private final Provider<CourierAdditionalControlsReducer> reducerProvider;

    private final Provider<ResourceProvider> resourcesManagerProvider;

    private final Provider<GetEditTask> getEditTaskProvider;

    private final Provider<UpdateEditTask> updateEditTaskProvider;

    private final Provider<ChangeSignalInteractor> subscribeToEditTaskChangeProvider;

    private final Provider<EditTaskRequest> requestProvider;

    /**
     * The constructor is private, so create is the only way in, and the final fields are set once
     * here.
     */
    private CourierControllerModule(CourierAdditionalControlsModule module, Provider<BaseControllerDependencies> baseControllerDependenciesProvider, Provider<CachedThreadPoolDispatcher> ioCoroutineDispatcherProvider, Provider<CourierAdditionalControlsReducer> reducerProvider, Provider<ResourceProvider> resourcesManagerProvider, Provider<GetEditTask> getEditTaskProvider, Provider<UpdateEditTask> updateEditTaskProvider, Provider<ChangeSignalInteractor> subscribeToEditTaskChangeProvider, Provider<EditTaskRequest> requestProvider) {
        this.module = module;
        this.baseControllerDependenciesProvider = baseControllerDependenciesProvider;
        this.ioCoroutineDispatcherProvider = ioCoroutineDispatcherProvider;
        this.reducerProvider = reducerProvider;
        this.resourcesManagerProvider = resourcesManagerProvider;
        this.getEditTaskProvider = getEditTaskProvider;
        this.updateEditTaskProvider = updateEditTaskProvider;
        this.subscribeToEditTaskChangeProvider = subscribeToEditTaskChangeProvider;
        this.requestProvider = requestProvider;
    }

    /**
     * This static entry point only stores the module and providers; nothing is resolved until
     * get().
     */
    public static CourierControllerModule create(CourierAdditionalControlsModule module, Provider<BaseControllerDependencies> baseControllerDependenciesProvider, Provider<CachedThreadPoolDispatcher> ioCoroutineDispatcherProvider, Provider<CourierAdditionalControlsReducer> reducerProvider, Provider<ResourceProvider> resourcesManagerProvider, Provider<GetEditTask> getEditTaskProvider, Provider<UpdateEditTask> updateEditTaskProvider, Provider<ChangeSignalInteractor> subscribeToEditTaskChangeProvider, Provider<EditTaskRequest> requestProvider) {
        return new CourierControllerModule(module, baseControllerDependenciesProvider, ioCoroutineDispatcherProvider, reducerProvider, resourcesManagerProvider, getEditTaskProvider, updateEditTaskProvider, subscribeToEditTaskChangeProvider, requestProvider);
    }

    /**
     * The arguments follow provideController's parameter order, which is not the controller
     * constructor's. checkNotNullFromProvides throws a NullPointerException if the module returns
     * null.
     */
    public static CourierAdditionalControlsController provide(CourierAdditionalControlsModule module, BaseControllerDependencies baseControllerDependencies, CachedThreadPoolDispatcher ioCoroutineDispatcher, CourierAdditionalControlsReducer reducer, ResourceProvider resourcesManager, GetEditTask getEditTask, UpdateEditTask updateEditTask, ChangeSignalInteractor subscribeToEditTaskChange, EditTaskRequest request) {
        return Preconditions.checkNotNullFromProvides(module.provideController(baseControllerDependencies, ioCoroutineDispatcher, reducer, resourcesManager, getEditTask, updateEditTask, subscribeToEditTaskChange, request));
    }

    @Override
    public CourierAdditionalControlsController get() {
        // Every provider's get() is called on each call, in parameter order. Each call yields a
        // new controller, because provideController constructs one every time.
        return provide(module, baseControllerDependenciesProvider.get(), ioCoroutineDispatcherProvider.get(), reducerProvider.get(), resourcesManagerProvider.get(), getEditTaskProvider.get(), updateEditTaskProvider.get(), subscribeToEditTaskChangeProvider.get(), requestProvider.get());
    }
}
