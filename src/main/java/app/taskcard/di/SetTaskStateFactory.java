/*
 * Dagger factory for SetTaskState that holds no module instance. It calls newSetTaskState on the
 * static TaskStateModule.INSTANCE with a DataLocker and a TaskStateRepository. get() resolves both
 * providers each time and passes the module's result through Preconditions.e before returning it.
 */
package app.taskcard.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCard.interactor.SetTaskState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import taskstate.TaskStateRepository;

public final class SetTaskStateFactory implements Factory<SetTaskState> {
  private final Provider<DataLocker> lockerProvider;

  private final Provider<TaskStateRepository> repositoriesProvider;

  private SetTaskStateFactory(Provider<DataLocker> lockerProvider,
          Provider<TaskStateRepository> repositoriesProvider) {
    this.lockerProvider = lockerProvider;
    this.repositoriesProvider = repositoriesProvider;
  }

  public static SetTaskStateFactory create(Provider<DataLocker> lockerProvider,
          Provider<TaskStateRepository> repositoriesProvider) {
    return new SetTaskStateFactory(lockerProvider, repositoriesProvider);
  }

  public static SetTaskState provideSetTaskState(DataLocker locker,
          TaskStateRepository repositories) {
    // Because the module is reached through its static INSTANCE, create() takes only the two
    // providers.
    return Preconditions.e(TaskStateModule.INSTANCE.newSetTaskState(locker, repositories));
  }

  @Override
  public SetTaskState get() {
    return provideSetTaskState(lockerProvider.get(), repositoriesProvider.get());
  }
}
