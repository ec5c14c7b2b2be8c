/*
 * A Dagger factory for UpdateTaskPrice: it hands a data locker and a TaskPriceDataSource, each
 * from its own provider, to TaskPriceModule.provideUpdateTaskPrice.
 */
package taskPrice.component;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.price.interactors.UpdateTaskPrice;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import taskPriceData.TaskPriceDataSource;

/**
 * Unmemoized: each get() asks the module for a new UpdateTaskPrice. The component wraps it in
 * DoubleCheck.
 */
public final class TaskPriceUpdateModule implements Factory<UpdateTaskPrice> {
  private final TaskPriceModule module;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * If this provider is memoized, the update uses the same data source as every other user of that
   * provider.
   */
  private final Provider<TaskPriceDataSource> taskPriceDataSourceProvider;

  private TaskPriceUpdateModule(TaskPriceModule module, Provider<DataLocker> dataLockerProvider,
      Provider<TaskPriceDataSource> taskPriceDataSourceProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.taskPriceDataSourceProvider = taskPriceDataSourceProvider;
  }

  public static TaskPriceUpdateModule create(TaskPriceModule module,
      Provider<DataLocker> dataLockerProvider, Provider<TaskPriceDataSource> taskPriceDataSourceProvider) {
    return new TaskPriceUpdateModule(module, dataLockerProvider, taskPriceDataSourceProvider);
  }

  /**
   * Static, so a component can call it without a factory instance. A null returned by the module
   * throws NullPointerException.
   */
  public static UpdateTaskPrice provideUpdateTaskPrice(TaskPriceModule instance, DataLocker dataLocker,
      TaskPriceDataSource taskPriceDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateTaskPrice(dataLocker, taskPriceDataSource));
  }

  @Override
  public UpdateTaskPrice get() {
    // Both providers are read, locker first, before the module is called, and they are read again
    // on every get().
    return provideUpdateTaskPrice(module, dataLockerProvider.get(), taskPriceDataSourceProvider.get());
  }
}
