/*
 * Supplies an UploadCancelTask from CancelTaskModule.provideUploadCancelTask, which takes a
 * DataLocker, a CancelTaskRepository and a CancelTask. create stores the three providers
 * unresolved. get resolves them in that order and forwards them with the module to the static
 * proxy, whose result passes through Preconditions.e.
 */
package app.cancelTask.di;

import app.tasks.repository.CancelTaskRepository;
import com.zalmefen.cancelTaskImpl.interactors.UploadCancelTask;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.tasks.CancelTask;
import app.cancelTask.di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UploadCancelTaskFactory implements Factory<UploadCancelTask> {
  private final CancelTaskModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<CancelTaskRepository> repositoryProvider;

  /**
   * This is the input the init and update factories lack; the cancel-task component fills it from
   * the app component.
   */
  private final Provider<CancelTask> cancelTaskProvider;

  private UploadCancelTaskFactory(CancelTaskModule module, Provider<DataLocker> dataLockerProvider,
      Provider<CancelTaskRepository> repositoryProvider, Provider<CancelTask> cancelTaskProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.cancelTaskProvider = cancelTaskProvider;
  }

  @Override
  public UploadCancelTask get() {
    // Argument order is data locker, repository, cancel task, which must match the module method
    // by position.
    return proxyProvideUploadCancelTask(module, dataLockerProvider.get(), repositoryProvider.get(), cancelTaskProvider.get());
  }

  public static UploadCancelTaskFactory create(CancelTaskModule module,
      Provider<DataLocker> dataLockerProvider, Provider<CancelTaskRepository> repositoryProvider,
      Provider<CancelTask> cancelTaskProvider) {
    return new UploadCancelTaskFactory(module, dataLockerProvider, repositoryProvider, cancelTaskProvider);
  }

  public static UploadCancelTask proxyProvideUploadCancelTask(CancelTaskModule instance,
      DataLocker dataLocker, CancelTaskRepository repository, CancelTask cancelTask) {
    // No result is cached, so each get asks the module again.
    return Preconditions.e(instance.provideUploadCancelTask(dataLocker, repository, cancelTask));
  }
}
