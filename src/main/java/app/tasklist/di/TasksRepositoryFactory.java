/*
 * Builds the TasksListRepositoryImpl from a RepositoryDelegate through
 * TasksListModule.createTasksRepository. get resolves the delegate and passes it to proxyProvide.
 * In the component this factory is wrapped in DoubleCheck, and its single repository is shared by
 * the reducer and several interactors.
 */
package app.tasklist.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import tasksList.data.TasksListRepositoryImpl;

public final class TasksRepositoryFactory implements Factory<TasksListRepositoryImpl> {

  private final TasksListModule module;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private TasksRepositoryFactory(TasksListModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {

    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  public static TasksRepositoryFactory create(TasksListModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {

    return new TasksRepositoryFactory(module, repositoryDelegateProvider);
  }

  public static TasksListRepositoryImpl proxyProvide(TasksListModule instance, RepositoryDelegate repositoryDelegate) {

    // A null repository from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createTasksRepository(repositoryDelegate));
  }

  @Override
  public TasksListRepositoryImpl get() {
    // Makes a new module call each time; the single shared repository comes from the DoubleCheck
    // wrapper.
    return proxyProvide(module, repositoryDelegateProvider.get());
  }
}
