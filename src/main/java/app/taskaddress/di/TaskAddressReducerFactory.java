/*
 * Produces a TaskAddressReducer from a data locker, a task address repository and a
 * PlatformMapDisplayManager, passing all three to the module's provideTaskAddressReducer through
 * the static proxy method. get asks each provider once per call and keeps no instance, so a single
 * reducer is shared only when the caller memoizes this factory. A null module result is rejected
 * with NullPointerException.
 */
package app.taskaddress.di;

import app.repo.editTask.TaskAddressRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.address.interactors.TaskAddressReducer;
import com.zalmefen.platform.map.PlatformMapDisplayManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TaskAddressReducerFactory implements Factory<TaskAddressReducer> {
  private final TaskAddressModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<TaskAddressRepository> taskAddressRepositoryProvider;

  private final Provider<PlatformMapDisplayManager> getProvider;

  private TaskAddressReducerFactory(TaskAddressModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<TaskAddressRepository> taskAddressRepositoryProvider,
      Provider<PlatformMapDisplayManager> getProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.taskAddressRepositoryProvider = taskAddressRepositoryProvider;
    this.getProvider = getProvider;
  }

  public static TaskAddressReducerFactory create(TaskAddressModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<TaskAddressRepository> taskAddressRepositoryProvider,
      Provider<PlatformMapDisplayManager> getProvider) {
    return new TaskAddressReducerFactory(module, dataLockerProvider, taskAddressRepositoryProvider, getProvider);
  }

  /**
   * Arguments are forwarded by position to provideTaskAddressReducer, so their order must match
   * that method's parameters.
   */
  public static TaskAddressReducer proxyTaskAddressReducer(TaskAddressModule instance,
      DataLocker dataLocker, TaskAddressRepository repository,
      PlatformMapDisplayManager mapProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideTaskAddressReducer(dataLocker, repository, mapProvider));
  }

  @Override
  public TaskAddressReducer get() {
    // Three provider reads happen on every call: the data locker, then the repository, then the
    // getProvider map manager.
    return proxyTaskAddressReducer(module, dataLockerProvider.get(), taskAddressRepositoryProvider.get(), getProvider.get());
  }
}
