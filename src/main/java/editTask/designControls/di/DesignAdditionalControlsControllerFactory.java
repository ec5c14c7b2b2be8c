/*
 * Builds a DesignAdditionalControlsController for the design additional-controls page. create
 * stores the module and seven providers without touching them. get reads one value from each, in
 * parameter order, and passes them to the static provide, which calls
 * DesignAdditionalControlsModule.provideController and turns a null result into a
 * NullPointerException. Unlike the cargo controller factory, it takes edit-task interactors and a
 * change-signal interactor rather than load or init interactors.
 */
package editTask.designControls.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.resources.ResourceProvider;

import com.zalmefen.editTaskImpl.interactors.ChangeSignalInteractor;
import com.zalmefen.editTaskImpl.interactors.GetEditTask;
import com.zalmefen.editTaskImpl.interactors.UpdateEditTask;
import com.zalmefen.editTaskImpl.pages.additionalControls.design.interactors.DesignAdditionalControlsReducer;
import com.zalmefen.editTaskImpl.pages.additionalControls.design.presentation.DesignAdditionalControlsController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DesignAdditionalControlsControllerFactory implements Factory<DesignAdditionalControlsController> {
    private final DesignAdditionalControlsModule module;
    /**
     * Supplies the BaseControllerDependencies that are passed first to provideController.
     */
    private final Provider<BaseControllerDependencies> controllerProvider;
    private final Provider<CachedThreadPoolDispatcher> osProvider;
    private final Provider<DesignAdditionalControlsReducer> reducerProvider;
    /**
     * The change-signal, update and get edit-task providers are read after the reducer, in that
     * order, whenever get runs.
     */
    private final Provider<ChangeSignalInteractor> changeSignalProvider;
    private final Provider<UpdateEditTask> updateEditTaskProvider;
    private final Provider<GetEditTask> getEditTaskProvider;
    private final Provider<ResourceProvider> dependencyProvider;

    /**
     * Private, so only create builds instances; none of the arguments is null-checked, so a null
     * provider fails at the first get.
     */
    private DesignAdditionalControlsControllerFactory(DesignAdditionalControlsModule module,
                                                      Provider<BaseControllerDependencies> controllerProvider,
                                                      Provider<CachedThreadPoolDispatcher> osProvider,
                                                      Provider<DesignAdditionalControlsReducer> reducerProvider,
                                                      Provider<ChangeSignalInteractor> changeSignalProvider,
                                                      Provider<UpdateEditTask> updateEditTaskProvider,
                                                      Provider<GetEditTask> getEditTaskProvider,
                                                      Provider<ResourceProvider> dependencyProvider) {
        this.module = module;
        this.controllerProvider = controllerProvider;
        this.osProvider = osProvider;
        this.reducerProvider = reducerProvider;
        this.changeSignalProvider = changeSignalProvider;
        this.updateEditTaskProvider = updateEditTaskProvider;
        this.getEditTaskProvider = getEditTaskProvider;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * Only wires references: calling create triggers no module method and no provider read.
     */
    public static DesignAdditionalControlsControllerFactory create(DesignAdditionalControlsModule module,
                                                                   Provider<BaseControllerDependencies> controllerProvider,
                                                                   Provider<CachedThreadPoolDispatcher> osProvider,
                                                                   Provider<DesignAdditionalControlsReducer> reducerProvider,
                                                                   Provider<ChangeSignalInteractor> changeSignalProvider,
                                                                   Provider<UpdateEditTask> updateEditTaskProvider,
                                                                   Provider<GetEditTask> getEditTaskProvider,
                                                                   Provider<ResourceProvider> dependencyProvider) {
        return new DesignAdditionalControlsControllerFactory(module, controllerProvider, osProvider, reducerProvider,
                changeSignalProvider, updateEditTaskProvider, getEditTaskProvider, dependencyProvider);
    }

    /**
     * Static form for callers that hold ready values; the resources parameter is the value that
     * get reads from dependencyProvider.
     */
    public static DesignAdditionalControlsController provide(DesignAdditionalControlsModule module,
                                                             BaseControllerDependencies controller,
                                                             CachedThreadPoolDispatcher os,
                                                             DesignAdditionalControlsReducer reducer,
                                                             ChangeSignalInteractor changeSignal,
                                                             UpdateEditTask updateEditTask,
                                                             GetEditTask getEditTask,
                                                             ResourceProvider resources) {
        // checkNotNullFromProvides throws a NullPointerException if provideController returns
        // null, which stops a null controller from reaching the page.
        return checkNotNullFromProvides(module.provideController(controller, os, reducer, changeSignal, updateEditTask, getEditTask, resources));
    }

    @Override
    public DesignAdditionalControlsController get() {
        // No caching here: every call reads all seven providers again and calls provideController
        // again, so keeping one controller per graph is left to whoever wraps this factory.
        return provide(module, controllerProvider.get(), osProvider.get(), reducerProvider.get(),
                changeSignalProvider.get(), updateEditTaskProvider.get(), getEditTaskProvider.get(), dependencyProvider.get());
    }
}
