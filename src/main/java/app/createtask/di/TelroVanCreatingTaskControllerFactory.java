/*
 * Creates the start-creating screen's controller. get resolves each of the fourteen providers in
 * turn and passes the results, with the module, to the static provide. provide calls the module
 * method and rejects a null controller with NullPointerException. The factory stores providers
 * rather than objects, so nothing is resolved until get runs, and it caches nothing itself; the
 * component wraps it in DoubleCheck to keep one controller. Parameter order is identical across
 * the constructor, create, provide and the module call.
 */
package app.createtask.di;

import com.zalmefen.createTaskImpl.telroVanCreating.interactors.ClearTaskDraft;
import com.zalmefen.createTaskImpl.telroVanCreating.interactors.GetCurrentTasks;
import com.zalmefen.createTaskImpl.telroVanCreating.interactors.GetTaskChangeFromPushForTelroVanCreating;
import com.zalmefen.createTaskImpl.telroVanCreating.interactors.GetTaskDraft;
import com.zalmefen.createTaskImpl.telroVanCreating.interactors.InitCurrentTasks;
import com.zalmefen.createTaskImpl.telroVanCreating.interactors.LoadCurrentTasks;
import com.zalmefen.createTaskImpl.telroVanCreating.interactors.UpdateWhitePlaceholders;
import com.zalmefen.createTaskImpl.telroVanCreating.interactors.WhiteGetRandomSuggestPlaceholder;
import com.zalmefen.createTaskImpl.telroVanCreating.interactors.TelroVanCreatingTaskReducer;
import com.zalmefen.createTaskImpl.telroVanCreating.presentation.TelroVanCreatingTaskController;
import com.zalmefen.createTask.suggestPlaceholders.interactors.LoadAndUpdateSuggestPlaceholders;
import analytics.core.EventHandler;
import app.resources.ResourceProvider;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds TelroVanCreatingTaskController by handing fourteen resolved dependencies to the
 * module's provideTelroVanCreatingTaskController.
 */
public final class TelroVanCreatingTaskControllerFactory implements Factory<TelroVanCreatingTaskController> {

    private final TelroVanCreatingModule module;

    /**
     * In the component the dispatcher comes from AppComponent through an unscoped wrapper, so it
     * is fetched anew whenever get runs.
     */
    private final Provider<CachedThreadPoolDispatcher> dispatcherProvider;

    private final Provider<BaseControllerDependencies> controllerDependenciesProvider;

    /**
     * In the component this provider is shared with the presenter factory, so both receive the
     * same reducer.
     */
    private final Provider<TelroVanCreatingTaskReducer> reducerProvider;

    /**
     * The clear-draft and get-draft providers are backed by one gateway instance in the component.
     */
    private final Provider<ClearTaskDraft> clearTaskDraftProvider;

    private final Provider<GetTaskDraft> getTaskDraftProvider;

    private final Provider<EventHandler> eventHandlerProvider;

    /**
     * The same ResourceProvider source also feeds the random-placeholder interactor and the
     * presenter factory.
     */
    private final Provider<ResourceProvider> resourceProviderProvider;

    private final Provider<InitCurrentTasks> initCurrentTasksProvider;

    private final Provider<LoadCurrentTasks> loadCurrentTasksProvider;

    private final Provider<GetCurrentTasks> getCurrentTasksProvider;

    private final Provider<GetTaskChangeFromPushForTelroVanCreating> getTaskChangeProvider;

    /**
     * Unlike the other two placeholder providers, this one supplies an AppComponent object instead
     * of one built by the module for this screen.
     */
    private final Provider<LoadAndUpdateSuggestPlaceholders> loadAndUpdatePlaceholdersProvider;

    private final Provider<WhiteGetRandomSuggestPlaceholder> randomPlaceholderProvider;

    private final Provider<UpdateWhitePlaceholders> updatePlaceholdersProvider;

    /**
     * Private, so instances are made only through create.
     */
    private TelroVanCreatingTaskControllerFactory(TelroVanCreatingModule module,
            Provider<CachedThreadPoolDispatcher> dispatcherProvider,
            Provider<BaseControllerDependencies> controllerDependenciesProvider,
            Provider<TelroVanCreatingTaskReducer> reducerProvider,
            Provider<ClearTaskDraft> clearTaskDraftProvider,
            Provider<GetTaskDraft> getTaskDraftProvider,
            Provider<EventHandler> eventHandlerProvider,
            Provider<ResourceProvider> resourceProviderProvider,
            Provider<InitCurrentTasks> initCurrentTasksProvider,
            Provider<LoadCurrentTasks> loadCurrentTasksProvider,
            Provider<GetCurrentTasks> getCurrentTasksProvider,
            Provider<GetTaskChangeFromPushForTelroVanCreating> getTaskChangeProvider,
            Provider<LoadAndUpdateSuggestPlaceholders> loadAndUpdatePlaceholdersProvider,
            Provider<WhiteGetRandomSuggestPlaceholder> randomPlaceholderProvider,
            Provider<UpdateWhitePlaceholders> updatePlaceholdersProvider) {
        this.module = module;
        this.dispatcherProvider = dispatcherProvider;
        this.controllerDependenciesProvider = controllerDependenciesProvider;
        this.reducerProvider = reducerProvider;
        this.clearTaskDraftProvider = clearTaskDraftProvider;
        this.getTaskDraftProvider = getTaskDraftProvider;
        this.eventHandlerProvider = eventHandlerProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.initCurrentTasksProvider = initCurrentTasksProvider;
        this.loadCurrentTasksProvider = loadCurrentTasksProvider;
        this.getCurrentTasksProvider = getCurrentTasksProvider;
        this.getTaskChangeProvider = getTaskChangeProvider;
        this.loadAndUpdatePlaceholdersProvider = loadAndUpdatePlaceholdersProvider;
        this.randomPlaceholderProvider = randomPlaceholderProvider;
        this.updatePlaceholdersProvider = updatePlaceholdersProvider;
    }

    /**
     * Every provider has a distinct type argument, so passing two of them in swapped positions
     * fails to compile rather than miswiring the controller.
     */
    public static TelroVanCreatingTaskControllerFactory create(TelroVanCreatingModule module,
            Provider<CachedThreadPoolDispatcher> dispatcherProvider,
            Provider<BaseControllerDependencies> controllerDependenciesProvider,
            Provider<TelroVanCreatingTaskReducer> reducerProvider,
            Provider<ClearTaskDraft> clearTaskDraftProvider,
            Provider<GetTaskDraft> getTaskDraftProvider,
            Provider<EventHandler> eventHandlerProvider,
            Provider<ResourceProvider> resourceProviderProvider,
            Provider<InitCurrentTasks> initCurrentTasksProvider,
            Provider<LoadCurrentTasks> loadCurrentTasksProvider,
            Provider<GetCurrentTasks> getCurrentTasksProvider,
            Provider<GetTaskChangeFromPushForTelroVanCreating> getTaskChangeProvider,
            Provider<LoadAndUpdateSuggestPlaceholders> loadAndUpdatePlaceholdersProvider,
            Provider<WhiteGetRandomSuggestPlaceholder> randomPlaceholderProvider,
            Provider<UpdateWhitePlaceholders> updatePlaceholdersProvider) {
        return new TelroVanCreatingTaskControllerFactory(module, dispatcherProvider, controllerDependenciesProvider, reducerProvider, clearTaskDraftProvider, getTaskDraftProvider, eventHandlerProvider, resourceProviderProvider, initCurrentTasksProvider, loadCurrentTasksProvider, getCurrentTasksProvider, getTaskChangeProvider, loadAndUpdatePlaceholdersProvider, randomPlaceholderProvider, updatePlaceholdersProvider);
    }

    public static TelroVanCreatingTaskController provide(TelroVanCreatingModule module,
            CachedThreadPoolDispatcher dispatcher,
            BaseControllerDependencies controllerDependencies,
            TelroVanCreatingTaskReducer reducer,
            ClearTaskDraft clearTaskDraft,
            GetTaskDraft getTaskDraft,
            EventHandler eventHandler,
            ResourceProvider resourceProvider,
            InitCurrentTasks initCurrentTasks,
            LoadCurrentTasks loadCurrentTasks,
            GetCurrentTasks getCurrentTasks,
            GetTaskChangeFromPushForTelroVanCreating getTaskChange,
            LoadAndUpdateSuggestPlaceholders loadAndUpdatePlaceholders,
            WhiteGetRandomSuggestPlaceholder randomPlaceholder,
            UpdateWhitePlaceholders updatePlaceholders) {
        // Arguments go to the module in the same order they arrive.
        TelroVanCreatingTaskController tmp = module.provideTelroVanCreatingTaskController(dispatcher, controllerDependencies, reducer, clearTaskDraft, getTaskDraft, eventHandler, resourceProvider, initCurrentTasks, loadCurrentTasks, getCurrentTasks, getTaskChange, loadAndUpdatePlaceholders, randomPlaceholder, updatePlaceholders);
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(tmp);
    }

    @Override
    public TelroVanCreatingTaskController get() {
        // Providers are resolved left to right before the module call; if one throws, later ones
        // are not touched and no controller is built. In the component's wiring, scoped providers
        // return their cached objects, so a repeated get reuses the same reducer and interactors
        // while unscoped ones query AppComponent again.
        return provide(module, dispatcherProvider.get(), controllerDependenciesProvider.get(), reducerProvider.get(), clearTaskDraftProvider.get(), getTaskDraftProvider.get(), eventHandlerProvider.get(), resourceProviderProvider.get(), initCurrentTasksProvider.get(), loadCurrentTasksProvider.get(), getCurrentTasksProvider.get(), getTaskChangeProvider.get(), loadAndUpdatePlaceholdersProvider.get(), randomPlaceholderProvider.get(), updatePlaceholdersProvider.get());
    }
}
