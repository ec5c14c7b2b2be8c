/*
 * Builds a CheckNeedUpdateByTaskState by taking a DataLocker, a TasksListRepositoryImpl and a
 * TasksUpdatedRepositoryImpl from three providers and passing them to
 * TasksListModule.createCheckNeedUpdateByTaskState. TasksListComponentImpl calls create once,
 * wraps the result in DoubleCheck, and later calls get. get resolves the providers in the same
 * order as the module method's parameters. proxyProvide does the module call with ready-made
 * objects. This class stores no result, so any sharing of the interactor comes from the wrapper.
 */
package app.tasklist.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tasksListImpl.interactors.CheckNeedUpdateByTaskState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import tasksList.data.TasksListRepositoryImpl;
import tasksList.data.TasksUpdatedRepositoryImpl;

public final class CheckNeedUpdateByTaskStateFactory implements Factory<CheckNeedUpdateByTaskState> {

  /**
   * Module whose create method builds the interactor; it is held for the life of this factory and
   * is never replaced.
   */
  private final TasksListModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<TasksListRepositoryImpl> tasksRepositoryProvider;

  /**
   * Supplies the TasksUpdatedRepositoryImpl that becomes the module method's third argument.
   */
  private final Provider<TasksUpdatedRepositoryImpl> draftsRepositoryProvider;

  private CheckNeedUpdateByTaskStateFactory(
      TasksListModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<TasksListRepositoryImpl> tasksRepositoryProvider,
      Provider<TasksUpdatedRepositoryImpl> draftsRepositoryProvider) {

    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    this.draftsRepositoryProvider = draftsRepositoryProvider;
  }

  public static CheckNeedUpdateByTaskStateFactory create(
      TasksListModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<TasksListRepositoryImpl> tasksRepositoryProvider,
      Provider<TasksUpdatedRepositoryImpl> draftsRepositoryProvider) {

    return new CheckNeedUpdateByTaskStateFactory(
        module, dataLockerProvider, tasksRepositoryProvider, draftsRepositoryProvider);
  }

  public static CheckNeedUpdateByTaskState proxyProvide(
      TasksListModule instance,
      DataLocker dataLocker,
      TasksListRepositoryImpl tasksListRepository,
      TasksUpdatedRepositoryImpl tasksUpdatedRepository) {

    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // interactor never reaches get's caller.
    return Preconditions.checkNotNullFromProvides(instance.createCheckNeedUpdateByTaskState(
        dataLocker, tasksListRepository, tasksUpdatedRepository));
  }

  @Override
  public CheckNeedUpdateByTaskState get() {
    // Every call asks all three providers again; in TasksListComponentImpl those providers are
    // DoubleCheck-wrapped or backed by the app component, which decides whether the same objects
    // come back.
    return proxyProvide(module,
        dataLockerProvider.get(),
        tasksRepositoryProvider.get(),
        draftsRepositoryProvider.get());
  }
}
