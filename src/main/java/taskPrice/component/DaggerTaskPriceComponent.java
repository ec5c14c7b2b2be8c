/*
 * Builds and wires the objects for the task price screen from an AppComponent and a
 * TaskPriceModule. The nested factory checks both inputs and creates the component. initialize
 * links adapter providers over AppComponent with memoized module-backed providers. The data source
 * feeds the IsSbrEnabledForTaskPrice check, the reducer and four interactors, and all of these
 * feed the controller. The presenter factory shares the reducer with the controller. Nothing is
 * constructed until getControllerFactory or inject first calls get().
 */
package taskPrice.component;

import app.di2.AppComponent;
import app.resources.ResourceProvider;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.editTaskImpl.pages.price.android.TaskPriceFragment;
import com.zalmefen.editTaskImpl.pages.price.android.TaskPriceFragmentInjector;
import com.zalmefen.editTaskImpl.pages.price.interactors.GetTaskPrice;
import com.zalmefen.editTaskImpl.pages.price.interactors.InitTaskPrice;
import com.zalmefen.editTaskImpl.pages.price.interactors.IsSbrEnabledForTaskPrice;
import com.zalmefen.editTaskImpl.pages.price.interactors.LoadTaskPrice;
import com.zalmefen.editTaskImpl.pages.price.interactors.TaskPriceReducer;
import com.zalmefen.editTaskImpl.pages.price.interactors.UpdateTaskPrice;
import com.zalmefen.editTaskImpl.pages.price.presentation.PresenterFactory;
import com.zalmefen.editTaskImpl.pages.price.presentation.TaskPriceController;
import com.zalmefen.network.interactors.tasks.GetAvailablePaymentMethodsForTask;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.priceRange.interactors.PriceRangeInteractor;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import taskPriceData.TaskPriceDataSource;
import app.data.results.CategoriesLoader;
import app.data.results.EscrowConfigLoader;

public final class DaggerTaskPriceComponent {

  /**
   * Returns a new stateless factory; each create call on it builds an independent graph with its
   * own memoized instances.
   */
  public static TaskPriceComponent.TaskPriceComponentFactory factory() {
    return new TaskPriceComponentFactoryImpl();
  }

  private static final class TaskPriceComponentFactoryImpl implements TaskPriceComponent.TaskPriceComponentFactory {
    @Override
    public TaskPriceComponent create(AppComponent appComponent, TaskPriceModule taskPriceModule) {
      // A null argument throws NullPointerException here, before any provider captures it.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(taskPriceModule);
      return new TaskPriceComponentImpl(taskPriceModule, appComponent);
    }
  }

  private static final class TaskPriceComponentImpl implements TaskPriceComponent {
    private final TaskPriceComponentImpl component = this;

    /**
     * These fields are assigned once in initialize. DoubleCheck-wrapped fields keep one instance
     * per component. Adapter fields call AppComponent on every get().
     */
    Provider<DataLocker> dataLockerProvider;

    Provider<RepositoryDelegate> repositoryDelegateProvider;

    /**
     * Six factories receive this memoized provider: isSbr, reducer, load, init, update and get.
     * All of them therefore share one TaskPriceDataSource.
     */
    Provider<TaskPriceDataSource> taskPriceDataSource;

    Provider<ResourceProvider> navigatorProvider;

    /**
     * Memoized and passed to both the reducer and the controller, so both use the same
     * IsSbrEnabledForTaskPrice instance.
     */
    Provider<IsSbrEnabledForTaskPrice> isSbrEnabledInteractor;

    Provider<BaseControllerDependencies> controllerProvider;

    Provider<CachedThreadPoolDispatcher> osProvider;

    /**
     * Holds a CategoriesLoader taken from AppComponent.getCategoryService(). Within this component
     * only LoadTaskPriceFactory receives it.
     */
    Provider<CategoriesLoader> taskPriceSettingsProvider;

    Provider<PriceRangeInteractor> priceRangeInteractorProvider;

    /**
     * Holds an EscrowConfigLoader taken from AppComponent.getPaymentService(). Within this
     * component only LoadTaskPriceFactory receives it.
     */
    Provider<EscrowConfigLoader> taskPriceDetailsProvider;

    Provider<GetAvailablePaymentMethodsForTask> getPaymentMethodsProvider;

    /**
     * The controller factory and TaskPriceViewModelFactory both receive this provider, so the
     * controller and the presenter factory share one reducer.
     */
    Provider<TaskPriceReducer> taskPriceReducer;

    Provider<LoadTaskPrice> loadTaskPrice;

    Provider<InitTaskPrice> initTaskPrice;

    Provider<UpdateTaskPrice> updateTaskPrice;

    Provider<GetTaskPrice> getTaskPrice;

    Provider<TaskPriceController> taskPriceController;

    Provider<PresenterFactory> taskPricePresenter;

    TaskPriceComponentImpl(TaskPriceModule taskPriceModule, AppComponent appComponentParam) {

      initialize(taskPriceModule, appComponentParam);

    }

    private void initialize(final TaskPriceModule taskPriceModule, final AppComponent appComponentParam) {
      this.dataLockerProvider = new DataLockerProvider(appComponentParam);
      this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponentParam);
      // Memoized data source built through the module from the repository delegate; the delegate
      // is fetched from AppComponent only when this is first resolved.
      this.taskPriceDataSource = DoubleCheck.provider(TaskPriceDataSourceModule.create(taskPriceModule, repositoryDelegateProvider));
      this.isSbrEnabledInteractor = DoubleCheck.provider(IsSbrEnabledForTaskPriceFactory.create(taskPriceModule, dataLockerProvider, taskPriceDataSource));
      this.navigatorProvider = new NavigatorProvider(appComponentParam);
      this.taskPriceReducer = DoubleCheck.provider(TaskPriceReducerFactory.create(taskPriceModule, dataLockerProvider, taskPriceDataSource, isSbrEnabledInteractor));
      this.controllerProvider = new ControllerProvider(appComponentParam);
      this.osProvider = new OsProvider(appComponentParam);
      this.taskPriceSettingsProvider = new TaskPriceSettingsProvider(appComponentParam);
      this.priceRangeInteractorProvider = new PriceRangeInteractorProvider(appComponentParam);
      this.taskPriceDetailsProvider = new TaskPriceDetailsProvider(appComponentParam);
      this.getPaymentMethodsProvider = new PaymentMethodsProvider(appComponentParam);
      // LoadTaskPrice needs four extra AppComponent adapters besides the data locker and data
      // source. Because this provider is memoized, those adapters are called only once, when
      // LoadTaskPrice is first built.
      this.loadTaskPrice = DoubleCheck.provider(LoadTaskPriceFactory.create(taskPriceModule, dataLockerProvider, taskPriceDataSource, taskPriceSettingsProvider, priceRangeInteractorProvider, taskPriceDetailsProvider, getPaymentMethodsProvider));
      this.initTaskPrice = DoubleCheck.provider(InitTaskPriceFactory.create(taskPriceModule, dataLockerProvider, taskPriceDataSource));
      this.updateTaskPrice = DoubleCheck.provider(TaskPriceUpdateModule.create(taskPriceModule, dataLockerProvider, taskPriceDataSource));
      this.getTaskPrice = DoubleCheck.provider(GetTaskPriceFactory.create(taskPriceModule, dataLockerProvider, taskPriceDataSource));
      // Ten inputs are recorded here. The controller is not built until the first inject call.
      this.taskPriceController = DoubleCheck.provider(TaskPriceControllerFactory.create(taskPriceModule, controllerProvider, osProvider, taskPriceReducer, loadTaskPrice, initTaskPrice, updateTaskPrice, getTaskPrice, navigatorProvider, isSbrEnabledInteractor));
      this.taskPricePresenter = DoubleCheck.provider(TaskPriceViewModelFactory.create(taskPriceModule, taskPriceReducer, navigatorProvider));
    }

    @Override
    public PresenterFactory getControllerFactory() {
      // The first call builds the presenter factory, and the reducer with its isSbr and data
      // source if they do not exist yet. Later calls return the cached object.
      return taskPricePresenter.get();
    }

    @Override
    public void inject(TaskPriceFragment fragment) {
      injectFragment(fragment);
    }

    private TaskPriceFragment injectFragment(TaskPriceFragment fragment) {
      // The first injection resolves the entire controller chain. Every later injection from this
      // component receives that same controller.
      TaskPriceFragmentInjector.injectController(fragment, taskPriceController.get());
      return fragment;
    }

    /**
     * Each adapter below fetches one object from AppComponent on every get() without caching.
     * Preconditions turns a null result into a NullPointerException.
     */
    private static final class DataLockerProvider implements Provider<DataLocker> {
      private final AppComponent appComponent;

      DataLockerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DataLocker get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDataLocker());
      }
    }

    private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
      private final AppComponent appComponent;

      RepositoryDelegateProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RepositoryDelegate get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getRepositoryDelegate());
      }
    }

    private static final class NavigatorProvider implements Provider<ResourceProvider> {
      private final AppComponent appComponent;

      NavigatorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResourceProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
      }
    }

    private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
      private final AppComponent appComponent;

      ControllerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BaseControllerDependencies get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
      }
    }

    private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
      private final AppComponent appComponent;

      OsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CachedThreadPoolDispatcher get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
      }
    }

    private static final class TaskPriceSettingsProvider implements Provider<CategoriesLoader> {
      private final AppComponent appComponent;

      TaskPriceSettingsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CategoriesLoader get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getCategoryService());
      }
    }

    private static final class PriceRangeInteractorProvider implements Provider<PriceRangeInteractor> {
      private final AppComponent appComponent;

      PriceRangeInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PriceRangeInteractor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getPriceRangeInteractor());
      }
    }

    private static final class TaskPriceDetailsProvider implements Provider<EscrowConfigLoader> {
      private final AppComponent appComponent;

      TaskPriceDetailsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EscrowConfigLoader get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getPaymentService());
      }
    }

    private static final class PaymentMethodsProvider implements Provider<GetAvailablePaymentMethodsForTask> {
      private final AppComponent appComponent;

      PaymentMethodsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetAvailablePaymentMethodsForTask get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAvailablePaymentMethodsForTask());
      }
    }
  }
}
