/*
 * Wires the task-list screen's object graph from a TasksListModule and an AppComponent. The
 * factory checks both inputs and builds TasksListComponentImpl, whose initialize links per-object
 * factories into providers. Objects the module builds are memoized with DoubleCheck, while
 * app-level dependencies are read from AppComponent through small provider classes on each get.
 * Callers then use inject to give a TasksListFragment its TasksListController, or getController to
 * obtain the TasksListPresenterFactory. The controller and the presenter factory both take their
 * TasksListReducer from the same memoized provider, so within one component they share one
 * reducer.
 */
package app.tasklist.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.network.interactors.tasks.GetUserDrafts;
import com.zalmefen.network.interactors.tasks.GetUserTasks;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.taskCard.interactor.GetTaskState;
import com.zalmefen.tasksListImpl.android.TasksListFragment;
import com.zalmefen.tasksListImpl.android.TasksListFragmentMembersInjector;
import com.zalmefen.tasksListImpl.interactors.CheckNeedUpdateByTaskState;
import com.zalmefen.tasksListImpl.interactors.CheckTaskListUpdated;
import com.zalmefen.tasksListImpl.interactors.GetHasNextPage;
import com.zalmefen.tasksListImpl.interactors.GetTaskForDetails;
import com.zalmefen.tasksListImpl.interactors.LoadDrafts;
import com.zalmefen.tasksListImpl.interactors.LoadTasksWithId;
import com.zalmefen.tasksListImpl.interactors.TasksListReducer;
import com.zalmefen.tasksListImpl.presentation.TasksListController;
import com.zalmefen.tasksListImpl.presentation.TasksListPresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di2.AppComponent;
import formatting.ClusterDetailsFormatter;
import app.resources.ResourceProvider;
import tasksList.data.TasksListRepositoryImpl;
import tasksList.data.TasksUpdatedRepositoryImpl;

/**
 * Entry point for building TasksListComponent instances.
 */
public final class TasksListComponents {

  /**
   * Returns a new factory on every call; the factory holds no state, so one factory can create any
   * number of components.
   */
  public static TasksListComponent.Factory createFactory() {
    return new TasksListComponentFactoryImpl();
  }

  /**
   * Creates one independent graph per create call, so objects are shared within a component but
   * not across components.
   */
  private static final class TasksListComponentFactoryImpl implements TasksListComponent.Factory {

    @Override
    public TasksListComponent create(TasksListModule module, AppComponent component) {
      // Fails with NullPointerException before any wiring if either argument is null, rather than
      // on a later get.
      Preconditions.checkNotNull(module);
      Preconditions.checkNotNull(component);
      return new TasksListComponentImpl(module, component);
    }
  }

  /**
   * Holds every provider of the graph in fields so that factories created in initialize can
   * reference providers assigned earlier.
   */
  private static final class TasksListComponentImpl implements TasksListComponent {

    /**
     * Reads the CachedThreadPoolDispatcher from the app component; the controller factory receives
     * it as its dispatcher.
     */
    Provider<CachedThreadPoolDispatcher> osProvider;

    Provider<BaseControllerDependencies> controllerProvider;

    Provider<RepositoryDelegate> repositoryDelegateProvider;

    /**
     * Memoized: the reducer, both loaders, GetTaskForDetails, GetHasNextPage and
     * CheckNeedUpdateByTaskState all receive this one provider, so they share one
     * TasksListRepositoryImpl.
     */
    Provider<TasksListRepositoryImpl> tasksRepositoryProvider;

    Provider<DataLocker> dataLockerProvider;

    /**
     * Memoized provider whose single reducer is passed to both the controller factory and the
     * presenter factory.
     */
    Provider<TasksListReducer> reducerProvider;

    Provider<GetUserTasks> getUserTasksProvider;

    Provider<LoadTasksWithId> loadTasksWithIdProvider;

    Provider<GetUserDrafts> getUserDraftsProvider;

    Provider<LoadDrafts> loadDraftsProvider;

    Provider<GetTaskForDetails> getTaskForDetailsProvider;

    Provider<GetHasNextPage> getHasNextPageProvider;

    /**
     * Memoized TasksUpdatedRepositoryImpl shared by the two update-check interactors.
     */
    Provider<TasksUpdatedRepositoryImpl> draftsRepositoryProvider;

    Provider<CheckNeedUpdateByTaskState> checkNeedUpdateProvider;

    Provider<CheckTaskListUpdated> checkTaskListUpdatedProvider;

    Provider<GetTaskState> getTaskStateProvider;

    Provider<TasksListController> tasksListControllerProvider;

    Provider<ResourceProvider> depsProvider;

    Provider<ClusterDetailsFormatter> utilsProvider;

    Provider<TasksListPresenterFactory> presenterProvider;

    private final TasksListComponentImpl self = this;

    TasksListComponentImpl(TasksListModule module, AppComponent component) {

      initialize(module, component);
    }

    /**
     * Order matters: each create call captures the current value of the provider fields passed to
     * it, so every provider must be assigned before any factory that uses it is created, or that
     * factory would hold null and fail on get.
     */
    private void initialize(TasksListModule module, AppComponent component) {
      // App-component providers are not memoized; each get calls the matching AppComponent method
      // again, and that component decides whether the same object is returned.
      osProvider = new OsProvider(component);
      controllerProvider = new ControllerProvider(component);
      repositoryDelegateProvider = new RepositoryDelegateProvider(component);
      // DoubleCheck builds the repository on the first get and returns that same object afterward,
      // even when calls come from several threads.
      tasksRepositoryProvider = DoubleCheck.provider(TasksRepositoryFactory.create(module, repositoryDelegateProvider));
      dataLockerProvider = new DataLockerProvider(component);
      // Needs tasksRepositoryProvider and dataLockerProvider, both assigned above.
      reducerProvider = DoubleCheck.provider(TasksListReducerFactory.create(module, tasksRepositoryProvider, dataLockerProvider));
      getUserTasksProvider = new GetUserTasksProvider(component);
      loadTasksWithIdProvider = DoubleCheck.provider(LoadTasksWithIdFactory.create(module, getUserTasksProvider, tasksRepositoryProvider, dataLockerProvider));
      getUserDraftsProvider = new GetUserDraftsProvider(component);
      loadDraftsProvider = DoubleCheck.provider(LoadDraftsFactory.create(module, getUserDraftsProvider, tasksRepositoryProvider, dataLockerProvider));
      getTaskForDetailsProvider = DoubleCheck.provider(GetTaskForDetailsFactory.create(module, dataLockerProvider, tasksRepositoryProvider));
      getHasNextPageProvider = DoubleCheck.provider(GetHasNextPageFactory.create(module, dataLockerProvider, tasksRepositoryProvider));
      // A separate memoized repository built from the same RepositoryDelegate provider; it is
      // distinct from tasksRepositoryProvider.
      draftsRepositoryProvider = DoubleCheck.provider(DraftsRepositoryFactory.create(module, repositoryDelegateProvider));
      checkNeedUpdateProvider = DoubleCheck.provider(CheckNeedUpdateByTaskStateFactory.create(module, dataLockerProvider, tasksRepositoryProvider, draftsRepositoryProvider));
      checkTaskListUpdatedProvider = DoubleCheck.provider(CheckTaskListUpdatedFactory.create(module, dataLockerProvider, draftsRepositoryProvider));
      getTaskStateProvider = new GetTaskStateProvider(component);
      // Example: the first controller get resolves the reducer, which builds the shared
      // TasksListRepositoryImpl; the loaders and checkers later get that same repository from
      // tasksRepositoryProvider, while GetTaskState comes straight from the app component.
      tasksListControllerProvider = DoubleCheck.provider(TasksListControllerFactory.create(module, osProvider, controllerProvider, reducerProvider, loadTasksWithIdProvider, loadDraftsProvider, getTaskForDetailsProvider, getHasNextPageProvider, checkNeedUpdateProvider, checkTaskListUpdatedProvider, getTaskStateProvider));
      depsProvider = new DepsProvider(component);
      utilsProvider = new UtilsProvider(component);
      // Assigned last because its factory needs reducerProvider, depsProvider and utilsProvider;
      // its reducer is the one the controller uses.
      presenterProvider = DoubleCheck.provider(TasksListStoreFactory.create(module, reducerProvider, depsProvider, utilsProvider));
    }

    /**
     * Because the controller provider is memoized, every fragment injected through this component
     * receives the same TasksListController.
     */
    private TasksListFragment injectFragment(TasksListFragment instance) {

      // The first injection triggers creation of the controller and its dependencies; later
      // injections reuse it.
      TasksListFragmentMembersInjector.injectController(instance, tasksListControllerProvider.get());

      return instance;
    }

    @Override
    public TasksListPresenterFactory getController() {
      // Memoized, so repeated calls return the same TasksListPresenterFactory.
      return presenterProvider.get();
    }

    @Override
    public void inject(TasksListFragment fragment) {
      // Delegates to injectFragment.
      injectFragment(fragment);
    }

    /**
     * Each nested provider wraps one AppComponent accessor and throws NullPointerException through
     * checkNotNullFromComponent if that accessor returns null.
     */
    private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
      private final AppComponent component;

      OsProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public CachedThreadPoolDispatcher get() {
        return Preconditions.checkNotNullFromComponent(component.getOsInfo());
      }
    }

    private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
      private final AppComponent component;

      ControllerProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public BaseControllerDependencies get() {
        return Preconditions.checkNotNullFromComponent(component.getBaseControllerDependencies());
      }
    }

    private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
      private final AppComponent component;

      RepositoryDelegateProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public RepositoryDelegate get() {
        // Called again on every get, including each time a repository factory builds its
        // repository.
        return Preconditions.checkNotNullFromComponent(component.getRepositoryDelegate());
      }
    }

    private static final class DataLockerProvider implements Provider<DataLocker> {
      private final AppComponent component;

      DataLockerProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public DataLocker get() {
        // Used by most interactor factories; each of their get calls re-reads it from the app
        // component.
        return Preconditions.checkNotNullFromComponent(component.getDataLocker());
      }
    }

    private static final class GetUserTasksProvider implements Provider<GetUserTasks> {
      private final AppComponent component;

      GetUserTasksProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public GetUserTasks get() {
        return Preconditions.checkNotNullFromComponent(component.getUserTasks());
      }
    }

    private static final class GetUserDraftsProvider implements Provider<GetUserDrafts> {
      private final AppComponent component;

      GetUserDraftsProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public GetUserDrafts get() {
        return Preconditions.checkNotNullFromComponent(component.getUserDrafts());
      }
    }

    private static final class GetTaskStateProvider implements Provider<GetTaskState> {
      private final AppComponent component;

      GetTaskStateProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public GetTaskState get() {
        // Supplies the GetTaskState the controller needs, taken from the component's
        // getTaskStateReader.
        return Preconditions.checkNotNullFromComponent(component.getTaskStateReader());
      }
    }

    private static final class DepsProvider implements Provider<ResourceProvider> {
      private final AppComponent component;

      DepsProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public ResourceProvider get() {
        // Backs the ResourceProvider passed to the presenter factory as its deps argument.
        return Preconditions.checkNotNullFromComponent(component.getResourceManager());
      }
    }

    private static final class UtilsProvider implements Provider<ClusterDetailsFormatter> {
      private final AppComponent component;

      UtilsProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public ClusterDetailsFormatter get() {
        // Backs the ClusterDetailsFormatter passed to the presenter factory as its utils argument.
        return Preconditions.checkNotNullFromComponent(component.getLocalUrls());
      }
    }
  }
}
