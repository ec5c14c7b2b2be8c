/*
 * Supplies an InitCancelTask from CancelTaskModule.provideInitCancelTask, which takes a DataLocker
 * and a CancelTaskRepository. create stores both providers without calling them. get resolves them
 * in that order and goes through the static proxy, whose result passes through Preconditions.e.
 */
package app.cancelTask.di;

import app.tasks.repository.CancelTaskRepository;
import com.zalmefen.cancelTaskImpl.interactors.InitCancelTask;
import com.zalmefen.data.repositories.DataLocker;
import app.cancelTask.di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InitCancelTaskFactory implements Factory<InitCancelTask> {
  private final CancelTaskModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<CancelTaskRepository> repositoryProvider;

  private InitCancelTaskFactory(CancelTaskModule module, Provider<DataLocker> dataLockerProvider,
      Provider<CancelTaskRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InitCancelTask get() {
    // A provider that throws stops get before the module is called; nothing is stored between
    // calls.
    return proxyProvideInitCancelTask(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static InitCancelTaskFactory create(CancelTaskModule module,
      Provider<DataLocker> dataLockerProvider, Provider<CancelTaskRepository> repositoryProvider) {
    return new InitCancelTaskFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static InitCancelTask proxyProvideInitCancelTask(CancelTaskModule instance,
      DataLocker dataLocker, CancelTaskRepository repository) {
    // The proxy can be used without a factory when both values are already at hand.
    return Preconditions.e(instance.provideInitCancelTask(dataLocker, repository));
  }
}
