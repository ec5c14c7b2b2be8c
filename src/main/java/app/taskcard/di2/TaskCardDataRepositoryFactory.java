/*
 * Supplies the TaskCardMainRepository to Dagger by wrapping a RepositoryDelegate through
 * MainTaskCardModule.provideMainRepository. InitMainFactory, LoadMainFactory, MainReducerFactory
 * and TaskCardRepositoryFactory in this package all take this repository type as an input.
 */
package app.taskcard.di2;

import com.zalmefen.data.repositories.RepositoryDelegate;
import taskcard.repository.TaskCardMainRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TaskCardDataRepositoryFactory implements Factory<TaskCardMainRepository> {
  private final MainTaskCardModule module;

  private final Provider<RepositoryDelegate> delegateProvider;

  private TaskCardDataRepositoryFactory(MainTaskCardModule module,
      Provider<RepositoryDelegate> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public TaskCardMainRepository get() {
    // The delegate is resolved on each call, and the factory keeps no repository. Sharing one
    // repository across its consumers therefore depends on scoping outside this class.
    return provideTaskCardDataRepository(module, delegateProvider.get());
  }

  public static TaskCardDataRepositoryFactory create(MainTaskCardModule module,
      Provider<RepositoryDelegate> delegateProvider) {
    return new TaskCardDataRepositoryFactory(module, delegateProvider);
  }

  public static TaskCardMainRepository provideTaskCardDataRepository(MainTaskCardModule instance,
      RepositoryDelegate delegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainRepository(delegate));
  }
}
