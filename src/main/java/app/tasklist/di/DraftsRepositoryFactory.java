/*
 * Produces the TasksUpdatedRepositoryImpl from a RepositoryDelegate through
 * TasksListModule.createTasksUpdatedRepository. get pulls the delegate from its provider and
 * passes it to proxyProvide. The component memoizes this factory with DoubleCheck, so later gets
 * reuse one repository.
 */
package app.tasklist.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import tasksList.data.TasksUpdatedRepositoryImpl;

public final class DraftsRepositoryFactory implements Factory<TasksUpdatedRepositoryImpl> {

  private final TasksListModule module;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private DraftsRepositoryFactory(TasksListModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  public static DraftsRepositoryFactory create(TasksListModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {

    return new DraftsRepositoryFactory(module, repositoryDelegateProvider);
  }

  public static TasksUpdatedRepositoryImpl proxyProvide(TasksListModule instance, RepositoryDelegate repositoryDelegate) {

    // Rejects a null module result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createTasksUpdatedRepository(repositoryDelegate));
  }

  @Override
  public TasksUpdatedRepositoryImpl get() {
    // The delegate provider is asked on every call; this class keeps nothing between calls.
    return proxyProvide(module, repositoryDelegateProvider.get());
  }
}
