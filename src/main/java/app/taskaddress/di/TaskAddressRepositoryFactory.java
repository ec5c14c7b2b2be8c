/*
 * Produces a TaskAddressRepository by passing one RepositoryDelegate, read from its provider, to
 * the module's provideTaskAddressRepository. Nothing is cached here, so the shared repository seen
 * by the interactors depends on the memoizing wrapper around this factory.
 */
package app.taskaddress.di;

import app.repo.editTask.TaskAddressRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TaskAddressRepositoryFactory implements Factory<TaskAddressRepository> {
  private final TaskAddressModule module;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private TaskAddressRepositoryFactory(TaskAddressModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  public static TaskAddressRepositoryFactory create(TaskAddressModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new TaskAddressRepositoryFactory(module, repositoryDelegateProvider);
  }

  public static TaskAddressRepository proxyTaskAddressRepository(TaskAddressModule instance,
      RepositoryDelegate repositoryDelegate) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTaskAddressRepository(repositoryDelegate));
  }

  @Override
  public TaskAddressRepository get() {
    // The delegate provider is asked again on each call.
    return proxyTaskAddressRepository(module, repositoryDelegateProvider.get());
  }
}
