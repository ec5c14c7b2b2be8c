/*
 * Adapts TaskPriceModule.provideGetTaskPrice to the Provider interface. The class holds the module
 * and two providers, and get() resolves both and then calls the module. In
 * DaggerTaskPriceComponent it is wrapped by DoubleCheck, so there the module method runs once per
 * component.
 */
package taskPrice.component;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.price.interactors.GetTaskPrice;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import taskPriceData.TaskPriceDataSource;

public final class GetTaskPriceFactory implements Factory<GetTaskPrice> {
  private final TaskPriceModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<TaskPriceDataSource> taskPriceDataSourceProvider;

  private GetTaskPriceFactory(TaskPriceModule module, Provider<DataLocker> dataLockerProvider,
      Provider<TaskPriceDataSource> taskPriceDataSourceProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.taskPriceDataSourceProvider = taskPriceDataSourceProvider;
  }

  /**
   * Only stores the arguments; a null provider is not caught here and surfaces as a
   * NullPointerException at get().
   */
  public static GetTaskPriceFactory create(TaskPriceModule module,
      Provider<DataLocker> dataLockerProvider, Provider<TaskPriceDataSource> taskPriceDataSourceProvider) {
    return new GetTaskPriceFactory(module, dataLockerProvider, taskPriceDataSourceProvider);
  }

  /**
   * Lets a caller pass ready instances directly. A null returned by the module becomes a
   * NullPointerException.
   */
  public static GetTaskPrice provideGetTaskPrice(TaskPriceModule instance, DataLocker dataLocker,
      TaskPriceDataSource taskPriceDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetTaskPrice(dataLocker, taskPriceDataSource));
  }

  @Override
  public GetTaskPrice get() {
    // Every call fetches both dependencies again and asks the module for a new result. This class
    // caches nothing.
    return provideGetTaskPrice(module, dataLockerProvider.get(), taskPriceDataSourceProvider.get());
  }
}
