/*
 * Builds a CheckTaskListUpdated from a DataLocker and a TasksUpdatedRepositoryImpl by calling
 * TasksListModule.createCheckTaskListUpdated. create captures the module and two providers, get
 * resolves the providers and delegates to proxyProvide, and proxyProvide makes the module call.
 * This factory holds no instance of its own; TasksListComponentImpl wraps it in DoubleCheck.
 */
package app.tasklist.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tasksListImpl.interactors.CheckTaskListUpdated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import tasksList.data.TasksUpdatedRepositoryImpl;

public final class CheckTaskListUpdatedFactory implements Factory<CheckTaskListUpdated> {

  private final TasksListModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<TasksUpdatedRepositoryImpl> draftsRepositoryProvider;

  private CheckTaskListUpdatedFactory(
      TasksListModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<TasksUpdatedRepositoryImpl> draftsRepositoryProvider) {

    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.draftsRepositoryProvider = draftsRepositoryProvider;
  }

  public static CheckTaskListUpdatedFactory create(
      TasksListModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<TasksUpdatedRepositoryImpl> draftsRepositoryProvider) {

    return new CheckTaskListUpdatedFactory(module, dataLockerProvider, draftsRepositoryProvider);
  }

  public static CheckTaskListUpdated proxyProvide(
      TasksListModule instance,
      DataLocker dataLocker,
      TasksUpdatedRepositoryImpl tasksUpdatedRepository) {

    // A null from the module method becomes a NullPointerException here instead of a null
    // interactor.
    return Preconditions.checkNotNullFromProvides(instance.createCheckTaskListUpdated(dataLocker, tasksUpdatedRepository));
  }

  @Override
  public CheckTaskListUpdated get() {
    // The DataLocker is resolved first, then the repository, matching the parameter order of
    // createCheckTaskListUpdated.
    return proxyProvide(module,
        dataLockerProvider.get(),
        draftsRepositoryProvider.get());
  }
}
