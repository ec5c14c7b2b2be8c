/*
 * Builds a LoadTasksWithId interactor from a GetUserTasks, a TasksListRepositoryImpl and a
 * DataLocker through TasksListModule.createLoadTasksWithId. create captures the module and the
 * three providers, get resolves each provider and passes the objects to proxyProvide, and
 * proxyProvide calls the module. The GetUserTasks provider is backed by the app component; the
 * repository comes from the component's shared DoubleCheck provider.
 */
package app.tasklist.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.tasks.GetUserTasks;
import com.zalmefen.tasksListImpl.interactors.LoadTasksWithId;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import tasksList.data.TasksListRepositoryImpl;

public final class LoadTasksWithIdFactory implements Factory<LoadTasksWithId> {

  private final TasksListModule module;

  private final Provider<GetUserTasks> getUserTasksProvider;

  private final Provider<TasksListRepositoryImpl> tasksRepositoryProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private LoadTasksWithIdFactory(
      TasksListModule module,
      Provider<GetUserTasks> getUserTasksProvider,
      Provider<TasksListRepositoryImpl> tasksRepositoryProvider,
      Provider<DataLocker> dataLockerProvider) {

    this.module = module;
    this.getUserTasksProvider = getUserTasksProvider;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    this.dataLockerProvider = dataLockerProvider;
  }

  public static LoadTasksWithIdFactory create(
      TasksListModule module,
      Provider<GetUserTasks> getUserTasksProvider,
      Provider<TasksListRepositoryImpl> tasksRepositoryProvider,
      Provider<DataLocker> dataLockerProvider) {

    return new LoadTasksWithIdFactory(module, getUserTasksProvider, tasksRepositoryProvider, dataLockerProvider);
  }

  public static LoadTasksWithId proxyProvide(
      TasksListModule instance, GetUserTasks userTasks, TasksListRepositoryImpl tasksListRepository, DataLocker dataLocker) {

    // Parameter order is GetUserTasks, repository, DataLocker; if the module returns null,
    // NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(instance.createLoadTasksWithId(userTasks, tasksListRepository, dataLocker));
  }

  @Override
  public LoadTasksWithId get() {
    // Each call resolves all three providers and makes a new module call; reuse of the interactor
    // depends on the DoubleCheck wrapper in the component.
    return proxyProvide(module, getUserTasksProvider.get(), tasksRepositoryProvider.get(), dataLockerProvider.get());
  }
}
