/*
 * Builds the dependency graph for a set of subscription settings screens. A builder collects a
 * module and an AppComponent, and the parent implementation turns them into providers. Five page
 * subcomponents (region, subcategories, categories, subscription list and SyvaLin) reuse those
 * parent providers to build each page's interactors, reducer, controller and presenter factory.
 * Values taken from AppComponent pass through thin wrappers that ask it again on every get(),
 * while everything made from a module is wrapped in DoubleCheck, so each component instance builds
 * it at most once. Subcomponents read the parent's provider fields directly, so the parent
 * constructor must fill them all before any provide...Feature call.
 */
package app.di.providers;

import app.cache.tasks.ZenreRiaRegionCache;
import app.categories.di.ProvideTasksCategoriesPresenterFactoryFactory;
import app.zenreRia.di.TasksCategoriesComponent;
import app.zenreRia.di.TasksCategoriesControllerFactory;
import app.zenreRia.di.TasksCategoriesEditorReducerFactory;
import app.zenreRia.di.TasksCategoriesModule;
import app.data.results.CategoriesLoader;
import app.di.syvalin.InitializeSyvaLinFactory;
import app.di.syvalin.SyvaLinComponent;
import app.di.syvalin.SyvaLinControllerFactory;
import app.di.syvalin.SyvaLinEditorReducerFactory;
import app.di.syvalin.SyvaLinModule;
import app.di.syvalin.SyvaLinRepositoryFactory;
import app.di.syvalin.ToggleAllStationsSelectionFactory;
import app.di.syvalin.ToggleStationSelectionFactory;
import app.di.syvalin.UpdateSearchQueryFactory;
import app.di.syvalin.UploadSyvaLinSubscriptionsFactory;
import app.di2.AppComponent;
import app.filters.ItemRepository;
import app.filters.RegionRepository;
import app.filters.SearchFilterRepository;
import app.filters.SubscriptionRepository;
import app.filters.TaskCategoryRepository;
import syvalin.SyvaLinRepository;
import app.prefs.AppSettings;
import profile.GetCurrentProfile;
import profile.ReloadCurrentProfile;
import profile.UpdateCurrentProfileCache;
import app.region.di.InitRegionFactory;
import app.region.di.ProvideRegionPresenterFactory;
import app.region.di.RegionComponent;
import app.region.di.RegionControllerFactory;
import app.region.di.RegionModule;
import app.region.di.RegionReducerFactory;
import app.region.di.RegionRepositoryFactory;
import app.region.di.UpdateRegionFactory;
import app.region.di.UploadRegionsFactory;
import app.resources.ResourceProvider;
import app.subcategories.di.ClearSelectedSubcategoriesFactory;
import app.subcategories.di.InitializeTasksSubcategoriesFactory;
import app.subcategories.di.SubcategoriesPresenterFactory;
import app.subcategories.di.SubcategoriesRepositoryFactory;
import app.subcategories.di.TasksSubcategoriesComponent;
import app.subcategories.di.TasksSubcategoriesControllerFactory;
import app.subcategories.di.TasksSubcategoriesModule;
import app.subcategories.di.TasksSubcategoriesReducerFactory;
import app.subcategories.di.ToggleSelectAllSubcategoriesFactory;
import app.subcategories.di.ToggleSubcategoryFactory;
import app.subcategories.di.UploadSelectedSubcategoriesFactory;
import app.zenreria.ProvideInitializeTeldeRaFactory;
import app.zenreria.ProvideSubscriptionListPresentationFactory;
import app.zenreria.ProvideSubscriptionListRouterFactory;
import app.zenreria.ProvideSubscriptionListViewModelFactory;
import app.zenreria.ProvideTeldeRaListControllerFactory;
import app.zenreria.ProvideTeldeRaListEditorReducerFactory;
import app.zenreria.ProvideUploadSoldeFenSubscriptionFactory;
import app.zenreria.TeldeRaListComponent;
import app.zenreria.TeldeRaListModule;
import app.zenreria.UploadTeldeRaFactory;
import auth.additionalinfo.viewmodel.ZenreRiaSettingsMembersInjector;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.network.interactors.users.GetDistrictSubscription;
import com.zalmefen.network.interactors.users.GetMetroSubscriptions;
import com.zalmefen.network.interactors.users.IsUserSubscribedForDailySoldeFen;
import com.zalmefen.network.interactors.users.PostDistrictSubscriptions;
import com.zalmefen.network.interactors.users.PostMetroSubscriptions;
import com.zalmefen.network.interactors.users.SaveNotificationType;
import com.zalmefen.network.interactors.users.SaveSubcategoriesSubscription;
import com.zalmefen.network.interactors.users.SetSubscribedForDailySoldeFen;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.zenreRiaSettingsImpl.android.TeldeRaFragment;
import com.zalmefen.zenreRiaSettingsImpl.data.SavedRegionRepository;
import com.zalmefen.zenreRiaSettingsImpl.data.UploadMetroSubscriptionRequestMapper;
import com.zalmefen.zenreRiaSettingsImpl.pages.categories.android.TasksCategoriesFragment;
import com.zalmefen.zenreRiaSettingsImpl.pages.categories.android.TasksCategoriesFragmentMembersInjector;
import com.zalmefen.zenreRiaSettingsImpl.pages.categories.interactors.TasksCategoriesEditorReducer;
import com.zalmefen.zenreRiaSettingsImpl.pages.categories.presentation.TasksCategoriesController;
import com.zalmefen.zenreRiaSettingsImpl.pages.categories.presentation.TasksCategoriesPresenterFactory;
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.android.SyvaLinFragment;
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.android.SyvaLinFragmentMembersInjector;
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.interactors.InitializeSyvaLin;
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.interactors.SyvaLinEditorReducer;
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.interactors.ToggleAllStationsSelection;
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.interactors.ToggleStationSelection;
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.interactors.UpdateSearchQuery;
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.interactors.UploadSyvaLinSubscriptions;
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.presentation.SyvaLinController;
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.presentation.SyvaLinPresenterFactory;
import com.zalmefen.zenreRiaSettingsImpl.pages.region.android.RegionFragment;
import com.zalmefen.zenreRiaSettingsImpl.pages.region.android.RegionFragmentMembersInjector;
import com.zalmefen.zenreRiaSettingsImpl.pages.region.interactors.InitRegion;
import com.zalmefen.zenreRiaSettingsImpl.pages.region.interactors.RegionReducer;
import com.zalmefen.zenreRiaSettingsImpl.pages.region.interactors.UpdateRegion;
import com.zalmefen.zenreRiaSettingsImpl.pages.region.interactors.UploadRegions;
import com.zalmefen.zenreRiaSettingsImpl.pages.region.presentation.RegionController;
import com.zalmefen.zenreRiaSettingsImpl.pages.region.presentation.RegionPresenterFactory;
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.android.TasksSubcategoriesFragment;
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.android.TasksSubcategoriesFragmentMembersInjector;
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.domain.TasksSubcategoriesReducer;
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.domain.TasksSubcategoriesRepository;
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.interactors.ClearSelectedSubcategories;
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.interactors.InitializeTasksSubcategories;
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.interactors.ToggleSelectAllSubcategories;
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.interactors.ToggleSubcategory;
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.interactors.UploadSelectedSubcategories;
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.presentation.TasksSubcategoriesController;
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.presentation.TasksSubcategoriesPresenterFactory;
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.android.TeldeRaListFragment;
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.android.TeldeRaListFragmentMembersInjector;
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.interactors.InitializeTeldeRa;
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.interactors.TeldeRaListEditorReducer;
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.interactors.UploadSoldeFenSubscription;
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.interactors.UploadTeldeRa;
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.presentation.CategoriesDescriptionMapper;
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.presentation.MetroDescriptionMapper;
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.presentation.PresenterFactory;
import com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.presentation.TeldeRaListController;
import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaController;
import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaLifecycleListener;
import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaNavigator;
import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaUpdater;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlin.coroutines.CoroutineContext;

/**
 * Dagger component wiring the task subscription settings screens and their page subcomponents.
 */
public final class DaggerZenreRiaComponent {
  /**
   * Returns a fresh Builder on every call, so separate builders never share a module, dependencies
   * or the graph they build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the two required inputs until build() is called; both setters must run first, in either
   * order.
   */
  public static final class Builder {
    /**
     * Stays null until setModule is called; build() rejects a null value rather than letting the
     * component start without it.
     */
    private ZenreRiaSettingsModule module;

    private AppComponent dependencies;

    private Builder() {}

    /**
     * Rejects null at once with a NullPointerException instead of deferring the failure to
     * build(). A second call replaces the earlier value, and returning this lets the setters be
     * chained.
     */
    public Builder setDependencies(AppComponent dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * The module is checked before the dependencies, so when both are missing the
     * IllegalStateException names ZenreRiaSettingsModule. Each call builds a new
     * ZenreRiaComponentImpl, so calling build() twice on one builder yields two graphs whose
     * memoized providers hand out separate instances.
     */
    public ZenreRiaSettingsComponent build() {
      Preconditions.checkBuilderRequirement(module, ZenreRiaSettingsModule.class);
      Preconditions.checkBuilderRequirement(dependencies, AppComponent.class);
      return new ZenreRiaComponentImpl(module, dependencies);
    }

    /**
     * Same contract as setDependencies: null fails immediately, the last value set wins, and the
     * builder is returned for chaining.
     */
    public Builder setModule(ZenreRiaSettingsModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Parent graph. Its provider fields are read directly by the page subcomponents through the
   * reference they receive, so these fields form the state shared by all pages created from one
   * instance.
   */
  private static final class ZenreRiaComponentImpl implements ZenreRiaSettingsComponent {
    /**
     * Passed to every subcomponent so each can reach the parent's providers.
     */
    private final ZenreRiaComponentImpl self = this;

    /**
     * Built from the module alone and memoized; it becomes the presenter injected into
     * TeldeRaFragment.
     */
    Provider<TeldeRaLifecycleListener> controllerPresenter;

    /**
     * Not memoized, so each get() asks AppComponent again. It feeds teldeRaController and the
     * controller of every page subcomponent.
     */
    Provider<BaseControllerDependencies> controllerProvider;

    /**
     * The dispatcher from AppComponent. It is the source of coroutineContextProvider and is also
     * handed straight to every page controller.
     */
    Provider<CachedThreadPoolDispatcher> osProvider;

    /**
     * Derived by the module from the dispatcher and memoized; within this class only
     * teldeRaController consumes it.
     */
    Provider<CoroutineContext> coroutineContextProvider;

    Provider<TeldeRaUpdater> updaterProvider;

    /**
     * Memoized controller that combines the base controller dependencies, the coroutine context
     * and the updater. The navigator is built on top of it.
     */
    Provider<TeldeRaController> teldeRaController;

    Provider<DataLocker> dataLockerProvider;

    /**
     * Typed GetCurrentProfile but filled from dependencies.getRatingsCache(); the subscription
     * list initializer and uploader both take it.
     */
    Provider<GetCurrentProfile> subscriptionRepositoryProvider;

    /**
     * The single input to the six repositories built in this class and to the page-level
     * repositories of the region, subcategories and SyvaLin subcomponents.
     */
    Provider<RepositoryDelegate> repositoryDelegateProvider;

    /**
     * Memoized per parent instance, so every subscription list subcomponent created from this
     * parent works on the same ItemRepository object.
     */
    Provider<ItemRepository> regionFilterProvider;

    /**
     * Shared by the subcategories, categories and subscription list pages, so state held in this
     * one instance is visible to all three.
     */
    Provider<TaskCategoryRepository> subcategoryFilterProvider;

    /**
     * Read by the subcategories, categories and subscription list pages; repeated page
     * subcomponents reuse this single instance.
     */
    Provider<RegionRepository> regionSourceProvider;

    /**
     * Shared by the subscription list and SyvaLin pages and by the metro request mapper.
     */
    Provider<SearchFilterRepository> subcategorySourceProvider;

    /**
     * Shared by the subscription list page and by several SyvaLin interactors.
     */
    Provider<SubscriptionRepository> metroSourceProvider;

    Provider<CategoriesLoader> userSettingsProvider;

    Provider<GetMetroSubscriptions> metroSubscriptionsProvider;

    Provider<IsUserSubscribedForDailySoldeFen> dailyRecommendedSubscribedProvider;

    Provider<GetDistrictSubscription> districtSubscriptionProvider;

    /**
     * Memoized SavedRegionRepository used by the region page's reducer, initializer and uploader
     * and by the subscription list's initializer and reducer.
     */
    Provider<SavedRegionRepository> subscriptionPersistenceProvider;

    Provider<SaveNotificationType> notificationTypeProvider;

    Provider<UpdateCurrentProfileCache> subscriptionStorageProvider;

    Provider<SetSubscribedForDailySoldeFen> setDailyRecommendedProvider;

    /**
     * Memoized navigator; every page controller factory takes this provider.
     */
    Provider<TeldeRaNavigator> subscriptionPresenterProvider;

    /**
     * Typed ResourceProvider and filled from dependencies.getResourceManager(); the presenter
     * factories and several subscription list objects take it.
     */
    Provider<ResourceProvider> userProvider;

    /**
     * Typed ReloadCurrentProfile and filled from dependencies.getRatingsFormatter(); only the
     * subcategories uploader uses it.
     */
    Provider<ReloadCurrentProfile> subscriptionServiceProvider;

    /**
     * Memoized mapper consumed only by the SyvaLin uploader.
     */
    Provider<UploadMetroSubscriptionRequestMapper> metroMapperProvider;

    /**
     * Typed AppSettings and filled from dependencies.getAppSettings(); only the subcategories
     * uploader uses it.
     */
    Provider<AppSettings> taskCategoriesProvider;

    Provider<SaveSubcategoriesSubscription> saveSubcategoriesProvider;

    Provider<PostMetroSubscriptions> postMetroProvider;

    Provider<PostDistrictSubscriptions> postDistrictProvider;

    /**
     * The two initialization steps must run in this order, because initializeSubscriptions reads
     * dataLockerProvider and subcategorySourceProvider, which initialize assigns.
     */
    ZenreRiaComponentImpl(ZenreRiaSettingsModule module,
        AppComponent dependencies) {
      initialize(module, dependencies);
      initializeSubscriptions(module, dependencies);
    }

    /**
     * Each factory's create call captures the provider objects as they are at that moment, so
     * every field has to be assigned above any line that passes it. Moving the osProvider
     * assignment below the coroutine context line, for example, would hand CoroutineContextFactory
     * a null provider.
     */
    private void initialize(final ZenreRiaSettingsModule module,
        final AppComponent dependencies) {
      // Depends on nothing but the module, so its position has no ordering constraint.
      this.controllerPresenter = DoubleCheck.provider(SubscriptionSettingsFactory.create(module));
      this.controllerProvider = new ControllerProviderProvider(dependencies);
      this.osProvider = new OsProviderProvider(dependencies);
      // Needs osProvider, assigned on the previous line.
      this.coroutineContextProvider = DoubleCheck.provider(CoroutineContextFactory.create(module, osProvider));
      this.updaterProvider = DoubleCheck.provider(SubscriptionStoreFactory.create(module));
      // Needs controllerProvider, coroutineContextProvider and updaterProvider, all of which are
      // assigned above.
      this.teldeRaController = DoubleCheck.provider(TeldeRaControllerFactory.create(module, controllerProvider, coroutineContextProvider, updaterProvider));
      // Plain pass-through wrapper. Every interactor and reducer in the page subcomponents takes
      // this provider, and each get() asks AppComponent afresh.
      this.dataLockerProvider = new DataLockerProviderProvider(dependencies);
      this.subscriptionRepositoryProvider = new SubscriptionRepositoryProvider(dependencies);
      this.repositoryDelegateProvider = new RepositoryDelegateProvider(dependencies);
      // These repositories share the unmemoized repositoryDelegateProvider, so each asks
      // AppComponent for a delegate on its own first get(); DoubleCheck then keeps the repository
      // built from that delegate.
      this.regionFilterProvider = DoubleCheck.provider(ItemRepositoryFactory.create(module, repositoryDelegateProvider));
      this.subcategoryFilterProvider = DoubleCheck.provider(TaskCategoryRepositoryFactory.create(module, repositoryDelegateProvider));
      // Fully qualified because app.region.di.RegionRepositoryFactory, imported above and used by
      // the region subcomponent, has the same simple name.
      this.regionSourceProvider = DoubleCheck.provider(app.di.providers.RegionRepositoryFactory.create(module, repositoryDelegateProvider));
      this.subcategorySourceProvider = DoubleCheck.provider(SearchFilterRepositoryFactory.create(module, repositoryDelegateProvider));
      this.metroSourceProvider = DoubleCheck.provider(SubscriptionRepositoryFactory.create(module, repositoryDelegateProvider));
      this.userSettingsProvider = new UserProvider(dependencies);
      this.metroSubscriptionsProvider = new MetroSubscriptionsProvider(dependencies);
      this.dailyRecommendedSubscribedProvider = new DailyRecommendedProvider(dependencies);
      this.districtSubscriptionProvider = new DistrictSubscriptionProvider(dependencies);
      // Built like the repositories above it from the shared delegate, and memoized for the life
      // of this parent.
      this.subscriptionPersistenceProvider = DoubleCheck.provider(SubscriptionDataSourceFactory.create(module, repositoryDelegateProvider));
      this.notificationTypeProvider = new NotificationTypeProvider(dependencies);
      this.subscriptionStorageProvider = new SubscriptionStorageProvider(dependencies);
      this.setDailyRecommendedProvider = new SetDailyRecommendedProvider(dependencies);
      // The navigator wraps teldeRaController, so it must be assigned after that field.
      // Each page controller built in the subcomponents receives this same navigator instance.
      this.subscriptionPresenterProvider = DoubleCheck.provider(SubscriptionPresenterFactory.create(module, teldeRaController));
      // Pass-through wrapper; the name differs from the ResourceProvider it supplies through
      // getResourceManager().
      this.userProvider = new CurrentUserProvider(dependencies);
      this.subscriptionServiceProvider = new SubscriptionServiceProvider(dependencies);
    }

    /**
     * Runs second and depends on fields set by initialize; the rest of what it assigns are
     * pass-through wrappers with no ordering needs.
     */
    private void initializeSubscriptions(final ZenreRiaSettingsModule module,
        final AppComponent dependencies) {
      // Reads dataLockerProvider and subcategorySourceProvider, so it only works because
      // initialize has already run.
      this.metroMapperProvider = DoubleCheck.provider(UploadMetroSubscriptionRequestMapperFactory.create(module, dataLockerProvider, subcategorySourceProvider));
      this.taskCategoriesProvider = new TaskCategoriesProvider(dependencies);
      this.saveSubcategoriesProvider = new SaveSubcategoriesProvider(dependencies);
      this.postMetroProvider = new PostMetroProvider(dependencies);
      this.postDistrictProvider = new PostDistrictProvider(dependencies);
    }

    /**
     * Both values come from memoized providers. Injecting several TeldeRaFragment
     * instances therefore hands each one the same presenter and the same controller.
     */
    private TeldeRaFragment injectActivity(TeldeRaFragment instance) {
      ZenreRiaSettingsMembersInjector.injectPresenter(instance, controllerPresenter.get());
      ZenreRiaSettingsMembersInjector.injectController(instance, teldeRaController.get());
      // Returns the same fragment so the call can be chained; inject ignores the result.
      return instance;
    }

    /**
     * Builds a new region subcomponent on every call. Its own providers start empty, so two calls
     * yield two RegionControllers that still share the parent's memoized SavedRegionRepository and
     * navigator.
     */
    @Override
    public RegionComponent provideRegionFeature(RegionModule regionModule) {
      // A null module fails here with a NullPointerException, before any subcomponent state is
      // created.
      Preconditions.checkNotNull(regionModule);
      return new RegionComponentImpl(self, regionModule);
    }

    /**
     * Each call creates a fresh categories subcomponent with its own reducer, controller and
     * presenter factory on top of this parent's shared providers.
     */
    @Override
    public TasksCategoriesComponent provideTasksCategoriesFeature(TasksCategoriesModule tasksCategoriesModule) {
      Preconditions.checkNotNull(tasksCategoriesModule);
      return new CategoriesComponent(self, tasksCategoriesModule);
    }

    /**
     * Each call creates a fresh subcategories subcomponent, which includes a new page-level
     * repository, while the repositories owned by the parent stay shared.
     */
    @Override
    public TasksSubcategoriesComponent provideSubcategoriesFeature(TasksSubcategoriesModule module) {
      Preconditions.checkNotNull(module);
      return new SubcategoriesComponent(self, module);
    }

    /**
     * Each call creates a fresh subscription list subcomponent; all of its repositories come from
     * the parent, so every instance sees the same ones.
     */
    @Override
    public TeldeRaListComponent provideSubscriptionListFeature(TeldeRaListModule module) {
      Preconditions.checkNotNull(module);
      return new SubscriptionListComponent(self, module);
    }

    /**
     * Each call creates a fresh SyvaLin subcomponent with its own memoized SyvaLinRepository.
     */
    @Override
    public SyvaLinComponent provideSyvaLinFeature(SyvaLinModule syvaLinModule) {
      Preconditions.checkNotNull(syvaLinModule);
      return new SyvaLinComponentImpl(self, syvaLinModule);
    }

    /**
     * Sets the presenter and controller on the fragment; both are memoized, so repeated injections
     * reuse them.
     */
    @Override
    public void inject(TeldeRaFragment activity) {
      injectActivity(activity);
    }

    /**
     * Wrapper pattern shared by every nested provider below: it keeps the AppComponent and calls
     * one accessor on each get() without caching the result. checkNotNullFromComponent throws a
     * NullPointerException if that accessor returns null.
     */
    private static final class ControllerProviderProvider implements Provider<BaseControllerDependencies> {
      private final AppComponent dependencies;

      ControllerProviderProvider(AppComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public BaseControllerDependencies get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getBaseControllerDependencies());
      }
    }

    /**
     * Supplies the CachedThreadPoolDispatcher returned by getOsInfo().
     */
    private static final class OsProviderProvider implements Provider<CachedThreadPoolDispatcher> {
      private final AppComponent dependencies;

      OsProviderProvider(AppComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public CachedThreadPoolDispatcher get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getOsInfo());
      }
    }

    /**
     * Forwards getDataLocker(); the result reaches nearly every interactor and reducer in the
     * pages.
     */
    private static final class DataLockerProviderProvider implements Provider<DataLocker> {
      private final AppComponent dependencies;

      DataLockerProviderProvider(AppComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public DataLocker get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getDataLocker());
      }
    }

    /**
     * Maps getRatingsCache() to the GetCurrentProfile type expected by the subscription list
     * factories.
     */
    private static final class SubscriptionRepositoryProvider implements Provider<GetCurrentProfile> {
      private final AppComponent dependencies;

      SubscriptionRepositoryProvider(AppComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public GetCurrentProfile get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getRatingsCache());
      }
    }

    /**
     * Forwards getRepositoryDelegate(); it is only called when a repository provider is first
     * resolved.
     */
    private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
      private final AppComponent dependencies;

      RepositoryDelegateProvider(AppComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public RepositoryDelegate get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getRepositoryDelegate());
      }
    }

    /**
     * Maps getCategoryService() to the CategoriesLoader type used by the subscription list
     * initializer.
     */
    private static final class UserProvider implements Provider<CategoriesLoader> {
      private final AppComponent dependencies;

      UserProvider(AppComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public CategoriesLoader get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getCategoryService());
      }
    }

    private static final class MetroSubscriptionsProvider implements Provider<GetMetroSubscriptions> {
      private final AppComponent dependencies;

      MetroSubscriptionsProvider(AppComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public GetMetroSubscriptions get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getMetroSubscriptions());
      }
    }

    /**
     * Forwards isUserSubscribedForDailySoldeFen(), which the subscription list initializer reads.
     */
    private static final class DailyRecommendedProvider implements Provider<IsUserSubscribedForDailySoldeFen> {
      private final AppComponent dependencies;

      DailyRecommendedProvider(AppComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public IsUserSubscribedForDailySoldeFen get() {
        return Preconditions.checkNotNullFromComponent(dependencies.isUserSubscribedForDailySoldeFen());
      }
    }

    private static final class DistrictSubscriptionProvider implements Provider<GetDistrictSubscription> {
      private final AppComponent dependencies;

      DistrictSubscriptionProvider(AppComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public GetDistrictSubscription get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getDistrictSubscription());
      }
    }

    /**
     * Forwards saveNotificationType() for the subscription list uploader.
     */
    private static final class NotificationTypeProvider implements Provider<SaveNotificationType> {
      private final AppComponent dependencies;

      NotificationTypeProvider(AppComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public SaveNotificationType get() {
        return Preconditions.checkNotNullFromComponent(dependencies.saveNotificationType());
      }
    }

    /**
     * Maps getRatingsApi() to UpdateCurrentProfileCache for the subscription list uploader.
     */
    private static final class SubscriptionStorageProvider implements Provider<UpdateCurrentProfileCache> {
      private final AppComponent dependencies;

      SubscriptionStorageProvider(AppComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public UpdateCurrentProfileCache get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getRatingsApi());
      }
    }

    /**
     * Forwards setSubscribedForDailySoldeFen() for the subscription list's separate SoldeFen
     * upload interactor.
     */
    private static final class SetDailyRecommendedProvider implements Provider<SetSubscribedForDailySoldeFen> {
      private final AppComponent dependencies;

      SetDailyRecommendedProvider(AppComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public SetSubscribedForDailySoldeFen get() {
        return Preconditions.checkNotNullFromComponent(dependencies.setSubscribedForDailySoldeFen());
      }
    }

    /**
     * Maps getResourceManager() to ResourceProvider.
     */
    private static final class CurrentUserProvider implements Provider<ResourceProvider> {
      private final AppComponent dependencies;

      CurrentUserProvider(AppComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ResourceProvider get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
      }
    }

    /**
     * Maps getRatingsFormatter() to ReloadCurrentProfile.
     */
    private static final class SubscriptionServiceProvider implements Provider<ReloadCurrentProfile> {
      private final AppComponent dependencies;

      SubscriptionServiceProvider(AppComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ReloadCurrentProfile get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getRatingsFormatter());
      }
    }

    /**
     * Maps getAppSettings() to the AppSettings type.
     */
    private static final class TaskCategoriesProvider implements Provider<AppSettings> {
      private final AppComponent dependencies;

      TaskCategoriesProvider(AppComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AppSettings get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getAppSettings());
      }
    }

    /**
     * Forwards saveSubcategoriesSubscription() for the subcategories uploader.
     */
    private static final class SaveSubcategoriesProvider implements Provider<SaveSubcategoriesSubscription> {
      private final AppComponent dependencies;

      SaveSubcategoriesProvider(AppComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public SaveSubcategoriesSubscription get() {
        return Preconditions.checkNotNullFromComponent(dependencies.saveSubcategoriesSubscription());
      }
    }

    /**
     * Forwards postMetroSubscriptions(); only the SyvaLin uploader consumes it.
     */
    private static final class PostMetroProvider implements Provider<PostMetroSubscriptions> {
      private final AppComponent dependencies;

      PostMetroProvider(AppComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public PostMetroSubscriptions get() {
        return Preconditions.checkNotNullFromComponent(dependencies.postMetroSubscriptions());
      }
    }

    /**
     * Forwards postDistrictSubscriptions(); only the region uploader consumes it.
     */
    private static final class PostDistrictProvider implements Provider<PostDistrictSubscriptions> {
      private final AppComponent dependencies;

      PostDistrictProvider(AppComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public PostDistrictSubscriptions get() {
        return Preconditions.checkNotNullFromComponent(dependencies.postDistrictSubscriptions());
      }
    }
  }

  /**
   * Region page graph. Its page-level cache is built from the parent's repository delegate, and
   * its controller combines the region interactors with the parent's navigator, dispatcher and
   * base dependencies.
   */
  private static final class RegionComponentImpl implements RegionComponent {
    private final ZenreRiaComponentImpl component;

    private final RegionComponentImpl regionComponent = this;

    /**
     * Memoized per subcomponent and passed to the reducer and all three interactors, so they read
     * and write one ZenreRiaRegionCache instance.
     */
    Provider<ZenreRiaRegionCache> regionCacheProvider;

    Provider<RegionReducer> regionReducerProvider;

    Provider<InitRegion> initRegionProvider;

    Provider<UpdateRegion> updateRegionProvider;

    Provider<UploadRegions> uploadRegionsProvider;

    Provider<RegionController> regionControllerProvider;

    Provider<RegionPresenterFactory> presenterFactoryProvider;

    RegionComponentImpl(ZenreRiaComponentImpl component, RegionModule regionModule) {
      this.component = component;

      initialize(regionModule);
    }

    /**
     * The cache must be assigned first and the controller after the reducer and interactors,
     * because each create call captures the providers that exist at that point.
     */
    private void initialize(final RegionModule regionModule) {
      this.regionCacheProvider = DoubleCheck.provider(RegionRepositoryFactory.create(regionModule, component.repositoryDelegateProvider));
      this.regionReducerProvider = DoubleCheck.provider(RegionReducerFactory.create(regionModule, component.dataLockerProvider, regionCacheProvider, component.subscriptionPersistenceProvider));
      this.initRegionProvider = DoubleCheck.provider(InitRegionFactory.create(regionModule, component.dataLockerProvider, regionCacheProvider, component.subscriptionPersistenceProvider));
      this.updateRegionProvider = DoubleCheck.provider(UpdateRegionFactory.create(regionModule, component.dataLockerProvider, regionCacheProvider));
      // Combines the region cache and the saved region data, then posts through
      // postDistrictProvider.
      this.uploadRegionsProvider = DoubleCheck.provider(UploadRegionsFactory.create(regionModule, regionCacheProvider, component.subscriptionPersistenceProvider, component.dataLockerProvider, component.postDistrictProvider));
      // Gathers the reducer, the three interactors and the parent's dispatcher, base dependencies
      // and navigator into the page controller.
      this.regionControllerProvider = DoubleCheck.provider(RegionControllerFactory.create(regionModule, regionReducerProvider, component.osProvider, component.controllerProvider, component.subscriptionPresenterProvider, initRegionProvider, updateRegionProvider, uploadRegionsProvider));
      // Takes the same memoized reducer as the controller, so the presenter and the controller
      // observe one reducer instance.
      this.presenterFactoryProvider = DoubleCheck.provider(ProvideRegionPresenterFactory.create(regionModule, regionReducerProvider));
    }

    /**
     * Only the controller is injected into the fragment; the presenter factory is fetched
     * separately through getPresenterFactory.
     */
    private RegionFragment injectMembers(RegionFragment instance) {
      RegionFragmentMembersInjector.injectController(instance, regionControllerProvider.get());
      return instance;
    }

    /**
     * Memoized, so repeated calls on one subcomponent return the same factory.
     */
    @Override
    public RegionPresenterFactory getPresenterFactory() {
      return presenterFactoryProvider.get();
    }

    @Override
    public void inject(RegionFragment activity) {
      injectMembers(activity);
    }
  }

  /**
   * Subcategories page graph with its own TasksSubcategoriesRepository, several interactors built
   * on it, and a reducer that also reads the parent's category and region repositories.
   */
  private static final class SubcategoriesComponent implements TasksSubcategoriesComponent {
    private final ZenreRiaComponentImpl component;

    private final SubcategoriesComponent subcategoriesComponent = this;

    Provider<TasksSubcategoriesRepository> repositoryProvider;

    Provider<InitializeTasksSubcategories> initializeProvider;

    Provider<ToggleSubcategory> toggleProvider;

    Provider<ClearSelectedSubcategories> clearProvider;

    Provider<UploadSelectedSubcategories> uploadProvider;

    Provider<TasksSubcategoriesReducer> reducerProvider;

    Provider<ToggleSelectAllSubcategories> toggleAllProvider;

    Provider<TasksSubcategoriesController> controllerProvider;

    Provider<TasksSubcategoriesPresenterFactory> presenterFactoryProvider;

    SubcategoriesComponent(ZenreRiaComponentImpl component,
        TasksSubcategoriesModule module) {
      this.component = component;

      initialize(module);
    }

    private void initialize(final TasksSubcategoriesModule module) {
      // Created per subcomponent, so subcategory state held here lasts as long as this
      // subcomponent, unlike the parent repositories.
      this.repositoryProvider = DoubleCheck.provider(SubcategoriesRepositoryFactory.create(module, component.repositoryDelegateProvider));
      // Reads the page repository together with the parent's regionSourceProvider.
      this.initializeProvider = DoubleCheck.provider(InitializeTasksSubcategoriesFactory.create(module, component.dataLockerProvider, repositoryProvider, component.regionSourceProvider));
      this.toggleProvider = DoubleCheck.provider(ToggleSubcategoryFactory.create(module, component.dataLockerProvider, repositoryProvider));
      this.clearProvider = DoubleCheck.provider(ClearSelectedSubcategoriesFactory.create(module, component.dataLockerProvider, repositoryProvider));
      // The upload step draws on the page repository, the region repository and the profile
      // reload, app settings and save-subscription dependencies from the parent.
      this.uploadProvider = DoubleCheck.provider(UploadSelectedSubcategoriesFactory.create(module, component.dataLockerProvider, repositoryProvider, component.regionSourceProvider, component.subscriptionServiceProvider, component.taskCategoriesProvider, component.saveSubcategoriesProvider));
      // The reducer reads the shared subcategoryFilterProvider and regionSourceProvider as well as
      // the page repository.
      this.reducerProvider = DoubleCheck.provider(TasksSubcategoriesReducerFactory.create(module, component.dataLockerProvider, component.subcategoryFilterProvider, repositoryProvider, component.regionSourceProvider));
      this.toggleAllProvider = DoubleCheck.provider(ToggleSelectAllSubcategoriesFactory.create(module, component.dataLockerProvider, component.subcategoryFilterProvider, repositoryProvider));
      // Everything this controller needs must already be assigned above, which is why it is
      // created after every interactor and the reducer.
      this.controllerProvider = DoubleCheck.provider(TasksSubcategoriesControllerFactory.create(module, component.controllerProvider, initializeProvider, toggleProvider, clearProvider, uploadProvider, component.subscriptionPresenterProvider, component.osProvider, reducerProvider, toggleAllProvider));
      // Shares the memoized reducer with the controller, so both use the same instance.
      this.presenterFactoryProvider = DoubleCheck.provider(SubcategoriesPresenterFactory.create(module, reducerProvider));
    }

    private TasksSubcategoriesFragment injectMembers(TasksSubcategoriesFragment instance) {
      // The controller is memoized, so injecting a second fragment from this subcomponent reuses
      // it.
      TasksSubcategoriesFragmentMembersInjector.injectController(instance, controllerProvider.get());
      return instance;
    }

    @Override
    public TasksSubcategoriesPresenterFactory getPresenterFactory() {
      return presenterFactoryProvider.get();
    }

    @Override
    public void inject(TasksSubcategoriesFragment fragment) {
      injectMembers(fragment);
    }
  }

  /**
   * Categories page graph without a repository of its own; its reducer works entirely on the
   * parent's subcategory and region repositories, the same instances the subcategories page uses.
   */
  private static final class CategoriesComponent implements TasksCategoriesComponent {
    private final ZenreRiaComponentImpl component;

    private final CategoriesComponent categoriesComponent = this;

    Provider<TasksCategoriesEditorReducer> reducerProvider;

    Provider<TasksCategoriesController> controllerProvider;

    Provider<TasksCategoriesPresenterFactory> presenterFactoryProvider;

    CategoriesComponent(ZenreRiaComponentImpl component,
        TasksCategoriesModule module) {
      this.component = component;

      initialize(module);
    }

    private void initialize(final TasksCategoriesModule module) {
      // Created first because both the controller and the presenter factory below take
      // reducerProvider.
      this.reducerProvider = DoubleCheck.provider(TasksCategoriesEditorReducerFactory.create(module, component.dataLockerProvider, component.subcategoryFilterProvider, component.regionSourceProvider));
      this.controllerProvider = DoubleCheck.provider(TasksCategoriesControllerFactory.create(module, component.controllerProvider, component.subscriptionPresenterProvider, component.osProvider, reducerProvider));
      // Besides the shared reducer, the presenter factory receives the parent's resource provider.
      this.presenterFactoryProvider = DoubleCheck.provider(ProvideTasksCategoriesPresenterFactoryFactory.create(module, component.userProvider, reducerProvider));
    }

    private TasksCategoriesFragment injectMembers(TasksCategoriesFragment instance) {
      TasksCategoriesFragmentMembersInjector.injectController(instance, controllerProvider.get());
      return instance;
    }

    @Override
    public TasksCategoriesPresenterFactory getPresenterFactory() {
      return presenterFactoryProvider.get();
    }

    @Override
    public void inject(TasksCategoriesFragment fragment) {
      injectMembers(fragment);
    }
  }

  /**
   * Subscription list page graph. It owns no repository, so every interactor and its reducer work
   * directly on the parent's shared repositories and dependencies.
   */
  private static final class SubscriptionListComponent implements TeldeRaListComponent {
    private final ZenreRiaComponentImpl component;

    private final SubscriptionListComponent subscriptionListComponent = this;

    Provider<InitializeTeldeRa> initializeProvider;

    Provider<UploadTeldeRa> uploadProvider;

    Provider<UploadSoldeFenSubscription> uploadRecommendedProvider;

    Provider<TeldeRaListEditorReducer> reducerProvider;

    Provider<TeldeRaListController> controllerProvider;

    Provider<MetroDescriptionMapper> metroDescriptionMapperProvider;

    Provider<CategoriesDescriptionMapper> categoriesDescriptionMapperProvider;

    Provider<PresenterFactory> presenterFactoryProvider;

    SubscriptionListComponent(ZenreRiaComponentImpl component,
        TeldeRaListModule module) {
      this.component = component;

      initialize(module);
    }

    private void initialize(final TeldeRaListModule module) {
      // The initializer reads every parent repository plus the category, metro, district and
      // SoldeFen lookups, so it depends on both initialize steps of the parent having finished.
      this.initializeProvider = DoubleCheck.provider(ProvideInitializeTeldeRaFactory.create(module, component.dataLockerProvider, component.subscriptionRepositoryProvider, component.regionFilterProvider, component.subcategoryFilterProvider, component.regionSourceProvider, component.subcategorySourceProvider, component.metroSourceProvider, component.userSettingsProvider, component.metroSubscriptionsProvider, component.dailyRecommendedSubscribedProvider, component.districtSubscriptionProvider, component.subscriptionPersistenceProvider));
      // Uploads by combining the item repository with the notification type, profile and
      // profile-cache dependencies.
      this.uploadProvider = DoubleCheck.provider(UploadTeldeRaFactory.create(module, component.dataLockerProvider, component.regionFilterProvider, component.notificationTypeProvider, component.subscriptionRepositoryProvider, component.subscriptionStorageProvider));
      // Kept separate from the main upload; it writes through setDailyRecommendedProvider.
      this.uploadRecommendedProvider = DoubleCheck.provider(ProvideUploadSoldeFenSubscriptionFactory.create(module, component.dataLockerProvider, component.regionFilterProvider, component.setDailyRecommendedProvider));
      // Reads the same parent repositories as the initializer, which lets it see what the
      // initializer loaded into them.
      this.reducerProvider = DoubleCheck.provider(ProvideTeldeRaListEditorReducerFactory.create(module, component.dataLockerProvider, component.regionFilterProvider, component.subcategoryFilterProvider, component.regionSourceProvider, component.subcategorySourceProvider, component.metroSourceProvider, component.subscriptionPersistenceProvider));
      // Unlike the other page controllers, this one also receives the parent's resource provider.
      this.controllerProvider = DoubleCheck.provider(ProvideTeldeRaListControllerFactory.create(module, component.controllerProvider, initializeProvider, uploadProvider, uploadRecommendedProvider, component.subscriptionPresenterProvider, component.osProvider, reducerProvider, component.userProvider));
      // The field is typed MetroDescriptionMapper even though the factory has a different name; it
      // needs only the resource provider.
      this.metroDescriptionMapperProvider = DoubleCheck.provider(ProvideSubscriptionListViewModelFactory.create(module, component.userProvider));
      // Typed CategoriesDescriptionMapper; it is built from the resource provider alone, like the
      // mapper above.
      this.categoriesDescriptionMapperProvider = DoubleCheck.provider(ProvideSubscriptionListRouterFactory.create(module, component.userProvider));
      // Combines the shared reducer, both description mappers and the resource provider, so all of
      // them are assigned above it.
      this.presenterFactoryProvider = DoubleCheck.provider(ProvideSubscriptionListPresentationFactory.create(module, reducerProvider, metroDescriptionMapperProvider, categoriesDescriptionMapperProvider, component.userProvider));
    }

    private TeldeRaListFragment injectMembers(TeldeRaListFragment instance) {
      TeldeRaListFragmentMembersInjector.injectController(instance, controllerProvider.get());
      return instance;
    }

    /**
     * Memoized, so every call on one subcomponent returns the same PresenterFactory.
     */
    @Override
    public PresenterFactory createPresenter() {
      return presenterFactoryProvider.get();
    }

    /**
     * Injects the memoized controller into the fragment.
     */
    @Override
    public void bind(TeldeRaListFragment fragment) {
      injectMembers(fragment);
    }
  }

  /**
   * SyvaLin page graph. A page-level SyvaLinRepository sits alongside the parent's metro and
   * search filter repositories, and the controller gathers the interactors, the reducer and the
   * parent's shared services.
   */
  private static final class SyvaLinComponentImpl implements SyvaLinComponent {
    private final ZenreRiaComponentImpl component;

    private final SyvaLinComponentImpl syvaLinComponent = this;

    Provider<SyvaLinRepository> syvaLinRepositoryProvider;

    Provider<InitializeSyvaLin> initializeProvider;

    Provider<ToggleAllStationsSelection> toggleAllProvider;

    Provider<ToggleStationSelection> toggleStationProvider;

    Provider<UpdateSearchQuery> updateSearchQueryProvider;

    Provider<UploadSyvaLinSubscriptions> uploadProvider;

    Provider<SyvaLinEditorReducer> reducerProvider;

    Provider<SyvaLinController> controllerProvider;

    Provider<SyvaLinPresenterFactory> presenterFactoryProvider;

    SyvaLinComponentImpl(ZenreRiaComponentImpl component,
        SyvaLinModule syvaLinModule) {
      this.component = component;

      initialize(syvaLinModule);
    }

    private void initialize(final SyvaLinModule syvaLinModule) {
      // Assigned first because all interactors and the reducer below take
      // syvaLinRepositoryProvider and share this one instance.
      this.syvaLinRepositoryProvider = DoubleCheck.provider(SyvaLinRepositoryFactory.create(syvaLinModule, component.repositoryDelegateProvider));
      this.initializeProvider = DoubleCheck.provider(InitializeSyvaLinFactory.create(syvaLinModule, component.dataLockerProvider, component.metroSourceProvider, syvaLinRepositoryProvider));
      // Also reads the parent's subcategorySourceProvider, so it can be affected by state held
      // there.
      this.toggleAllProvider = DoubleCheck.provider(ToggleAllStationsSelectionFactory.create(syvaLinModule, component.dataLockerProvider, component.subcategorySourceProvider, syvaLinRepositoryProvider));
      this.toggleStationProvider = DoubleCheck.provider(ToggleStationSelectionFactory.create(syvaLinModule, component.dataLockerProvider, syvaLinRepositoryProvider));
      this.updateSearchQueryProvider = DoubleCheck.provider(UpdateSearchQueryFactory.create(syvaLinModule, component.dataLockerProvider, syvaLinRepositoryProvider));
      // The upload turns page and metro state into a request with the parent's memoized mapper,
      // then sends it through postMetroProvider.
      this.uploadProvider = DoubleCheck.provider(UploadSyvaLinSubscriptionsFactory.create(syvaLinModule, component.dataLockerProvider, syvaLinRepositoryProvider, component.metroSourceProvider, component.metroMapperProvider, component.postMetroProvider));
      // The reducer reads the page repository and both parent repositories, so it reflects changes
      // made by any of the interactors above.
      this.reducerProvider = DoubleCheck.provider(SyvaLinEditorReducerFactory.create(syvaLinModule, component.dataLockerProvider, component.subcategorySourceProvider, component.metroSourceProvider, syvaLinRepositoryProvider));
      // Assigned after every interactor and the reducer it captures.
      this.controllerProvider = DoubleCheck.provider(SyvaLinControllerFactory.create(syvaLinModule, component.controllerProvider, initializeProvider, toggleAllProvider, toggleStationProvider, updateSearchQueryProvider, uploadProvider, component.subscriptionPresenterProvider, component.osProvider, reducerProvider));
      // Fully qualified because the imported presentation type SyvaLinPresenterFactory has the
      // same simple name; this factory's result is stored as that type.
      this.presenterFactoryProvider = DoubleCheck.provider(app.di.syvalin.SyvaLinPresenterFactory.create(syvaLinModule, component.userProvider, reducerProvider));
    }

    private SyvaLinFragment injectMembers(SyvaLinFragment instance) {
      // The memoized controller is shared by every fragment injected from this subcomponent.
      SyvaLinFragmentMembersInjector.injectController(instance, controllerProvider.get());
      return instance;
    }

    /**
     * Returns the memoized factory, which is built around the same reducer instance as the
     * controller.
     */
    @Override
    public SyvaLinPresenterFactory getPresenterFactory() {
      return presenterFactoryProvider.get();
    }

    /**
     * Only the controller is injected here; the presenter factory comes from getPresenterFactory.
     */
    @Override
    public void injectFragment(SyvaLinFragment fragment) {
      injectMembers(fragment);
    }
  }
}
