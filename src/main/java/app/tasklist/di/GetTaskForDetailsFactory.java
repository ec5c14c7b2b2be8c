/*
 * Creates a GetTaskForDetails interactor from a DataLocker and a TasksListRepositoryImpl through
 * TasksListModule.createGetTaskForDetails. create keeps the module and providers, get resolves
 * them and passes them to proxyProvide, and proxyProvide does the module call. The component wraps
 * this factory in DoubleCheck, so it builds only one interactor per component.
 */
package app.tasklist.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tasksListImpl.interactors.GetTaskForDetails;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import tasksList.data.TasksListRepositoryImpl;

public final class GetTaskForDetailsFactory implements Factory<GetTaskForDetails> {

  private final TasksListModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<TasksListRepositoryImpl> tasksRepositoryProvider;

  private GetTaskForDetailsFactory(
      TasksListModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<TasksListRepositoryImpl> tasksRepositoryProvider) {

    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
  }

  public static GetTaskForDetailsFactory create(
      TasksListModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<TasksListRepositoryImpl> tasksRepositoryProvider) {

    return new GetTaskForDetailsFactory(module, dataLockerProvider, tasksRepositoryProvider);
  }

  public static GetTaskForDetails proxyProvide(
      TasksListModule instance, DataLocker dataLocker, TasksListRepositoryImpl tasksListRepository) {

    // A null return from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createGetTaskForDetails(dataLocker, tasksListRepository));
  }

  @Override
  public GetTaskForDetails get() {
    // Each call re-reads both providers and makes a fresh module call; only the DoubleCheck
    // wrapper prevents repeats.
    return proxyProvide(module, dataLockerProvider.get(), tasksRepositoryProvider.get());
  }
}
