/*
 * Adapts TaskPriceModule.provideLoadTaskPrice, the module method with the most inputs here, to the
 * Provider interface. The class holds the module and six providers, which are the data locker, the
 * data source and four objects that DaggerTaskPriceComponent takes from AppComponent. get()
 * resolves all six and passes them in the module's parameter order. The component memoizes this
 * factory, so those AppComponent lookups happen once per component.
 */
package taskPrice.component;

import app.data.results.CategoriesLoader;
import app.data.results.EscrowConfigLoader;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.price.interactors.LoadTaskPrice;
import com.zalmefen.network.interactors.tasks.GetAvailablePaymentMethodsForTask;
import com.zalmefen.priceRange.interactors.PriceRangeInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import taskPriceData.TaskPriceDataSource;

public final class LoadTaskPriceFactory implements Factory<LoadTaskPrice> {
  private final TaskPriceModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<TaskPriceDataSource> taskPriceDataSourceProvider;

  /**
   * Holds a CategoriesLoader. It is passed in the module's third data position.
   */
  private final Provider<CategoriesLoader> taskPriceSettingsProvider;

  private final Provider<PriceRangeInteractor> priceRangeInteractorProvider;

  /**
   * Holds an EscrowConfigLoader. It is passed in the module's fifth data position.
   */
  private final Provider<EscrowConfigLoader> taskPriceDetailsProvider;

  private final Provider<GetAvailablePaymentMethodsForTask> getPaymentMethodsProvider;

  private LoadTaskPriceFactory(TaskPriceModule module, Provider<DataLocker> dataLockerProvider,
      Provider<TaskPriceDataSource> taskPriceDataSourceProvider,
      Provider<CategoriesLoader> taskPriceSettingsProvider,
      Provider<PriceRangeInteractor> priceRangeInteractorProvider,
      Provider<EscrowConfigLoader> taskPriceDetailsProvider,
      Provider<GetAvailablePaymentMethodsForTask> getPaymentMethodsProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.taskPriceDataSourceProvider = taskPriceDataSourceProvider;
    this.taskPriceSettingsProvider = taskPriceSettingsProvider;
    this.priceRangeInteractorProvider = priceRangeInteractorProvider;
    this.taskPriceDetailsProvider = taskPriceDetailsProvider;
    this.getPaymentMethodsProvider = getPaymentMethodsProvider;
  }

  /**
   * Only stores the seven arguments. Nothing is checked or resolved until get().
   */
  public static LoadTaskPriceFactory create(TaskPriceModule module,
      Provider<DataLocker> dataLockerProvider, Provider<TaskPriceDataSource> taskPriceDataSourceProvider,
      Provider<CategoriesLoader> taskPriceSettingsProvider,
      Provider<PriceRangeInteractor> priceRangeInteractorProvider,
      Provider<EscrowConfigLoader> taskPriceDetailsProvider,
      Provider<GetAvailablePaymentMethodsForTask> getPaymentMethodsProvider) {
    return new LoadTaskPriceFactory(module, dataLockerProvider, taskPriceDataSourceProvider, taskPriceSettingsProvider, priceRangeInteractorProvider, taskPriceDetailsProvider, getPaymentMethodsProvider);
  }

  /**
   * Forwards the six instances unchanged to the module. A null result becomes a
   * NullPointerException.
   */
  public static LoadTaskPrice provideLoadTaskPrice(TaskPriceModule instance, DataLocker dataLocker,
      TaskPriceDataSource taskPriceDataSource, CategoriesLoader taskPriceSettings,
      PriceRangeInteractor priceRangeInteractor, EscrowConfigLoader taskPriceDetails,
      GetAvailablePaymentMethodsForTask getPaymentMethods) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoadTaskPrice(dataLocker, taskPriceDataSource, taskPriceSettings, priceRangeInteractor, taskPriceDetails, getPaymentMethods));
  }

  @Override
  public LoadTaskPrice get() {
    // Java evaluates these arguments left to right, so the data locker is fetched first and the
    // payment methods provider last. If one get() throws, the providers to its right are never
    // called and the module is not invoked.
    return provideLoadTaskPrice(module, dataLockerProvider.get(), taskPriceDataSourceProvider.get(), taskPriceSettingsProvider.get(), priceRangeInteractorProvider.get(), taskPriceDetailsProvider.get(), getPaymentMethodsProvider.get());
  }
}
