/*
 * Supplies a CardStateSource to Dagger by passing a DataLocker and a TaskCardMainRepository to
 * MainTaskCardModule.provideGetMainTaskCardInfo. MainControllerFactory takes this produced type as
 * an input.
 */
package app.taskcard.di2;

import com.zalmefen.data.repositories.DataLocker;
import app.taskcard.state.CardStateSource;
import taskcard.repository.TaskCardMainRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TaskCardRepositoryFactory implements Factory<CardStateSource> {
  private final MainTaskCardModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<TaskCardMainRepository> repositoryProvider;

  private TaskCardRepositoryFactory(MainTaskCardModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<TaskCardMainRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CardStateSource get() {
    // Both providers are resolved left to right on every call. This DataLocker and repository pair
    // is the same pair of input types that InitMainFactory uses.
    return provideTaskCardRepository(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static TaskCardRepositoryFactory create(MainTaskCardModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<TaskCardMainRepository> repositoryProvider) {
    return new TaskCardRepositoryFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static CardStateSource provideTaskCardRepository(MainTaskCardModule instance,
      DataLocker dataLocker, TaskCardMainRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetMainTaskCardInfo(dataLocker, repository));
  }
}
