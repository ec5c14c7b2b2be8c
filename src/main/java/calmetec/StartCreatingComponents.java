/*
 * Builds the dependency graph for the start-creating-with-onboarding screen. A factory checks the
 * module, AppComponent and FcmDependencies, and ComponentImpl wires one provider per dependency in
 * initialize. Dependencies owned elsewhere are read through small adapters that call AppComponent
 * or FcmDependencies on each get(). Objects built by TaskCreationModule are wrapped in
 * DoubleCheck, so each is created once per component and shared. No dependency is obtained while
 * wiring; objects come into being only when inject() or presentation() pulls the controller or
 * presenter factory, which then resolves its inputs recursively.
 */
package calmetec;

import analytics.core.EventHandler;
import app.di2.AppComponent;
import app.di2.FcmDependencies;
import com.zalmefen.createTask.suggestPlaceholders.interactors.GetCachedSuggestPlaceholders;
import com.zalmefen.createTask.suggestPlaceholders.interactors.LoadAndUpdateSuggestPlaceholders;
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.android.StartCreatingWithOnboardingFragment;
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.android.StartCreatingWithOnboardingFragmentInjector;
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
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.presentation.StartCreatingWithOnboardingPresenterFactory;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.fcm.domain.ApplicationEventSource;
import com.zalmefen.network.interactors.tasks.GetUserTasks;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import app.resources.ResourceProvider;
import data.onboarding.StartCreatingWithOnboardingPlaceholderRepository;
import data.onboarding.StartCreatingWithOnboardingRepository;
import task.wizard.entity.IxsaRaInitInfoRepository;

public final class StartCreatingComponents {
    /**
     * Returns a fresh factory on each call; the factory has no fields, so separate factories
     * produce independent components.
     */
    public static TaskCreationComponent.Factory newComponentFactory() {
        return new ComponentFactoryImpl();
    }

    /**
     * Each create call yields a new ComponentImpl, so memoized objects such as the controller and
     * the repositories are shared only within one component, never across components.
     */
    private static final class ComponentFactoryImpl implements TaskCreationComponent.Factory {
        @Override
        public TaskCreationComponent create(TaskCreationModule taskCreationModule, AppComponent appComponent, FcmDependencies fcmDependencies) {
            // All three arguments are checked before construction, so a null fails here with
            // NullPointerException rather than later inside some provider's get().
            dagger.internal.Preconditions.checkNotNull(taskCreationModule);
            dagger.internal.Preconditions.checkNotNull(appComponent);
            dagger.internal.Preconditions.checkNotNull(fcmDependencies);
            return new ComponentImpl(taskCreationModule, appComponent, fcmDependencies);
        }
    }

    /**
     * Holds a provider for every node of the graph. The fields are assigned once in initialize,
     * and each memoized provider keeps the instance it creates for as long as the component is
     * referenced.
     */
    private static final class ComponentImpl implements TaskCreationComponent {
        private final ComponentImpl component;
        /**
         * Not memoized: each resolution calls AppComponent.getDataLocker, so whether one locker is
         * shared depends on AppComponent. This provider feeds eight factories: reducer, update
         * placeholders, clear draft, get current tasks, push change, get draft, init and load.
         */
        dagger.internal.Provider<DataLocker> dataLockerProvider;
        /**
         * The delegate is not cached here, but the three repositories built from it (placeholder,
         * onboarding and task draft) are, so the delegate is read at most once per repository per
         * component.
         */
        dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider;
        dagger.internal.Provider<StartCreatingWithOnboardingPlaceholderRepository> placeholderRepositoryProvider;
        /**
         * The onboarding repository is shared by the reducer and by the get-current, push-change,
         * init and load interactors.
         */
        dagger.internal.Provider<StartCreatingWithOnboardingRepository> onboardingRepositoryProvider;
        dagger.internal.Provider<StartCreatingWithOnboardingReducer> reducerProvider;
        dagger.internal.Provider<CachedThreadPoolDispatcher> osProvider;
        dagger.internal.Provider<BaseControllerDependencies> presentationControllerProvider;
        dagger.internal.Provider<EventHandler> eventHandlerProvider;
        dagger.internal.Provider<LoadAndUpdateSuggestPlaceholders> loadAndUpdateSuggestPlaceholdersProvider;
        dagger.internal.Provider<StartCreatingWithOnboardingUpdatePlaceholders> updatePlaceholdersProvider;
        dagger.internal.Provider<GetCachedSuggestPlaceholders> getCachedSuggestPlaceholdersProvider;
        dagger.internal.Provider<ResourceProvider> resourcesProvider;
        dagger.internal.Provider<StartCreatingWithOnboardingGetRandomSuggestPlaceholder> getRandomSuggestPlaceholderProvider;
        dagger.internal.Provider<IxsaRaInitInfoRepository> taskDraftRepositoryProvider;
        dagger.internal.Provider<StartCreatingWithOnboardingClearTaskDraft> clearTaskDraftProvider;
        dagger.internal.Provider<StartCreatingWithOnboardingGetCurrentTasks> getCurrentTasksProvider;
        dagger.internal.Provider<ApplicationEventSource> fcmDomainProvider;
        dagger.internal.Provider<StartCreatingWithOnboardingGetTaskChangeFromPush> getTaskChangeFromPushProvider;
        dagger.internal.Provider<StartCreatingWithOnboardingGetTaskDraft> getTaskDraftProvider;
        dagger.internal.Provider<StartCreatingWithOnboardingInitCurrentTask> initCurrentTaskProvider;
        dagger.internal.Provider<GetUserTasks> getUserTasksProvider;
        dagger.internal.Provider<StartCreatingWithOnboardingLoadCurrentTasks> loadCurrentTasksProvider;
        dagger.internal.Provider<StartCreatingWithOnboardingController> controllerProvider;
        dagger.internal.Provider<StartCreatingWithOnboardingPresenterFactory> presentationProvider;

        /**
         * Only wires providers, through initialize. No AppComponent or FcmDependencies getter is
         * called during construction, so a missing app dependency surfaces only on first
         * resolution.
         */
        ComponentImpl(TaskCreationModule taskCreationModule, AppComponent appComponent, FcmDependencies fcmDependencies) {
            this.component = this;
            initialize(taskCreationModule, appComponent, fcmDependencies);
        }

        /**
         * Order matters here because each factory stores the provider references it is given. Each
         * provider field must therefore be assigned before any factory that takes it. Moving a
         * line below its first use would hand that factory a null provider, which fails with
         * NullPointerException on its first get(), not here.
         */
        private void initialize(final TaskCreationModule taskCreationModule, final AppComponent appComponent, final FcmDependencies fcmDependencies) {
            this.dataLockerProvider = new DataLockerProvider(appComponent);
            this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponent);
            // Wrapping in DoubleCheck makes the placeholder repository a single instance, shared
            // by the reducer and by UpdatePlaceholdersFactory.
            dagger.internal.Provider<StartCreatingWithOnboardingPlaceholderRepository> placeholderRepositoryProvider = dagger.internal.DoubleCheck.provider(PlaceholderRepositoryFactory.create(taskCreationModule, this.repositoryDelegateProvider));
            this.placeholderRepositoryProvider = placeholderRepositoryProvider;
            dagger.internal.Provider<StartCreatingWithOnboardingRepository> onboardingRepositoryProvider = dagger.internal.DoubleCheck.provider(StartCreatingRepositoryFactory.create(taskCreationModule, this.repositoryDelegateProvider));
            this.onboardingRepositoryProvider = onboardingRepositoryProvider;
            // Memoized, so the controller and the presenter factory receive the same reducer; an
            // unwrapped factory would call the module again for each of them.
            this.reducerProvider = dagger.internal.DoubleCheck.provider(ReducerFactory.create(taskCreationModule, this.dataLockerProvider, placeholderRepositoryProvider, onboardingRepositoryProvider));
            // The AppComponent-backed providers from here on are plain adapters: each get() calls
            // the matching getter and throws NullPointerException if it returns null.
            this.osProvider = new OsProvider(appComponent);
            this.presentationControllerProvider = new PresentationControllerProvider(appComponent);
            this.eventHandlerProvider = new EventHandlerProvider(appComponent);
            this.loadAndUpdateSuggestPlaceholdersProvider = new LoadAndUpdateSuggestPlaceholdersProvider(appComponent);
            this.updatePlaceholdersProvider = dagger.internal.DoubleCheck.provider(UpdatePlaceholdersFactory.create(taskCreationModule, this.dataLockerProvider, this.placeholderRepositoryProvider));
            this.getCachedSuggestPlaceholdersProvider = new GetCachedSuggestPlaceholdersProvider(appComponent);
            // This one adapter object reaches GetRandomSuggestPlaceholderFactory,
            // ControllerFactory and PresentationFactory.
            ResourceProviderProvider resourcesProvider = new ResourceProviderProvider(appComponent);
            this.resourcesProvider = resourcesProvider;
            this.getRandomSuggestPlaceholderProvider = dagger.internal.DoubleCheck.provider(GetRandomSuggestPlaceholderFactory.create(taskCreationModule, this.getCachedSuggestPlaceholdersProvider, resourcesProvider));
            // One memoized draft repository serves both the clear-draft and get-draft interactors.
            dagger.internal.Provider<IxsaRaInitInfoRepository> taskDraftRepositoryProvider = dagger.internal.DoubleCheck.provider(TaskDraftRepositoryFactory.create(taskCreationModule, this.repositoryDelegateProvider));
            this.taskDraftRepositoryProvider = taskDraftRepositoryProvider;
            this.clearTaskDraftProvider = dagger.internal.DoubleCheck.provider(ClearTaskDraftFactory.create(taskCreationModule, this.dataLockerProvider, taskDraftRepositoryProvider));
            this.getCurrentTasksProvider = dagger.internal.DoubleCheck.provider(GetCurrentTasksFactory.create(taskCreationModule, this.dataLockerProvider, this.onboardingRepositoryProvider));
            // The only provider that reads FcmDependencies; only GetTaskChangeFromPushFactory on
            // the next line uses it.
            this.fcmDomainProvider = new FcmDomainProvider(fcmDependencies);
            this.getTaskChangeFromPushProvider = dagger.internal.DoubleCheck.provider(GetTaskChangeFromPushFactory.create(taskCreationModule, this.fcmDomainProvider, this.dataLockerProvider, this.onboardingRepositoryProvider));
            this.getTaskDraftProvider = dagger.internal.DoubleCheck.provider(GetTaskDraftFactory.create(taskCreationModule, this.dataLockerProvider, this.taskDraftRepositoryProvider));
            this.initCurrentTaskProvider = dagger.internal.DoubleCheck.provider(InitCurrentTaskFactory.create(taskCreationModule, this.onboardingRepositoryProvider, this.dataLockerProvider));
            // GetUserTasks is needed only by the load-current-tasks interactor.
            GetUserTasksProvider getUserTasksProvider = new GetUserTasksProvider(appComponent);
            this.getUserTasksProvider = getUserTasksProvider;
            this.loadCurrentTasksProvider = dagger.internal.DoubleCheck.provider(LoadCurrentTasksFactory.create(taskCreationModule, this.onboardingRepositoryProvider, this.dataLockerProvider, getUserTasksProvider));
            // Every provider the controller takes is assigned above this line. Memoization means
            // that all fragments injected by this component share one controller.
            this.controllerProvider = dagger.internal.DoubleCheck.provider(ControllerFactory.create(taskCreationModule, this.reducerProvider, this.osProvider, this.presentationControllerProvider, this.eventHandlerProvider, this.loadAndUpdateSuggestPlaceholdersProvider, this.updatePlaceholdersProvider, this.getRandomSuggestPlaceholderProvider, this.resourcesProvider, this.clearTaskDraftProvider, this.getCurrentTasksProvider, this.getTaskChangeFromPushProvider, this.getTaskDraftProvider, this.initCurrentTaskProvider, this.loadCurrentTasksProvider));
            // The presenter factory reuses the memoized reducer and the same resource adapter as
            // the controller, so both see one reducer instance.
            this.presentationProvider = dagger.internal.DoubleCheck.provider(PresentationFactory.create(taskCreationModule, this.reducerProvider, this.resourcesProvider));
        }

        /**
         * Resolves the memoized controller and sets it on the fragment through
         * StartCreatingWithOnboardingFragmentInjector; the first call builds the controller and
         * its whole dependency chain. Returns the same fragment it was given.
         */
        private StartCreatingWithOnboardingFragment injectStartCreatingWithOnboardingFragment(StartCreatingWithOnboardingFragment startCreatingWithOnboardingFragment) {
            StartCreatingWithOnboardingFragmentInjector.injectController(startCreatingWithOnboardingFragment, this.controllerProvider.get());
            return startCreatingWithOnboardingFragment;
        }

        /**
         * Returns the memoized presenter factory; the first call builds it, along with the reducer
         * if the controller has not already done so.
         */
        @Override
        public StartCreatingWithOnboardingPresenterFactory presentation() {
            return this.presentationProvider.get();
        }

        /**
         * Calling inject twice, or on two fragments, hands over the same controller instance,
         * since its provider is memoized.
         */
        @Override
        public void inject(StartCreatingWithOnboardingFragment startCreatingWithOnboardingFragment) {
            injectStartCreatingWithOnboardingFragment(startCreatingWithOnboardingFragment);
        }

        /**
         * Each adapter below holds only its source object and returns that source's value on every
         * get(), with checkNotNullFromComponent turning a null into NullPointerException; none of
         * them caches.
         */
        private static final class DataLockerProvider implements dagger.internal.Provider<DataLocker> {
            private final AppComponent appComponent;

            DataLockerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DataLocker get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getDataLocker());
            }
        }

        private static final class RepositoryDelegateProvider implements dagger.internal.Provider<RepositoryDelegate> {
            private final AppComponent appComponent;

            RepositoryDelegateProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public RepositoryDelegate get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getRepositoryDelegate());
            }
        }

        private static final class OsProvider implements dagger.internal.Provider<CachedThreadPoolDispatcher> {
            private final AppComponent appComponent;

            OsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CachedThreadPoolDispatcher get() {
                // The dispatcher is obtained through AppComponent.getOsInfo.
                return dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getOsInfo());
            }
        }

        private static final class PresentationControllerProvider implements dagger.internal.Provider<BaseControllerDependencies> {
            private final AppComponent appComponent;

            PresentationControllerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BaseControllerDependencies get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getBaseControllerDependencies());
            }
        }

        private static final class EventHandlerProvider implements dagger.internal.Provider<EventHandler> {
            private final AppComponent appComponent;

            EventHandlerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public EventHandler get() {
                // The EventHandler is obtained through AppComponent.getDealRepository.
                return dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getDealRepository());
            }
        }

        private static final class LoadAndUpdateSuggestPlaceholdersProvider implements dagger.internal.Provider<LoadAndUpdateSuggestPlaceholders> {
            private final AppComponent appComponent;

            LoadAndUpdateSuggestPlaceholdersProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public LoadAndUpdateSuggestPlaceholders get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getLoadAndUpdateSuggestPlaceholders());
            }
        }

        private static final class GetCachedSuggestPlaceholdersProvider implements dagger.internal.Provider<GetCachedSuggestPlaceholders> {
            private final AppComponent appComponent;

            GetCachedSuggestPlaceholdersProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public GetCachedSuggestPlaceholders get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getCachedSuggestPlaceholders());
            }
        }

        private static final class ResourceProviderProvider implements dagger.internal.Provider<ResourceProvider> {
            private final AppComponent appComponent;

            ResourceProviderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ResourceProvider get() {
                // The ResourceProvider is obtained through AppComponent.getResourceManager.
                return dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getResourceManager());
            }
        }

        private static final class FcmDomainProvider implements dagger.internal.Provider<ApplicationEventSource> {
            private final FcmDependencies fcmDependencies;

            FcmDomainProvider(FcmDependencies fcmDependencies) {
                this.fcmDependencies = fcmDependencies;
            }

            @Override
            public ApplicationEventSource get() {
                // A null from getFcmRegistration fails here, on first resolution of the
                // push-change interactor.
                return dagger.internal.Preconditions.checkNotNullFromComponent(this.fcmDependencies.getFcmRegistration());
            }
        }

        private static final class GetUserTasksProvider implements dagger.internal.Provider<GetUserTasks> {
            private final AppComponent appComponent;

            GetUserTasksProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public GetUserTasks get() {
                // Delegates to AppComponent.getUserTasks.
                return dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getUserTasks());
            }
        }
    }
}
