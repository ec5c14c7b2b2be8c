/*
 * Supplies an UpdateCancelTask from CancelTaskModule.provideUpdateCancelTask, given a DataLocker
 * and a CancelTaskRepository. create holds the two providers unresolved. get resolves the data
 * locker, then the repository, and passes both with the module to the static proxy.
 */
package app.cancelTask.di;

import app.tasks.repository.CancelTaskRepository;
import com.zalmefen.cancelTaskImpl.interactors.UpdateCancelTask;
import com.zalmefen.data.repositories.DataLocker;
import app.cancelTask.di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UpdateCancelTaskFactory implements Factory<UpdateCancelTask> {
  private final CancelTaskModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<CancelTaskRepository> repositoryProvider;

  private UpdateCancelTaskFactory(CancelTaskModule module, Provider<DataLocker> dataLockerProvider,
      Provider<CancelTaskRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateCancelTask get() {
    // Each get repeats the lookups and the module call, since no value is kept.
    return proxyProvideUpdateCancelTask(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static UpdateCancelTaskFactory create(CancelTaskModule module,
      Provider<DataLocker> dataLockerProvider, Provider<CancelTaskRepository> repositoryProvider) {
    return new UpdateCancelTaskFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static UpdateCancelTask proxyProvideUpdateCancelTask(CancelTaskModule instance,
      DataLocker dataLocker, CancelTaskRepository repository) {
    // Inputs and shape match the init and reducer factories; only the module method differs. The
    // result goes through Preconditions.e before it is returned.
    return Preconditions.e(instance.provideUpdateCancelTask(dataLocker, repository));
  }
}
