/*
 * Supplies an EditTaskController by resolving eleven dependencies from providers and passing them
 * to EditTaskModule.editTaskController. These are the base controller dependencies, a
 * CachedThreadPoolDispatcher, the reducer, the init, load, update, get and upload task
 * interactors, an EventHandler, a ResourceProvider and a ChangeSignalInteractor. All of them are
 * resolved inside get() rather than at construction, so building this factory never creates them.
 * The static create method mirrors the private constructor parameter for parameter, and the static
 * provide method accepts values that are already resolved.
 */
package app.di.editTask;

import analytics.core.EventHandler;
import app.resources.ResourceProvider;
import com.zalmefen.editTaskImpl.interactors.ChangeSignalInteractor;
import com.zalmefen.editTaskImpl.interactors.EditTaskReducer;
import com.zalmefen.editTaskImpl.interactors.GetEditTask;
import com.zalmefen.editTaskImpl.interactors.InitEditTask;
import com.zalmefen.editTaskImpl.interactors.LoadEditTask;
import com.zalmefen.editTaskImpl.interactors.UpdateEditTask;
import com.zalmefen.editTaskImpl.interactors.UploadEditTask;
import com.zalmefen.editTaskImpl.presentation.EditTaskController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EditTaskPresenterFactoryBinding implements Factory<EditTaskController> {
    private final EditTaskModule module;
    /**
     * Yields the shared controller dependencies, which are the first argument to
     * editTaskController.
     */
    private final Provider<BaseControllerDependencies> controllerProvider;

    /**
     * Yields the dispatcher handed to the controller as its second argument.
     */
    private final Provider<CachedThreadPoolDispatcher> schedulerProvider;

    private final Provider<EditTaskReducer> reducerProvider;

    private final Provider<InitEditTask> initTaskProvider;

    private final Provider<LoadEditTask> loadTaskProvider;

    private final Provider<UpdateEditTask> updateTaskProvider;

    private final Provider<GetEditTask> getTaskProvider;

    /**
     * Despite its name, this yields an EventHandler, which is passed eighth to the module method.
     */
    private final Provider<EventHandler> apiClientProvider;

    /**
     * Yields the ResourceProvider, passed ninth.
     */
    private final Provider<ResourceProvider> stateMapperProvider;

    private final Provider<UploadEditTask> uploadTaskProvider;

    /**
     * Despite its name, this yields the ChangeSignalInteractor, which editTaskController receives
     * last.
     */
    private final Provider<ChangeSignalInteractor> validatorProvider;

    /**
     * Each parameter has a distinct type, so passing a provider in the wrong slot fails to
     * compile. create and get depend on this parameter order.
     */
    private EditTaskPresenterFactoryBinding(EditTaskModule module, Provider<BaseControllerDependencies> controllerProvider, Provider<CachedThreadPoolDispatcher> schedulerProvider,
                                           Provider<EditTaskReducer> reducerProvider,
                                           Provider<InitEditTask> initTaskProvider,
                                           Provider<LoadEditTask> loadTaskProvider,
                                           Provider<UpdateEditTask> updateTaskProvider,
                                           Provider<GetEditTask> getTaskProvider, Provider<EventHandler> apiClientProvider, Provider<ResourceProvider> stateMapperProvider,
                                           Provider<UploadEditTask> uploadTaskProvider, Provider<ChangeSignalInteractor> validatorProvider) {
        this.module = module;
        this.controllerProvider = controllerProvider;
        this.schedulerProvider = schedulerProvider;
        this.reducerProvider = reducerProvider;
        this.initTaskProvider = initTaskProvider;
        this.loadTaskProvider = loadTaskProvider;
        this.updateTaskProvider = updateTaskProvider;
        this.getTaskProvider = getTaskProvider;
        this.apiClientProvider = apiClientProvider;
        this.stateMapperProvider = stateMapperProvider;
        this.uploadTaskProvider = uploadTaskProvider;
        this.validatorProvider = validatorProvider;
    }

    public static EditTaskPresenterFactoryBinding create(EditTaskModule module, Provider<BaseControllerDependencies> controllerProvider,
                                                         Provider<CachedThreadPoolDispatcher> schedulerProvider,
                                                         Provider<EditTaskReducer> reducerProvider,
                                                         Provider<InitEditTask> initTaskProvider,
                                                         Provider<LoadEditTask> loadTaskProvider,
                                                         Provider<UpdateEditTask> updateTaskProvider,
                                                         Provider<GetEditTask> getTaskProvider, Provider<EventHandler> apiClientProvider, Provider<ResourceProvider> stateMapperProvider,
                                                         Provider<UploadEditTask> uploadTaskProvider, Provider<ChangeSignalInteractor> validatorProvider) {
        return new EditTaskPresenterFactoryBinding(module, controllerProvider, schedulerProvider, reducerProvider, initTaskProvider, loadTaskProvider, updateTaskProvider, getTaskProvider, apiClientProvider, stateMapperProvider, uploadTaskProvider, validatorProvider);
    }

    /**
     * Argument order must match editTaskController's parameter list. A null from the module throws
     * NullPointerException instead of reaching the controller's users.
     */
    public static EditTaskController provideEditTaskController(EditTaskModule module, BaseControllerDependencies controller, CachedThreadPoolDispatcher scheduler,
                                                               EditTaskReducer reducer,
                                                               InitEditTask initEditTask, LoadEditTask loadEditTask,
                                                               UpdateEditTask updateEditTask, GetEditTask getEditTask, EventHandler apiClient, ResourceProvider stateMapper,
                                                               UploadEditTask uploadTask, ChangeSignalInteractor validator) {
        return Preconditions.checkNotNullFromProvides(
                module.editTaskController(controller, scheduler, reducer, initEditTask, loadEditTask, updateEditTask, getEditTask, apiClient, stateMapper, uploadTask, validator));
    }

    @Override
    public EditTaskController get() {
        // Each call resolves all eleven providers left to right before the module runs, so a
        // provider that throws stops the controller from being built. Whether instances are reused
        // is decided by the providers and the module, not here.
        return provideEditTaskController(module, controllerProvider.get(), schedulerProvider.get(), reducerProvider.get(), initTaskProvider.get(), loadTaskProvider.get(), updateTaskProvider.get(), getTaskProvider.get(), apiClientProvider.get(), stateMapperProvider.get(), uploadTaskProvider.get(), validatorProvider.get());
    }

}
