/*
 * Dagger factory for GetTaskState that holds no module instance. It calls newGetTaskState on the
 * static TaskStateModule.INSTANCE with a DataLocker and a TaskStateRepository. get() resolves both
 * providers each time and passes the module's result through Preconditions.e before returning it.
 */
package app.taskcard.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCard.interactor.GetTaskState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import taskstate.TaskStateRepository;

public final class GetTaskStateFactory implements Factory<GetTaskState> {
  private final Provider<DataLocker> lockerProvider;

  private final Provider<TaskStateRepository> repositoriesProvider;

  private GetTaskStateFactory(Provider<DataLocker> lockerProvider,
          Provider<TaskStateRepository> repositoriesProvider) {
    this.lockerProvider = lockerProvider;
    this.repositoriesProvider = repositoriesProvider;
  }

  public static GetTaskStateFactory create(Provider<DataLocker> lockerProvider,
          Provider<TaskStateRepository> repositoriesProvider) {
    return new GetTaskStateFactory(lockerProvider, repositoriesProvider);
  }

  public static GetTaskState provideGetTaskState(DataLocker locker,
          TaskStateRepository repositories) {
    // Because the module is reached through its static INSTANCE, create() needs no module
    // argument.
    return Preconditions.e(TaskStateModule.INSTANCE.newGetTaskState(locker, repositories));
  }

  @Override
  public GetTaskState get() {
    return provideGetTaskState(lockerProvider.get(), repositoriesProvider.get());
  }
}
