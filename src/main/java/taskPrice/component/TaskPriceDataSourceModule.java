/*
 * A Dagger factory for TaskPriceDataSource: it passes the delegate from its provider to
 * TaskPriceModule.provideRepository.
 */
package taskPrice.component;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import taskPriceData.TaskPriceDataSource;

/**
 * Unmemoized: each get() asks the module for a new TaskPriceDataSource. The component wraps it in
 * DoubleCheck.
 */
public final class TaskPriceDataSourceModule implements Factory<TaskPriceDataSource> {
  private final TaskPriceModule module;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  /**
   * Private, so instances are made through create().
   */
  private TaskPriceDataSourceModule(TaskPriceModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  public static TaskPriceDataSourceModule create(TaskPriceModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new TaskPriceDataSourceModule(module, repositoryDelegateProvider);
  }

  /**
   * Static, so a component can call the module directly without a factory instance. A null
   * returned by the module throws NullPointerException here.
   */
  public static TaskPriceDataSource provideRepository(TaskPriceModule instance, RepositoryDelegate repositoryDelegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(repositoryDelegate));
  }

  @Override
  public TaskPriceDataSource get() {
    // The delegate provider is read on every call, so each data source gets whatever that provider
    // returns at that moment.
    return provideRepository(module, repositoryDelegateProvider.get());
  }
}
