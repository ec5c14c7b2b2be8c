/*
 * Adapts TaskPriceModule.provideIsSbrEnabledForTaskPrice to the Provider interface, using a data
 * locker and a data source. DaggerTaskPriceComponent memoizes it and feeds the single result to
 * both the reducer factory and the controller factory.
 */
package taskPrice.component;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.price.interactors.IsSbrEnabledForTaskPrice;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import taskPriceData.TaskPriceDataSource;

public final class IsSbrEnabledForTaskPriceFactory implements Factory<IsSbrEnabledForTaskPrice> {
  private final TaskPriceModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<TaskPriceDataSource> taskPriceDataSourceProvider;

  private IsSbrEnabledForTaskPriceFactory(TaskPriceModule module,
      Provider<DataLocker> dataLockerProvider, Provider<TaskPriceDataSource> taskPriceDataSourceProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.taskPriceDataSourceProvider = taskPriceDataSourceProvider;
  }

  /**
   * Only stores the arguments. Nothing is resolved until get().
   */
  public static IsSbrEnabledForTaskPriceFactory create(TaskPriceModule module,
      Provider<DataLocker> dataLockerProvider, Provider<TaskPriceDataSource> taskPriceDataSourceProvider) {
    return new IsSbrEnabledForTaskPriceFactory(module, dataLockerProvider, taskPriceDataSourceProvider);
  }

  /**
   * Calls the module's provideIsSbrEnabledForTaskPrice method. A null result becomes a
   * NullPointerException.
   */
  public static IsSbrEnabledForTaskPrice provideIsSbrEnabled(TaskPriceModule instance,
      DataLocker dataLocker, TaskPriceDataSource taskPriceDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideIsSbrEnabledForTaskPrice(dataLocker, taskPriceDataSource));
  }

  @Override
  public IsSbrEnabledForTaskPrice get() {
    // Each call fetches the two dependencies again and calls the module again; this class holds no
    // cached result.
    return provideIsSbrEnabled(module, dataLockerProvider.get(), taskPriceDataSourceProvider.get());
  }
}
