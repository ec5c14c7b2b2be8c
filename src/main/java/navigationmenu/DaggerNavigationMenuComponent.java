/*
 * Assembles the navigation menu's object graph and a child graph for the drawer. factory().create
 * checks its three arguments for null and builds NavigationMenuComponentImpl, whose constructor
 * fills the Provider fields in two passes. Some of these providers read an AppComponent getter on
 * every call; others are DoubleCheck-wrapped factories that build their object once per component.
 * The navigation menu fragment is injected with the single NavigationMenuController.
 * getNavigationMenuApi hands out a builder whose drawerComponent creates a DrawerComponentImpl
 * that reuses the parent's Provider fields and adds its own memoized drawer objects.
 */
package navigationmenu;

import analytics.core.EventHandler;
import app.data.results.CategoriesLoader;
import app.di2.AppComponent;
import app.navigationmenu.di.DrawerComponent;
import app.navigationmenu.di.DrawerControllerFactory;
import app.navigationmenu.di.DrawerPresenterFactoryFactory;
import app.navigationmenu.di.DrawerReducerFactory;
import app.navigationmenu.di.InitDrawerFactory;
import app.navigationmenu.di.NavigationInteractorFactory;
import app.navigationmenu.di.ProfileChangedSubscriptionFactory;
import app.navigationmenu.di.ProfileEventsFactory;
import app.navigationmenu.di.RepositoryDelegateFactory;
import app.navigationmenu.di.ServerConfigFactory;
import app.navigationmenu.di.TrialInfoSubscriptionFactory;
import app.navigationmenu.di.UpdateDrawerFactory;
import app.prefs.AppSettings;
import app.resources.ResourceProvider;
import com.google.gson.Gson;
import com.zalmefen.config.interactors.impl.GetCachedOrLoadAdfoxConfig;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.launcher.navigation.GetAndClearPendingNavigationAction;
import com.zalmefen.navigationMenuImpl.android.NavigationMenuFragment;
import com.zalmefen.navigationMenuImpl.android.NavigationMenuFragmentMembersInjector;
import com.zalmefen.navigationMenuImpl.interactors.GetNavigationMenuToolbarIconType;
import com.zalmefen.navigationMenuImpl.interactors.GetVerificationStatus;
import com.zalmefen.navigationMenuImpl.interactors.InitNavigationMenu;
import com.zalmefen.navigationMenuImpl.interactors.NavigationMenuReducer;
import com.zalmefen.navigationMenuImpl.interactors.UpdateCurrentScreen;
import com.zalmefen.navigationMenuImpl.interactors.UpdateNavigationMenu;
import com.zalmefen.navigationMenuImpl.pages.drawer.android.DrawerFragment;
import com.zalmefen.navigationMenuImpl.pages.drawer.android.DrawerFragmentMembersInjector;
import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.DrawerInteractorFactory;
import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.DrawerReducer;
import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.GetProfileChangedSubscription;
import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.GetTrialInfoSubscription;
import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.InitDrawer;
import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.ObserveCurrentScreenChanges;
import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.ObserveMessagesNumber;
import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.ObserveMessagesNumberFactory;
import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.ObserveNotificationsNumber;
import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.ObserveNotificationsNumberFactory;
import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.TrialRemainInvalidator;
import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.UpdateDrawer;
import com.zalmefen.navigationMenuImpl.pages.drawer.presentation.DrawerController;
import com.zalmefen.navigationMenuImpl.pages.drawer.presentation.DrawerPresenterFactory;
import com.zalmefen.navigationMenuImpl.presentation.InitInfo2;
import com.zalmefen.navigationMenuImpl.presentation.NavigationMenuController;
import com.zalmefen.navigationMenuImpl.presentation.NavigationMenuControllerFactory;
import com.zalmefen.navigationMenuImpl.presentation.NavigationMenuDrawerView;
import com.zalmefen.navigationMenuImpl.presentation.NavigationMenuPresenterFactory;
import com.zalmefen.navigationMenuImpl.presentation.NavigationMenuRouter;
import com.zalmefen.network.interactors.chat.GetNewMessagesNumber;
import com.zalmefen.network.interactors.chat.GetNewNotificationsNumber;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.platform.map.PlatformMapDisplayManager;
import com.zalmefen.platform.pushes.SendPushToken;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.presentation.updater.UiUpdater;
import com.zalmefen.socketIo.SocketEventSource;
import com.zalmefen.takeMaxFromTrial.TrialStatisticsCache;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import drawer.DrawerGateway;
import drawer.DrawerRepository;
import drawer.SupportChatUserListener;
import featuring.FeaturingManager;
import kotlinx.coroutines.Job;
import navigationmenu.state.CurrentScreenRepository;
import navigationmenu.state.NavigationMenuRepository;
import navigationmenu.state.UserVerificationRepository;
import profile.GetCurrentProfile;
import profile.ObserveCurrentProfile;
import supportchat.SupportChatManager;

public final class DaggerNavigationMenuComponent {
  /**
   * Returns a new stateless Factory each call; components are built only through it.
   */
  public static NavigationMenuComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements NavigationMenuComponent.Factory {
    @Override
    public NavigationMenuComponent create(AppComponent appComponent,
        Job coroutineScope, InitInfo2 initInfo) {
      // Each argument is checked before construction, so the component never holds a null
      // AppComponent, Job or InitInfo2, and InstanceFactory gets non-null values.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(coroutineScope);
      Preconditions.checkNotNull(initInfo);
      return new NavigationMenuComponentImpl(appComponent, coroutineScope, initInfo);
    }
  }

  /**
   * Provider fields are assigned once in the constructor and never reassigned; DrawerComponentImpl
   * reads them directly through its reference to this object.
   */
  private static final class NavigationMenuComponentImpl implements NavigationMenuComponent {
    private final AppComponent appComponent;

    /**
     * Self-reference handed to each DrawerComponentBuilder so that drawer graphs can reach this
     * component's providers.
     */
    private final NavigationMenuComponentImpl navigationMenuComponentImpl = this;

    Provider<BaseControllerDependencies> controllerProvider;

    Provider<DataLocker> dataLockerProvider;

    Provider<RepositoryDelegate> repositoryDelegateProvider;

    Provider<NavigationMenuRepository> navigationRepositoryProvider;

    /**
     * Holds the FeaturingManager forwarder, which reads appComponent.getFeatureFlags(); it is the
     * third argument of the navigation menu reducer's factory.
     */
    Provider<FeaturingManager> navigationRepositoryFactory;

    Provider<NavigationMenuReducer> reducerProvider;

    Provider<UiUpdater> updaterProvider;

    Provider<ResourceProvider> resourcesProvider;

    /**
     * Wraps the InitInfo2 given to create; every get() returns that same object to the controller.
     */
    Provider<InitInfo2> initInfo;

    Provider<SendPushToken> pushesProvider;

    Provider<GetNavigationMenuToolbarIconType> toolbarIconTypeProvider;

    Provider<CurrentScreenRepository> currentScreenRepositoryProvider;

    Provider<InitNavigationMenu> initNavigationMenuProvider;

    Provider<UpdateNavigationMenu> updateNavigationMenuProvider;

    Provider<UpdateCurrentScreen> updateCurrentScreenProvider;

    Provider<GetCurrentProfile> getCurrentProfileProvider;

    Provider<UserVerificationRepository> userVerificationRepositoryProvider;

    Provider<GetVerificationStatus> verificationStatusProvider;

    Provider<GetAndClearPendingNavigationAction> launcherNavigationProvider;

    /**
     * CachedThreadPoolDispatcher forwarder reading appComponent.getOsInfo(); both the coroutine
     * context and the drawer controller take it.
     */
    Provider<CachedThreadPoolDispatcher> osProvider;

    Provider<Job> coroutineScopeProvider;

    /**
     * Memoized, so one component's controller always sees one CoroutineContext built from the
     * dispatcher and this component's Job.
     */
    Provider<kotlin.coroutines.CoroutineContext> coroutineContextProvider;

    Provider<PlatformMapDisplayManager> mapDisplayManagerProvider;

    Provider<SupportChatManager> supportChatManagerProvider;

    Provider<AppSettings> sessionProvider;

    Provider<EventHandler> eventHandlerProvider;

    /**
     * The single controller of this component; the fragment, the NavigationMenuDrawerView provider
     * and the router provider all obtain it from here.
     */
    Provider<NavigationMenuController> navigationMenuController;

    Provider<NavigationMenuPresenterFactory> navigationMenuRouterProvider;

    Provider<ObserveCurrentProfile> observeCurrentProfileProvider;

    Provider<ServerUrlResolver> serverUrlResolverProvider;

    Provider<CategoriesLoader> categoriesLoaderProvider;

    Provider<GetCachedOrLoadAdfoxConfig> cachedAdfoxConfigProvider;

    /**
     * Holds a NavigationMenuDrawerView built from navigationMenuController; only the drawer
     * controller receives it.
     */
    Provider<NavigationMenuDrawerView> navigationMenuControllerProvider;

    Provider<NavigationMenuRouter> navigationMenuRouter;

    Provider<TrialStatisticsCache> takeMaxTrialProvider;

    Provider<SocketEventSource> socketProvider;

    Provider<GetNewNotificationsNumber> newNotificationsNumberProvider;

    Provider<GetNewMessagesNumber> newMessagesNumberProvider;

    Provider<Gson> gsonProvider;

    NavigationMenuComponentImpl(AppComponent appComponentParam,
        Job coroutineScopeParam,
        InitInfo2 initInfoParam) {
      // Stored first because injectNavigationMenu reads appComponent directly rather than through
      // a provider.
      this.appComponent = appComponentParam;
      initProviders(appComponentParam, coroutineScopeParam, initInfoParam);
      // Must run after initProviders: the second pass passes fields that the first pass sets, and
      // reversing them would hand null fields to the factories.
      initMoreProviders(appComponentParam, coroutineScopeParam, initInfoParam);
    }

    private void initProviders(final AppComponent appComponentParam,
        final Job coroutineScopeParam,
        final InitInfo2 initInfoParam) {
      // Forwarders are created before the DoubleCheck factories because those factories capture
      // the provider objects when they are created.
      this.controllerProvider = new ControllerProvider(appComponentParam);
      this.dataLockerProvider = new DataLockerProvider(appComponentParam);
      this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponentParam);
      // Memoized: the reducer, the toolbar icon type and the init and update interactors all
      // receive the same NavigationMenuRepository from this one provider.
      this.navigationRepositoryProvider = DoubleCheck.provider(NavigationMenuRepositoryFactory.create(repositoryDelegateProvider));
      this.navigationRepositoryFactory = new NavigationMenuStoreProvider(appComponentParam);
      // Must come after the three providers it takes; had any field still been null here, the
      // factory would capture null and fail only on its first get().
      this.reducerProvider = DoubleCheck.provider(NavigationMenuReducerFactory.create(dataLockerProvider, navigationRepositoryProvider, navigationRepositoryFactory));
      // The UiUpdater is built on the same memoized reducer that the presenter factory uses, so
      // both work on one NavigationMenuReducer.
      this.updaterProvider = DoubleCheck.provider(UpdaterFactory.create(reducerProvider));
      this.resourcesProvider = new ResourcesProvider(appComponentParam);
      this.initInfo = InstanceFactory.create(initInfoParam);
      this.pushesProvider = new PushesProvider(appComponentParam);
      this.toolbarIconTypeProvider = DoubleCheck.provider(ToolbarIconTypeFactory.create(dataLockerProvider, navigationRepositoryProvider));
      // A separate memoized CurrentScreenRepository built from the same RepositoryDelegate
      // forwarder. It is shared by init and update-current-screen, and by the drawer's reducer and
      // screen-change observer.
      this.currentScreenRepositoryProvider = DoubleCheck.provider(NavigationRepositoryFactory.create(repositoryDelegateProvider));
      this.initNavigationMenuProvider = DoubleCheck.provider(InitNavigationMenuFactory.create(dataLockerProvider, navigationRepositoryProvider, currentScreenRepositoryProvider));
      this.updateNavigationMenuProvider = DoubleCheck.provider(UpdateNavigationMenuFactory.create(dataLockerProvider, navigationRepositoryProvider));
      this.updateCurrentScreenProvider = DoubleCheck.provider(UpdateCurrentScreenFactory.create(dataLockerProvider, currentScreenRepositoryProvider));
      // This GetCurrentProfile forwarder reads appComponent.getRatingsCache(). It feeds the
      // verification repository, the controller and the drawer's gateway.
      this.getCurrentProfileProvider = new ScreenTitleProvider(appComponentParam);
      this.userVerificationRepositoryProvider = DoubleCheck.provider(UserVerificationRepositoryFactory.create(getCurrentProfileProvider));
      this.verificationStatusProvider = DoubleCheck.provider(VerificationStatusFactory.create(userVerificationRepositoryProvider));
      this.launcherNavigationProvider = new LauncherNavigationProvider(appComponentParam);
      this.osProvider = new OsProvider(appComponentParam);
      // Wraps the Job passed to create; it must be set before the next line, where the coroutine
      // context factory captures it.
      this.coroutineScopeProvider = InstanceFactory.create(coroutineScopeParam);
      this.coroutineContextProvider = DoubleCheck.provider(CoroutineContextFactory.create(osProvider, coroutineScopeProvider));
      this.mapDisplayManagerProvider = new MapProvider(appComponentParam);
      // SupportChatManager forwarder reading appComponent.getReviewRepository(); the controller,
      // the drawer's user listener and the drawer controller all use it.
      this.supportChatManagerProvider = new TrialOfferProvider(appComponentParam);
      this.sessionProvider = new SessionProvider(appComponentParam);
    }

    private void initMoreProviders(final AppComponent appComponentParam,
        final Job coroutineScopeParam,
        final InitInfo2 initInfoParam) {
      // Set first in this pass because the controller factory on the next line takes it.
      this.eventHandlerProvider = new ProfileRepositoryProvider(appComponentParam);
      // The controller factory takes seventeen providers in its parameter order. All of them are
      // forwarders or memoized objects of this component, and the controller itself is built on
      // the first get() and then reused.
      this.navigationMenuController = DoubleCheck.provider(NavigationMenuControllerFactory.create(controllerProvider, updaterProvider, resourcesProvider, initInfo, pushesProvider, toolbarIconTypeProvider, initNavigationMenuProvider, updateNavigationMenuProvider, updateCurrentScreenProvider, verificationStatusProvider, launcherNavigationProvider, coroutineContextProvider, getCurrentProfileProvider, mapDisplayManagerProvider, supportChatManagerProvider, sessionProvider, eventHandlerProvider));
      // Built on the shared reducer; the presenter factory is created once, on the first
      // getPresenterFactory call.
      this.navigationMenuRouterProvider = DoubleCheck.provider(NavigationMenuPresenterFactoryFactory.create(reducerProvider));
      // Within this component these four forwarders are consumed only by DrawerComponentImpl,
      // which passes them on to drawer objects.
      this.observeCurrentProfileProvider = new VerificationRepositoryProvider(appComponentParam);
      this.serverUrlResolverProvider = new ServerUrlProvider(appComponentParam);
      this.categoriesLoaderProvider = new AdfoxConfigDelegateProvider(appComponentParam);
      this.cachedAdfoxConfigProvider = new CachedAdfoxConfigProvider(appComponentParam);
      // Both this provider and the router on the next line take the memoized controller provider,
      // so they see the one controller. They must follow the assignment of
      // navigationMenuController.
      this.navigationMenuControllerProvider = DoubleCheck.provider(NavigationMenuHostFactory.create(navigationMenuController));
      this.navigationMenuRouter = DoubleCheck.provider(NavigationMenuRouterFactory.create(navigationMenuController));
      // The trial statistics, from the root graph's navigation menu group. The drawer's trial subscription and
      // trial invalidator depend on it.
      this.takeMaxTrialProvider = new TakeMaxTrialProvider(appComponentParam);
      // The socket, counter and Gson forwarders feed the drawer's notification and message
      // observers.
      this.socketProvider = new SocketProvider(appComponentParam);
      this.newNotificationsNumberProvider = new NewNotificationsNumberProvider(appComponentParam);
      this.newMessagesNumberProvider = new NewMessagesNumberProvider(appComponentParam);
      this.gsonProvider = new GsonProvider(appComponentParam);
    }

    /**
     * Gives the fragment the component's single NavigationMenuController and sets its badge
     * counter from appComponent.getRootFragmentFactory(). It throws NullPointerException if that
     * getter returns null. Fragments injected by one component therefore all share one controller.
     */
    private NavigationMenuFragment injectNavigationMenu(NavigationMenuFragment instance) {
      NavigationMenuFragmentMembersInjector.injectController(instance, navigationMenuController.get());
      NavigationMenuFragmentMembersInjector.injectBadgeCounter(instance, Preconditions.checkNotNullFromComponent(appComponent.getRootFragmentFactory()));
      return instance;
    }

    @Override
    public NavigationMenuPresenterFactory getPresenterFactory() {
      // Returns the memoized presenter factory; the first call builds it from the shared reducer.
      return navigationMenuRouterProvider.get();
    }

    @Override
    public void inject(NavigationMenuFragment navigationMenu) {
      // The fragment is filled in place; the returned reference is not needed here.
      injectNavigationMenu(navigationMenu);
    }

    @Override
    public DrawerComponent.NavigationMenuApi getNavigationMenuApi() {
      // Each call makes a new builder, but every builder points at this same component, so all
      // drawer graphs share its providers.
      return new DrawerComponentBuilder(navigationMenuComponentImpl);
    }

    /**
     * This class and the ones after it forward get() to one AppComponent
     * getter on every call. They keep no instance of their own.
     */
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
     * Every DataLocker consumer receives this one forwarder: the reducer, the interactors, and the
     * drawer's reducer and gateway. Whether they share one DataLocker depends on AppComponent's
     * getter, since nothing here caches it.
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

    /**
     * Source for both the NavigationMenuRepository and the CurrentScreenRepository here, and for
     * the drawer's DrawerRepository.
     */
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

    private static final class NavigationMenuStoreProvider implements Provider<FeaturingManager> {
      private final AppComponent appComponent;

      NavigationMenuStoreProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FeaturingManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlags());
      }
    }

    private static final class ResourcesProvider implements Provider<ResourceProvider> {
      private final AppComponent appComponent;

      ResourcesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResourceProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
      }
    }

    private static final class PushesProvider implements Provider<SendPushToken> {
      private final AppComponent appComponent;

      PushesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SendPushToken get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getPushesHandler());
      }
    }

    private static final class ScreenTitleProvider implements Provider<GetCurrentProfile> {
      private final AppComponent appComponent;

      ScreenTitleProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetCurrentProfile get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getRatingsCache());
      }
    }

    private static final class LauncherNavigationProvider implements Provider<GetAndClearPendingNavigationAction> {
      private final AppComponent appComponent;

      LauncherNavigationProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetAndClearPendingNavigationAction get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getNavigationCommands());
      }
    }

    /**
     * Because get() calls getOsInfo() each time, the coroutine context and the drawer controller
     * may see the same dispatcher or different ones, depending on AppComponent.
     */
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

    private static final class MapProvider implements Provider<PlatformMapDisplayManager> {
      private final AppComponent appComponent;

      MapProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PlatformMapDisplayManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getMapProvider());
      }
    }

    private static final class TrialOfferProvider implements Provider<SupportChatManager> {
      private final AppComponent appComponent;

      TrialOfferProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SupportChatManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getReviewRepository());
      }
    }

    /**
     * AppSettings forwarder passed to the controller, the drawer reducer, the drawer gateway and
     * the drawer controller.
     */
    private static final class SessionProvider implements Provider<AppSettings> {
      private final AppComponent appComponent;

      SessionProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AppSettings get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAppSettings());
      }
    }

    /**
     * Returns appComponent.getDealRepository() as the EventHandler that the controller and the
     * drawer controller take.
     */
    private static final class ProfileRepositoryProvider implements Provider<EventHandler> {
      private final AppComponent appComponent;

      ProfileRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EventHandler get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDealRepository());
      }
    }

    /**
     * Returns appComponent.getRatingsStore() as ObserveCurrentProfile; the drawer's profile
     * subscription and its notification observer use it.
     */
    private static final class VerificationRepositoryProvider implements Provider<ObserveCurrentProfile> {
      private final AppComponent appComponent;

      VerificationRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ObserveCurrentProfile get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getRatingsStore());
      }
    }

    private static final class ServerUrlProvider implements Provider<ServerUrlResolver> {
      private final AppComponent appComponent;

      ServerUrlProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ServerUrlResolver get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getServerUrlResolver());
      }
    }

    private static final class AdfoxConfigDelegateProvider implements Provider<CategoriesLoader> {
      private final AppComponent appComponent;

      AdfoxConfigDelegateProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CategoriesLoader get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getCategoryService());
      }
    }

    private static final class CachedAdfoxConfigProvider implements Provider<GetCachedOrLoadAdfoxConfig> {
      private final AppComponent appComponent;

      CachedAdfoxConfigProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetCachedOrLoadAdfoxConfig get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAdfoxConfig());
      }
    }

    /**
     * Reads the trial statistics of the root graph's navigation menu group.
     */
    private static final class TakeMaxTrialProvider implements Provider<TrialStatisticsCache> {
      private final AppComponent appComponent;

      TakeMaxTrialProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public TrialStatisticsCache get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getTakeMaxFromTrial());
      }
    }

    /**
     * One socket forwarder is shared by both the notification and the message observers of the
     * drawer.
     */
    private static final class SocketProvider implements Provider<SocketEventSource> {
      private final AppComponent appComponent;

      SocketProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SocketEventSource get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getSocketClient());
      }
    }

    private static final class NewNotificationsNumberProvider implements Provider<GetNewNotificationsNumber> {
      private final AppComponent appComponent;

      NewNotificationsNumberProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetNewNotificationsNumber get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getNewNotificationsNumber());
      }
    }

    private static final class NewMessagesNumberProvider implements Provider<GetNewMessagesNumber> {
      private final AppComponent appComponent;

      NewMessagesNumberProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetNewMessagesNumber get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getNewMessagesNumber());
      }
    }

    /**
     * Reads appComponent.getGson2(); only the drawer's message observer takes it.
     */
    private static final class GsonProvider implements Provider<Gson> {
      private final AppComponent appComponent;

      GsonProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Gson get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getGson2());
      }
    }
  }

  /**
   * Holds only the parent component. drawerComponent rejects a null builder and otherwise returns
   * a fresh DrawerComponentImpl on each call, so each call gets its own drawer singletons.
   */
  private static final class DrawerComponentBuilder implements DrawerComponent.NavigationMenuApi {
    private final NavigationMenuComponentImpl navigationMenuComponentImpl;

    private DrawerComponentBuilder(
        NavigationMenuComponentImpl navigationMenuComponentImplParam) {
      this.navigationMenuComponentImpl = navigationMenuComponentImplParam;
    }

    @Override
    public DrawerComponent drawerComponent(DrawerComponent.Builder builderParam) {
      Preconditions.checkNotNull(builderParam);
      return new DrawerComponentImpl(navigationMenuComponentImpl, builderParam);
    }
  }

  /**
   * Child graph whose DoubleCheck providers are memoized per drawer component. Everything it takes
   * from navigationMenuComponentImpl stays shared with the parent and with any other drawer
   * component.
   */
  private static final class DrawerComponentImpl implements DrawerComponent {
    private final NavigationMenuComponentImpl navigationMenuComponentImpl;

    /**
     * Self-reference of the child graph; nothing in this class reads it.
     */
    private final DrawerComponentImpl drawerComponentImpl = this;

    /**
     * Memoized DrawerRepository built from the parent's RepositoryDelegate forwarder; unlike the
     * parent's repositories, each drawer component has its own.
     */
    Provider<DrawerRepository> repositoryDelegateProvider;

    Provider<DrawerReducer> drawerReducer;

    /**
     * Wraps the builder passed to drawerComponent; the drawer controller receives that same object
     * on every get().
     */
    Provider<DrawerComponent.Builder> drawerComponentBuilderProvider;

    Provider<SupportChatUserListener> supportChatUserListenerProvider;

    Provider<GetProfileChangedSubscription> profileChangedSubscriptionProvider;

    Provider<DrawerGateway> serverConfigProvider;

    Provider<UpdateDrawer> updateDrawerProvider;

    Provider<InitDrawer> initDrawerProvider;

    Provider<ObserveCurrentScreenChanges> observeCurrentScreenChangesProvider;

    Provider<GetTrialInfoSubscription> trialInfoSubscriptionProvider;

    Provider<TrialRemainInvalidator> trialRemainInvalidatorProvider;

    Provider<ObserveNotificationsNumber> observeNotificationsNumberProvider;

    Provider<ObserveMessagesNumber> observeMessagesNumberProvider;

    Provider<DrawerController> drawerControllerProvider;

    Provider<DrawerPresenterFactory> drawerPresenterProvider;

    DrawerComponentImpl(NavigationMenuComponentImpl navigationMenuComponentImplParam,
        DrawerComponent.Builder builderParam) {
      // Stored before initDrawerProviders runs, because that method reads the parent's fields
      // through this reference.
      this.navigationMenuComponentImpl = navigationMenuComponentImplParam;

      initDrawerProviders(builderParam);
    }

    private void initDrawerProviders(final DrawerComponent.Builder builderParam) {
      this.repositoryDelegateProvider = DoubleCheck.provider(RepositoryDelegateFactory.create(navigationMenuComponentImpl.repositoryDelegateProvider));
      // Combines the parent's DataLocker, current-screen repository and settings with this
      // drawer's repository, so it must follow repositoryDelegateProvider.
      this.drawerReducer = DoubleCheck.provider(DrawerReducerFactory.create(navigationMenuComponentImpl.dataLockerProvider, repositoryDelegateProvider, navigationMenuComponentImpl.currentScreenRepositoryProvider, navigationMenuComponentImpl.sessionProvider));
      this.drawerComponentBuilderProvider = InstanceFactory.create(builderParam);
      // The support chat listener is memoized and then fed, together with the parent's profile
      // observer, into the profile subscription on the next line.
      this.supportChatUserListenerProvider = DoubleCheck.provider(ProfileEventsFactory.create(navigationMenuComponentImpl.supportChatManagerProvider));
      this.profileChangedSubscriptionProvider = DoubleCheck.provider(ProfileChangedSubscriptionFactory.create(navigationMenuComponentImpl.observeCurrentProfileProvider, supportChatUserListenerProvider));
      // The gateway takes seven providers: six from the parent and this drawer's repository. The
      // update and init interactors below share this one memoized gateway.
      this.serverConfigProvider = DoubleCheck.provider(ServerConfigFactory.create(navigationMenuComponentImpl.getCurrentProfileProvider, navigationMenuComponentImpl.sessionProvider, navigationMenuComponentImpl.serverUrlResolverProvider, navigationMenuComponentImpl.categoriesLoaderProvider, navigationMenuComponentImpl.dataLockerProvider, repositoryDelegateProvider, navigationMenuComponentImpl.cachedAdfoxConfigProvider));
      this.updateDrawerProvider = DoubleCheck.provider(UpdateDrawerFactory.create(navigationMenuComponentImpl.dataLockerProvider, repositoryDelegateProvider, serverConfigProvider));
      this.initDrawerProvider = DoubleCheck.provider(InitDrawerFactory.create(navigationMenuComponentImpl.dataLockerProvider, repositoryDelegateProvider, serverConfigProvider));
      this.observeCurrentScreenChangesProvider = DoubleCheck.provider(NavigationInteractorFactory.create(navigationMenuComponentImpl.currentScreenRepositoryProvider));
      // The trial subscription and the invalidator on the next line read the same parent
      // forwarder. The subscription is memoized; the invalidator's provider is not wrapped, so
      // this component does not cache it.
      this.trialInfoSubscriptionProvider = DoubleCheck.provider(TrialInfoSubscriptionFactory.create(navigationMenuComponentImpl.takeMaxTrialProvider));
      this.trialRemainInvalidatorProvider = DrawerInteractorFactory.create(navigationMenuComponentImpl.takeMaxTrialProvider);
      // The notification and message observer providers are not wrapped in DoubleCheck; they reach
      // this component's objects only through the memoized drawer controller.
      this.observeNotificationsNumberProvider = ObserveNotificationsNumberFactory.create(navigationMenuComponentImpl.socketProvider, navigationMenuComponentImpl.newNotificationsNumberProvider, navigationMenuComponentImpl.observeCurrentProfileProvider);
      this.observeMessagesNumberProvider = ObserveMessagesNumberFactory.create(navigationMenuComponentImpl.socketProvider, navigationMenuComponentImpl.newMessagesNumberProvider, navigationMenuComponentImpl.gsonProvider);
      // Assigned after every drawer provider it takes, seventeen in all. The controller is built
      // once per drawer component on its first get().
      this.drawerControllerProvider = DoubleCheck.provider(DrawerControllerFactory.create(navigationMenuComponentImpl.controllerProvider, drawerReducer, drawerComponentBuilderProvider, profileChangedSubscriptionProvider, updateDrawerProvider, navigationMenuComponentImpl.navigationMenuControllerProvider, navigationMenuComponentImpl.navigationMenuRouter, initDrawerProvider, observeCurrentScreenChangesProvider, trialInfoSubscriptionProvider, trialRemainInvalidatorProvider, navigationMenuComponentImpl.osProvider, observeNotificationsNumberProvider, observeMessagesNumberProvider, navigationMenuComponentImpl.eventHandlerProvider, navigationMenuComponentImpl.supportChatManagerProvider, navigationMenuComponentImpl.sessionProvider));
      // Shares the drawer reducer with the controller, so one drawer's presenter factory and
      // controller work on one DrawerReducer.
      this.drawerPresenterProvider = DoubleCheck.provider(DrawerPresenterFactoryFactory.create(drawerReducer, navigationMenuComponentImpl.resourcesProvider));
    }

    private DrawerFragment injectDrawer(DrawerFragment instance) {
      // Every fragment injected by one drawer component receives the same memoized
      // DrawerController.
      DrawerFragmentMembersInjector.injectController(instance, drawerControllerProvider.get());
      return instance;
    }

    @Override
    public void injectDrawerFragment(DrawerFragment drawer) {
      injectDrawer(drawer);
    }

    @Override
    public DrawerPresenterFactory getDrawerPresenter() {
      // The first call builds the presenter factory; later calls return that instance.
      return drawerPresenterProvider.get();
    }
  }
}
