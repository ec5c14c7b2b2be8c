/*
 * Builds a TasksListController by passing a dispatcher, base controller dependencies, the reducer
 * and seven interactors to TasksListModule.createTasksListController. create stores the module and
 * all ten providers, get resolves every provider in the module method's parameter order, and
 * proxyProvide performs the module call. Resolving the providers can trigger building the whole
 * interactor graph, because most of them are DoubleCheck providers that construct their value on
 * first use. TasksListComponentImpl memoizes this factory too, so the controller and everything it
 * pulls in are built on the first fragment injection.
 */
package app.tasklist.di;

import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.taskCard.interactor.GetTaskState;
import com.zalmefen.tasksListImpl.interactors.CheckNeedUpdateByTaskState;
import com.zalmefen.tasksListImpl.interactors.CheckTaskListUpdated;
import com.zalmefen.tasksListImpl.interactors.GetHasNextPage;
import com.zalmefen.tasksListImpl.interactors.GetTaskForDetails;
import com.zalmefen.tasksListImpl.interactors.LoadDrafts;
import com.zalmefen.tasksListImpl.interactors.LoadTasksWithId;
import com.zalmefen.tasksListImpl.interactors.TasksListReducer;
import com.zalmefen.tasksListImpl.presentation.TasksListController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Each field maps to one parameter of createTasksListController; adding a dependency means
 * changing the fields, constructor, create, proxyProvide and get together, keeping the order
 * aligned.
 */
public final class TasksListControllerFactory implements Factory<TasksListController> {

  private final TasksListModule module;

  /**
   * Provider of the CachedThreadPoolDispatcher, passed as the module method's dispatcher argument.
   */
  private final Provider<CachedThreadPoolDispatcher> osProvider;

  private final Provider<BaseControllerDependencies> controllerProvider;

  /**
   * In TasksListComponentImpl this is the same memoized provider the presenter factory uses, so
   * the controller and presenter side share one reducer.
   */
  private final Provider<TasksListReducer> reducerProvider;

  private final Provider<LoadTasksWithId> loadTasksWithIdProvider;

  private final Provider<LoadDrafts> loadDraftsProvider;

  private final Provider<GetTaskForDetails> taskForDetailsProvider;

  private final Provider<GetHasNextPage> hasNextPageProvider;

  private final Provider<CheckNeedUpdateByTaskState> checkNeedUpdateProvider;

  private final Provider<CheckTaskListUpdated> checkTaskListUpdatedProvider;

  /**
   * Provider of GetTaskState, read from the app component rather than built by the module.
   */
  private final Provider<GetTaskState> taskStateProvider;

  private TasksListControllerFactory(
      TasksListModule module,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<TasksListReducer> reducerProvider,
      Provider<LoadTasksWithId> loadTasksWithIdProvider,
      Provider<LoadDrafts> loadDraftsProvider,
      Provider<GetTaskForDetails> taskForDetailsProvider,
      Provider<GetHasNextPage> hasNextPageProvider,
      Provider<CheckNeedUpdateByTaskState> checkNeedUpdateProvider,
      Provider<CheckTaskListUpdated> checkTaskListUpdatedProvider,
      Provider<GetTaskState> taskStateProvider) {

    this.module = module;
    this.osProvider = osProvider;
    this.controllerProvider = controllerProvider;
    this.reducerProvider = reducerProvider;
    this.loadTasksWithIdProvider = loadTasksWithIdProvider;
    this.loadDraftsProvider = loadDraftsProvider;
    this.taskForDetailsProvider = taskForDetailsProvider;
    this.hasNextPageProvider = hasNextPageProvider;
    this.checkNeedUpdateProvider = checkNeedUpdateProvider;
    this.checkTaskListUpdatedProvider = checkTaskListUpdatedProvider;
    this.taskStateProvider = taskStateProvider;
  }

  /**
   * The only way to build this factory, since the constructor is private; the arguments are stored
   * as given.
   */
  public static TasksListControllerFactory create(
      TasksListModule module,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<TasksListReducer> reducerProvider,
      Provider<LoadTasksWithId> loadTasksWithIdProvider,
      Provider<LoadDrafts> loadDraftsProvider,
      Provider<GetTaskForDetails> taskForDetailsProvider,
      Provider<GetHasNextPage> hasNextPageProvider,
      Provider<CheckNeedUpdateByTaskState> checkNeedUpdateProvider,
      Provider<CheckTaskListUpdated> checkTaskListUpdatedProvider,
      Provider<GetTaskState> taskStateProvider) {

    return new TasksListControllerFactory(module, osProvider, controllerProvider, reducerProvider, loadTasksWithIdProvider, loadDraftsProvider,
        taskForDetailsProvider, hasNextPageProvider, checkNeedUpdateProvider, checkTaskListUpdatedProvider, taskStateProvider);
  }

  /**
   * Lets callers build a controller from ready-made objects without providers; it has the same
   * argument order as the module method.
   */
  public static TasksListController proxyProvide(
      TasksListModule instance,
      CachedThreadPoolDispatcher dispatcher,
      BaseControllerDependencies controllerDependencies,
      TasksListReducer reducer,
      LoadTasksWithId loadTasksWithId,
      LoadDrafts loadDrafts,
      GetTaskForDetails taskForDetails,
      GetHasNextPage hasNextPage,
      CheckNeedUpdateByTaskState checkNeedUpdate,
      CheckTaskListUpdated checkTaskListUpdated,
      GetTaskState taskState) {

    // A null controller from the module causes NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.createTasksListController(
        dispatcher, controllerDependencies, reducer, loadTasksWithId, loadDrafts, taskForDetails, hasNextPage, checkNeedUpdate, checkTaskListUpdated,
        taskState));
  }

  @Override
  public TasksListController get() {
    // Resolves the providers left to right; if any provider or the module throws, the exception
    // propagates and no controller is returned.
    return proxyProvide(module,
        osProvider.get(),
        controllerProvider.get(),
        reducerProvider.get(),
        loadTasksWithIdProvider.get(),
        loadDraftsProvider.get(),
        taskForDetailsProvider.get(),
        hasNextPageProvider.get(),
        checkNeedUpdateProvider.get(),
        checkTaskListUpdatedProvider.get(),
        taskStateProvider.get());
  }
}
