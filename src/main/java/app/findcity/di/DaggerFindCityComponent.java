package app.findcity.di;

import app.data.results.CitiesLoader;
import app.di2.App2Component;
import app.di2.FcmDependencies;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.findCityImpl.android.FindCityFragment;
import com.zalmefen.findCityImpl.android.FindCityFragmentInjector;
import com.zalmefen.findCityImpl.interactors.FindCityReducer;
import com.zalmefen.findCityImpl.interactors.InitFindCity;
import com.zalmefen.findCityImpl.interactors.LoadCities;
import com.zalmefen.findCityImpl.interactors.UpdateFindCity;
import com.zalmefen.findCityImpl.presentation.FindCityController;
import com.zalmefen.findCityImpl.presentation.FindCityPresenterFactory;
import com.zalmefen.network.interactors.service.FindCities;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.c_2;
import findcity.CitiesSource;
import findcity.CityRepository;

/**
 * Builds the find-city object graph from an App2Component and a FindCityModule. factory() is the
 * only public way in.
 */
public final class DaggerFindCityComponent {
  /** Returns a new factory for {@link FindCityComponent}. */
  public static FindCityComponent.FindCityComponentFactory factory() {
    // A new factory on each call. It holds no state, so separate create calls give separate
    // components with their own provider chains.
    return new FactoryImpl();
  }

  private static final class FactoryImpl implements FindCityComponent.FindCityComponentFactory {
    @Override
    public FindCityComponent create(
        App2Component app2Component,
        FcmDependencies fcmDependencies,
        FindCityModule findCityModule) {
      Preconditions.b(app2Component);
      Preconditions.b(fcmDependencies);
      Preconditions.b(findCityModule);
      // The constructor takes its arguments in a different order from create: module first, then
      // app2Component, then fcmDependencies.
      return new FindCityComponentImpl(findCityModule, app2Component, fcmDependencies);
    }
  }

  /**
   * Calls getCitiesLoader on App2Component at every get and keeps nothing itself. The provider
   * classes below follow the same pattern.
   */
  private static final class EventsProvider implements Provider<CitiesLoader> {
    private final App2Component app2Component;

    EventsProvider(App2Component app2Component) {
      this.app2Component = app2Component;
    }

    @Override
    public CitiesLoader get() {
      return Preconditions.d(app2Component.getCitiesLoader());
    }
  }

  private static final class FindCitiesProvider implements Provider<FindCities> {
    private final App2Component app2Component;

    FindCitiesProvider(App2Component app2Component) {
      this.app2Component = app2Component;
    }

    @Override
    public FindCities get() {
      return Preconditions.d(app2Component.findCities());
    }
  }

  private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
    private final App2Component app2Component;

    RepositoryDelegateProvider(App2Component app2Component) {
      this.app2Component = app2Component;
    }

    @Override
    public RepositoryDelegate get() {
      return Preconditions.d(app2Component.getRepositoryDelegate());
    }
  }

  private static final class DataLockerProvider implements Provider<DataLocker> {
    private final App2Component app2Component;

    DataLockerProvider(App2Component app2Component) {
      this.app2Component = app2Component;
    }

    @Override
    public DataLocker get() {
      return Preconditions.d(app2Component.getDataLocker());
    }
  }

  private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
    private final App2Component app2Component;

    OsProvider(App2Component app2Component) {
      this.app2Component = app2Component;
    }

    @Override
    public CachedThreadPoolDispatcher get() {
      return Preconditions.d(app2Component.getOsInfo());
    }
  }

  private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
    private final App2Component app2Component;

    ControllerProvider(App2Component app2Component) {
      this.app2Component = app2Component;
    }

    @Override
    public BaseControllerDependencies get() {
      return Preconditions.d(app2Component.getBaseControllerDependencies());
    }
  }

  /**
   * Holds one provider per binding. initialize writes each field once, and the other methods only
   * read them.
   */
  private static final class FindCityComponentImpl implements FindCityComponent {
    private final FindCityComponentImpl findCityComponentImpl = this;

    Provider<BaseControllerDependencies> controllerProvider;

    Provider<CachedThreadPoolDispatcher> osProvider;

    Provider<RepositoryDelegate> repositoryDelegateProvider;

    Provider<CityRepository> findCityRepositoryProvider;

    Provider<DataLocker> dataLockerProvider;

    Provider<FindCityReducer> reducerProvider;

    Provider<InitFindCity> initFindCityProvider;

    Provider<FindCities> findCitiesProvider;

    Provider<CitiesSource> citiesSourceProvider;

    Provider<CitiesLoader> eventsProvider;

    Provider<LoadCities> loadCitiesProvider;

    Provider<UpdateFindCity> updateFindCityProvider;

    Provider<FindCityController> findCityControllerProvider;

    Provider<FindCityPresenterFactory> presenterProvider;

    FindCityComponentImpl(
        FindCityModule findCityModuleParam,
        App2Component app2ComponentParam,
        FcmDependencies fcmDependenciesParam) {

      initialize(findCityModuleParam, app2ComponentParam, fcmDependenciesParam);
    }

    /**
     * Order matters here. Every factory's create stores the provider it is handed in a final
     * field, so a provider field must be assigned before it is passed on. Moving the
     * findCityRepositoryProvider assignment below reducerProvider would hand ReducerFactory a
     * null, and the failure would only show on its first get.
     */
    private void initialize(
        final FindCityModule findCityModuleParam,
        final App2Component app2ComponentParam,
        final FcmDependencies fcmDependenciesParam) {

      this.controllerProvider = new ControllerProvider(app2ComponentParam);
      this.osProvider = new OsProvider(app2ComponentParam);
      this.dataLockerProvider = new DataLockerProvider(app2ComponentParam);
      this.repositoryDelegateProvider = new RepositoryDelegateProvider(app2ComponentParam);
      // This provider feeds the reducer, init, load and update factories, so it has to be assigned
      // ahead of all four. Module-backed bindings go through c_2.b; the App2Component-backed ones
      // above do not.
      this.findCityRepositoryProvider =
          c_2.b(
              FindCityRepositoryFactory.create(
                  findCityModuleParam, repositoryDelegateProvider));
      this.reducerProvider =
          c_2.b(
              ReducerFactory.create(
                  findCityModuleParam, dataLockerProvider, findCityRepositoryProvider));
      this.initFindCityProvider =
          c_2.b(
              InitFindCityFactory.create(
                  findCityModuleParam, findCityRepositoryProvider, dataLockerProvider));
      this.findCitiesProvider = new FindCitiesProvider(app2ComponentParam);
      this.citiesSourceProvider =
          c_2.b(CitiesRepositoryFactory.create(findCityModuleParam, findCitiesProvider));
      this.eventsProvider = new EventsProvider(app2ComponentParam);
      this.loadCitiesProvider =
          c_2.b(
              LoadCitiesFactory.create(
                  findCityModuleParam,
                  dataLockerProvider,
                  findCityRepositoryProvider,
                  citiesSourceProvider,
                  eventsProvider));
      this.updateFindCityProvider =
          c_2.b(
              UpdateFindCityFactory.create(
                  findCityModuleParam, dataLockerProvider, findCityRepositoryProvider));
      // Comes after every provider it consumes. It takes six of them, including all four
      // interactor bindings.
      this.findCityControllerProvider =
          c_2.b(
              FindCityControllerFactory.create(
                  findCityModuleParam,
                  controllerProvider,
                  osProvider,
                  reducerProvider,
                  initFindCityProvider,
                  loadCitiesProvider,
                  updateFindCityProvider));
      // Shares reducerProvider with the controller, so the presenter and the controller draw on
      // the same provider.
      this.presenterProvider =
          c_2.b(PresenterFactory.create(findCityModuleParam, reducerProvider));
    }

    private FindCityFragment injectFindCityFragment(FindCityFragment instance) {
      // The controller is requested from its provider each time inject runs, not when the
      // component is constructed.
      FindCityFragmentInjector.injectController(instance, findCityControllerProvider.get());
      return instance;
    }

    @Override
    public FindCityPresenterFactory getPresenter() {
      return presenterProvider.get();
    }

    @Override
    public void inject(FindCityFragment findCityFragment) {
      injectFindCityFragment(findCityFragment);
    }
  }
}
