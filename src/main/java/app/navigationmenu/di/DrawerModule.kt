/*
 * Dagger bindings for the navigation drawer's objects: the controller, the presenter factory, the
 * reducer, the init and update interactors, the repository, the gateway and the subscriptions the
 * controller reads. The reducer, InitDrawer, UpdateDrawer and the gateway each ask for a
 * DrawerRepository and a DataLocker, and the gateway is in turn fed to both interactors. No
 * provider here carries a scope annotation, so Dagger calls the provider again for each place that
 * injects its type.
 */
package app.navigationmenu.di

import analytics.core.EventHandler
import app.data.results.CategoriesLoader
import app.prefs.AppSettings
import app.resources.ResourceProvider
import com.zalmefen.config.interactors.impl.GetCachedOrLoadAdfoxConfig
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.navigationMenuImpl.pages.drawer.android.DrawerFragment
import com.zalmefen.navigationMenuImpl.pages.drawer.data.DrawerGatewayImpl
import com.zalmefen.navigationMenuImpl.pages.drawer.data.DrawerRepositoryImpl
import com.zalmefen.navigationMenuImpl.pages.drawer.data.SupportChatUserListenerImpl
import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.DrawerReducer
import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.GetProfileChangedSubscription
import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.GetTrialInfoSubscription
import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.InitDrawer
import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.ObserveCurrentScreenChanges
import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.ObserveMessagesNumber
import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.ObserveNotificationsNumber
import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.TrialRemainInvalidator
import com.zalmefen.navigationMenuImpl.pages.drawer.interactors.UpdateDrawer
import com.zalmefen.navigationMenuImpl.pages.drawer.presentation.DrawerController
import com.zalmefen.navigationMenuImpl.pages.drawer.presentation.DrawerPresenter
import com.zalmefen.navigationMenuImpl.pages.drawer.presentation.DrawerPresenterFactory
import com.zalmefen.navigationMenuImpl.presentation.NavigationMenuDrawerView
import com.zalmefen.navigationMenuImpl.presentation.NavigationMenuRouter
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.takeMaxFromTrial.TrialStatisticsCache
import dagger.Module
import dagger.Provides
import drawer.DrawerGateway
import drawer.DrawerRepository
import drawer.SupportChatUserListener
import navigationmenu.state.CurrentScreenRepository
import profile.GetCurrentProfile
import profile.ObserveCurrentProfile
import supportchat.SupportChatManager

/**
 * The drawer's bindings (the generated factories of this package call them). The controller's
 * coroutines run on the app's thread pool under the drawer's own job (DrawerComponent.Builder).
 */
@Module
internal object DrawerModule {

    /**
     * Wires the controller from the interactors bound below and from outer inputs. Several
     * parameters are renamed on the way in: the reducer becomes updater,
     * observeCurrentScreenChanges becomes getNavigationItemChangedChannel, trialRemainInvalidator
     * becomes invalidateTrialRemainTime and appSettings becomes userPreference. The coroutine
     * context is built with +, which yields one context holding both the dispatcher and the
     * builder's job.
     */
    @JvmStatic
    @Provides
    fun provideDrawerController(
        baseControllerDependencies: BaseControllerDependencies,
        reducer: DrawerReducer,
        builder: DrawerComponent.Builder,
        getProfileChangedSubscription: GetProfileChangedSubscription,
        updateDrawer: UpdateDrawer,
        navigationMenuDrawerView: NavigationMenuDrawerView,
        navigationMenuRouter: NavigationMenuRouter,
        initDrawer: InitDrawer,
        observeCurrentScreenChanges: ObserveCurrentScreenChanges,
        getTrialInfoSubscription: GetTrialInfoSubscription,
        trialRemainInvalidator: TrialRemainInvalidator,
        dispatcher: CachedThreadPoolDispatcher,
        observeNotificationsNumber: ObserveNotificationsNumber,
        observeMessagesNumber: ObserveMessagesNumber,
        eventHandler: EventHandler,
        supportChatManager: SupportChatManager,
        appSettings: AppSettings,
    ): DrawerController = DrawerController(
        baseControllerDependencies = baseControllerDependencies,
        updater = reducer,
        defaultCoroutineContext = dispatcher + builder.job,
        analyticsManager = eventHandler,
        navigationMenuDelegate = navigationMenuDrawerView,
        navigationMenuRouter = navigationMenuRouter,
        getProfileChangedSubscription = getProfileChangedSubscription,
        getNavigationItemChangedChannel = observeCurrentScreenChanges,
        getTrialInfoSubscription = getTrialInfoSubscription,
        invalidateTrialRemainTime = trialRemainInvalidator,
        initDrawer = initDrawer,
        updateDrawer = updateDrawer,
        observeMessagesNumber = observeMessagesNumber,
        observeNotificationsNumber = observeNotificationsNumber,
        supportChatManager = supportChatManager,
        userPreference = appSettings,
    )

    /** The fragment is both the presenter's lifecycle and its view. */
    @JvmStatic
    @Provides
    fun provideDrawerPresenterFactory(reducer: DrawerReducer, resourceProvider: ResourceProvider): DrawerPresenterFactory =
        object : DrawerPresenterFactory {
            // Each call makes a new DrawerPresenter around the given fragment. The call reuses the
            // reducer and the resource provider captured when this factory object was provided.
            override fun create(fragment: DrawerFragment): DrawerPresenter =
                DrawerPresenter(reducer = reducer, lifecycleOwner = fragment, view = fragment, resourcesManager = resourceProvider)
        }

    /**
     * The four inputs are passed by position, so their order must match DrawerReducer's
     * constructor.
     */
    @JvmStatic
    @Provides
    fun provideDrawerReducer(
        dataLocker: DataLocker,
        repository: DrawerRepository,
        currentScreenRepository: CurrentScreenRepository,
        appSettings: AppSettings,
    ): DrawerReducer = DrawerReducer(dataLocker, repository, currentScreenRepository, appSettings)

    /**
     * InitDrawer and UpdateDrawer take the same three inputs in the same positional order; the
     * controller receives both, as initDrawer and updateDrawer.
     */
    @JvmStatic
    @Provides
    fun provideInitDrawer(dataLocker: DataLocker, repository: DrawerRepository, gateway: DrawerGateway): InitDrawer =
        InitDrawer(dataLocker, repository, gateway)

    /**
     * Built exactly like InitDrawer, but as a separate object, so each of the two interactors gets
     * its own instance from this binding.
     */
    @JvmStatic
    @Provides
    fun provideUpdateDrawer(dataLocker: DataLocker, repository: DrawerRepository, gateway: DrawerGateway): UpdateDrawer =
        UpdateDrawer(dataLocker, repository, gateway)

    /**
     * Needs only the current-screen repository. The reducer also receives that repository type
     * directly.
     */
    @JvmStatic
    @Provides
    fun provideObserveCurrentScreenChanges(currentScreenRepository: CurrentScreenRepository): ObserveCurrentScreenChanges =
        ObserveCurrentScreenChanges(currentScreenRepository)

    /**
     * Joins the current-profile observer with the support-chat user listener bound just below. The
     * controller then receives the result as getProfileChangedSubscription.
     */
    @JvmStatic
    @Provides
    fun provideGetProfileChangedSubscription(
        observeCurrentProfile: ObserveCurrentProfile,
        supportChatUserListener: SupportChatUserListener,
    ): GetProfileChangedSubscription = GetProfileChangedSubscription(observeCurrentProfile, supportChatUserListener)

    /**
     * Binds the SupportChatUserListener interface to SupportChatUserListenerImpl over a
     * SupportChatManager, the same type the controller also takes directly.
     */
    @JvmStatic
    @Provides
    fun provideSupportChatUserListener(supportChatManager: SupportChatManager): SupportChatUserListener =
        SupportChatUserListenerImpl(supportChatManager)

    /**
     * Binds DrawerRepository to DrawerRepositoryImpl over the shared RepositoryDelegate. The
     * reducer, InitDrawer, UpdateDrawer and the gateway all depend on this binding.
     */
    @JvmStatic
    @Provides
    fun provideDrawerRepository(repositoryDelegate: RepositoryDelegate): DrawerRepository =
        DrawerRepositoryImpl(repositoryDelegate)

    /**
     * The gateway gathers the current profile, settings, the server URL resolver, categories, the
     * data locker, the repository and the cached-or-loaded config interactor. Named arguments
     * rename getCurrentProfile to currentProfile, categoriesLoader to categories, appSettings to
     * userPreference and getCachedOrLoadAdfoxConfig to cachedOrLoadAdfoxConfig.
     */
    @JvmStatic
    @Provides
    fun provideDrawerGateway(
        getCurrentProfile: GetCurrentProfile,
        appSettings: AppSettings,
        serverUrlResolver: ServerUrlResolver,
        categoriesLoader: CategoriesLoader,
        dataLocker: DataLocker,
        repository: DrawerRepository,
        getCachedOrLoadAdfoxConfig: GetCachedOrLoadAdfoxConfig,
    ): DrawerGateway = DrawerGatewayImpl(
        currentProfile = getCurrentProfile,
        categories = categoriesLoader,
        userPreference = appSettings,
        serverUrlResolver = serverUrlResolver,
        dataLocker = dataLocker,
        repository = repository,
        cachedOrLoadAdfoxConfig = getCachedOrLoadAdfoxConfig,
    )

    /**
     * The trial subscription reads from TrialStatisticsCache. The controller takes it alongside
     * trialRemainInvalidator, which is injected here only as a parameter of
     * provideDrawerController.
     */
    @JvmStatic
    @Provides
    fun provideGetTrialInfoSubscription(trialStatisticsCache: TrialStatisticsCache): GetTrialInfoSubscription =
        GetTrialInfoSubscription(trialStatisticsCache)
}
