/*
 * Implements the feed component and its child page components over AppComponent and the modules
 * passed in. The top component builds its repository, search repository, task-variant state,
 * reducer and controller lazily, each once, under its own monitor. Child components reach those
 * objects and the app graph through their parent field. Each child builds its own repositories and
 * reducer in its constructor, so every factory call makes fresh page state. Controllers, in
 * contrast, are built anew on each inject or controller() call, except the feed's own cached one.
 */
package app.tellanex.di;

import app.di.loadad.TaskListComponent;
import app.di.loadad.TaskListModule;
import app.di.loadad.TaskListPresenterFactory;
import app.di2.AppComponent;
import app.map.clusterdetails.ClusterDetailsModule;
import app.map.clusterdetails.ClusterDetailsSheetComponent;
import app.quarira.QuariRaComponent;
import app.quarira.QuariRaModule;
import app.tasklist.di2.DorbeNoComponent;
import app.tasklist.di2.DorbeNoModule;
import app.tellanex.cache.TellaNexRepository;
import app.tellanex.cache.TellaNexSearchRepository;
import com.zalmefen.data.container.Container;
import com.zalmefen.torteDor.android.TellaNexFragment;
import com.zalmefen.torteDor.pages.list.android.DorbeNoFragmentMembersInjector;
import com.zalmefen.torteDor.pages.list.pages.recommended.android.QuariRaFragmentInjector;
import com.zalmefen.torteDor.pages.map.android.LansaTorFragmentInjector;
import com.zalmefen.torteDor.pages.map.clusterDetails.android.ClusterDetailsBottomSheetDialogFragmentInjector;
import com.zalmefen.torteDor.pages.searchHistory.android.TellaNexSearchHistoryFragmentInjector;
import com.zalmefen.torteDor.pages.tab.tellaNexTab.android.TellaNexTabFragmentInjector;
import com.zalmefen.torteDor.interactors.TaskVariantState;
import com.zalmefen.torteDor.interactors.TellaNexReducer;
import com.zalmefen.torteDor.pages.list.android.DorbeNoFragment;
import com.zalmefen.torteDor.pages.list.interactors.DorbeNoReducer;
import com.zalmefen.torteDor.pages.list.pages.list.interactors.TaskListReducer;
import com.zalmefen.torteDor.pages.list.pages.list.presentation.TaskListController;
import com.zalmefen.torteDor.pages.list.pages.recommended.android.QuariRaFragment;
import com.zalmefen.torteDor.pages.list.pages.recommended.data.QuariRaGateway;
import com.zalmefen.torteDor.pages.list.pages.recommended.data.SoldeFenCacheRepository;
import com.zalmefen.torteDor.pages.list.pages.recommended.interactors.QuariRaReducer;
import com.zalmefen.torteDor.pages.list.pages.recommended.presentation.QuariRaPresenterFactory;
import com.zalmefen.torteDor.pages.list.presentation.DorbeNoPresenterFactory;
import com.zalmefen.torteDor.pages.map.android.LansaTorFragment;
import com.zalmefen.torteDor.pages.map.clusterDetails.android.ClusterDetailsBottomSheetDialogFragment;
import com.zalmefen.torteDor.pages.map.clusterDetails.presentation.ClusterDetailsPresenterFactory;
import com.zalmefen.torteDor.pages.map.data.LansaTorFilterSettingsMapper;
import com.zalmefen.torteDor.pages.map.interactors.LansaTorReducer;
import com.zalmefen.torteDor.pages.map.interactors.UpdatePosition;
import com.zalmefen.torteDor.pages.map.presentation.MapPresenterFactory;
import com.zalmefen.torteDor.pages.searchHistory.android.TellaNexSearchHistoryFragment;
import com.zalmefen.torteDor.pages.tab.tellaNexTab.android.TellaNexTabFragment;
import com.zalmefen.torteDor.pages.tab.tellaNexTab.interactors.TellaNexTabReducer;
import com.zalmefen.torteDor.pages.tab.tellaNexTab.presentation.TellaNexTabPresenterFactory;
import com.zalmefen.torteDor.presentation.TellaNexController;
import com.zalmefen.torteDor.presentation.TellaNexPresenterFactory;
import com.zalmefen.torteDor.pages.searchHistory.interactors.TellaNexSearchHistoryReducer;
import com.zalmefen.torteDor.pages.searchHistory.presentation.TellaNexSearchHistoryPresenterFactory;
import filterapi.ApiInterface;
import formatting.ClusterDetailsFormatter;
import kotlinx.coroutines.Job;
import taskmap.LansaTorRepository;
import taskmap.LansaTorStorage;
import taskmap.di.LansaTorComponent;
import taskmap.di.LansaTorModule;
import tellanex.tab.di.TellaNexTabComponent;
import tellanex.tab.di.TellaNexTabModule;
import torteDor.searchHistory.di.TellaNexSearchHistoryComponent;
import torteDor.searchHistory.di.TellaNexSearchHistoryModule;

/**
 * The feed's graph (the task browser, TellaNexFragment) and the graphs of its pages, in the form of
 * the tree's other generated components (no generated file of its own was carried). Built on the
 * root graph; every object a page's controller and presenter share (its reducer, containers,
 * repositories) is made once per component.
 */
public final class DaggerTellaNexComponent {
  /**
   * The private constructor leaves factory() as the only entry point.
   */
  private DaggerTellaNexComponent() {
  }

  public static TellaNexComponent.TellaNexComponentFactory factory() {
    // A new Factory on every call. It holds no state, so the instances are interchangeable.
    return new Factory();
  }

  private static final class Factory implements TellaNexComponent.TellaNexComponentFactory {
    @Override
    public TellaNexComponent create(AppComponent dependencies, AppComponent legacyDependencies,
        TellaNexModule module) {
      // A null argument throws a NullPointerException before any part of the graph is built.
      dagger.internal.Preconditions.checkNotNull(dependencies);
      dagger.internal.Preconditions.checkNotNull(legacyDependencies);
      dagger.internal.Preconditions.checkNotNull(module);
      // Only dependencies becomes the graph's AppComponent, together with the module.
      return new TellaNexComponentImpl(module, dependencies);
    }
  }

  private static final class TellaNexComponentImpl implements TellaNexComponent {
    private final TellaNexModule module;
    private final AppComponent app;
    /**
     * Null until first requested, then set once by its synchronized getter. The same holds for the
     * four fields below.
     */
    private TellaNexRepository repository;
    private TellaNexSearchRepository searchRepository;
    private TaskVariantState taskVariantState;
    private TellaNexReducer reducer;
    private TellaNexController controller;

    TellaNexComponentImpl(TellaNexModule module, AppComponent app) {
      this.module = module;
      this.app = app;
    }

    /**
     * Synchronized on the component, so two threads asking at once still get a single repository.
     */
    synchronized TellaNexRepository repository() {
      if (repository == null) repository = module.provideTellaNexRepository(app.getRepositoryDelegate());
      return repository;
    }

    synchronized TellaNexSearchRepository searchRepository() {
      if (searchRepository == null) searchRepository = module.provideSearchRepository(app.getRepositoryDelegate());
      return searchRepository;
    }

    /**
     * The preferences object is created inline and handed only to the container, so nothing else
     * in the graph holds a reference to it.
     */
    synchronized TaskVariantState taskVariantState() {
      if (taskVariantState == null) {
        taskVariantState = module.provideTaskVariantContainer(
            module.provideTaskVariantPreferences(app.getContext(), app.getGson()));
      }
      return taskVariantState;
    }

    /**
     * The reducer's dependencies are created here first if they are still null. The nested
     * synchronized getters lock the same monitor, and Java monitors are reentrant, so the thread
     * does not block itself.
     */
    synchronized TellaNexReducer reducer() {
      if (reducer == null) {
        reducer = module.provideTellaNexReducer(app.getDataLocker(), searchRepository(), taskVariantState(),
            app.getAppSettings(), repository());
      }
      return reducer;
    }

    synchronized TellaNexController controller() {
      if (controller == null) {
        // The update, init and observe interactors are built fresh, but over the cached search
        // repository and repository, so the controller and the reducer see the same data.
        controller = module.provideTellaNexController(app.getBaseControllerDependencies(), app.getOsInfo(),
            reducer(), module.provideUpdateSearchTellaNex(app.getDataLocker(), searchRepository()),
            module.provideInitTellaNex(app.getDataLocker(), searchRepository(), repository()),
            module.provideObserveSearchTellaNex(searchRepository()), taskVariantState(), app.getRatingsCache(),
            app.getAppSettings(), module.provideUpdateTellaNex(app.getDataLocker(), repository()),
            app.getFeatureFlags(), app.getMapProvider());
      }
      return controller;
    }

    ClusterDetailsFormatter formatter() {
      // The app's local-URLs object doubles as the cluster-details formatter. It is fetched from
      // the app graph on every call rather than stored.
      return app.getLocalUrls();
    }

    @Override
    public void injectFragment(TellaNexFragment fragment) {
      // Every injected feed fragment receives the same cached controller.
      fragment.setController(controller());
    }

    @Override
    public TellaNexPresenterFactory getPresenterFactory() {
      // A new presenter factory on each call, always over the one cached reducer.
      return module.provideTellaNexPresenterFactory(reducer(), app.getResourceManager());
    }

    @Override
    public DorbeNoComponent.Factory getSearchStateFactory() {
      // Each call of the returned factory makes a new DorbeNo component, with its own repository
      // and reducer, linked to this feed component.
      return dorbeNoModule -> new DorbeNoComponentImpl(this, dorbeNoModule);
    }

    @Override
    public TellaNexTabComponent.Factory getVariantFactory() {
      // A new tab component per call. Its reducer shares this component's task-variant state.
      return tabModule -> new TellaNexTabComponentImpl(this, tabModule);
    }

    @Override
    public TellaNexSearchHistoryComponent.Factory getSortFactory() {
      // A new search-history component per call, reading this component's search repository.
      return historyModule -> new TellaNexSearchHistoryComponentImpl(this, historyModule);
    }

    @Override
    public LansaTorComponent.LansaTorComponentFactory getRatingFactory() {
      // A new map component per call, with its own storage, reducer and filter settings.
      return lansaTorModule -> new LansaTorComponentImpl(this, lansaTorModule);
    }
  }

  private static final class TellaNexTabComponentImpl implements TellaNexTabComponent {
    private final TellaNexComponentImpl parent;
    private final TellaNexTabModule module;
    private final TellaNexTabReducer reducer;

    TellaNexTabComponentImpl(TellaNexComponentImpl parent, TellaNexTabModule module) {
      this.parent = parent;
      this.module = module;
      // Only the reducer is built once per tab component. It combines the app's ratings validator
      // with the feed's shared variant state.
      this.reducer = module.provideReducer(parent.app.getRatingsValidator(), parent.taskVariantState());
    }

    @Override
    public TellaNexTabPresenterFactory getPresenterFactory() {
      return module.provideTabPresenterFactory(reducer);
    }

    @Override
    public void inject(TellaNexTabFragment fragment) {
      // A new controller on every inject, over the component's single reducer and the feed's
      // variant state.
      TellaNexTabFragmentInjector.injectController(fragment, module.provideController(reducer, parent.app.getOsInfo(),
          parent.app.getBaseControllerDependencies(), parent.app.getDealRepository(), parent.taskVariantState(),
          parent.app.getRatingsStore()));
    }
  }

  private static final class TellaNexSearchHistoryComponentImpl implements TellaNexSearchHistoryComponent {
    private final TellaNexComponentImpl parent;
    private final TellaNexSearchHistoryModule module;
    private final TellaNexSearchHistoryReducer reducer;

    TellaNexSearchHistoryComponentImpl(TellaNexComponentImpl parent, TellaNexSearchHistoryModule module) {
      this.parent = parent;
      this.module = module;
      // The history reducer works on the parent's search repository, so history and feed read and
      // write the same search data.
      this.reducer = module.provideReducer(parent.app.getDataLocker(), parent.searchRepository());
    }

    @Override
    public TellaNexSearchHistoryPresenterFactory presenter() {
      return module.providePresenterProvider(reducer);
    }

    @Override
    public void inject(TellaNexSearchHistoryFragment fragment) {
      // The presenter argument comes from the parent's controller(), so injecting this fragment
      // first builds the feed controller if it does not exist yet.
      TellaNexSearchHistoryFragmentInjector.injectController(fragment, module.provideController(parent.app.getBaseControllerDependencies(),
          parent.app.getOsInfo(), reducer, parent.module.provideObserveSearchTellaNex(parent.searchRepository()),
          parent.module.provideUpdateSearchTellaNex(parent.app.getDataLocker(), parent.searchRepository()),
          app.tellanex.di.TellaNexPresenterFactory.providePresenter(parent.module, parent.controller())));
    }
  }

  private static final class DorbeNoComponentImpl implements DorbeNoComponent {
    private final TellaNexComponentImpl parent;
    private final DorbeNoModule module;
    private final app.dorbeno.DorbeNoRepository repository;
    private final DorbeNoReducer reducer;

    DorbeNoComponentImpl(TellaNexComponentImpl parent, DorbeNoModule module) {
      this.parent = parent;
      this.module = module;
      // The repository is created before the reducer, because the reducer takes this instance, and
      // inject later hands the same one to the init and observe interactors.
      this.repository = module.provideDorbeNoRepository(parent.app.getRepositoryDelegate());
      this.reducer = module.provideDorbeNoReducer(parent.app.getDataLocker(), repository, parent.taskVariantState());
    }

    @Override
    public QuariRaComponent.ComponentFactory getComponentFactory() {
      // Passes parent rather than this, so the recommended-list component works against the feed
      // graph directly, with no reference to this DorbeNo component.
      return quariRaModule -> new QuariRaComponentImpl(parent, quariRaModule);
    }

    @Override
    public TaskListComponent.Factory getDependencies() {
      // The lambda's argument is a Job, stored by the new task-list component as its controller's
      // job.
      return job -> new TaskListComponentImpl(parent, job);
    }

    @Override
    public void inject(DorbeNoFragment fragment) {
      // The trial source from the app graph is passed twice: once to the observe interactor and
      // once to the controller itself.
      DorbeNoFragmentMembersInjector.injectController(fragment, module.provideDorbeNoController(parent.app.getBaseControllerDependencies(),
          parent.app.getOsInfo(), reducer, module.provideInitDorbeNo(parent.app.getDataLocker(), repository),
          module.provideObserveTrialChangeDorbeNo(parent.app.getTakeMaxFromTrial(), parent.app.getDataLocker(), repository),
          parent.taskVariantState(), parent.app.getTakeMaxFromTrial()));
    }

    @Override
    public DorbeNoPresenterFactory getPresenterFactory() {
      return module.providePresenterFactory(reducer, parent.app.getResourceManager());
    }
  }

  private static final class TaskListComponentImpl implements TaskListComponent {
    private final TellaNexComponentImpl parent;
    private final Job job;
    /**
     * One container per component. The reducer and the controller's interactors get these same
     * instances, which is how the loading flags pass between them.
     */
    private final Container<Boolean> nextPageLoading = TaskListModule.INSTANCE.createNextPageLoadingContainer();
    private final Container<Boolean> pullToRefreshLoading = TaskListModule.INSTANCE.createPullToRefreshLoadingContainer();
    /**
     * The page number is shared only by InitTaskList and LoadNextPageTaskList, which start and
     * advance the paging.
     */
    private final Container<Integer> page = TaskListModule.INSTANCE.createIntContainer();
    private final app.tellanex.data.TaskListRepository2 repository;
    private final app.tellanex.data.LastTaskRepository lastTaskRepository;
    private final TaskListReducer reducer;

    TaskListComponentImpl(TellaNexComponentImpl parent, Job job) {
      this.parent = parent;
      this.job = job;
      AppComponent app = parent.app;
      this.repository = TaskListModule.INSTANCE.createTaskRepository(app.getRepositoryDelegate());
      this.lastTaskRepository = TaskListModule.INSTANCE.createLastTaskBeforeUpdateRepository(app.getRepositoryDelegate());
      // Built once per component, together with both repositories. Every controller() call reuses
      // them.
      this.reducer = TaskListModule.INSTANCE.createTaskListReducer(app.getContext(), nextPageLoading,
          pullToRefreshLoading, repository, lastTaskRepository, app.getDataLocker(), app.getAppSettings(),
          parent.formatter(), app.getResourceManager(), app.getPlatformServices(), app.getFeatureFlags());
    }

    @Override
    public TaskListPresenterFactory presenterFactory() {
      return new TaskListPresenterFactory(reducer, parent.app.getResourceManager());
    }

    @Override
    public TaskListController controller() {
      // Each call builds a new controller with fresh query params, gateway, motivation repository
      // and interactors. All of them sit over the component's repositories, reducer and
      // containers.
      AppComponent app = parent.app;
      TaskListModule m = TaskListModule.INSTANCE;
      // The one QueryParamsProvider made here reaches both the gateway and the query-changed
      // subscription, so the two use the same parameters.
      app.tellanex.data.QueryParamsProvider queryParams = m.createQueryParamContainer(app.getAppSettings(), app.getDeliveryRepository());
      app.tellanex.data.TaskListRepository gateway = m.createTaskGateway(app.getCategoryService(), queryParams,
          app.getTasks(), app.getOfferedTasksInfo(), app.getDeliveryRepository());
      app.tellanex.data.MotivationRepository motivation = m.createMotivationGateway(app.getAppSettings(),
          app.getMotivationSettings(), app.getRatingsCache());
      // The component's job is passed straight through as the controller's job.
      return m.createTaskListController(app.getBaseControllerDependencies(), job, reducer, app.getAppSettings(),
          new com.zalmefen.torteDor.pages.list.pages.list.interactors.InitTaskList(gateway, repository, lastTaskRepository,
              app.getDataLocker(), app.getAppSettings(), page, app.getDealRepository(), app.getRatingsCache()),
          new com.zalmefen.torteDor.pages.list.pages.list.interactors.LoadNextPageTaskList(gateway, page, repository, app.getDataLocker()),
          new com.zalmefen.torteDor.pages.list.pages.list.interactors.GetTask(app.getDataLocker(), repository),
          new com.zalmefen.torteDor.pages.list.pages.list.interactors.GetTaskListSearchUuid(app.getDataLocker(), repository),
          new com.zalmefen.torteDor.pages.list.pages.list.interactors.CanLoadNextPage(app.getDataLocker(), repository),
          new com.zalmefen.torteDor.pages.list.pages.list.interactors.SetTaskVisited(app.getDataLocker(), repository, app.getAppSettings()),
          new com.zalmefen.torteDor.pages.list.pages.list.interactors.SetFirstMotivation(motivation, repository, app.getDataLocker()),
          new com.zalmefen.torteDor.pages.list.pages.list.interactors.SetMotivationBlockVisited(app.getDataLocker(), repository),
          nextPageLoading, pullToRefreshLoading,
          m.createQueryChangedSubscription(app.getDataLocker(), parent.searchRepository(), queryParams, app.getAppSettings(),
              parent.module.provideObserveSearchTellaNex(parent.searchRepository())),
          m.createSendAnalyticsEvent(app.getDealRepository()), parent.taskVariantState(), app.createReferrer(),
          app.getRatingsCache(), app.getResourceManager(),
          m.createHideJobOfferBannerAndUpdate(app.hideJobOffer(), app.getOfferedTasksInfo(), app.getDataLocker(), repository),
          m.createHideAllJobOffersBannerAndUpdate(app.hideAllJobOffers(), app.getOfferedTasksInfo(), app.getDataLocker(), repository),
          m.createLoadAd(app.getContext(), app.getAdfoxConfig()));
    }
  }

  private static final class QuariRaComponentImpl implements QuariRaComponent {
    private final TellaNexComponentImpl parent;
    private final QuariRaModule module;
    private final SoldeFenCacheRepository repository;
    private final QuariRaGateway gateway;
    private final QuariRaReducer reducer;

    QuariRaComponentImpl(TellaNexComponentImpl parent, QuariRaModule module) {
      this.parent = parent;
      this.module = module;
      AppComponent app = parent.app;
      // The cache repository and the gateway are built once per component, and the gateway's API
      // comes from the app's Retrofit instance.
      this.repository = module.provideRepository(app.getRepositoryDelegate());
      this.gateway = module.provideGateway(module.provideApi(app.getRetrofit()));
      this.reducer = module.provideReducer(app.getDataLocker(), repository, app.getAppSettings(), app.getFeatureFlags());
    }

    @Override
    public void inject(QuariRaFragment fragment) {
      AppComponent app = parent.app;
      // A new controller and new interactors on each inject. All of them share the component's
      // repository, gateway and reducer.
      QuariRaFragmentInjector.injectController(fragment, module.provideController(app.getBaseControllerDependencies(), app.getOsInfo(), reducer,
          module.provideGetTaskListInfo(app.getDataLocker(), repository),
          module.provideInitTaskList(app.getDataLocker(), repository, app.getRatingsCache()),
          module.provideLoadAndUpdateTaskList(app.getDataLocker(), repository, gateway, app.getDealRepository()),
          module.provideUpdateTaskList(app.getDataLocker(), repository, app.getAppSettings()),
          module.provideLoadMoreTaskList(app.getDataLocker(), repository, gateway),
          parent.taskVariantState(), app.getAppSettings()));
    }

    @Override
    public QuariRaPresenterFactory getPresenterFactory() {
      // Formats through the feed's formatter, the same local-URLs object the task list and cluster
      // sheet use.
      return app.quarira.QuariRaPresenterFactory.providePresenter(module, reducer, parent.app.getResourceManager(), parent.formatter());
    }
  }

  private static final class LansaTorComponentImpl implements LansaTorComponent {
    private final TellaNexComponentImpl parent;
    private final LansaTorModule module;
    private final LansaTorRepository selectedClusterRepository;
    private final LansaTorStorage storage;
    private final LansaTorReducer reducer;
    private final LansaTorFilterSettingsMapper filterSettings;

    LansaTorComponentImpl(TellaNexComponentImpl parent, LansaTorModule module) {
      this.parent = parent;
      this.module = module;
      AppComponent app = parent.app;
      // The selected-cluster repository and the filter settings are kept as fields so that the
      // cluster sheet component below can reach them through its parent.
      this.selectedClusterRepository = module.provideEditOfferGateway(app.getRepositoryDelegate());
      // Storage is created without the delegate and shared by the reducer, the position updater,
      // the loader and the search-id interactor.
      this.storage = module.provideEditOfferGateway2();
      this.reducer = module.provideEditOfferReducer(app.getDataLocker(), storage, app.getAppSettings(),
          app.getFeatureFlags(), app.getRoutingService(), app.getOsServices());
      this.filterSettings = module.provideLansaTorFilterSettingsContainer(app.getAppSettings());
    }

    @Override
    public void inject(LansaTorFragment fragment) {
      AppComponent app = parent.app;
      // One UpdatePosition serves both the controller and the position-update interactor, and one
      // API object serves the filter-settings initialiser.
      UpdatePosition updatePosition = module.provideUpdatePosition(storage);
      ApiInterface api = module.provideOfferApi(app.getRetrofit());
      LansaTorFragmentInjector.injectController(fragment, module.provideEditOfferController(app.getBaseControllerDependencies(),
          parent.formatter(), module.provideUiUpdater(reducer),
          module.provideMapPrerequisitesChangedSubscription(app.getAppSettings(), parent.taskVariantState(),
              parent.module.provideObserveSearchTellaNex(parent.searchRepository())),
          updatePosition,
          module.provideUpdateLansaTorSelectedCluster(app.getDataLocker(), selectedClusterRepository),
          module.provideGetInfoForTaskOnMap(filterSettings, module.provideLansaTorGateway(app.getMapTasks())),
          app.getResourceManager(), app.getFeatureFlags(),
          module.provideInitTaskFilterSettings(app.getDataLocker(),
              module.provideTaskFilterSettingsRepository(app.getRepositoryDelegate()), api,
              module.provideTaskFilterConfigRepository(app.getRepositoryDelegate()), app.getAppSettings(),
              app.getCategoryService(), module.provideCategoriesRepository(app.getRepositoryDelegate())),
          app.getOsInfo(),
          module.provideLoadLansaTor(filterSettings, parent.taskVariantState(), parent.searchRepository(),
              app.getDataLocker(), storage, app.getMapPinsAndClusters(), app.getDeliveryRepository()),
          module.provideUpdateLansaTorPosition(filterSettings, updatePosition),
          module.provideUpdateWhereIsUserNow(app.getDataLocker(), app.getAppSettings()),
          module.provideGetLansaTorSearchRequestUUID(storage)));
      // The map provider and builder factory are injected after the controller, both taken
      // straight from the app graph.
      LansaTorFragmentInjector.injectMapProvider(fragment, app.getPlatformRechargeStore());
      LansaTorFragmentInjector.injectBuilderFactory(fragment, app.getRechargeRepository());
    }

    @Override
    public MapPresenterFactory getPresenterFactory() {
      // A new presenter factory per call, over the component's one reducer.
      return module.provideMapPresenterFactory(reducer);
    }

    @Override
    public ClusterDetailsSheetComponent createSubcomponent(ClusterDetailsModule clusterModule) {
      // Passes this, so the sheet reads this map component's filter settings and selected-cluster
      // repository.
      return new ClusterDetailsSheetComponentImpl(this, clusterModule);
    }
  }

  private static final class ClusterDetailsSheetComponentImpl implements ClusterDetailsSheetComponent {
    private final LansaTorComponentImpl parent;
    private final ClusterDetailsModule module;
    private final app.cluster.ClusterRepository repository;
    private final com.zalmefen.torteDor.pages.map.clusterDetails.interactors.ClusterDetailsReducer reducer;

    ClusterDetailsSheetComponentImpl(LansaTorComponentImpl parent, ClusterDetailsModule module) {
      this.parent = parent;
      this.module = module;
      // The app graph is reached two levels up: map component, then feed component.
      AppComponent app = parent.parent.app;
      this.repository = module.createClusterDetailsRepository(app.getRepositoryDelegate());
      // The sheet's repository and reducer live as long as this sheet component, not just one
      // fragment binding.
      this.reducer = module.createClusterDetailsReducer(app.getDataLocker(), repository, app.getFeatureFlags());
    }

    @Override
    public ClusterDetailsPresenterFactory getPresenter() {
      AppComponent app = parent.parent.app;
      // A new presenter factory per call, over the sheet's reducer and the feed's formatter.
      return module.createClusterDetailsPresenter(reducer, parent.parent.formatter(), app.getResourceManager());
    }

    @Override
    public void bind(ClusterDetailsBottomSheetDialogFragment fragment) {
      AppComponent app = parent.parent.app;
      // A new gateway on each bind, used by both the init and the load-more interactors of that
      // controller.
      app.cluster.ClusterDataSource gateway =
          module.createClusterDetailsGateway(app.getMapTasks());
      // The init interactor reads the map's selected-cluster repository and filter settings, which
      // is how the sheet learns which cluster was tapped.
      ClusterDetailsBottomSheetDialogFragmentInjector.injectController(fragment, module.createClusterDetailsController(app.getBaseControllerDependencies(), reducer,
          module.createInitClusterDetails(parent.filterSettings, app.getDataLocker(), parent.selectedClusterRepository,
              repository, gateway),
          module.createLoadMoreClusterDetails(app.getDataLocker(), repository, gateway, parent.filterSettings),
          app.getOsInfo(), module.createLoadClusterDetailsAd(app.getContext(), app.getAdfoxConfig())));
    }
  }
}
