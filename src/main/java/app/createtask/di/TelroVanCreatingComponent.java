/*
 * Builds the dependency graph for the start-creating task screen. A static create returns a
 * factory, and that factory's create checks its three inputs and constructs the graph. The graph
 * then injects the fragment's controller and hands out the presenter factory. All providers are
 * built eagerly in initialize, but the objects behind them are made lazily on first get. Objects
 * from AppComponent and FcmDependencies are re-read on every get, while each module-built object
 * is wrapped in DoubleCheck, so it is created at most once per component and shared by everything
 * that depends on it.
 */
package app.createtask.di;

import analytics.core.EventHandler;
import com.zalmefen.createTask.suggestPlaceholders.interactors.GetCachedSuggestPlaceholders;
import com.zalmefen.createTask.suggestPlaceholders.interactors.LoadAndUpdateSuggestPlaceholders;
import com.zalmefen.createTaskImpl.telroVanCreating.android.TelroVanCreatingTaskFragment;
import com.zalmefen.createTaskImpl.telroVanCreating.android.TelroVanCreatingTaskFragmentInjector;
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
import com.zalmefen.createTaskImpl.telroVanCreating.presentation.TelroVanCreatingTaskPresenterFactory;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.fcm.domain.ApplicationEventSource;
import com.zalmefen.network.interactors.tasks.GetUserTasks;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di2.AppComponent;
import app.di2.FcmDependencies;
import repositories.PlaceholdersRepository;
import repositories.TaskRepository;
import app.resources.ResourceProvider;
import task.wizard.entity.IxsaRaInitInfoRepository;

/**
 * Wires the start-creating screen. Objects owned by AppComponent and FcmDependencies are wrapped
 * in small providers, and screen-level objects are built through TelroVanCreatingModule by the
 * factory classes in this package.
 */
public final class TelroVanCreatingComponent {
    /**
     * Each call returns a new, stateless factory; no graph exists until that factory's create
     * runs.
     */
    public static TelroVanCreatingComponentContract.Factory create() {
        return new ComponentFactory();
    }

    /**
     * Holds no state, so every create call yields an independent component with its own cached
     * instances.
     */
    private static final class ComponentFactory implements TelroVanCreatingComponentContract.Factory {

        @Override
        public TelroVanCreatingComponentContract create(AppComponent appComponent, FcmDependencies fcmDependencies, TelroVanCreatingModule module) {
            // All three inputs are checked up front, so a null argument fails here with
            // NullPointerException instead of later inside some provider's get.
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(fcmDependencies);
            Preconditions.checkNotNull(module);
            // The constructor takes the module first, unlike this method's signature.
            return new TelroVanCreatingComponentImpl(module, appComponent, fcmDependencies);
        }
    }

    /**
     * The scoped providers in its fields make each instance own one copy of every module-built
     * object, so two components built from the same AppComponent do not share a controller or
     * reducer.
     */
    private static final class TelroVanCreatingComponentImpl implements TelroVanCreatingComponentContract {
        private final TelroVanCreatingComponentImpl component = this;
        Provider<CachedThreadPoolDispatcher> osProvider;
        Provider<BaseControllerDependencies> presentationControllerProvider;
        Provider<DataLocker> dataLockerProvider;
        Provider<RepositoryDelegate> repositoryDelegateProvider;
        Provider<TaskRepository> taskRepositoryProvider;
        /**
         * Holds the PlaceholdersRepository shared by the reducer and the placeholder-update
         * interactor.
         */
        Provider<PlaceholdersRepository> taskRepositoryAltProvider;
        Provider<TelroVanCreatingTaskReducer> reducerProvider;
        Provider<IxsaRaInitInfoRepository> draftGatewayProvider;
        Provider<ClearTaskDraft> clearTaskDraftProvider;
        Provider<GetTaskDraft> getTaskDraftProvider;
        /**
         * Holds the EventHandler taken from AppComponent.getDealRepository and passed to the
         * controller.
         */
        Provider<EventHandler> draftFactoryProvider;
        /**
         * Holds the ResourceProvider read from AppComponent.getResourceManager; the
         * random-placeholder interactor, the controller and the presenter factory all draw from
         * it.
         */
        Provider<ResourceProvider> taskFactoryProvider;
        Provider<InitCurrentTasks> initCurrentTasksProvider;
        Provider<GetUserTasks> getUserTasksProvider;
        Provider<LoadCurrentTasks> loadCurrentTasksProvider;
        Provider<GetCurrentTasks> getCurrentTasksProvider;
        Provider<ApplicationEventSource> fcmDomainProvider;
        Provider<GetTaskChangeFromPushForTelroVanCreating> getTaskChangeProvider;
        Provider<LoadAndUpdateSuggestPlaceholders> loadAndUpdatePlaceholdersProvider;
        Provider<GetCachedSuggestPlaceholders> getCachedPlaceholdersProvider;
        Provider<WhiteGetRandomSuggestPlaceholder> randomPlaceholderProvider;
        Provider<UpdateWhitePlaceholders> updatePlaceholdersProvider;
        Provider<TelroVanCreatingTaskController> controllerProvider;
        Provider<TelroVanCreatingTaskPresenterFactory> presentationProvider;

        TelroVanCreatingComponentImpl(TelroVanCreatingModule telroVanCreatingModule, AppComponent appComponent, FcmDependencies fcmDependencies) {

            // Every provider field is filled here before the constructor returns, so inject and
            // presentation can be called straight after creation.
            this.initialize(telroVanCreatingModule, appComponent, fcmDependencies);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final TelroVanCreatingModule telroVanCreatingModule, final AppComponent appComponent, FcmDependencies fcmDependencies) {
            // Order matters: each Factory.create captures the current value of the provider fields
            // it is given, so every provider must be assigned before any line that passes it on.
            // For example, draftGatewayProvider is set before the two draft factories that take
            // it. Moving it below them would hand them null, and their first get would throw
            // NullPointerException.
            this.osProvider = new OsProvider(appComponent);
            this.presentationControllerProvider = new PresentationControllerProvider(appComponent);
            // The AppComponent wrappers are not DoubleCheck-wrapped, so every get calls back into
            // AppComponent, and any sharing of those objects depends on how AppComponent supplies
            // them.
            this.dataLockerProvider = new DataLockerProvider(appComponent);
            this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponent);
            // DoubleCheck caches the first result, so the reducer and the four task interactors
            // (init, load, get current and push change) all receive one TaskRepository per
            // component.
            this.taskRepositoryProvider = DoubleCheck.provider(TaskCreationRepositoryFactory.create(telroVanCreatingModule, repositoryDelegateProvider));
            // Built from the same RepositoryDelegate provider as the task repository but through a
            // separate module method. The reducer and the placeholder-update interactor share this
            // instance.
            this.taskRepositoryAltProvider = DoubleCheck.provider(PlaceholderRepositoryFactory.create(telroVanCreatingModule, repositoryDelegateProvider));
            // The reducer depends on both repositories, so both must already be assigned above.
            this.reducerProvider = DoubleCheck.provider(TelroVanCreatingTaskReducerFactory.create(telroVanCreatingModule, dataLockerProvider, taskRepositoryProvider, taskRepositoryAltProvider));
            // One gateway per component, shared by the clear-draft and get-draft interactors on
            // the next two lines.
            this.draftGatewayProvider = DoubleCheck.provider(DraftGatewayFactory.create(telroVanCreatingModule, repositoryDelegateProvider));
            this.clearTaskDraftProvider = DoubleCheck.provider(ClearTaskDraftFactory.create(telroVanCreatingModule, dataLockerProvider, draftGatewayProvider));
            this.getTaskDraftProvider = DoubleCheck.provider(GetTaskDraftFactory.create(telroVanCreatingModule, dataLockerProvider, draftGatewayProvider));
            this.draftFactoryProvider = new DraftFactoryProvider(appComponent);
            this.taskFactoryProvider = new TaskFactoryProvider(appComponent);
            this.initCurrentTasksProvider = DoubleCheck.provider(InitCurrentTasksFactory.create(telroVanCreatingModule, taskRepositoryProvider, dataLockerProvider));
            // GetUserTasks comes straight from AppComponent and is consumed only by
            // LoadCurrentTasks below.
            this.getUserTasksProvider = new GetUserTasksProvider(appComponent);
            this.loadCurrentTasksProvider = DoubleCheck.provider(LoadCurrentTasksFactory.create(telroVanCreatingModule, dataLockerProvider, taskRepositoryProvider, getUserTasksProvider));
            this.getCurrentTasksProvider = DoubleCheck.provider(GetCurrentTasksFactory.create(telroVanCreatingModule, taskRepositoryProvider, dataLockerProvider));
            // This is the one dependency drawn from FcmDependencies rather than AppComponent.
            this.fcmDomainProvider = new FcmDomainProvider(fcmDependencies);
            this.getTaskChangeProvider = DoubleCheck.provider(GetTaskChangeFromPushFactory.create(telroVanCreatingModule, dataLockerProvider, taskRepositoryProvider, fcmDomainProvider));
            // Passed to the controller through this unscoped wrapper, so the controller gets
            // whatever AppComponent returns at the moment it is built.
            this.loadAndUpdatePlaceholdersProvider = new LoadAndUpdateSuggestPlaceholdersProvider(appComponent);
            this.getCachedPlaceholdersProvider = new GetCachedSuggestPlaceholdersProvider(appComponent);
            // Its inputs, the cached-placeholders source and the ResourceProvider, are unscoped,
            // but the built interactor itself is cached.
            this.randomPlaceholderProvider = DoubleCheck.provider(WhiteGetRandomSuggestPlaceholderFactory.create(telroVanCreatingModule, getCachedPlaceholdersProvider, taskFactoryProvider));
            this.updatePlaceholdersProvider = DoubleCheck.provider(UpdateWhitePlaceholdersFactory.create(telroVanCreatingModule, dataLockerProvider, taskRepositoryAltProvider));
            // Assigned only after all fourteen inputs exist. DoubleCheck makes every fragment
            // injected through this component receive the same controller instance, built on the
            // first injection.
            this.controllerProvider = DoubleCheck.provider(TelroVanCreatingTaskControllerFactory.create(telroVanCreatingModule, osProvider, presentationControllerProvider, reducerProvider, clearTaskDraftProvider, getTaskDraftProvider, draftFactoryProvider, taskFactoryProvider, initCurrentTasksProvider, loadCurrentTasksProvider, getCurrentTasksProvider, getTaskChangeProvider, loadAndUpdatePlaceholdersProvider, randomPlaceholderProvider, updatePlaceholdersProvider));
            // Shares reducerProvider with the controller, so the presenter factory and the
            // controller hold one reducer instance.
            this.presentationProvider = DoubleCheck.provider(TelroVanCreatingPresenterFactory.create(telroVanCreatingModule, reducerProvider, taskFactoryProvider));
        }

        /**
         * The first injection triggers creation of the controller and, through it, of every scoped
         * object it depends on.
         */
        private TelroVanCreatingTaskFragment injectFragment(TelroVanCreatingTaskFragment telroVanCreatingTaskFragment) {
            TelroVanCreatingTaskFragmentInjector.injectController(telroVanCreatingTaskFragment, controllerProvider.get());
            return telroVanCreatingTaskFragment;
        }

        @Override
        public TelroVanCreatingTaskPresenterFactory presentation() {
            return presentationProvider.get();
        }

        @Override
        public void inject(TelroVanCreatingTaskFragment telroVanCreatingTaskFragment) {
            injectFragment(telroVanCreatingTaskFragment);
        }

        /**
         * Each wrapper below holds only its source and defers the lookup to get.
         * checkNotNullFromComponent turns a null from the source into NullPointerException at that
         * point.
         */
        private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
            private final AppComponent appComponent;

            OsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CachedThreadPoolDispatcher get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getOsInfo());
            }
        }

        private static final class PresentationControllerProvider implements Provider<BaseControllerDependencies> {
            private final AppComponent appComponent;

            PresentationControllerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BaseControllerDependencies get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getBaseControllerDependencies());
            }
        }

        private static final class DataLockerProvider implements Provider<DataLocker> {
            private final AppComponent appComponent;

            DataLockerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DataLocker get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getDataLocker());
            }
        }

        private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
            private final AppComponent appComponent;

            RepositoryDelegateProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public RepositoryDelegate get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getRepositoryDelegate());
            }
        }

        private static final class DraftFactoryProvider implements Provider<EventHandler> {
            private final AppComponent appComponent;

            DraftFactoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public EventHandler get() {
                // The EventHandler is obtained through getDealRepository on every call.
                return Preconditions.checkNotNullFromComponent(this.appComponent.getDealRepository());
            }
        }

        private static final class TaskFactoryProvider implements Provider<ResourceProvider> {
            private final AppComponent appComponent;

            TaskFactoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ResourceProvider get() {
                // Called each time the ResourceProvider is needed, with no caching at this level.
                return Preconditions.checkNotNullFromComponent(this.appComponent.getResourceManager());
            }
        }

        private static final class GetUserTasksProvider implements Provider<GetUserTasks> {
            private final AppComponent appComponent;

            GetUserTasksProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public GetUserTasks get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getUserTasks());
            }
        }

        private static final class FcmDomainProvider implements Provider<ApplicationEventSource> {
            private final FcmDependencies fcmDependencies;

            FcmDomainProvider(FcmDependencies fcmDependencies) {
                this.fcmDependencies = fcmDependencies;
            }

            @Override
            public ApplicationEventSource get() {
                // Reads getFcmRegistration on every call, so a null registration fails here, not
                // when the component is created.
                return Preconditions.checkNotNullFromComponent(this.fcmDependencies.getFcmRegistration());
            }
        }

        private static final class LoadAndUpdateSuggestPlaceholdersProvider implements Provider<LoadAndUpdateSuggestPlaceholders> {
            private final AppComponent appComponent;

            LoadAndUpdateSuggestPlaceholdersProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public LoadAndUpdateSuggestPlaceholders get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getLoadAndUpdateSuggestPlaceholders());
            }
        }

        private static final class GetCachedSuggestPlaceholdersProvider implements Provider<GetCachedSuggestPlaceholders> {
            private final AppComponent appComponent;

            GetCachedSuggestPlaceholdersProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public GetCachedSuggestPlaceholders get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getCachedSuggestPlaceholders());
            }
        }
    }
}
