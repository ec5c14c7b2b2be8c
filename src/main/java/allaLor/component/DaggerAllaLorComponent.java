/*
 * Builds and wires the objects for one AllaLor screen from an AppComponent and an AllaLorModule.
 * The nested factory checks both inputs and creates the component implementation. Its initialize
 * method links providers into a chain, from the data source through the reducer and the
 * interactors to the controller and the presenter factory. Nothing is built until
 * getControllerFactory or inject first calls get(). Objects from AppComponent pass through small
 * adapter providers. Objects from the module are memoized, so the controller and the presenter
 * factory share one reducer.
 */
package allaLor.component;

import app.di2.AppComponent;
import app.resources.ResourceProvider;
import autovariantdata.AllaLorDataSource;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.editTaskImpl.pages.car.allaLor.android.AllaLorFragment;
import com.zalmefen.editTaskImpl.pages.car.allaLor.android.AllaLorFragmentInjector;
import com.zalmefen.editTaskImpl.pages.car.allaLor.interactors.AllaLorReducer;
import com.zalmefen.editTaskImpl.pages.car.allaLor.interactors.InitAllaLor;
import com.zalmefen.editTaskImpl.pages.car.allaLor.interactors.LoadAllaLor;
import com.zalmefen.editTaskImpl.pages.car.allaLor.presentation.AllaLorController;
import com.zalmefen.network.interactors.auto.GetAutoModels;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the object graph for one auto-variant screen from an AppComponent and an
 * AllaLorModule. Every memoized object below lives exactly as long as the component instance
 * that created it.
 */
public final class DaggerAllaLorComponent {

  /**
   * Returns a new stateless factory on each call. Every create call on it builds a separate graph,
   * so two components never share memoized objects.
   */
  public static AllaLorComponent.AllaLorComponentFactory factory() {
    return new AllaLorComponentFactoryImpl();
  }

  private static final class AllaLorComponentFactoryImpl implements AllaLorComponent.AllaLorComponentFactory {
    @Override
    public AllaLorComponent create(AppComponent appComponent, AllaLorModule allaLorModule) {
      // Rejects a null argument with a NullPointerException here, before any provider holds it,
      // rather than failing later at the first get().
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(allaLorModule);
      return new AllaLorComponentImpl(allaLorModule, appComponent);
    }
  }

  private static final class AllaLorComponentImpl implements AllaLorComponent {
    private final AllaLorComponentImpl component = this;

    /**
     * These fields are set once in initialize. The ones wrapped with DoubleCheck keep a single
     * instance for this component. The adapter providers call through to AppComponent on every
     * get().
     */
    Provider<DataLocker> dataLockerProvider;

    Provider<RepositoryDelegate> repositoryDelegateProvider;

    /**
     * Memoized, so the reducer, InitAllaLor and LoadAllaLor all work on the same data source
     * instance.
     */
    Provider<AllaLorDataSource> allaLorDataSource;

    Provider<ResourceProvider> navigatorProvider;

    Provider<BaseControllerDependencies> controllerProvider;

    Provider<CachedThreadPoolDispatcher> osProvider;

    Provider<GetAutoModels> getAutoModelsProvider;

    /**
     * The controller and the presenter factory both receive this provider, so both see one reducer
     * instance.
     */
    Provider<AllaLorReducer> allaLorReducer;

    Provider<InitAllaLor> initAllaLor;

    Provider<LoadAllaLor> loadAllaLor;

    Provider<AllaLorController> allaLorController;

    Provider<com.zalmefen.editTaskImpl.pages.car.allaLor.presentation.AllaLorPresenterFactory> allaLorPresenter;

    AllaLorComponentImpl(AllaLorModule allaLorModule, AppComponent appComponentParam) {

      initialize(allaLorModule, appComponentParam);

    }

    private void initialize(final AllaLorModule allaLorModule, final AppComponent appComponentParam) {
      this.dataLockerProvider = new DataLockerProvider(appComponentParam);
      this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponentParam);
      // DoubleCheck runs the wrapped factory on the first get() and then returns the cached result
      // on every later get(), including calls from other threads.
      this.allaLorDataSource = DoubleCheck.provider(DataRepositoryFactory.create(allaLorModule, repositoryDelegateProvider));
      this.navigatorProvider = new NavigatorProvider(appComponentParam);
      this.controllerProvider = new ControllerProvider(appComponentParam);
      this.osProvider = new OsProvider(appComponentParam);
      this.getAutoModelsProvider = new GetAutoModelsProvider(appComponentParam);
      this.allaLorReducer = DoubleCheck.provider(AllaLorReducerFactory.create(allaLorModule, dataLockerProvider, allaLorDataSource));
      this.initAllaLor = DoubleCheck.provider(InitAllaLorFactory.create(allaLorModule, dataLockerProvider, allaLorDataSource));
      this.loadAllaLor = DoubleCheck.provider(LoadAllaLorFactory.create(allaLorModule, dataLockerProvider, allaLorDataSource, getAutoModelsProvider));
      // Only the provider chain is recorded here; the controller and its reducer, init and load
      // interactors are built on the first inject call.
      this.allaLorController = DoubleCheck.provider(AllaLorControllerFactory.create(allaLorModule, controllerProvider, osProvider, allaLorReducer, initAllaLor, loadAllaLor));
      this.allaLorPresenter = DoubleCheck.provider(AllaLorPresenterFactory.create(allaLorModule, allaLorReducer, navigatorProvider));
    }

    @Override
    public com.zalmefen.editTaskImpl.pages.car.allaLor.presentation.AllaLorPresenterFactory getControllerFactory() {
      // The first call builds the presenter factory, and also the reducer if the controller has
      // not built it yet. Later calls return the same object.
      return allaLorPresenter.get();
    }

    @Override
    public void inject(AllaLorFragment fragment) {
      injectFragment(fragment);
    }

    private AllaLorFragment injectFragment(AllaLorFragment fragment) {
      // The first injection builds the whole controller chain. Injecting again, whether the same
      // fragment or another one, from this component passes the same controller.
      AllaLorFragmentInjector.injectController(fragment, allaLorController.get());
      return fragment;
    }

    /**
     * Each adapter below reads one object from AppComponent on every get() with no caching of its
     * own. Preconditions turns a null result into a NullPointerException.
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

    private static final class GetAutoModelsProvider implements Provider<GetAutoModels> {
      private final AppComponent appComponent;

      GetAutoModelsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetAutoModels get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAutoModels());
      }
    }
  }
}
