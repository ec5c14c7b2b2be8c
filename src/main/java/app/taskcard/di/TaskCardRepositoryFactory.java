/*
 * Dagger factory that provides a TaskStateRepository built from a RepositoryDelegate by
 * TaskStateModule.INSTANCE.newTaskStateRepository. The repository type it returns is the second
 * dependency of GetTaskStateFactory and SetTaskStateFactory.
 */
package app.taskcard.di;

import com.zalmefen.data.repositories.RepositoryDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import taskstate.TaskStateRepository;

public final class TaskCardRepositoryFactory implements Factory<TaskStateRepository> {
  private final Provider<RepositoryDelegate> delegateProvider;

  private TaskCardRepositoryFactory(Provider<RepositoryDelegate> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  public static TaskCardRepositoryFactory create(Provider<RepositoryDelegate> delegateProvider) {
    return new TaskCardRepositoryFactory(delegateProvider);
  }

  public static TaskStateRepository provideTaskCardRepositories(RepositoryDelegate delegate) {
    // Each call asks the module for a repository; nothing here reuses an earlier one.
    return Preconditions.e(TaskStateModule.INSTANCE.newTaskStateRepository(delegate));
  }

  @Override
  public TaskStateRepository get() {
    return provideTaskCardRepositories(delegateProvider.get());
  }
}
