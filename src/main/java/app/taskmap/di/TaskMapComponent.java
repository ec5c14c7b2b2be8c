/*
 * Assembles the object graph for the task map and injects it into a TaskMapFragment. factory()
 * returns a Builder whose createTaskMapComponent null-checks its three inputs and builds
 * TaskMapComponentImpl. That constructor assigns every provider field once, in dependency order,
 * so later get calls only walk chains that are already built. Values owned by AppComponent are
 * read through small adapter providers each time they are asked for, and module bindings go
 * through the factories in this package.
 */
package app.taskmap.di;

import app.di2.AppComponent;
import app.di2.FcmDependencies;
import app.imageLoading.CategoryPinIconCache;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.network.interactors.tasks.GetTask;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.taskCardImpl.features.map.android.TaskMapFragment;
import com.zalmefen.taskCardImpl.features.map.android.TaskMapFragmentInjector;
import com.zalmefen.taskCardImpl.features.map.interactors.GetTaskMapInfo;
import com.zalmefen.taskCardImpl.features.map.interactors.InitTaskMap;
import com.zalmefen.taskCardImpl.features.map.interactors.LoadTaskMap;
import com.zalmefen.taskCardImpl.features.map.interactors.TaskMapReducer;
import com.zalmefen.taskCardImpl.features.map.interactors.UpdateTaskMap;
import com.zalmefen.taskCardImpl.features.map.presentation.TaskMapController;
import com.zalmefen.taskCardImpl.features.map.presentation.TaskMapPresenterFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;
import oblaRen.TaskMapRepository;
import oblaRen.TaskMapStateRepository;

public final class TaskMapComponent {

    /**
     * The Builder holds no state, so each call returns an independent builder.
     */
    public static TaskMapComponent2.Factory factory() {
        return new Builder();
    }

    private static final class Builder implements TaskMapComponent2.Factory {

        @Override
        public TaskMapComponent2 createTaskMapComponent(AppComponent appComponent, FcmDependencies fcmDependencies, TaskMapModule taskMapModule) {
            // All three inputs are checked before construction, so a missing dependency fails here
            // with NullPointerException rather than later inside some provider's get.
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(fcmDependencies);
            Preconditions.checkNotNull(taskMapModule);
            return new TaskMapComponentImpl(taskMapModule, appComponent, fcmDependencies);
        }
    }

    /**
     * The adapter providers over AppComponent are not wrapped in DoubleCheck, so every get on them
     * asks AppComponent again.
     */
    private static final class TaskMapComponentImpl implements TaskMapComponent2 {
        private final AppComponent appComponent;
        private final FcmDependencies fcmDependencies;
        Provider<BaseControllerDependencies> controllerProvider;
        /**
         * This provider is memoized, so every inject call hands fragments the same
         * TaskMapController for the lifetime of this component.
         */
        Provider<TaskMapController> controller;
        Provider<CachedThreadPoolDispatcher> osProvider;
        Provider<DataLocker> dataLockerProvider;
        Provider<RepositoryDelegate> repositoryDelegateProvider;
        Provider<TaskMapRepository> taskMapRepositoryProvider;
        /**
         * This state-repository provider is shared by the reducer, InitTaskMap and UpdateTaskMap
         * bindings.
         */
        Provider<TaskMapStateRepository> taskMapWriterProvider;
        Provider<CategoryPinIconCache> servicesProvider;
        Provider<TaskMapReducer> reducerProvider;
        Provider<InitTaskMap> initTaskMapProvider;
        Provider<GetTask> getTaskProvider;
        Provider<LoadTaskMap> loadTaskMapProvider;
        Provider<UpdateTaskMap> updateTaskMapProvider;
        Provider<GetTaskMapInfo> taskMapInfoProvider;
        /**
         * This is the TaskMapPresenterFactory returned by getPresenterFactory. It is built from
         * the same memoized reducer provider the controller uses, so both receive one reducer.
         */
        Provider<TaskMapPresenterFactory> store;
        private final TaskMapComponentImpl self = this;

        private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
            private final AppComponent appComponent;

            ControllerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BaseControllerDependencies get() {
                // Each adapter turns an AppComponent getter into a Provider, and
                // checkNotNullFromComponent throws NullPointerException if the getter returns
                // null.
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

        private static final class GetTaskProvider implements Provider<GetTask> {
            private final AppComponent appComponent;

            GetTaskProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public GetTask get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getTask());
            }
        }

        private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
            private final AppComponent appComponent;

            OsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CachedThreadPoolDispatcher get() {
                // getOsInfo is the source of the CachedThreadPoolDispatcher handed to the
                // controller factory.
                return Preconditions.checkNotNullFromComponent(this.appComponent.getOsInfo());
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

        private static final class ServicesProvider implements Provider<CategoryPinIconCache> {
            private final AppComponent appComponent;

            ServicesProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CategoryPinIconCache get() {
                // The CategoryPinIconCache comes from getRoutingService. Within this component,
                // only the reducer factory receives it.
                return Preconditions.checkNotNullFromComponent(this.appComponent.getRoutingService());
            }
        }

        /**
         * Both components are stored because injectFragment reads them after construction. The
         * wiring itself uses the parameters.
         */
        TaskMapComponentImpl(TaskMapModule taskMapModule, AppComponent appComponent, FcmDependencies fcmDependencies) {
            this.fcmDependencies = fcmDependencies;
            this.appComponent = appComponent;
            initDependencies(taskMapModule, appComponent, fcmDependencies);
        }

        // Module-provided dependencies are wrapped in DoubleCheck.provider so each is created once per component.
        private void initDependencies(TaskMapModule taskMapModule, AppComponent appComponent, FcmDependencies fcmDependencies) {
            // Adapters are created before the factories that take them, because each create call
            // captures the provider reference it is given at that moment. A field that is still
            // null would be captured as null.
            this.controllerProvider = new ControllerProvider(appComponent);
            this.osProvider = new OsProvider(appComponent);
            this.dataLockerProvider = new DataLockerProvider(appComponent);
            // One RepositoryDelegate adapter reaches both repository factories, once through this
            // local variable and once through the field.
            Provider<RepositoryDelegate> delegateProvider = new RepositoryDelegateProvider(appComponent);
            this.repositoryDelegateProvider = delegateProvider;
            this.taskMapRepositoryProvider = DoubleCheck.provider(TaskMapRepositoryFactory.create(taskMapModule, delegateProvider));
            Provider<TaskMapStateRepository> writerProvider = DoubleCheck.provider(TaskMapWriterFactory.create(taskMapModule, this.repositoryDelegateProvider));
            this.taskMapWriterProvider = writerProvider;
            Provider<CategoryPinIconCache> iconCacheProvider = new ServicesProvider(appComponent);
            this.servicesProvider = iconCacheProvider;
            // The reducer receives the memoized repository and state repository, so it shares
            // those instances with the interactors built below.
            this.reducerProvider = DoubleCheck.provider(TaskMapReducerFactory.create(taskMapModule, this.dataLockerProvider, this.taskMapRepositoryProvider, writerProvider, iconCacheProvider));
            this.initTaskMapProvider = DoubleCheck.provider(InitTaskMapFactory.create(taskMapModule, this.dataLockerProvider, this.taskMapRepositoryProvider, this.taskMapWriterProvider));
            // GetTask is wired just before LoadTaskMap, which is its only consumer here.
            Provider<GetTask> taskProvider = new GetTaskProvider(appComponent);
            this.getTaskProvider = taskProvider;
            Provider<LoadTaskMap> loadProvider = DoubleCheck.provider(LoadTaskMapFactory.create(taskMapModule, this.dataLockerProvider, this.taskMapRepositoryProvider, taskProvider));
            this.loadTaskMapProvider = loadProvider;
            this.updateTaskMapProvider = DoubleCheck.provider(UpdateTaskMapFactory.create(taskMapModule, this.dataLockerProvider, this.taskMapWriterProvider));
            Provider<GetTaskMapInfo> infoProvider = DoubleCheck.provider(TaskMapInfoFactory.create(taskMapModule, this.dataLockerProvider, this.taskMapRepositoryProvider));
            this.taskMapInfoProvider = infoProvider;
            // The controller is wired after the interactors because it captures seven providers
            // that must already be assigned. The reducer it receives is the same memoized one the
            // presenter factory gets.
            this.controller = DoubleCheck.provider(TaskMapControllerFactory.create(taskMapModule, this.controllerProvider, this.osProvider, this.reducerProvider, this.initTaskMapProvider, loadProvider, this.updateTaskMapProvider, infoProvider));
            this.store = DoubleCheck.provider(TaskMapStoreFactory.create(taskMapModule, this.reducerProvider));
        }

        /**
         * The three injections run in this order. The controller is memoized, while the user
         * settings and map settings are fetched anew on every injection, and a null from either
         * throws NullPointerException after the earlier setters have run.
         */
        private TaskMapFragment injectFragment(TaskMapFragment taskMapFragment) {
            TaskMapFragmentInjector.injectController(taskMapFragment, this.controller.get());
            // The pin icon slot is filled from FcmDependencies.getUserSettings, not from the
            // CategoryPinIconCache provider.
            TaskMapFragmentInjector.injectPinIconFactory(taskMapFragment, Preconditions.checkNotNullFromComponent(this.fcmDependencies.getUserSettings()));
            TaskMapFragmentInjector.injectMapViewFactory(taskMapFragment, Preconditions.checkNotNullFromComponent(this.appComponent.getMapSettings()));
            return taskMapFragment;
        }

        @Override // app.taskmap.di.TaskMapComponent2
        public TaskMapPresenterFactory getPresenterFactory() {
            // The first call builds the presenter factory and, unless the controller already did,
            // the reducer chain behind it. Later calls return the same instance.
            return this.store.get();
        }

        @Override // app.taskmap.di.TaskMapComponent2
        public void inject(TaskMapFragment taskMapFragment) {
            // The fragment is changed in place, so the value returned by injectFragment is not
            // needed.
            injectFragment(taskMapFragment);
        }
    }
}
