/*
 * Builds the object graph for the task filter screens from an AppComponent and a TaskFilterModule.
 * The factory creates one TaskFilterComponentImpl, whose constructor wires all of its providers
 * before anything is requested. That component then injects TaskFilterFragment and hands out child
 * components for the categories, task filter settings, subcategories, map settings and address
 * pages. Objects taken from AppComponent mostly come through small adapter providers that ask
 * AppComponent again on each get(), while objects built by module factories are wrapped in
 * DoubleCheck so each exists once per component instance. Child components read the parent's
 * provider fields directly, so they share the parent's repositories, DataLocker and
 * TaskFilterRequestHandler with each other.
 */
package app.taskfilter.di;

import android.content.Context;

import analytics.core.LocationCallback2;
import app.categories.di.CategoriesComponent;
import app.categories.di.CategoriesControllerFactory;
import app.categories.di.CategoriesModule;
import app.categories.di.CategoriesReducerFactory;
import app.categories.di.ProvideCategoriesPresenterFactory;
import app.categories.di.SelectAllCategoriesFactory;
import app.di.settingsmap.ChangeLocationFactory;
import app.di.settingsmap.GetMapPositionSettingsFactory;
import app.di.settingsmap.LocateNewLocalityFactory;
import app.di.settingsmap.MapSettingsReducerFactory;
import app.di.settingsmap.SettingsComponent;
import app.di.settingsmap.SettingsMapControllerFactory;
import app.di.settingsmap.SettingsMapInitTaskFilterSettingsFactory;
import app.di.settingsmap.SettingsMapModule;
import app.di.settingsmap.SettingsMapPresenterFactory;
import app.di.settingsmap.UiUpdaterFactory;
import app.di.subcategories.ClearAllSubcategoriesFactory;
import app.di.subcategories.SubcategoriesPresenterFactoryFactory;
import app.di.subcategories.SelectAllSubcategoriesFactory;
import app.di.subcategories.SubcategoriesComponent;
import app.di.subcategories.SubcategoriesModule;
import app.di.subcategories.SubcategoriesReducerFactory;
import app.di.subcategories.SubcategoriesControllerFactory;
import app.di.subcategories.ToggleSubcategoryFactory;
import app.di2.AppComponent;
import app.di.taskfilter.InitTaskFilterSettingsFactory;
import app.di.taskfilter.ProvideTaskFilterSettingsPresenterFactory;
import app.di.taskfilter.SettingsControllerFactory;
import app.di.taskfilter.TaskFilterSettingsModule;
import app.di.taskfilter.TaskFilterSettingsReducerFactory;
import app.di.taskfilter.TaskFilterSettingsSubcomponent;
import filterapi.ApiInterface;
import app.prefs.AppSettings;
import app.repositories.contracts.CategoryRepository;
import app.repositories.contracts.CityRepository;
import app.repositories.contracts.CurrencyRepository;
import app.repositories.contracts.SkillRepository;
import app.repositories.impl.ErrorRepository;
import app.repositories.impl.FilterGatewayB;
import app.resources.ResourceProvider;
import app.data.results.CategoriesLoader;
import app.tellanex.factories.ChangeLocalityFactory;
import app.tellanex.factories.FilterAddressComponent;
import app.tellanex.factories.FilterAddressControllerFactory;
import app.tellanex.factories.FilterAddressModule;
import app.tellanex.factories.FilterAddressReducerFactory;
import app.tellanex.factories.GetLocalityNameFactory;
import app.tellanex.factories.InitFilterAddressesFactory;
import app.tellanex.factories.LocalitySuggestionRepositoryFactory;
import app.tellanex.factories.ProvideFilterAddressPresenterFactory;
import app.tellanex.factories.RepositoryGatewayFactory;
import app.tellanex.factories.SaveQueryFactory;
import app.tellanex.factories.UpdateLocalitySuggestionsFactory;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.network.interactors.geo.GetAddressSearch;
import com.zalmefen.network.interactors.geo.GetAddressesByPoint;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.platform.map.PlatformMapDisplayManager;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.presentation.updater.UiUpdater;
import com.zalmefen.torteDor.pages.filter.android.TaskFilterFragment;
import com.zalmefen.torteDor.pages.filter.android.TaskFilterFragmentMembersInjector;
import com.zalmefen.torteDor.pages.filter.interactors.ApplyTaskFilterSettings;
import com.zalmefen.torteDor.pages.filter.interactors.CalculateTasksCount;
import com.zalmefen.torteDor.pages.filter.interactors.ChangeFilterSettings;
import com.zalmefen.torteDor.pages.filter.interactors.ClearTaskFilterSettings;
import com.zalmefen.torteDor.pages.filter.interactors.ClearTasksCount;
import com.zalmefen.torteDor.pages.filter.interactors.InternetErrorStateChanger;
import com.zalmefen.torteDor.pages.filter.interactors.IsPlaceLocated;
import com.zalmefen.torteDor.pages.filter.interactors.TaskCountInteractor;
import com.zalmefen.torteDor.pages.filter.interactors.SettingsInteractor;
import com.zalmefen.torteDor.pages.filter.interactors.TaskFilterReducer;
import com.zalmefen.torteDor.pages.filter.pages.address.android.FilterAddressFragment;
import com.zalmefen.torteDor.pages.filter.pages.address.android.FilterAddressFragmentMembersInjector;
import com.zalmefen.torteDor.pages.filter.pages.address.interactors.ChangeLocality;
import com.zalmefen.torteDor.pages.filter.pages.address.interactors.FilterAddressReducer;
import com.zalmefen.torteDor.pages.filter.pages.address.interactors.GetLocalityName;
import com.zalmefen.torteDor.pages.filter.pages.address.interactors.InitFilterAddresses;
import com.zalmefen.torteDor.pages.filter.pages.address.interactors.SaveQuery;
import com.zalmefen.torteDor.pages.filter.pages.address.interactors.UpdateLocalitySuggestions;
import com.zalmefen.torteDor.pages.filter.pages.address.presentation.FilterAddressController;
import com.zalmefen.torteDor.pages.filter.pages.address.presentation.FilterAddressPresenterFactory;
import com.zalmefen.torteDor.pages.filter.pages.categories.categories.android.CategoriesFragment;
import com.zalmefen.torteDor.pages.filter.pages.categories.categories.android.CategoriesFragmentMembersInjector;
import com.zalmefen.torteDor.pages.filter.pages.categories.categories.interactors.CategoriesReducer;
import com.zalmefen.torteDor.pages.filter.pages.categories.categories.interactors.SelectAllCategories;
import com.zalmefen.torteDor.pages.filter.pages.categories.categories.presentation.CategoriesController;
import com.zalmefen.torteDor.pages.filter.pages.categories.categories.presentation.CategoriesPresenterFactory;
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.android.SubcategoriesFragment;
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.android.SubcategoriesFragmentMembersInjector;
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.interactors.ClearAllSubcategories;
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.interactors.SelectAllSubcategories;
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.interactors.SubcategoriesReducer;
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.interactors.ToggleSubcategory;
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.presentation.SubcategoriesController;
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.presentation.SubcategoriesPresenterFactory;
import com.zalmefen.torteDor.pages.filter.pages.map.android.SettingsMapFragment;
import com.zalmefen.torteDor.pages.filter.pages.map.android.SettingsMapFragmentMembersInjector;
import com.zalmefen.torteDor.pages.filter.pages.map.domain.ChangeLocation;
import com.zalmefen.torteDor.pages.filter.pages.map.domain.GetMapPositionSettings;
import com.zalmefen.torteDor.pages.filter.pages.map.infrastructure.LocateNewLocality;
import com.zalmefen.torteDor.pages.filter.pages.map.interactor.MapSettingsReducer;
import com.zalmefen.torteDor.pages.filter.pages.map.presentation.MapSettingsPresenterFactory;
import com.zalmefen.torteDor.pages.filter.pages.map.presentation.SettingsMapController;
import com.zalmefen.torteDor.pages.filter.pages.settings.android.SettingsFragment;
import com.zalmefen.torteDor.pages.filter.pages.settings.android.SettingsFragmentMembersInjector;
import com.zalmefen.torteDor.pages.filter.pages.settings.interactors.InitTaskFilterSettings;
import com.zalmefen.torteDor.pages.filter.pages.settings.interactors.TaskFilterSettingsReducer;
import com.zalmefen.torteDor.pages.filter.pages.settings.presentation.SettingsController;
import com.zalmefen.torteDor.pages.filter.pages.settings.presentation.TaskFilterSettingsPresenterFactory;
import com.zalmefen.torteDor.pages.filter.presentation.TaskFilterController;
import com.zalmefen.torteDor.pages.filter.presentation.TaskFilterPresenterFactory;
import com.zalmefen.torteDor.pages.filter.presentation.TaskFilterRequestHandler;

import retrofit2.Retrofit;
import suggestions.LocationRepository;
import suggestions.SuggestionListRepository;

public final class DaggerTaskFilterComponent  {
  /**
   * Returns a new ComponentFactoryImpl on each call; the factory holds no state, so separate
   * factory instances behave the same and only the components they create carry state.
   */
  public static TaskFilterComponent.TaskFilterComponentFactory factory() {
    return new ComponentFactoryImpl();
  }

  /**
   * Turns the two required inputs into a TaskFilterComponentImpl; each createComponent call yields
   * an independent graph whose DoubleCheck singletons are not shared with graphs from other calls.
   */
  private static final class ComponentFactoryImpl implements TaskFilterComponent.TaskFilterComponentFactory {
    @Override
    public TaskFilterComponent createComponent(AppComponent appComponent, TaskFilterModule taskFilterModule) {
      // Preconditions.checkNotNull throws NullPointerException on a null argument, so a missing
      // AppComponent or module fails here at creation rather than later inside a provider's get().
      dagger.internal.Preconditions.checkNotNull(appComponent);
      dagger.internal.Preconditions.checkNotNull(taskFilterModule);
      // The constructor takes the module first and the AppComponent second, the reverse of this
      // method's parameter order.
      return new TaskFilterComponentImpl(taskFilterModule, appComponent);
    }
  }

  /**
   * Root graph for the task filter flow. All bindings are set up in the constructor through
   * initialize and then initialize2, and every later call only reads the resulting provider
   * fields, so the object stays the same after construction apart from the lazy caches inside
   * DoubleCheck.
   */
  private static final class TaskFilterComponentImpl implements TaskFilterComponent {
    /**
     * Kept beyond construction because SettingsComponentImpl reads it to fetch the map settings
     * object directly during fragment injection.
     */
    private final AppComponent appComponent;

    /**
     * Self reference handed to every child component so they can reach this graph's provider
     * fields.
     */
    private final TaskFilterComponentImpl taskFilterComponentImpl = this;

    /**
     * The provider fields have no access modifier so the sibling child component classes can read
     * them; they are all assigned during construction and none is reassigned afterwards.
     */
    dagger.internal.Provider<SettingsInteractor> taskFilterInteractorProvider;

    /**
     * Shared CurrencyRepository source; it is passed to many interactors here and in each child
     * component, and because it is wrapped in DoubleCheck they all receive one instance per
     * TaskFilterComponentImpl.
     */
    dagger.internal.Provider<CurrencyRepository> filterSettingsRepositoryProvider;

    /**
     * Unscoped adapter over AppComponent.getRepositoryDelegate(); it feeds the repository
     * factories of this graph and of FilterAddressComponentImpl.
     */
    dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider;

    /**
     * Unscoped adapter over AppComponent.getDataLocker(); almost every interactor and reducer in
     * this file takes it as a dependency.
     */
    dagger.internal.Provider<DataLocker> dataLockerProvider2;

    dagger.internal.Provider<CityRepository> provideTaskCountRepositoryProvider;

    dagger.internal.Provider<FilterGatewayB> taskFilterApiProvider;

    /**
     * Adapter over AppComponent.getRetrofit(); it feeds both taskFilterApiProvider and
     * bindSearchApi3Provider.
     */
    dagger.internal.Provider<Retrofit> apiServiceProvider;

    dagger.internal.Provider<SkillRepository> filterRepositoryProvider;

    /**
     * Supplies whatever AppComponent.getDeliveryRepository() returns, typed as LocationCallback2,
     * to the tasks-count, apply, clear and address bindings.
     */
    dagger.internal.Provider<LocationCallback2> clockProvider5;

    dagger.internal.Provider<CalculateTasksCount> calculateTasksCountProvider;

    dagger.internal.Provider<AppSettings> taskCategoriesProvider5;

    dagger.internal.Provider<ApplyTaskFilterSettings> applyTaskFilterSettingsProvider;

    dagger.internal.Provider<ClearTasksCount> clearTasksCountProvider;

    dagger.internal.Provider<IsPlaceLocated> isPlaceLocatedProvider;

    /**
     * Supplies the CachedThreadPoolDispatcher from AppComponent.getOsInfo() to every controller
     * built in this file.
     */
    dagger.internal.Provider<CachedThreadPoolDispatcher> getOsInfoProvider2;

    /**
     * One TaskFilterReducer per component, shared by TaskFilterController and
     * TaskFilterPresenterFactory so both observe the same reducer instance.
     */
    dagger.internal.Provider<TaskFilterReducer> taskFilterReducerProvider;

    dagger.internal.Provider<BaseControllerDependencies> getBaseControllerDependenciesProvider;

    /**
     * Cached TaskFilterController; it is injected into TaskFilterFragment and also wrapped by
     * factoryCreatorProvider, so the fragment and all child page controllers reach the same
     * controller.
     */
    dagger.internal.Provider<TaskFilterController> taskFilterControllerProvider;

    dagger.internal.Provider<ResourceProvider> resourceManagerProvider5;

    dagger.internal.Provider<TaskFilterPresenterFactory> filterInteractorCreatorProvider;

    dagger.internal.Provider<ChangeFilterSettings> changeFilterSettingsProvider;

    /**
     * TaskFilterRequestHandler built from the cached TaskFilterController; the categories,
     * settings, map and address controllers all receive this one instance, which is how those
     * child pages talk back to the root filter controller.
     */
    dagger.internal.Provider<TaskFilterRequestHandler> factoryCreatorProvider;

    dagger.internal.Provider<TaskCountInteractor> taskCountUseCaseProvider;

    dagger.internal.Provider<ClearTaskFilterSettings> settingsClearProvider;

    /**
     * ApiInterface built from the same Retrofit adapter as taskFilterApiProvider; it is consumed
     * only by the two InitTaskFilterSettings bindings in the settings and map child components.
     */
    dagger.internal.Provider<ApiInterface> bindSearchApi3Provider;

    dagger.internal.Provider<CategoriesLoader> filterSettingsSourceProvider;

    dagger.internal.Provider<CategoryRepository> categoryRepositoryProvider;

    /**
     * Assigned inside the internetErrorStateChangerProvider expression in initialize2 rather than
     * on its own line; TaskFilterSettingsSubcomponentImpl also reads it for its reducer.
     */
    dagger.internal.Provider<ErrorRepository> errorRepositoryProvider;

    dagger.internal.Provider<InternetErrorStateChanger> internetErrorStateChangerProvider;

    dagger.internal.Provider<PlatformMapDisplayManager> platformMapControllerProvider;

    dagger.internal.Provider<GetAddressesByPoint> bindGetAddressesByPointProvider;

    dagger.internal.Provider<Context> contextProvider;

    dagger.internal.Provider<GetAddressSearch> bindSearchAddressProvider;

    /**
     * Order matters: the AppComponent is stored first, then initialize must run before initialize2
     * because the second half passes repositoryDelegateProvider and dataLockerProvider2, which
     * only the first half assigns.
     */
    TaskFilterComponentImpl(TaskFilterModule taskFilterModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(taskFilterModuleParam, appComponentParam);
      // The wiring is split across two methods with no other difference; both must finish before
      // any child component is created, which holds because children are only made through the
      // accessor methods below.
      initialize2(taskFilterModuleParam, appComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TaskFilterModule taskFilterModuleParam,
        final AppComponent appComponentParam) {
      // Nested assignments fix the order: repositoryDelegateProvider is set first, then
      // filterSettingsRepositoryProvider wraps a factory over it, then the interactor wraps that.
      // Later lines reuse both fields, so moving one of them below its first use would capture a
      // field that is still null.
      this.taskFilterInteractorProvider = dagger.internal.DoubleCheck.provider(TaskFilterInteractorFactory.create(taskFilterModuleParam, filterSettingsRepositoryProvider = dagger.internal.DoubleCheck.provider(FilterSettingsRepositoryFactory.create(taskFilterModuleParam, repositoryDelegateProvider = new RepositoryDelegateProvider(appComponentParam)))));
      // DataLocker is not cached here; DataLockerProvider asks AppComponent on every get(), so
      // whether instances are shared depends on AppComponent.
      this.dataLockerProvider2 = new DataLockerProvider(appComponentParam);
      this.provideTaskCountRepositoryProvider = dagger.internal.DoubleCheck.provider(TaskCountRepositoryFactory.create(taskFilterModuleParam, repositoryDelegateProvider));
      // apiServiceProvider is assigned inside this call; bindSearchApi3Provider at the end of
      // initialize reuses it, so this line must stay above that one.
      this.taskFilterApiProvider = dagger.internal.DoubleCheck.provider(ServiceFactory.create(taskFilterModuleParam, apiServiceProvider = new NavigatorProvider(appComponentParam)));
      this.filterRepositoryProvider = dagger.internal.DoubleCheck.provider(FilterRepositoryFactory.create(taskFilterModuleParam, repositoryDelegateProvider));
      this.clockProvider5 = new ClockProvider(appComponentParam);
      // Tasks-count calculation combines the DataLocker, task-count, filter-settings and filter
      // repositories, the API gateway and the LocationCallback2 source; DoubleCheck means the
      // factory runs only on the first get() and later calls return that object.
      this.calculateTasksCountProvider = dagger.internal.DoubleCheck.provider(CalculateTasksCountFactory.create(taskFilterModuleParam, dataLockerProvider2, provideTaskCountRepositoryProvider, filterSettingsRepositoryProvider, taskFilterApiProvider, filterRepositoryProvider, clockProvider5));
      this.taskCategoriesProvider5 = new TaskCategoriesProvider(appComponentParam);
      // ApplyTaskFilterSettings and ClearTaskFilterSettings at the end of initialize take exactly
      // the same five dependencies in the same order, so a change to one constructor usually means
      // the same change to the other.
      this.applyTaskFilterSettingsProvider = dagger.internal.DoubleCheck.provider(ApplyTaskFilterSettingsFactory.create(taskFilterModuleParam, dataLockerProvider2, filterSettingsRepositoryProvider, filterRepositoryProvider, taskCategoriesProvider5, clockProvider5));
      this.clearTasksCountProvider = dagger.internal.DoubleCheck.provider(ClearTasksCountFactory.create(taskFilterModuleParam, dataLockerProvider2, provideTaskCountRepositoryProvider));
      this.isPlaceLocatedProvider = dagger.internal.DoubleCheck.provider(IsPlaceLocatedFactory.create(taskFilterModuleParam, dataLockerProvider2, filterSettingsRepositoryProvider));
      this.getOsInfoProvider2 = new DeviceOsProvider(appComponentParam);
      this.taskFilterReducerProvider = dagger.internal.DoubleCheck.provider(TaskFilterReducerFactory.create(taskFilterModuleParam, dataLockerProvider2, provideTaskCountRepositoryProvider));
      this.getBaseControllerDependenciesProvider = new ControllerHostProvider(appComponentParam);
      // Controller dependencies are all fields assigned on earlier lines; passing them before
      // assignment would hand the factory null providers. For example, taskFilterReducerProvider
      // must be set above so the controller and the presenter factory below get the same reducer.
      this.taskFilterControllerProvider = dagger.internal.DoubleCheck.provider(TaskFilterControllerFactory.create(taskFilterModuleParam, taskFilterInteractorProvider, calculateTasksCountProvider, applyTaskFilterSettingsProvider, clearTasksCountProvider, isPlaceLocatedProvider, getOsInfoProvider2, taskFilterReducerProvider, getBaseControllerDependenciesProvider));
      // resourceManagerProvider5 is assigned inline here and is read by every child component's
      // presenter or controller bindings, so it must remain set before any child is created.
      this.filterInteractorCreatorProvider = dagger.internal.DoubleCheck.provider(TaskFilterViewModelFactory.create(taskFilterModuleParam, resourceManagerProvider5 = new ResourceManagerProvider(appComponentParam), taskFilterReducerProvider));
      this.changeFilterSettingsProvider = dagger.internal.DoubleCheck.provider(ChangeFilterSettingsFactory.create(taskFilterModuleParam, dataLockerProvider2, filterSettingsRepositoryProvider));
      // Depends on taskFilterControllerProvider, so it must come after that line; the first get()
      // of either provider builds the controller, and the other then reuses it.
      this.factoryCreatorProvider = dagger.internal.DoubleCheck.provider(TaskFilterRequestHandlerFactory.create(taskFilterModuleParam, taskFilterControllerProvider));
      this.taskCountUseCaseProvider = dagger.internal.DoubleCheck.provider(TaskFilterLoaderFactory.create(taskFilterModuleParam, provideTaskCountRepositoryProvider));
      this.settingsClearProvider = dagger.internal.DoubleCheck.provider(ClearTaskFilterSettingsFactory.create(taskFilterModuleParam, dataLockerProvider2, filterSettingsRepositoryProvider, filterRepositoryProvider, taskCategoriesProvider5, clockProvider5));
      // Uses the apiServiceProvider captured at the taskFilterApiProvider line; the resulting
      // ApiInterface is cached per component.
      this.bindSearchApi3Provider = dagger.internal.DoubleCheck.provider(SettingsStoreFactory.create(taskFilterModuleParam, apiServiceProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final TaskFilterModule taskFilterModuleParam,
        final AppComponent appComponentParam) {
      // CategoriesLoader comes from AppComponent.getCategoryService() on each get(); it is read
      // only by the two InitTaskFilterSettings bindings.
      this.filterSettingsSourceProvider = new FilterSettingsSourceProvider(appComponentParam);
      // CategoryRepository is shared through this cached provider by the categories, subcategories
      // and settings child components.
      this.categoryRepositoryProvider = dagger.internal.DoubleCheck.provider(CategoryRepositoryFactory.create(taskFilterModuleParam, repositoryDelegateProvider));
      // errorRepositoryProvider is created and assigned inside the argument list, so the
      // ErrorRepository that InternetErrorStateChanger uses is the same cached instance the
      // settings reducer later receives.
      this.internetErrorStateChangerProvider = dagger.internal.DoubleCheck.provider(InternetErrorStateChangerFactory.create(taskFilterModuleParam, errorRepositoryProvider = dagger.internal.DoubleCheck.provider(ErrorRepositoryFactory.create(taskFilterModuleParam, repositoryDelegateProvider)), dataLockerProvider2));
      // These adapters are used only by child components: the map display manager and
      // addresses-by-point by SettingsComponentImpl, addresses-by-point, context and address
      // search by FilterAddressComponentImpl.
      this.platformMapControllerProvider = new PlatformMapDisplayManagerProvider(appComponentParam);
      this.bindGetAddressesByPointProvider = new GetAddressesByPointProvider(appComponentParam);
      this.contextProvider = new ContextProvider(appComponentParam);
      this.bindSearchAddressProvider = new GetAddressSearchProvider(appComponentParam);
    }

    @Override
    public void injectFragment(TaskFilterFragment fragment) {
      injectTaskFilterFragment(fragment);
    }

    /**
     * Each injected fragment gets taskFilterControllerProvider.get(), so two TaskFilterFragment
     * instances injected by one component share one TaskFilterController.
     */
    private TaskFilterFragment injectTaskFilterFragment(TaskFilterFragment instance) {
      TaskFilterFragmentMembersInjector.injectController(instance, taskFilterControllerProvider.get());
      return instance;
    }

    @Override
    public TaskFilterPresenterFactory getFilterPresenterFactory(
    ) {
      // Returns the cached presenter factory, the same object on every call for this component.
      return filterInteractorCreatorProvider.get();
    }

    /**
     * Each call builds a new CategoriesComponentImpl; its reducer, controller and presenter
     * factory are new per call, while the repositories and request handler come from this graph
     * and are shared.
     */
    @Override
    public CategoriesComponent getInternetErrorModule(CategoriesModule categoriesModule) {
      // Null modules are rejected with NullPointerException before the child component is built.
      dagger.internal.Preconditions.checkNotNull(categoriesModule);
      return new CategoriesComponentImpl(taskFilterComponentImpl, categoriesModule);
    }

    /**
     * Creates a fresh settings child per call; its controller and reducer are cached only inside
     * that child.
     */
    @Override
    public TaskFilterSettingsSubcomponent getSearchModule(
        TaskFilterSettingsModule taskFilterSettingsModule) {
      dagger.internal.Preconditions.checkNotNull(taskFilterSettingsModule);
      return new TaskFilterSettingsSubcomponentImpl(taskFilterComponentImpl, taskFilterSettingsModule);
    }

    /**
     * Creates a fresh subcategories child per call; two calls give two SubcategoriesController
     * instances backed by the same filterSettingsRepositoryProvider and
     * categoryRepositoryProvider.
     */
    @Override
    public SubcategoriesComponent getTaskCountModule(SubcategoriesModule subcategoriesModule) {
      dagger.internal.Preconditions.checkNotNull(subcategoriesModule);
      return new SubcategoriesComponentImpl(taskFilterComponentImpl, subcategoriesModule);
    }

    /**
     * Creates a fresh map settings child per call, built on this graph's shared repositories and
     * map display manager.
     */
    @Override
    public SettingsComponent getFilterSettingsModule(SettingsMapModule settingsMapModule) {
      dagger.internal.Preconditions.checkNotNull(settingsMapModule);
      return new SettingsComponentImpl(taskFilterComponentImpl, settingsMapModule);
    }

    /**
     * Creates a fresh address child per call; its suggestion and location repositories are cached
     * per child, not per root component.
     */
    @Override
    public FilterAddressComponent getTaskFilterApiModule(FilterAddressModule filterAddressModule) {
      dagger.internal.Preconditions.checkNotNull(filterAddressModule);
      return new FilterAddressComponentImpl(taskFilterComponentImpl, filterAddressModule);
    }

    /**
     * The adapter providers below all follow one pattern: each holds the AppComponent and forwards
     * every get() to one accessor, with no caching.
     */
    private static final class RepositoryDelegateProvider implements dagger.internal.Provider<RepositoryDelegate> {
      private final AppComponent appComponent;

      RepositoryDelegateProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RepositoryDelegate get() {
        // checkNotNullFromComponent throws NullPointerException if AppComponent returns null, so a
        // missing upstream binding fails at the first get() rather than later inside a consumer.
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getRepositoryDelegate());
      }
    }

    private static final class DataLockerProvider implements dagger.internal.Provider<DataLocker> {
      private final AppComponent appComponent;

      DataLockerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DataLocker get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDataLocker());
      }
    }

    private static final class NavigatorProvider implements dagger.internal.Provider<Retrofit> {
      private final AppComponent appComponent;

      NavigatorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Retrofit get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getRetrofit());
      }
    }

    /**
     * Typed as LocationCallback2 but filled from getDeliveryRepository(); consumers depend only on
     * the declared type.
     */
    private static final class ClockProvider implements dagger.internal.Provider<LocationCallback2> {
      private final AppComponent appComponent;

      ClockProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public LocationCallback2 get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDeliveryRepository());
      }
    }

    private static final class TaskCategoriesProvider implements dagger.internal.Provider<AppSettings> {
      private final AppComponent appComponent;

      TaskCategoriesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AppSettings get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAppSettings());
      }
    }

    /**
     * Forwards AppComponent.getOsInfo(), typed as CachedThreadPoolDispatcher, to the controllers.
     */
    private static final class DeviceOsProvider implements dagger.internal.Provider<CachedThreadPoolDispatcher> {
      private final AppComponent appComponent;

      DeviceOsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CachedThreadPoolDispatcher get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
      }
    }

    private static final class ControllerHostProvider implements dagger.internal.Provider<BaseControllerDependencies> {
      private final AppComponent appComponent;

      ControllerHostProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BaseControllerDependencies get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
      }
    }

    private static final class ResourceManagerProvider implements dagger.internal.Provider<ResourceProvider> {
      private final AppComponent appComponent;

      ResourceManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResourceProvider get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
      }
    }

    /**
     * Forwards AppComponent.getCategoryService(), typed as CategoriesLoader.
     */
    private static final class FilterSettingsSourceProvider implements dagger.internal.Provider<CategoriesLoader> {
      private final AppComponent appComponent;

      FilterSettingsSourceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CategoriesLoader get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCategoryService());
      }
    }

    private static final class PlatformMapDisplayManagerProvider implements dagger.internal.Provider<PlatformMapDisplayManager> {
      private final AppComponent appComponent;

      PlatformMapDisplayManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PlatformMapDisplayManager get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getMapProvider());
      }
    }

    private static final class GetAddressesByPointProvider implements dagger.internal.Provider<GetAddressesByPoint> {
      private final AppComponent appComponent;

      GetAddressesByPointProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetAddressesByPoint get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAddressesByPoint());
      }
    }

    /**
     * Forwards AppComponent.getContext(), and only FilterAddressController uses it here.
     */
    private static final class ContextProvider implements dagger.internal.Provider<Context> {
      private final AppComponent appComponent;

      ContextProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Context get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getContext());
      }
    }

    private static final class GetAddressSearchProvider implements dagger.internal.Provider<GetAddressSearch> {
      private final AppComponent appComponent;

      GetAddressSearchProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetAddressSearch get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAddressSearch());
      }
    }
  }

  /**
   * Categories page graph. The constructor stores the parent first, because initialize reads
   * parent fields such as dataLockerProvider2 and factoryCreatorProvider while building the local
   * providers.
   */
  private static final class CategoriesComponentImpl implements CategoriesComponent {
    private final TaskFilterComponentImpl taskFilterComponentImpl;

    private final CategoriesComponentImpl categoriesComponentImpl = this;

    dagger.internal.Provider<SelectAllCategories> selectAllCategoriesProvider;

    dagger.internal.Provider<CategoriesReducer> categoriesReducerProvider;

    dagger.internal.Provider<CategoriesController> categorysController2Provider;

    dagger.internal.Provider<CategoriesPresenterFactory> shareLowResLocalProvider;

    CategoriesComponentImpl(TaskFilterComponentImpl taskFilterComponentImplParam,
        CategoriesModule categoriesModuleParam) {
      this.taskFilterComponentImpl = taskFilterComponentImplParam;
      initialize(categoriesModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CategoriesModule categoriesModuleParam) {
      // SelectAllCategories writes through the parent's shared filter settings repository, so
      // selections made here are visible to the other child components of the same parent.
      this.selectAllCategoriesProvider = dagger.internal.DoubleCheck.provider(SelectAllCategoriesFactory.create(categoriesModuleParam, taskFilterComponentImpl.dataLockerProvider2, taskFilterComponentImpl.filterSettingsRepositoryProvider));
      // One CategoriesReducer per child, shared by the controller and presenter factory built
      // below.
      this.categoriesReducerProvider = dagger.internal.DoubleCheck.provider(CategoriesReducerFactory.create(categoriesModuleParam, taskFilterComponentImpl.dataLockerProvider2, taskFilterComponentImpl.categoryRepositoryProvider, taskFilterComponentImpl.filterSettingsRepositoryProvider));
      // Gets the parent's TaskFilterRequestHandler, so this controller reaches the root
      // TaskFilterController, and it uses the local selectAllCategoriesProvider and
      // categoriesReducerProvider, which must be assigned above.
      this.categorysController2Provider = dagger.internal.DoubleCheck.provider(CategoriesControllerFactory.create(categoriesModuleParam, taskFilterComponentImpl.getBaseControllerDependenciesProvider, taskFilterComponentImpl.factoryCreatorProvider, selectAllCategoriesProvider, taskFilterComponentImpl.getOsInfoProvider2, categoriesReducerProvider));
      // Presenter factory built from the shared ResourceProvider adapter and the same reducer the
      // controller uses.
      this.shareLowResLocalProvider = dagger.internal.DoubleCheck.provider(ProvideCategoriesPresenterFactory.create(categoriesModuleParam, taskFilterComponentImpl.resourceManagerProvider5, categoriesReducerProvider));
    }

    @Override
    public void inject(CategoriesFragment fragment) {
      injectCategoriesFragment(fragment);
    }

    private CategoriesFragment injectCategoriesFragment(CategoriesFragment instance) {
      // Every CategoriesFragment injected through this child gets the same cached
      // CategoriesController.
      CategoriesFragmentMembersInjector.injectController(instance, categorysController2Provider.get());
      return instance;
    }

    @Override
    public CategoriesPresenterFactory getPresenterFactory(
    ) {
      // Returns the cached presenter factory, the same object on each call.
      return shareLowResLocalProvider.get();
    }
  }

  /**
   * Task filter settings page graph; it builds its own InitTaskFilterSettings, reducer, controller
   * and presenter factory and takes everything else from the parent.
   */
  private static final class TaskFilterSettingsSubcomponentImpl implements TaskFilterSettingsSubcomponent {
    private final TaskFilterComponentImpl taskFilterComponentImpl;

    private final TaskFilterSettingsSubcomponentImpl taskFilterSettingsSubcomponentImpl = this;

    dagger.internal.Provider<InitTaskFilterSettings> initTaskFilterSettingsProvider;

    dagger.internal.Provider<TaskFilterSettingsReducer> taskFilterSettingsReducerProvider;

    dagger.internal.Provider<SettingsController> filterSettingsControllerProvider;

    dagger.internal.Provider<TaskFilterSettingsPresenterFactory> taskFilterSettingsInteractorCreatorProvider;

    TaskFilterSettingsSubcomponentImpl(
        TaskFilterComponentImpl taskFilterComponentImplParam,
        TaskFilterSettingsModule taskFilterSettingsModuleParam) {
      this.taskFilterComponentImpl = taskFilterComponentImplParam;
      initialize(taskFilterSettingsModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TaskFilterSettingsModule taskFilterSettingsModuleParam) {
      // Pulls seven parent providers, including the ApiInterface, CategoriesLoader and
      // CategoryRepository; this binding has the same inputs as the map child's
      // initTaskFilterSettingsProvider, but the two produce separate instances.
      this.initTaskFilterSettingsProvider = dagger.internal.DoubleCheck.provider(InitTaskFilterSettingsFactory.create(taskFilterSettingsModuleParam, taskFilterComponentImpl.dataLockerProvider2, taskFilterComponentImpl.filterSettingsRepositoryProvider, taskFilterComponentImpl.bindSearchApi3Provider, taskFilterComponentImpl.filterRepositoryProvider, taskFilterComponentImpl.taskCategoriesProvider5, taskFilterComponentImpl.filterSettingsSourceProvider, taskFilterComponentImpl.categoryRepositoryProvider));
      // Receives the parent's cached ErrorRepository, the same one InternetErrorStateChanger
      // writes to.
      this.taskFilterSettingsReducerProvider = dagger.internal.DoubleCheck.provider(TaskFilterSettingsReducerFactory.create(taskFilterSettingsModuleParam, taskFilterComponentImpl.dataLockerProvider2, taskFilterComponentImpl.filterSettingsRepositoryProvider, taskFilterComponentImpl.filterRepositoryProvider, taskFilterComponentImpl.errorRepositoryProvider, taskFilterComponentImpl.taskCategoriesProvider5));
      // Mixes parent-scoped interactors (change, request handler, tasks count, clear, error state)
      // with the local init and reducer, so those two locals must be assigned on the lines above.
      this.filterSettingsControllerProvider = dagger.internal.DoubleCheck.provider(SettingsControllerFactory.create(taskFilterSettingsModuleParam, taskFilterComponentImpl.getBaseControllerDependenciesProvider, taskFilterComponentImpl.changeFilterSettingsProvider, taskFilterComponentImpl.factoryCreatorProvider, taskFilterComponentImpl.taskCountUseCaseProvider, taskFilterComponentImpl.settingsClearProvider, initTaskFilterSettingsProvider, taskFilterComponentImpl.getOsInfoProvider2, taskFilterSettingsReducerProvider, taskFilterComponentImpl.internetErrorStateChangerProvider));
      // Shares the reducer instance with the controller above.
      this.taskFilterSettingsInteractorCreatorProvider = dagger.internal.DoubleCheck.provider(ProvideTaskFilterSettingsPresenterFactory.create(taskFilterSettingsModuleParam, taskFilterComponentImpl.resourceManagerProvider5, taskFilterSettingsReducerProvider));
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      // All SettingsFragment instances injected by this child get one cached SettingsController.
      SettingsFragmentMembersInjector.injectController(instance, filterSettingsControllerProvider.get());
      return instance;
    }

    @Override
    public TaskFilterSettingsPresenterFactory getPresenter(
    ) {
      return taskFilterSettingsInteractorCreatorProvider.get();
    }
  }

  /**
   * Subcategories page graph; every interactor it builds uses the parent's DataLocker and filter
   * settings repository, so subcategory changes land in the same store the categories child reads.
   */
  private static final class SubcategoriesComponentImpl implements SubcategoriesComponent {
    private final TaskFilterComponentImpl taskFilterComponentImpl;

    private final SubcategoriesComponentImpl subcategoriesComponentImpl = this;

    dagger.internal.Provider<ToggleSubcategory> toggleSubcategoryProvider;

    dagger.internal.Provider<ClearAllSubcategories> clearAllSubcategoriesProvider;

    dagger.internal.Provider<SelectAllSubcategories> selectAllSubcategoriesProvider;

    dagger.internal.Provider<SubcategoriesReducer> subcategoriesReducerProvider;

    dagger.internal.Provider<SubcategoriesController> subcategorysController2Provider;

    dagger.internal.Provider<SubcategoriesPresenterFactory> shareLowResLocalProvider;

    SubcategoriesComponentImpl(TaskFilterComponentImpl taskFilterComponentImplParam,
        SubcategoriesModule subcategoriesModuleParam) {
      this.taskFilterComponentImpl = taskFilterComponentImplParam;
      initialize(subcategoriesModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SubcategoriesModule subcategoriesModuleParam) {
      // Toggle, clear-all and select-all each get their own cached instance within this child.
      this.toggleSubcategoryProvider = dagger.internal.DoubleCheck.provider(ToggleSubcategoryFactory.create(subcategoriesModuleParam, taskFilterComponentImpl.dataLockerProvider2, taskFilterComponentImpl.filterSettingsRepositoryProvider));
      this.clearAllSubcategoriesProvider = dagger.internal.DoubleCheck.provider(ClearAllSubcategoriesFactory.create(subcategoriesModuleParam, taskFilterComponentImpl.dataLockerProvider2, taskFilterComponentImpl.filterSettingsRepositoryProvider));
      // SelectAllSubcategories also reads the parent's CategoryRepository, unlike toggle and
      // clear-all, which use only the filter settings repository.
      this.selectAllSubcategoriesProvider = dagger.internal.DoubleCheck.provider(SelectAllSubcategoriesFactory.create(subcategoriesModuleParam, taskFilterComponentImpl.dataLockerProvider2, taskFilterComponentImpl.categoryRepositoryProvider, taskFilterComponentImpl.filterSettingsRepositoryProvider));
      // One reducer per child, shared by the controller and the presenter factory below.
      this.subcategoriesReducerProvider = dagger.internal.DoubleCheck.provider(SubcategoriesReducerFactory.create(subcategoriesModuleParam, taskFilterComponentImpl.dataLockerProvider2, taskFilterComponentImpl.filterSettingsRepositoryProvider, taskFilterComponentImpl.categoryRepositoryProvider));
      // This controller receives no TaskFilterRequestHandler, unlike the categories, settings, map
      // and address controllers.
      this.subcategorysController2Provider = dagger.internal.DoubleCheck.provider(SubcategoriesControllerFactory.create(subcategoriesModuleParam, taskFilterComponentImpl.getBaseControllerDependenciesProvider, toggleSubcategoryProvider, clearAllSubcategoriesProvider, selectAllSubcategoriesProvider, taskFilterComponentImpl.getOsInfoProvider2, subcategoriesReducerProvider));
      // Presenter factory built from the reducer only, without the ResourceProvider the sibling
      // presenter factories take.
      this.shareLowResLocalProvider = dagger.internal.DoubleCheck.provider(SubcategoriesPresenterFactoryFactory.create(subcategoriesModuleParam, subcategoriesReducerProvider));
    }

    @Override
    public void inject(SubcategoriesFragment fragment) {
      injectSubcategoriesFragment(fragment);
    }

    private SubcategoriesFragment injectSubcategoriesFragment(SubcategoriesFragment instance) {
      // Every SubcategoriesFragment injected through this child receives the same cached
      // controller.
      SubcategoriesFragmentMembersInjector.injectController(instance, subcategorysController2Provider.get());
      return instance;
    }

    @Override
    public SubcategoriesPresenterFactory getPresenterFactory(
    ) {
      return shareLowResLocalProvider.get();
    }
  }

  /**
   * Map settings page graph; it builds a reducer, UiUpdater and location interactors locally and
   * draws repositories, map display manager and request handler from the parent.
   */
  private static final class SettingsComponentImpl implements SettingsComponent {
    private final TaskFilterComponentImpl taskFilterComponentImpl;

    private final SettingsComponentImpl settingsComponentImpl = this;

    dagger.internal.Provider<MapSettingsReducer> mapSettingsReducerProvider;

    dagger.internal.Provider<UiUpdater> uiUpdaterProvider;

    dagger.internal.Provider<ChangeLocation> changeLocationProvider;

    dagger.internal.Provider<LocateNewLocality> locateNewLocalityProvider;

    dagger.internal.Provider<GetMapPositionSettings> getMapPositionSettingsProvider;

    dagger.internal.Provider<InitTaskFilterSettings> initTaskFilterSettingsProvider;

    dagger.internal.Provider<SettingsMapController> settingsMapControllerProvider;

    dagger.internal.Provider<MapSettingsPresenterFactory> shareLowResLocalProvider;

    SettingsComponentImpl(TaskFilterComponentImpl taskFilterComponentImplParam,
        SettingsMapModule settingsMapModuleParam) {
      this.taskFilterComponentImpl = taskFilterComponentImplParam;
      initialize(settingsMapModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingsMapModule settingsMapModuleParam) {
      // The reducer depends on the parent's PlatformMapDisplayManager adapter, which asks
      // AppComponent.getMapProvider() on each get().
      this.mapSettingsReducerProvider = dagger.internal.DoubleCheck.provider(MapSettingsReducerFactory.create(settingsMapModuleParam, taskFilterComponentImpl.filterRepositoryProvider, taskFilterComponentImpl.dataLockerProvider2, taskFilterComponentImpl.filterSettingsRepositoryProvider, taskFilterComponentImpl.taskCategoriesProvider5, taskFilterComponentImpl.platformMapControllerProvider));
      // UiUpdater is built over the same cached reducer the presenter factory uses, so UI updates
      // and presented state come from one reducer.
      this.uiUpdaterProvider = dagger.internal.DoubleCheck.provider(UiUpdaterFactory.create(settingsMapModuleParam, mapSettingsReducerProvider));
      this.changeLocationProvider = dagger.internal.DoubleCheck.provider(ChangeLocationFactory.create(settingsMapModuleParam, taskFilterComponentImpl.dataLockerProvider2, taskFilterComponentImpl.filterSettingsRepositoryProvider, taskFilterComponentImpl.filterRepositoryProvider));
      this.locateNewLocalityProvider = dagger.internal.DoubleCheck.provider(LocateNewLocalityFactory.create(settingsMapModuleParam, taskFilterComponentImpl.dataLockerProvider2, taskFilterComponentImpl.filterSettingsRepositoryProvider, taskFilterComponentImpl.bindGetAddressesByPointProvider));
      this.getMapPositionSettingsProvider = dagger.internal.DoubleCheck.provider(GetMapPositionSettingsFactory.create(settingsMapModuleParam, taskFilterComponentImpl.dataLockerProvider2, taskFilterComponentImpl.filterSettingsRepositoryProvider, taskFilterComponentImpl.filterRepositoryProvider, taskFilterComponentImpl.taskCategoriesProvider5));
      // Has its own InitTaskFilterSettings instance built by a separate factory; it does not share
      // state with the settings child's instance.
      this.initTaskFilterSettingsProvider = dagger.internal.DoubleCheck.provider(SettingsMapInitTaskFilterSettingsFactory.create(settingsMapModuleParam, taskFilterComponentImpl.dataLockerProvider2, taskFilterComponentImpl.filterSettingsRepositoryProvider, taskFilterComponentImpl.bindSearchApi3Provider, taskFilterComponentImpl.filterRepositoryProvider, taskFilterComponentImpl.taskCategoriesProvider5, taskFilterComponentImpl.filterSettingsSourceProvider, taskFilterComponentImpl.categoryRepositoryProvider));
      // Argument order follows the factory's signature; every local provider passed here is
      // assigned on the lines above, and the map display manager reaches the controller as well as
      // the reducer.
      this.settingsMapControllerProvider = dagger.internal.DoubleCheck.provider(SettingsMapControllerFactory.create(settingsMapModuleParam, uiUpdaterProvider, taskFilterComponentImpl.getBaseControllerDependenciesProvider, taskFilterComponentImpl.changeFilterSettingsProvider, taskFilterComponentImpl.factoryCreatorProvider, changeLocationProvider, locateNewLocalityProvider, getMapPositionSettingsProvider, taskFilterComponentImpl.getOsInfoProvider2, taskFilterComponentImpl.platformMapControllerProvider, initTaskFilterSettingsProvider));
      // Takes the reducer before the ResourceProvider, the opposite order to the other presenter
      // factories in this file.
      this.shareLowResLocalProvider = dagger.internal.DoubleCheck.provider(SettingsMapPresenterFactory.create(settingsMapModuleParam, mapSettingsReducerProvider, taskFilterComponentImpl.resourceManagerProvider5));
    }

    @Override
    public void inject(SettingsMapFragment fragment) {
      injectSettingsMapFragment(fragment);
    }

    private SettingsMapFragment injectSettingsMapFragment(SettingsMapFragment instance) {
      // The controller comes from the cached provider, so repeated injections share it.
      SettingsMapFragmentMembersInjector.injectController(instance, settingsMapControllerProvider.get());
      // The map settings object is fetched from AppComponent on every injection, not through a
      // cached provider, and a null result throws NullPointerException here.
      SettingsMapFragmentMembersInjector.injectMap(instance, dagger.internal.Preconditions.checkNotNullFromComponent(taskFilterComponentImpl.appComponent.getMapSettings()));
      return instance;
    }

    @Override
    public MapSettingsPresenterFactory getPresenterFactory(
    ) {
      return shareLowResLocalProvider.get();
    }
  }

  /**
   * Address search page graph; its suggestion and location repositories are built per child from
   * the parent's RepositoryDelegate, so address state is not shared between two address children.
   */
  private static final class FilterAddressComponentImpl implements FilterAddressComponent {
    private final TaskFilterComponentImpl taskFilterComponentImpl;

    private final FilterAddressComponentImpl filterAddressComponentImpl = this;

    dagger.internal.Provider<SuggestionListRepository> localitySuggestionRepositoryProvider;

    dagger.internal.Provider<LocationRepository> repositoryGatewayProvider;

    dagger.internal.Provider<FilterAddressReducer> filterAddressReducerProvider;

    dagger.internal.Provider<FilterAddressPresenterFactory> searchInteractorCreatorProvider;

    dagger.internal.Provider<UpdateLocalitySuggestions> updateLocalitySuggestionsProvider;

    dagger.internal.Provider<ChangeLocality> setMyLocalityProvider;

    dagger.internal.Provider<InitFilterAddresses> initFilterAddressesProvider;

    dagger.internal.Provider<GetLocalityName> getLocalityNameProvider;

    dagger.internal.Provider<SaveQuery> incomingSearchProvider;

    dagger.internal.Provider<FilterAddressController> filterAddressControllerProvider;

    FilterAddressComponentImpl(TaskFilterComponentImpl taskFilterComponentImplParam,
        FilterAddressModule filterAddressModuleParam) {
      this.taskFilterComponentImpl = taskFilterComponentImplParam;
      initialize(filterAddressModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FilterAddressModule filterAddressModuleParam) {
      // Suggestion repository cached per child; the reducer, suggestion updater and init
      // interactor all receive this one instance.
      this.localitySuggestionRepositoryProvider = dagger.internal.DoubleCheck.provider(LocalitySuggestionRepositoryFactory.create(filterAddressModuleParam, taskFilterComponentImpl.repositoryDelegateProvider));
      // Location repository cached per child and shared by the reducer, InitFilterAddresses and
      // SaveQuery.
      this.repositoryGatewayProvider = dagger.internal.DoubleCheck.provider(RepositoryGatewayFactory.create(filterAddressModuleParam, taskFilterComponentImpl.repositoryDelegateProvider));
      // Needs both repository providers above to be assigned first; it is then shared with the
      // presenter factory and controller.
      this.filterAddressReducerProvider = dagger.internal.DoubleCheck.provider(FilterAddressReducerFactory.create(filterAddressModuleParam, taskFilterComponentImpl.dataLockerProvider2, localitySuggestionRepositoryProvider, repositoryGatewayProvider, taskFilterComponentImpl.clockProvider5));
      this.searchInteractorCreatorProvider = dagger.internal.DoubleCheck.provider(ProvideFilterAddressPresenterFactory.create(filterAddressModuleParam, filterAddressReducerProvider));
      // Builds suggestion updates from the local suggestion repository, the AppSettings adapter
      // and the GetAddressSearch adapter.
      this.updateLocalitySuggestionsProvider = dagger.internal.DoubleCheck.provider(UpdateLocalitySuggestionsFactory.create(filterAddressModuleParam, taskFilterComponentImpl.dataLockerProvider2, localitySuggestionRepositoryProvider, taskFilterComponentImpl.taskCategoriesProvider5, taskFilterComponentImpl.bindSearchAddressProvider));
      // ChangeLocality writes to the parent's filter settings repository, linking the chosen
      // locality back to the shared filter state.
      this.setMyLocalityProvider = dagger.internal.DoubleCheck.provider(ChangeLocalityFactory.create(filterAddressModuleParam, taskFilterComponentImpl.dataLockerProvider2, taskFilterComponentImpl.filterSettingsRepositoryProvider));
      this.initFilterAddressesProvider = dagger.internal.DoubleCheck.provider(InitFilterAddressesFactory.create(filterAddressModuleParam, taskFilterComponentImpl.dataLockerProvider2, localitySuggestionRepositoryProvider, repositoryGatewayProvider));
      this.getLocalityNameProvider = dagger.internal.DoubleCheck.provider(GetLocalityNameFactory.create(filterAddressModuleParam, taskFilterComponentImpl.bindGetAddressesByPointProvider));
      this.incomingSearchProvider = dagger.internal.DoubleCheck.provider(SaveQueryFactory.create(filterAddressModuleParam, taskFilterComponentImpl.dataLockerProvider2, repositoryGatewayProvider));
      // Largest wiring in the file: every local provider plus the parent's context, request
      // handler, dispatcher, ResourceProvider, controller dependencies and LocationCallback2
      // source; it must stay last because it reads all the local fields assigned above.
      this.filterAddressControllerProvider = dagger.internal.DoubleCheck.provider(FilterAddressControllerFactory.create(filterAddressModuleParam, taskFilterComponentImpl.contextProvider, updateLocalitySuggestionsProvider, setMyLocalityProvider, taskFilterComponentImpl.factoryCreatorProvider, initFilterAddressesProvider, getLocalityNameProvider, incomingSearchProvider, taskFilterComponentImpl.getOsInfoProvider2, filterAddressReducerProvider, taskFilterComponentImpl.resourceManagerProvider5, taskFilterComponentImpl.getBaseControllerDependenciesProvider, taskFilterComponentImpl.clockProvider5));
    }

    @Override
    public void attach(FilterAddressFragment fragment) {
      injectFilterAddressFragment(fragment);
    }

    private FilterAddressFragment injectFilterAddressFragment(FilterAddressFragment instance) {
      // Every FilterAddressFragment attached through this child receives the same cached
      // FilterAddressController.
      FilterAddressFragmentMembersInjector.injectController(instance, filterAddressControllerProvider.get());
      return instance;
    }

    @Override
    public FilterAddressPresenterFactory getController(
    ) {
      // Despite the method name, returns the cached FilterAddressPresenterFactory, the same object
      // on each call.
      return searchInteractorCreatorProvider.get();
    }
  }
}
