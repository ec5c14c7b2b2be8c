/*
 * Produces a TasksListPresenterFactory by passing the reducer, a ResourceProvider and a
 * ClusterDetailsFormatter to TasksListModule.createTasksListViewFactory. create stores the module
 * and providers, get resolves them, and proxyProvide makes the module call. TasksListComponentImpl
 * exposes the memoized result through getController, and its reducer is the same object the
 * controller receives.
 */
package app.tasklist.di;

import com.zalmefen.tasksListImpl.interactors.TasksListReducer;
import com.zalmefen.tasksListImpl.presentation.TasksListPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import formatting.ClusterDetailsFormatter;
import app.resources.ResourceProvider;

public final class TasksListStoreFactory implements Factory<TasksListPresenterFactory> {

  private final TasksListModule module;

  private final Provider<TasksListReducer> reducerProvider;

  private final Provider<ResourceProvider> depsProvider;

  private final Provider<ClusterDetailsFormatter> utilsProvider;

  private TasksListStoreFactory(TasksListModule module, Provider<TasksListReducer> reducerProvider, Provider<ResourceProvider> depsProvider,
      Provider<ClusterDetailsFormatter> utilsProvider) {

    this.module = module;
    this.reducerProvider = reducerProvider;
    this.depsProvider = depsProvider;
    this.utilsProvider = utilsProvider;
  }

  public static TasksListStoreFactory create(TasksListModule module, Provider<TasksListReducer> reducerProvider, Provider<ResourceProvider> depsProvider,
      Provider<ClusterDetailsFormatter> utilsProvider) {

    return new TasksListStoreFactory(module, reducerProvider, depsProvider, utilsProvider);
  }

  public static TasksListPresenterFactory proxyProvide(
      TasksListModule instance, TasksListReducer reducer, ResourceProvider deps, ClusterDetailsFormatter utils) {

    // Throws NullPointerException if createTasksListViewFactory returns null.
    return Preconditions.checkNotNullFromProvides(instance.createTasksListViewFactory(reducer, deps, utils));
  }

  @Override
  public TasksListPresenterFactory get() {
    // The ResourceProvider and formatter providers read from the app component on every call; the
    // reducer provider is memoized.
    return proxyProvide(module, reducerProvider.get(), depsProvider.get(), utilsProvider.get());
  }
}
