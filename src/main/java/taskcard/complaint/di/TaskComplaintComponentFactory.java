/*
 * Wires the object graph for the task complaint feature. The static factory() returns a component
 * factory whose create() null-checks its inputs and builds a component. In one initialize pass,
 * that component links providers for app-level services to module-backed factories for the
 * repository, reducer, interactors, controller and presenter factory. App-level values are fetched
 * from AppComponent by small adapter providers on every request. The module-built objects are
 * wrapped in DoubleCheck, so each one is created once per component and then shared.
 */
package taskcard.complaint.di;

import app.di2.AppComponent;
import app.di2.FcmDependencies;
import app.data.results.ComplaintsReasonsLoader;
import analytics.core.EventHandler;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.network.interactors.complaints.CreateComplaint;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.taskCardImpl.features.complaint.android.TaskComplaintFragment;
import com.zalmefen.taskCardImpl.features.complaint.android.TaskComplaintFragmentInjector;
import com.zalmefen.taskCardImpl.features.complaint.interactors.GetComplaintReasonInfo;
import com.zalmefen.taskCardImpl.features.complaint.interactors.InitTaskComplaint;
import com.zalmefen.taskCardImpl.features.complaint.interactors.LoadTaskComplaintReasons;
import com.zalmefen.taskCardImpl.features.complaint.interactors.TaskComplaintReducer;
import com.zalmefen.taskCardImpl.features.complaint.interactors.UpdateReason;
import com.zalmefen.taskCardImpl.features.complaint.presentation.TaskComplaintController;
import com.zalmefen.taskCardImpl.features.complaint.presentation.TaskComplaintPresenterFactory;
import app.data.taskcomplaint.TaskComplaintRepository;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;

public final class TaskComplaintComponentFactory {

    /**
     * Returns a new factory with no fields on each call. Every TaskComplaintComponent it creates
     * has its own provider graph and therefore its own single instances.
     */
    public static TaskComplaintComponent.TaskComplaintComponentFactory factory() {
        return new TaskComplaintComponentFactory.ComponentFactoryImpl();
    }

    private static final class ComponentFactoryImpl implements TaskComplaintComponent.TaskComplaintComponentFactory {

        @Override
        public TaskComplaintComponent create(AppComponent appComponent, FcmDependencies fcmDependencies, TaskComplaintModule module) {
            // Each input is rejected with NullPointerException at the start, before any provider
            // is built.
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(fcmDependencies);
            Preconditions.checkNotNull(module);
            return new TaskComplaintComponentFactory.TaskComplaintComponentImpl(module, appComponent, fcmDependencies);
        }
    }

    /**
     * Holds one provider per dependency. The fields are package-private and are assigned once in
     * initialize; after that the component only reads them.
     */
    private static final class TaskComplaintComponentImpl implements TaskComplaintComponent {
        private final TaskComplaintComponentImpl component;

        Provider<BaseControllerDependencies> controllerProvider;
        Provider<CachedThreadPoolDispatcher> osProvider;
        Provider<DataLocker> dataLockerProvider;
        Provider<RepositoryDelegate> repositoryDelegateProvider;
        Provider<TaskComplaintRepository> complaintRepositoryProvider;
        Provider<TaskComplaintReducer> taskComplaintReducerProvider;
        Provider<ComplaintsReasonsLoader> complaintInteractorProvider;
        Provider<LoadTaskComplaintReasons> loadReasonsProvider;
        Provider<UpdateReason> updateReasonProvider;
        Provider<EventHandler> settingsProvider;
        Provider<InitTaskComplaint> initComplaintProvider;
        Provider<GetComplaintReasonInfo> reasonInfoProvider;
        Provider<CreateComplaint> createComplaintProvider;
        Provider<TaskComplaintController> taskComplaintControllerProvider;
        Provider<TaskComplaintPresenterFactory> presenterProvider;

        TaskComplaintComponentImpl(TaskComplaintModule taskComplaintModule, AppComponent appComponent, FcmDependencies fcmDependencies) {
            component = this;
            initialize(taskComplaintModule, appComponent, fcmDependencies);
        }

        /**
         * Order matters here. Each factory captures the provider references it is given at
         * create() time, so every provider must be assigned before it is passed on. A field that
         * is still null at that point would be stored as null and fail on the first get().
         */
        private void initialize(TaskComplaintModule taskComplaintModule, final AppComponent appComponent, FcmDependencies fcmDependencies) {
            // The adapters over AppComponent are plain providers, so each get() calls into
            // AppComponent again instead of caching the value.
            controllerProvider = new ControllerProvider(appComponent);
            osProvider = new OsProvider(appComponent);
            dataLockerProvider = new DataLockerProvider(appComponent);
            repositoryDelegateProvider = new RepositoryDelegateProvider(appComponent);
            // DoubleCheck memoizes the repository, so the reducer and every interactor built below
            // receive the same instance within this component.
            complaintRepositoryProvider = DoubleCheck.provider(ComplaintRepositoryFactory.create(taskComplaintModule, repositoryDelegateProvider));
            // The reducer is memoized too. The controller and the presenter factory both draw from
            // this provider, so they share one reducer.
            taskComplaintReducerProvider = DoubleCheck.provider(TaskComplaintReducerFactory.create(taskComplaintModule, dataLockerProvider, complaintRepositoryProvider));
            complaintInteractorProvider = new ComplaintInteractorProvider(appComponent);
            loadReasonsProvider = DoubleCheck.provider(LoadTaskComplaintReasonsFactory.create(taskComplaintModule, dataLockerProvider, complaintRepositoryProvider, complaintInteractorProvider));
            updateReasonProvider = DoubleCheck.provider(UpdateReasonFactory.create(taskComplaintModule, dataLockerProvider, complaintRepositoryProvider));
            settingsProvider = new SettingsProvider(appComponent);
            initComplaintProvider = DoubleCheck.provider(InitTaskComplaintFactory.create(taskComplaintModule, dataLockerProvider, complaintRepositoryProvider));
            reasonInfoProvider = DoubleCheck.provider(GetComplaintReasonInfoFactory.create(taskComplaintModule, dataLockerProvider, complaintRepositoryProvider));
            createComplaintProvider = new CreateComplaintProvider(appComponent);
            // The controller is built lazily, on the first injection, from the module plus nine
            // providers. DoubleCheck makes later injections reuse that same controller.
            taskComplaintControllerProvider = DoubleCheck.provider(TaskComplaintControllerFactory.create(taskComplaintModule, controllerProvider, osProvider, taskComplaintReducerProvider, loadReasonsProvider, updateReasonProvider, settingsProvider, initComplaintProvider, reasonInfoProvider, createComplaintProvider));
            // Only the reducer feeds the presenter factory, so requesting it does not build the
            // controller or the other interactors.
            presenterProvider = DoubleCheck.provider(TaskComplaintPresenterFactoryFactory.create(taskComplaintModule, taskComplaintReducerProvider));
        }

        @Override
        public TaskComplaintPresenterFactory getPresenterFactory() {
            // The first call builds the presenter factory, along with the reducer and repository
            // behind it. Later calls return the same object.
            return presenterProvider.get();
        }

        @Override
        public void inject(TaskComplaintFragment fragment) {
            injectFragment(fragment);
        }

        /**
         * Passes the component's single memoized controller to
         * TaskComplaintFragmentInjector.injectController, so injecting several fragments gives
         * them all the same controller. inject ignores the returned fragment.
         */
        private TaskComplaintFragment injectFragment(TaskComplaintFragment instance) {
            TaskComplaintFragmentInjector.injectController(instance, taskComplaintControllerProvider.get());
            return instance;
        }

        private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
            private final AppComponent appComponent;

            ControllerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BaseControllerDependencies get() {
                // Each adapter below forwards to one AppComponent accessor and throws
                // NullPointerException through checkNotNullFromComponent if that accessor returns
                // null.
                return Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
            }
        }

        private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
            private final AppComponent appComponent;

            OsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CachedThreadPoolDispatcher get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
            }
        }

        private static final class DataLockerProvider implements Provider<DataLocker> {
            private final AppComponent appComponent;

            DataLockerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DataLocker get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getDataLocker());
            }
        }

        private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
            private final AppComponent appComponent;

            RepositoryDelegateProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public RepositoryDelegate get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getRepositoryDelegate());
            }
        }

        /**
         * The loader used by LoadTaskComplaintReasons comes from AppComponent.getCatalogService.
         * It is not cached, so whatever object AppComponent returns at that moment is used.
         */
        private static final class ComplaintInteractorProvider implements Provider<ComplaintsReasonsLoader> {
            private final AppComponent appComponent;

            ComplaintInteractorProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ComplaintsReasonsLoader get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getCatalogService());
            }
        }

        /**
         * Supplies the EventHandler that is passed to the controller, taken from
         * AppComponent.getDealRepository.
         */
        private static final class SettingsProvider implements Provider<EventHandler> {
            private final AppComponent appComponent;

            SettingsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public EventHandler get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getDealRepository());
            }
        }

        /**
         * Provides the CreateComplaint that is passed to the controller. This provider is not
         * memoized, so the value is fetched once per controller construction, which DoubleCheck
         * limits to once per component.
         */
        private static final class CreateComplaintProvider implements Provider<CreateComplaint> {
            private final AppComponent appComponent;

            CreateComplaintProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CreateComplaint get() {
                return Preconditions.checkNotNullFromComponent(appComponent.createComplaint());
            }
        }
    }
}
