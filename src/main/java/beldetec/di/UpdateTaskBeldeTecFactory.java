/*
 * Supplies the UpdateTaskBeldeTec binding by passing a DataLocker and a BeldeTecRepository,
 * fetched from their providers on each get(), to the module's provideUpdateTaskBeldeTec.
 */
package beldetec.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.beldeTec.interactors.UpdateTaskBeldeTec;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import beldetec.data.BeldeTecRepository;

/**
 * Creates an UpdateTaskBeldeTec from the data locker and the repository through the module.
 * It holds no instance, so each get() calls the module again.
 */
public final class UpdateTaskBeldeTecFactory implements Factory<UpdateTaskBeldeTec> {
  private final TaskBeldeTecModule module;

  /**
   * The component passes an uncached provider here, so each get() asks AppComponent for the
   * DataLocker again.
   */
  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<BeldeTecRepository> repositoryProvider;

  private UpdateTaskBeldeTecFactory(TaskBeldeTecModule module,
      Provider<DataLocker> dataLockerProvider, Provider<BeldeTecRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static UpdateTaskBeldeTecFactory create(TaskBeldeTecModule module,
      Provider<DataLocker> dataLockerProvider, Provider<BeldeTecRepository> repositoryProvider) {
    return new UpdateTaskBeldeTecFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static UpdateTaskBeldeTec provideUpdateTaskBeldeTec(
      TaskBeldeTecModule instance, DataLocker dataLocker,
      BeldeTecRepository repository) {
    // If the module returns null, checkNotNullFromProvides throws instead of handing null on to
    // the controller factory.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateTaskBeldeTec(dataLocker, repository));
  }

  @Override
  public UpdateTaskBeldeTec get() {
    // The repository is fetched after the data locker; if the first provider throws, the second is
    // never asked.
    return provideUpdateTaskBeldeTec(module, dataLockerProvider.get(), repositoryProvider.get());
  }
}
