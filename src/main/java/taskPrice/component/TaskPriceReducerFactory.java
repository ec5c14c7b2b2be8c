/*
 * Adapts TaskPriceModule.provideReducer to the Provider interface. The class holds a data locker,
 * a data source and an isSbr provider, and get() resolves all three and then calls the module.
 * DaggerTaskPriceComponent memoizes the result and shares it between the controller factory and
 * the presenter factory.
 */
package taskPrice.component;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.price.interactors.IsSbrEnabledForTaskPrice;
import com.zalmefen.editTaskImpl.pages.price.interactors.TaskPriceReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import taskPriceData.TaskPriceDataSource;

public final class TaskPriceReducerFactory implements Factory<TaskPriceReducer> {
  private final TaskPriceModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<TaskPriceDataSource> taskPriceDataSourceProvider;

  /**
   * In the component this provider is memoized, so the reducer and the controller receive one
   * IsSbrEnabledForTaskPrice instance.
   */
  private final Provider<IsSbrEnabledForTaskPrice> isSbrEnabledProvider;

  private TaskPriceReducerFactory(TaskPriceModule module, Provider<DataLocker> dataLockerProvider,
      Provider<TaskPriceDataSource> taskPriceDataSourceProvider,
      Provider<IsSbrEnabledForTaskPrice> isSbrEnabledProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.taskPriceDataSourceProvider = taskPriceDataSourceProvider;
    this.isSbrEnabledProvider = isSbrEnabledProvider;
  }

  public static TaskPriceReducerFactory create(TaskPriceModule module,
      Provider<DataLocker> dataLockerProvider, Provider<TaskPriceDataSource> taskPriceDataSourceProvider,
      Provider<IsSbrEnabledForTaskPrice> isSbrEnabledProvider) {
    return new TaskPriceReducerFactory(module, dataLockerProvider, taskPriceDataSourceProvider, isSbrEnabledProvider);
  }

  /**
   * Passes the three instances to the module. A null result becomes a NullPointerException.
   */
  public static TaskPriceReducer provideReducer(TaskPriceModule instance, DataLocker dataLocker,
      TaskPriceDataSource taskPriceDataSource, IsSbrEnabledForTaskPrice isSbrEnabled) {
    return Preconditions.checkNotNullFromProvides(instance.provideReducer(dataLocker, taskPriceDataSource, isSbrEnabled));
  }

  @Override
  public TaskPriceReducer get() {
    // Resolving the isSbr provider after the data source provider lets both reuse one memoized
    // data source when the component wires them.
    return provideReducer(module, dataLockerProvider.get(), taskPriceDataSourceProvider.get(), isSbrEnabledProvider.get());
  }
}
