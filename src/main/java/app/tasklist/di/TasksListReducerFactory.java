/*
 * Builds the TasksListReducer from a TasksListRepositoryImpl and a DataLocker through
 * TasksListModule.createTasksListReducer. get resolves both providers and passes them to
 * proxyProvide, which makes the module call. The component memoizes this factory, and the
 * resulting single reducer goes to both the controller and the presenter factory.
 */
package app.tasklist.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tasksListImpl.interactors.TasksListReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import tasksList.data.TasksListRepositoryImpl;

public final class TasksListReducerFactory implements Factory<TasksListReducer> {

  private final TasksListModule module;

  private final Provider<TasksListRepositoryImpl> tasksRepositoryProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private TasksListReducerFactory(
      TasksListModule module,
      Provider<TasksListRepositoryImpl> tasksRepositoryProvider,
      Provider<DataLocker> dataLockerProvider) {

    this.module = module;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    this.dataLockerProvider = dataLockerProvider;
  }

  public static TasksListReducerFactory create(
      TasksListModule module,
      Provider<TasksListRepositoryImpl> tasksRepositoryProvider,
      Provider<DataLocker> dataLockerProvider) {

    return new TasksListReducerFactory(module, tasksRepositoryProvider, dataLockerProvider);
  }

  public static TasksListReducer proxyProvide(TasksListModule instance, TasksListRepositoryImpl tasksListRepository, DataLocker dataLocker) {

    // The repository comes first and the DataLocker second here, the reverse of most interactor
    // factories; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createTasksListReducer(tasksListRepository, dataLocker));
  }

  @Override
  public TasksListReducer get() {
    // Resolving the repository provider for the first time builds the shared
    // TasksListRepositoryImpl.
    return proxyProvide(module, tasksRepositoryProvider.get(), dataLockerProvider.get());
  }
}
