/*
 * Assembles the StartCreatingWithOnboardingController from fourteen dependencies: the reducer, a
 * dispatcher, base controller dependencies, an event handler, the placeholder and task
 * interactors, and a resource provider. The constructor and create only store providers, so no
 * dependency is built until get() runs. get() then resolves every provider once and passes the
 * results to provideController, which calls TaskCreationModule.controller and rejects a null
 * result. ComponentImpl wraps this factory in DoubleCheck, so within one component get() runs at
 * most once and every injected fragment receives the same controller.
 */
package calmetec;

import analytics.core.EventHandler;
import com.zalmefen.createTask.suggestPlaceholders.interactors.LoadAndUpdateSuggestPlaceholders;
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors.StartCreatingWithOnboardingClearTaskDraft;
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors.StartCreatingWithOnboardingGetCurrentTasks;
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors.StartCreatingWithOnboardingGetRandomSuggestPlaceholder;
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors.StartCreatingWithOnboardingGetTaskChangeFromPush;
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors.StartCreatingWithOnboardingGetTaskDraft;
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors.StartCreatingWithOnboardingInitCurrentTask;
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors.StartCreatingWithOnboardingLoadCurrentTasks;
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors.StartCreatingWithOnboardingReducer;
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors.StartCreatingWithOnboardingUpdatePlaceholders;
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.presentation.StartCreatingWithOnboardingController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import app.resources.ResourceProvider;

public final class ControllerFactory implements dagger.internal.Factory<StartCreatingWithOnboardingController> {
    /**
     * Held as a plain reference because provideController invokes controller on it; every get() on
     * this factory uses the same module object.
     */
    private final TaskCreationModule module;
    /**
     * In ComponentImpl this reducer provider is memoized and is also passed to
     * PresentationFactory, so the controller and the presenter factory built there share one
     * reducer instance.
     */
    private final dagger.internal.Provider<StartCreatingWithOnboardingReducer> reducerProvider;
    /**
     * Supplies the CachedThreadPoolDispatcher. In ComponentImpl this provider is not memoized and
     * asks AppComponent.getOsInfo on every get(), so any reuse of one dispatcher depends on
     * AppComponent.
     */
    private final dagger.internal.Provider<CachedThreadPoolDispatcher> osProvider;
    private final dagger.internal.Provider<BaseControllerDependencies> presentationControllerProvider;
    private final dagger.internal.Provider<EventHandler> eventHandlerProvider;
    /**
     * LoadAndUpdateSuggestPlaceholders comes from AppComponent, while the updatePlaceholders
     * provider beside it is built by this module over the shared placeholder repository; the
     * controller receives both.
     */
    private final dagger.internal.Provider<LoadAndUpdateSuggestPlaceholders> loadAndUpdateSuggestPlaceholdersProvider;
    private final dagger.internal.Provider<StartCreatingWithOnboardingUpdatePlaceholders> updatePlaceholdersProvider;
    private final dagger.internal.Provider<StartCreatingWithOnboardingGetRandomSuggestPlaceholder> getRandomSuggestPlaceholderProvider;
    /**
     * In ComponentImpl the same ResourceProviderProvider object also feeds
     * GetRandomSuggestPlaceholderFactory and PresentationFactory.
     */
    private final dagger.internal.Provider<ResourceProvider> resourcesProvider;
    private final dagger.internal.Provider<StartCreatingWithOnboardingClearTaskDraft> clearTaskDraftProvider;
    /**
     * In ComponentImpl, getCurrentTasks, getTaskChangeFromPush, initCurrentTask and
     * loadCurrentTasks are all built over the same memoized StartCreatingWithOnboardingRepository
     * and the same DataLocker provider.
     */
    private final dagger.internal.Provider<StartCreatingWithOnboardingGetCurrentTasks> getCurrentTasksProvider;
    private final dagger.internal.Provider<StartCreatingWithOnboardingGetTaskChangeFromPush> getTaskChangeFromPushProvider;
    private final dagger.internal.Provider<StartCreatingWithOnboardingGetTaskDraft> getTaskDraftProvider;
    private final dagger.internal.Provider<StartCreatingWithOnboardingInitCurrentTask> initCurrentTaskProvider;
    private final dagger.internal.Provider<StartCreatingWithOnboardingLoadCurrentTasks> loadCurrentTasksProvider;

    /**
     * Private, so instances come only through create. It stores the providers without calling
     * them, which lets ComponentImpl wire this factory before any dependency exists.
     */
    private ControllerFactory(TaskCreationModule taskCreationModule, dagger.internal.Provider<StartCreatingWithOnboardingReducer> reducerProvider, dagger.internal.Provider<CachedThreadPoolDispatcher> osProvider, dagger.internal.Provider<BaseControllerDependencies> presentationControllerProvider, dagger.internal.Provider<EventHandler> eventHandlerProvider, dagger.internal.Provider<LoadAndUpdateSuggestPlaceholders> loadAndUpdateSuggestPlaceholdersProvider, dagger.internal.Provider<StartCreatingWithOnboardingUpdatePlaceholders> updatePlaceholdersProvider, dagger.internal.Provider<StartCreatingWithOnboardingGetRandomSuggestPlaceholder> getRandomSuggestPlaceholderProvider, dagger.internal.Provider<ResourceProvider> resourcesProvider, dagger.internal.Provider<StartCreatingWithOnboardingClearTaskDraft> clearTaskDraftProvider, dagger.internal.Provider<StartCreatingWithOnboardingGetCurrentTasks> getCurrentTasksProvider, dagger.internal.Provider<StartCreatingWithOnboardingGetTaskChangeFromPush> getTaskChangeFromPushProvider, dagger.internal.Provider<StartCreatingWithOnboardingGetTaskDraft> getTaskDraftProvider, dagger.internal.Provider<StartCreatingWithOnboardingInitCurrentTask> initCurrentTaskProvider, dagger.internal.Provider<StartCreatingWithOnboardingLoadCurrentTasks> loadCurrentTasksProvider) {
        this.module = taskCreationModule;
        this.reducerProvider = reducerProvider;
        this.osProvider = osProvider;
        this.presentationControllerProvider = presentationControllerProvider;
        this.eventHandlerProvider = eventHandlerProvider;
        this.loadAndUpdateSuggestPlaceholdersProvider = loadAndUpdateSuggestPlaceholdersProvider;
        this.updatePlaceholdersProvider = updatePlaceholdersProvider;
        this.getRandomSuggestPlaceholderProvider = getRandomSuggestPlaceholderProvider;
        this.resourcesProvider = resourcesProvider;
        this.clearTaskDraftProvider = clearTaskDraftProvider;
        this.getCurrentTasksProvider = getCurrentTasksProvider;
        this.getTaskChangeFromPushProvider = getTaskChangeFromPushProvider;
        this.getTaskDraftProvider = getTaskDraftProvider;
        this.initCurrentTaskProvider = initCurrentTaskProvider;
        this.loadCurrentTasksProvider = loadCurrentTasksProvider;
    }

    /**
     * Static entry point used by ComponentImpl.initialize. The parameter order must match the
     * constructor; every provider here has a distinct type argument, so a swapped pair fails to
     * compile instead of miswiring silently.
     */
    public static ControllerFactory create(TaskCreationModule taskCreationModule, dagger.internal.Provider<StartCreatingWithOnboardingReducer> reducerProvider, dagger.internal.Provider<CachedThreadPoolDispatcher> osProvider, dagger.internal.Provider<BaseControllerDependencies> presentationControllerProvider, dagger.internal.Provider<EventHandler> eventHandlerProvider, dagger.internal.Provider<LoadAndUpdateSuggestPlaceholders> loadAndUpdateSuggestPlaceholdersProvider, dagger.internal.Provider<StartCreatingWithOnboardingUpdatePlaceholders> updatePlaceholdersProvider, dagger.internal.Provider<StartCreatingWithOnboardingGetRandomSuggestPlaceholder> getRandomSuggestPlaceholderProvider, dagger.internal.Provider<ResourceProvider> resourcesProvider, dagger.internal.Provider<StartCreatingWithOnboardingClearTaskDraft> clearTaskDraftProvider, dagger.internal.Provider<StartCreatingWithOnboardingGetCurrentTasks> getCurrentTasksProvider, dagger.internal.Provider<StartCreatingWithOnboardingGetTaskChangeFromPush> getTaskChangeFromPushProvider, dagger.internal.Provider<StartCreatingWithOnboardingGetTaskDraft> getTaskDraftProvider, dagger.internal.Provider<StartCreatingWithOnboardingInitCurrentTask> initCurrentTaskProvider, dagger.internal.Provider<StartCreatingWithOnboardingLoadCurrentTasks> loadCurrentTasksProvider) {
        return new ControllerFactory(taskCreationModule, reducerProvider, osProvider, presentationControllerProvider, eventHandlerProvider, loadAndUpdateSuggestPlaceholdersProvider, updatePlaceholdersProvider, getRandomSuggestPlaceholderProvider, resourcesProvider, clearTaskDraftProvider, getCurrentTasksProvider, getTaskChangeFromPushProvider, getTaskDraftProvider, initCurrentTaskProvider, loadCurrentTasksProvider);
    }

    /**
     * Builds the controller from values that are already resolved, so code holding the
     * dependencies can make a controller without providers. checkNotNullFromProvides throws
     * NullPointerException if TaskCreationModule.controller returns null, so the failure happens
     * at construction instead of at first use.
     */
    public static StartCreatingWithOnboardingController provideController(TaskCreationModule taskCreationModule, StartCreatingWithOnboardingReducer startCreatingWithOnboardingReducer, CachedThreadPoolDispatcher cachedThreadPoolDispatcher, BaseControllerDependencies baseControllerDependencies, EventHandler eventHandler, LoadAndUpdateSuggestPlaceholders loadAndUpdateSuggestPlaceholders, StartCreatingWithOnboardingUpdatePlaceholders startCreatingWithOnboardingUpdatePlaceholders, StartCreatingWithOnboardingGetRandomSuggestPlaceholder startCreatingWithOnboardingGetRandomSuggestPlaceholder, ResourceProvider resourceProvider, StartCreatingWithOnboardingClearTaskDraft startCreatingWithOnboardingClearTaskDraft, StartCreatingWithOnboardingGetCurrentTasks startCreatingWithOnboardingGetCurrentTasks, StartCreatingWithOnboardingGetTaskChangeFromPush startCreatingWithOnboardingGetTaskChangeFromPush, StartCreatingWithOnboardingGetTaskDraft startCreatingWithOnboardingGetTaskDraft, StartCreatingWithOnboardingInitCurrentTask startCreatingWithOnboardingInitCurrentTask, StartCreatingWithOnboardingLoadCurrentTasks startCreatingWithOnboardingLoadCurrentTasks) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(taskCreationModule.controller(startCreatingWithOnboardingReducer, cachedThreadPoolDispatcher, baseControllerDependencies, eventHandler, loadAndUpdateSuggestPlaceholders, startCreatingWithOnboardingUpdatePlaceholders, startCreatingWithOnboardingGetRandomSuggestPlaceholder, resourceProvider, startCreatingWithOnboardingClearTaskDraft, startCreatingWithOnboardingGetCurrentTasks, startCreatingWithOnboardingGetTaskChangeFromPush, startCreatingWithOnboardingGetTaskDraft, startCreatingWithOnboardingInitCurrentTask, startCreatingWithOnboardingLoadCurrentTasks));
    }

    /**
     * Resolves all fourteen providers in field order, since Java evaluates arguments left to
     * right, then delegates to provideController. If any provider throws, for example because a
     * component getter returned null, no controller is built. Each call resolves again, so calling
     * get() repeatedly on an unwrapped factory would ask the module for a new controller every
     * time.
     */
    @Override
    public StartCreatingWithOnboardingController get() {
        return provideController(this.module, this.reducerProvider.get(), this.osProvider.get(), this.presentationControllerProvider.get(), this.eventHandlerProvider.get(), this.loadAndUpdateSuggestPlaceholdersProvider.get(), this.updatePlaceholdersProvider.get(), this.getRandomSuggestPlaceholderProvider.get(), this.resourcesProvider.get(), this.clearTaskDraftProvider.get(), this.getCurrentTasksProvider.get(), this.getTaskChangeFromPushProvider.get(), this.getTaskDraftProvider.get(), this.initCurrentTaskProvider.get(), this.loadCurrentTasksProvider.get());
    }
}
