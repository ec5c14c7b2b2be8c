/*
 * Hands out teaching page controllers for the dependency graph. create stores a provider for each
 * input without reading any of them. get draws one value from every provider and passes them to
 * the static provide, which calls the module's provideController and rejects a null result. The
 * static provide can also be called directly with values already in hand. Nothing is cached here,
 * so each get builds a new controller.
 */
package teachingadditionalcontrols;

import app.resources.ResourceProvider;
import com.zalmefen.editTaskImpl.interactors.ChangeSignalInteractor;
import com.zalmefen.editTaskImpl.interactors.GetEditTask;
import com.zalmefen.editTaskImpl.interactors.UpdateEditTask;
import com.zalmefen.editTaskImpl.pages.additionalControls.teaching.interactors.TeachingAdditionalControlsReducer;
import com.zalmefen.editTaskImpl.pages.additionalControls.teaching.presentation.TeachingAdditionalControlsController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the teaching page's controller through TeachingAdditionalControlsModule.provideController, in the form of its siblings; the order of the providers is the one DaggerEditTaskComponent passes.
 */
public final class TeachingControllerModule implements Factory<TeachingAdditionalControlsController> {
    /**
     * The module instance whose provideController does the building; it carries the page's job
     * into every controller made here.
     */
    private final TeachingAdditionalControlsModule module;

    /**
     * Each provider is read only inside get, once per call, so lazily built or scoped inputs are
     * resolved at that moment and not when the factory is created.
     */
    private final Provider<BaseControllerDependencies> baseControllerDependenciesProvider;

    private final Provider<CachedThreadPoolDispatcher> ioCoroutineDispatcherProvider;

    private final Provider<TeachingAdditionalControlsReducer> reducerProvider;

    private final Provider<ChangeSignalInteractor> subscribeToEditTaskChangeProvider;

    private final Provider<UpdateEditTask> updateEditTaskProvider;

    private final Provider<GetEditTask> getEditTaskProvider;

    private final Provider<ResourceProvider> resourcesManagerProvider;

    /**
     * Private, so instances come only through create, which takes the same arguments in the same
     * order.
     */
    private TeachingControllerModule(TeachingAdditionalControlsModule module, Provider<BaseControllerDependencies> baseControllerDependenciesProvider, Provider<CachedThreadPoolDispatcher> ioCoroutineDispatcherProvider, Provider<TeachingAdditionalControlsReducer> reducerProvider, Provider<ChangeSignalInteractor> subscribeToEditTaskChangeProvider, Provider<UpdateEditTask> updateEditTaskProvider, Provider<GetEditTask> getEditTaskProvider, Provider<ResourceProvider> resourcesManagerProvider) {
        this.module = module;
        this.baseControllerDependenciesProvider = baseControllerDependenciesProvider;
        this.ioCoroutineDispatcherProvider = ioCoroutineDispatcherProvider;
        this.reducerProvider = reducerProvider;
        this.subscribeToEditTaskChangeProvider = subscribeToEditTaskChangeProvider;
        this.updateEditTaskProvider = updateEditTaskProvider;
        this.getEditTaskProvider = getEditTaskProvider;
        this.resourcesManagerProvider = resourcesManagerProvider;
    }

    public static TeachingControllerModule create(TeachingAdditionalControlsModule module, Provider<BaseControllerDependencies> baseControllerDependenciesProvider, Provider<CachedThreadPoolDispatcher> ioCoroutineDispatcherProvider, Provider<TeachingAdditionalControlsReducer> reducerProvider, Provider<ChangeSignalInteractor> subscribeToEditTaskChangeProvider, Provider<UpdateEditTask> updateEditTaskProvider, Provider<GetEditTask> getEditTaskProvider, Provider<ResourceProvider> resourcesManagerProvider) {
        return new TeachingControllerModule(module, baseControllerDependenciesProvider, ioCoroutineDispatcherProvider, reducerProvider, subscribeToEditTaskChangeProvider, updateEditTaskProvider, getEditTaskProvider, resourcesManagerProvider);
    }

    /**
     * Arguments follow provideController's parameter order exactly, with the resource provider
     * last; the module then reorders them for the controller's constructor.
     */
    public static TeachingAdditionalControlsController provide(TeachingAdditionalControlsModule module, BaseControllerDependencies baseControllerDependencies, CachedThreadPoolDispatcher ioCoroutineDispatcher, TeachingAdditionalControlsReducer reducer, ChangeSignalInteractor subscribeToEditTaskChange, UpdateEditTask updateEditTask, GetEditTask getEditTask, ResourceProvider resourcesManager) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
        // null never reaches the graph.
        return Preconditions.checkNotNullFromProvides(module.provideController(baseControllerDependencies, ioCoroutineDispatcher, reducer, subscribeToEditTaskChange, updateEditTask, getEditTask, resourcesManager));
    }

    @Override
    public TeachingAdditionalControlsController get() {
        // Provider calls run left to right in field order, so each input is built before the next.
        // A provider that throws stops the build before provideController runs.
        return provide(module, baseControllerDependenciesProvider.get(), ioCoroutineDispatcherProvider.get(), reducerProvider.get(), subscribeToEditTaskChangeProvider.get(), updateEditTaskProvider.get(), getEditTaskProvider.get(), resourcesManagerProvider.get());
    }
}
