/*
 * Supplies InitMain objects to Dagger by calling MainTaskCardModule.provideInitMain with a
 * DataLocker and a TaskCardMainRepository, each read from its own Provider when get() runs.
 * TaskCardMainRepository is the type that TaskCardDataRepositoryFactory in this package provides,
 * and MainControllerFactory takes InitMain as one of its inputs.
 */
package app.taskcard.di2;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.main.interactors.InitMain;
import taskcard.repository.TaskCardMainRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InitMainFactory implements Factory<InitMain> {
  private final MainTaskCardModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<TaskCardMainRepository> repositoryProvider;

  private InitMainFactory(MainTaskCardModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<TaskCardMainRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InitMain get() {
    // Java evaluates arguments left to right, so the DataLocker provider is called before the
    // repository provider. If the first one throws, the second is never called.
    return provideInitMain(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static InitMainFactory create(MainTaskCardModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<TaskCardMainRepository> repositoryProvider) {
    return new InitMainFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static InitMain provideInitMain(MainTaskCardModule instance, DataLocker dataLocker,
      TaskCardMainRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideInitMain(dataLocker, repository));
  }
}
