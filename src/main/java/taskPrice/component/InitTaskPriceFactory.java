/*
 * Adapts TaskPriceModule.provideInitTaskPrice to the Provider interface. get() resolves the data
 * locker and data source providers and then calls the module. In DaggerTaskPriceComponent it sits
 * behind DoubleCheck, so the module method runs once per component there.
 */
package taskPrice.component;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.price.interactors.InitTaskPrice;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import taskPriceData.TaskPriceDataSource;

public final class InitTaskPriceFactory implements Factory<InitTaskPrice> {
  private final TaskPriceModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<TaskPriceDataSource> taskPriceDataSourceProvider;

  private InitTaskPriceFactory(TaskPriceModule module, Provider<DataLocker> dataLockerProvider,
      Provider<TaskPriceDataSource> taskPriceDataSourceProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.taskPriceDataSourceProvider = taskPriceDataSourceProvider;
  }

  /**
   * Only stores the arguments. A null provider is not checked here and shows up as a
   * NullPointerException at get().
   */
  public static InitTaskPriceFactory create(TaskPriceModule module,
      Provider<DataLocker> dataLockerProvider, Provider<TaskPriceDataSource> taskPriceDataSourceProvider) {
    return new InitTaskPriceFactory(module, dataLockerProvider, taskPriceDataSourceProvider);
  }

  /**
   * Takes ready instances instead of providers. A null from the module becomes a
   * NullPointerException.
   */
  public static InitTaskPrice provideInitTaskPrice(TaskPriceModule instance, DataLocker dataLocker,
      TaskPriceDataSource taskPriceDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideInitTaskPrice(dataLocker, taskPriceDataSource));
  }

  @Override
  public InitTaskPrice get() {
    // Each call fetches both dependencies afresh and asks the module again; memoizing is left to
    // the caller.
    return provideInitTaskPrice(module, dataLockerProvider.get(), taskPriceDataSourceProvider.get());
  }
}
