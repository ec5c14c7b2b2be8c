/*
 * Builds a TruckingAdditionalControlsController by resolving eight providers and passing the
 * values to TruckingAdditionalControlsModule.provideController. The providers cover base
 * controller dependencies, a dispatcher, the screen's reducer, a ChangeSignalInteractor,
 * GetEditTask, UpdateEditTask, a ResourceProvider and the EditTaskRequest. create only stores the
 * providers; get() resolves all eight and calls the module on each call, with no caching of its
 * own, so whether one controller is shared depends on how this factory is wrapped.
 */
package app.trucking.di;

import com.zalmefen.editTaskImpl.interactors.ChangeSignalInteractor;
import com.zalmefen.editTaskImpl.interactors.GetEditTask;
import com.zalmefen.editTaskImpl.interactors.UpdateEditTask;
import com.zalmefen.editTaskImpl.pages.additionalControls.trucking.interactors.TruckingAdditionalControlsReducer;
import com.zalmefen.editTaskImpl.pages.additionalControls.trucking.presentation.TruckingAdditionalControlsController;
import com.zalmefen.editTask.EditTaskRequest;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import app.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TruckingAdditionalControlsControllerFactory implements Factory<TruckingAdditionalControlsController> {
    private final TruckingAdditionalControlsModule module;

    private final Provider<BaseControllerDependencies> controllerDependencies;

    private final Provider<CachedThreadPoolDispatcher> dispatcher;

    private final Provider<TruckingAdditionalControlsReducer> reducer;

    private final Provider<ChangeSignalInteractor> changeSignalInteractor;

    private final Provider<GetEditTask> getEditTask;

    private final Provider<ResourceProvider> resourceProvider;

    private final Provider<UpdateEditTask> updateEditTask;

    /**
     * The EditTaskRequest is resolved per get() like the rest, so a controller built later sees
     * whatever request its provider returns at that moment.
     */
    private final Provider<EditTaskRequest> editTaskRequest;

    private TruckingAdditionalControlsControllerFactory(
            TruckingAdditionalControlsModule module,
            Provider<BaseControllerDependencies> controllerDependenciesProvider,
            Provider<CachedThreadPoolDispatcher> dispatcherProvider,
            Provider<TruckingAdditionalControlsReducer> reducerProvider,
            Provider<ChangeSignalInteractor> changeSignalInteractorProvider,
            Provider<GetEditTask> getEditTaskProvider,
            Provider<ResourceProvider> resourceProvider,
            Provider<UpdateEditTask> updateEditTaskProvider,
            Provider<EditTaskRequest> editTaskRequestProvider) {
        this.module = module;
        this.controllerDependencies = controllerDependenciesProvider;
        this.dispatcher = dispatcherProvider;
        this.reducer = reducerProvider;
        this.changeSignalInteractor = changeSignalInteractorProvider;
        this.getEditTask = getEditTaskProvider;
        // This parameter has the field's name, unlike the others, so the this. prefix is what
        // routes the value into the field.
        this.resourceProvider = resourceProvider;
        this.updateEditTask = updateEditTaskProvider;
        this.editTaskRequest = editTaskRequestProvider;
    }

    /**
     * Unlike the multi-select controller factory, controller dependencies come before the
     * dispatcher here; the order must match provideController's parameters, and since every slot
     * has its own type a mismatch fails to compile.
     */
    public static TruckingAdditionalControlsControllerFactory create(
            TruckingAdditionalControlsModule module,
            Provider<BaseControllerDependencies> controllerDependenciesProvider,
            Provider<CachedThreadPoolDispatcher> dispatcherProvider,
            Provider<TruckingAdditionalControlsReducer> reducerProvider,
            Provider<ChangeSignalInteractor> changeSignalInteractorProvider,
            Provider<GetEditTask> getEditTaskProvider,
            Provider<ResourceProvider> resourceProvider,
            Provider<UpdateEditTask> updateEditTaskProvider,
            Provider<EditTaskRequest> editTaskRequestProvider) {
        return new TruckingAdditionalControlsControllerFactory(
                module,
                controllerDependenciesProvider,
                dispatcherProvider,
                reducerProvider,
                changeSignalInteractorProvider,
                getEditTaskProvider,
                resourceProvider,
                updateEditTaskProvider,
                editTaskRequestProvider);
    }

    public static TruckingAdditionalControlsController proxyProvideController(
            TruckingAdditionalControlsModule instance,
            BaseControllerDependencies controllerDependencies,
            CachedThreadPoolDispatcher dispatcher,
            TruckingAdditionalControlsReducer reducer,
            ChangeSignalInteractor changeSignalInteractor,
            GetEditTask getEditTask,
            ResourceProvider resourceProvider,
            UpdateEditTask updateEditTask,
            EditTaskRequest editTaskRequest) {
        // Throws NullPointerException if provideController returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideController(controllerDependencies, dispatcher, reducer, changeSignalInteractor, getEditTask, resourceProvider, updateEditTask, editTaskRequest));
    }

    @Override
    public TruckingAdditionalControlsController get() {
        // Providers are called left to right, so controller dependencies are resolved first and
        // the edit-task request last; a provider that throws stops the call before the module is
        // reached.
        return proxyProvideController(module, controllerDependencies.get(), dispatcher.get(), reducer.get(), changeSignalInteractor.get(), getEditTask.get(), resourceProvider.get(), updateEditTask.get(), editTaskRequest.get());
    }
}
