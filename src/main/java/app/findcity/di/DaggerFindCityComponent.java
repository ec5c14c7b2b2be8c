/*
 * Assembles the find-city dependency graph in two layers. AppComponent-backed providers fetch
 * shared services from the parent graph on every get. Module-backed factories turn those services
 * into the repository, interactors, controller and presenter factory. FactoryImpl checks the three
 * inputs and builds FindCityComponentImpl, whose initialize wires every provider field in
 * dependency order. Each module-backed binding is wrapped so it is built once per component on
 * first use, so a single CityRepository and a single FindCityReducer are shared by everything that
 * takes them. Fragments get their controller through inject, and callers get the presenter factory
 * through getPresenter.
 */
package app.findcity.di;

import app.data.results.CitiesLoader;
import app.di2.AppComponent;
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
import dagger.internal.DoubleCheck;
import findcity.CitiesSource;
import findcity.CityRepository;

/**
 * Builds the find-city object graph from an AppComponent and a FindCityModule. factory() is the
 * only public way in.
 */
public final class DaggerFindCityComponent {
  /** Returns a new factory for {@link FindCityComponent}. */
  public static FindCityComponent.FindCityComponentFactory factory() {
    return new FactoryImpl();
  }

  private static final class FactoryImpl implements FindCityComponent.FindCityComponentFactory {
    @Override
    public FindCityComponent create(
        AppComponent appComponent,
        FcmDependencies fcmDependencies,
        FindCityModule findCityModule) {
      // Each null argument throws NullPointerException here, before any provider is built.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fcmDependencies);
      Preconditions.checkNotNull(findCityModule);
      // The constructor takes its arguments in a different order from create: module first, then
      // appComponent, then fcmDependencies.
      return new FindCityComponentImpl(findCityModule, appComponent, fcmDependencies);
    }
  }

  /**
   * Calls getNotificationService (the root graph's CitiesLoader) on AppComponent at every get and keeps nothing itself. The provider
   * classes below follow the same pattern.
   */
  private static final class EventsProvider implements Provider<CitiesLoader> {
    private final AppComponent appComponent;

    EventsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CitiesLoader get() {
      // checkNotNullFromComponent throws NullPointerException if the parent graph returns null, so
      // consumers never receive a null CitiesLoader.
      return Preconditions.checkNotNullFromComponent(appComponent.getNotificationService());
    }
  }

  private static final class FindCitiesProvider implements Provider<FindCities> {
    private final AppComponent appComponent;

    FindCitiesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FindCities get() {
      return Preconditions.checkNotNullFromComponent(appComponent.findCities());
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

  /**
   * Holds one provider per binding; the fields are assigned only in initialize, which runs from
   * the constructor.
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
        AppComponent appComponentParam,
        FcmDependencies fcmDependenciesParam) {

      // Because initialize runs inside the constructor, every provider field is assigned before
      // FactoryImpl.create returns the component.
      initialize(findCityModuleParam, appComponentParam, fcmDependenciesParam);
    }

    private void initialize(
        final FindCityModule findCityModuleParam,
        final AppComponent appComponentParam,
        final FcmDependencies fcmDependenciesParam) {

      // These AppComponent providers come first because the factories below capture them as
      // references when create is called. A field still null at that point would be stored as null
      // and would fail only later, at get.
      this.controllerProvider = new ControllerProvider(appComponentParam);
      this.osProvider = new OsProvider(appComponentParam);
      this.dataLockerProvider = new DataLockerProvider(appComponentParam);
      this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponentParam);
      // This provider feeds the reducer, init, load and update factories, so it has to be assigned
      // ahead of all four. Module-backed bindings go through DoubleCheck.provider; the AppComponent-backed ones
      // above do not.
      this.findCityRepositoryProvider =
          DoubleCheck.provider(
              FindCityRepositoryFactory.create(
                  findCityModuleParam, repositoryDelegateProvider));
      // The reducer is cached per component, and the same instance reaches both the controller
      // factory and the presenter factory.
      this.reducerProvider =
          DoubleCheck.provider(
              ReducerFactory.create(
                  findCityModuleParam, dataLockerProvider, findCityRepositoryProvider));
      // InitFindCityFactory.create takes the repository before the data locker, the reverse of
      // ReducerFactory and UpdateFindCityFactory, and the arguments here follow that order.
      this.initFindCityProvider =
          DoubleCheck.provider(
              InitFindCityFactory.create(
                  findCityModuleParam, findCityRepositoryProvider, dataLockerProvider));
      // findCitiesProvider must be assigned before the next statement captures it; swapping the
      // two would hand CitiesRepositoryFactory a null provider.
      this.findCitiesProvider = new FindCitiesProvider(appComponentParam);
      this.citiesSourceProvider =
          DoubleCheck.provider(CitiesRepositoryFactory.create(findCityModuleParam, findCitiesProvider));
      // Likewise, eventsProvider has to exist before LoadCitiesFactory.create captures it.
      this.eventsProvider = new EventsProvider(appComponentParam);
      this.loadCitiesProvider =
          DoubleCheck.provider(
              LoadCitiesFactory.create(
                  findCityModuleParam,
                  dataLockerProvider,
                  findCityRepositoryProvider,
                  citiesSourceProvider,
                  eventsProvider));
      this.updateFindCityProvider =
          DoubleCheck.provider(
              UpdateFindCityFactory.create(
                  findCityModuleParam, dataLockerProvider, findCityRepositoryProvider));
      // The controller takes the reducer, init, load and update providers, so it is wired after
      // all of them. Because it is cached, every fragment injected through this component receives
      // the same FindCityController.
      this.findCityControllerProvider =
          DoubleCheck.provider(
              FindCityControllerFactory.create(
                  findCityModuleParam,
                  controllerProvider,
                  osProvider,
                  reducerProvider,
                  initFindCityProvider,
                  loadCitiesProvider,
                  updateFindCityProvider));
      // Wired last; getPresenter is the only reader of this provider.
      this.presenterProvider =
          DoubleCheck.provider(PresenterFactory.create(findCityModuleParam, reducerProvider));
    }

    /**
     * The first call builds the whole controller chain (repository, reducer, interactors) through
     * the cached providers, and later calls reuse those instances.
     */
    private FindCityFragment injectFindCityFragment(FindCityFragment instance) {
      FindCityFragmentInjector.injectController(instance, findCityControllerProvider.get());
      return instance;
    }

    @Override
    public FindCityPresenterFactory getPresenter() {
      // The first call builds the reducer if the controller has not already done so, then caches
      // the presenter factory for later calls.
      return presenterProvider.get();
    }

    @Override
    public void inject(FindCityFragment findCityFragment) {
      injectFindCityFragment(findCityFragment);
    }
  }
}
