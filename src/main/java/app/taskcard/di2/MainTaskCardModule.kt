/*
 * Wires one task card's main page: its repository, interactors, controller and presenter factory,
 * all tied to one TaskCardRequest and one base Job. The TaskCardMainRepository, keyed by the
 * request's task id, is the state hub: the reducer, InitMain, LoadMain, GetMain and the card-info
 * source each receive it together with the data locker. The MainController runs on the shared
 * dispatcher combined with the module's job, and is then re-exposed as ToggleSource and
 * SuspendRunner for the card's other pages. The observer objects are created fresh on each
 * provider call, so sharing them between controller and pages depends on the component's scoping.
 */
package app.taskcard.di2

import analytics.core.EventHandler
import app.data.results.CategoriesControlsLoader
import app.data.results.CategoriesLoader
import app.prefs.AppSettings
import app.resources.ResourceProvider
import app.taskcard.state.CardStateSource
import app.taskcard.state.RefreshTrigger
import app.taskcard.state.ScrollOffsetStore
import app.taskcard.state.SuspendRunner
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.fcm.domain.ApplicationEventSource
import com.zalmefen.network.interactors.auto.GetAutoInfo
import com.zalmefen.network.interactors.recommendedExecutors.GetOfferedRecommendedExecutors
import com.zalmefen.network.interactors.recommendedExecutors.GetRecommendedExecutors
import com.zalmefen.network.interactors.solutions.SaveOffer
import com.zalmefen.network.interactors.tasks.GetSimilarTasks
import com.zalmefen.network.interactors.tasks.GetTask
import com.zalmefen.network.interactors.tasks.ResumePauseOffers
import com.zalmefen.network.interactors.tasks.VisitOffers
import com.zalmefen.network.interactors.userAdmissions.GetTaskAdmission
import com.zalmefen.network.interactors.zendaLix.GetOfferPacksForTaskPriceList
import com.zalmefen.network.interactors.zendaLix.GetUserDiscounts
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.os.NotificationsEnabledChecker
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.taskCard.interactor.SetTaskState
import com.zalmefen.taskCardImpl.interactors.PageActionObserver
import com.zalmefen.taskCardImpl.interactors.PageSelectionObserver
import com.zalmefen.taskCardImpl.pages.main.android.MainFragment
import com.zalmefen.taskCardImpl.pages.main.interactors.GetControlsForCategoryByAttributes
import com.zalmefen.taskCardImpl.pages.main.interactors.GetMain
import com.zalmefen.taskCardImpl.pages.main.interactors.GetMainTaskCardInfo
import com.zalmefen.taskCardImpl.pages.main.interactors.GetSubcategory
import com.zalmefen.taskCardImpl.pages.main.interactors.GetTaskChangeFromPushChannel
import com.zalmefen.taskCardImpl.pages.main.interactors.InitMain
import com.zalmefen.taskCardImpl.pages.main.interactors.LoadMain
import com.zalmefen.taskCardImpl.pages.main.interactors.LoadTaskCardInfo
import com.zalmefen.taskCardImpl.pages.main.interactors.MainReducer
import com.zalmefen.taskCardImpl.pages.main.interactors.ResumeOffers
import com.zalmefen.taskCardImpl.pages.main.interactors.ToggleSource
import com.zalmefen.taskCardImpl.pages.main.presentation.MainController
import com.zalmefen.taskCardImpl.pages.main.presentation.MainPresenter
import com.zalmefen.taskCardImpl.pages.main.presentation.MainPresenterFactory
import featuring.FeaturingManager
import kotlinx.coroutines.Job
import profile.GetCurrentProfile
import taskcard.repository.TaskCardMainRepository

/**
 * One module serves one task card: its job bounds the main controller's work, its request names
 * the task that every repository and loader reads.
 */
class MainTaskCardModule(
    private val baseJob: Job,
    private val taskCardRequest: TaskCardRequest
) {

    /**
     * The repository is keyed by the request's task id, so cards for different tasks get separate
     * repositories even though they share the delegate.
     */
    fun provideMainRepository(delegate: RepositoryDelegate): TaskCardMainRepository =
        TaskCardMainRepository(delegate, taskCardRequest.taskId)

    /**
     * The reducer reads the same repository that the interactors below write. This only works if
     * the graph hands all of them one repository instance.
     */
    fun provideMainReducer(
        dataLocker: DataLocker,
        repository: TaskCardMainRepository,
        featuringManager: FeaturingManager
    ): MainReducer = MainReducer(dataLocker, repository, featuringManager)

    /**
     * InitMain gets the same locker and repository pair as the reducer. The locker presumably
     * serialises its writes against the reads of the other interactors.
     */
    fun provideInitMain(dataLocker: DataLocker, repository: TaskCardMainRepository): InitMain =
        InitMain(dataLocker, repository)

    /**
     * Thin wrapper: the categories-controls loader is passed through unchanged.
     */
    fun provideGetControlsForCategory(loader: CategoriesControlsLoader): GetControlsForCategoryByAttributes =
        GetControlsForCategoryByAttributes(loader)

    /**
     * Thin wrapper over the categories loader, built anew on each call.
     */
    fun provideGetSubcategory(loader: CategoriesLoader): GetSubcategory = GetSubcategory(loader)

    /**
     * The positional parameters are mapped onto LoadTaskCardInfo's named arguments, so their order
     * here does not have to match. The module's request is added, since the graph cannot supply
     * it.
     */
    fun provideLoadTaskCardInfo(
        getTaskAdmission: GetTaskAdmission,
        getSimilarTasks: GetSimilarTasks,
        getControls: GetControlsForCategoryByAttributes,
        getSubcategory: GetSubcategory,
        getCurrentProfile: GetCurrentProfile,
        getOfferPacks: GetOfferPacksForTaskPriceList,
        getAutoInfo: GetAutoInfo,
        getTask: GetTask,
        getRecommendedExecutors: GetRecommendedExecutors,
        getOfferedRecommendedExecutors: GetOfferedRecommendedExecutors
    ): LoadTaskCardInfo = LoadTaskCardInfo(
        getTask = getTask,
        getTaskAdmission = getTaskAdmission,
        getSimilarTasks = getSimilarTasks,
        getControlsForCategoryByAttributes = getControls,
        getSubcategory = getSubcategory,
        getCurrentProfile = getCurrentProfile,
        getOfferPacksForTaskPriceList = getOfferPacks,
        getAutoInfo = getAutoInfo,
        request = taskCardRequest,
        getRecommendedExecutors = getRecommendedExecutors,
        getOfferedRecommendedExecutors = getOfferedRecommendedExecutors
    )

    /**
     * LoadMain combines the repository with the card-info loader, so a main-page load runs the
     * network calls assembled above and stores the results in the task's repository.
     */
    fun provideLoadMain(
        dataLocker: DataLocker,
        repository: TaskCardMainRepository,
        loadTaskCardInfo: LoadTaskCardInfo
    ): LoadMain = LoadMain(dataLocker, repository, loadTaskCardInfo)

    /**
     * The module's request is passed alongside the app-wide event source, which ties this
     * interactor to the card's task.
     */
    fun provideGetTaskChangeFromPushChannel(source: ApplicationEventSource): GetTaskChangeFromPushChannel =
        GetTaskChangeFromPushChannel(source, taskCardRequest)

    fun provideGetMain(dataLocker: DataLocker, repository: TaskCardMainRepository): GetMain =
        GetMain(dataLocker, repository)

    /**
     * Exposed as CardStateSource rather than its concrete type. Unlike the other interactors here,
     * GetMainTaskCardInfo takes the repository first and the locker second.
     */
    fun provideGetMainTaskCardInfo(dataLocker: DataLocker, repository: TaskCardMainRepository): CardStateSource =
        GetMainTaskCardInfo(repository, dataLocker)

    /** One trigger a card: the main page emits it when the task changed, the pages reload. */
    fun provideTaskObserver(): RefreshTrigger = RefreshTrigger()

    /**
     * Each call makes a new ScrollOffsetStore. The controller shares one with the pages only if
     * the component scopes this binding.
     */
    fun provideAppBarObserver(): ScrollOffsetStore = ScrollOffsetStore()

    /**
     * Same rule as the scroll store: a new PageSelectionObserver on every call.
     */
    fun providePageSelectionObserver(): PageSelectionObserver = PageSelectionObserver()

    /**
     * Likewise a new PageActionObserver on every call.
     */
    fun providePageActionObserver(): PageActionObserver = PageActionObserver()

    /**
     * Combines the pause/resume offers call with the resource provider, presumably to build
     * user-facing messages.
     */
    fun provideResumeOffers(resumePauseOffers: ResumePauseOffers, resources: ResourceProvider): ResumeOffers =
        ResumeOffers(resumePauseOffers, resources)

    /**
     * defaultCoroutineContext is the dispatcher plus baseJob, so the controller's coroutines are
     * children of the module's job and stop when it is cancelled. Several arguments are renamed on
     * the way in: reducer becomes updater, appSettings becomes userPreference, eventHandler
     * becomes analyticsManager and notificationsEnabledChecker becomes pushNotificationsManager.
     */
    fun provideMainController(
        baseControllerDependencies: BaseControllerDependencies,
        reducer: MainReducer,
        dispatcher: CachedThreadPoolDispatcher,
        initMain: InitMain,
        loadMain: LoadMain,
        getTaskChangeFromPushChannel: GetTaskChangeFromPushChannel,
        getMain: GetMain,
        getTaskCardInfo: CardStateSource,
        resourcesManager: ResourceProvider,
        taskObserver: RefreshTrigger,
        saveOffer: SaveOffer,
        appSettings: AppSettings,
        serverUrlResolver: ServerUrlResolver,
        visitOffers: VisitOffers,
        pageSelectionObserver: PageSelectionObserver,
        pageActionObserver: PageActionObserver,
        setTaskState: SetTaskState,
        eventHandler: EventHandler,
        featuringManager: FeaturingManager,
        resumeOffers: ResumeOffers,
        appBarOffsetChangeObserver: ScrollOffsetStore,
        notificationsEnabledChecker: NotificationsEnabledChecker,
        getUserDiscounts: GetUserDiscounts
    ): MainController = MainController(
        baseControllerDependencies = baseControllerDependencies,
        defaultCoroutineContext = dispatcher + baseJob,
        updater = reducer,
        request = taskCardRequest,
        initMain = initMain,
        loadMain = loadMain,
        getTaskChangeFromPushChannel = getTaskChangeFromPushChannel,
        getMain = getMain,
        getTaskCardInfo = getTaskCardInfo,
        resourcesManager = resourcesManager,
        taskObserver = taskObserver,
        userPreference = appSettings,
        saveOffer = saveOffer,
        serverUrlResolver = serverUrlResolver,
        visitOffers = visitOffers,
        pageSelectionObserver = pageSelectionObserver,
        pageActionObserver = pageActionObserver,
        setTaskState = setTaskState,
        analyticsManager = eventHandler,
        featuringManager = featuringManager,
        resumeOffers = resumeOffers,
        appBarOffsetChangeObserver = appBarOffsetChangeObserver,
        pushNotificationsManager = notificationsEnabledChecker,
        getUserDiscounts = getUserDiscounts,
    )

    /** The main controller answers whether the card's pages may act (the task is loaded). */
    fun provideControllerInteractor(controller: MainController): ToggleSource = controller

    /** The pages run their loads under the main page's progress. */
    fun provideMainCallbacks(controller: MainController): SuspendRunner = controller

    /**
     * The reducer, resources and URL resolver are captured once, when the factory is provided.
     * Each later createPresenter call reuses them.
     */
    fun provideMainPresenter(
        reducer: MainReducer,
        resources: ResourceProvider,
        serverUrlResolver: ServerUrlResolver
    ): MainPresenterFactory = object : MainPresenterFactory {
        // Each fragment gets a new presenter in which the fragment is both the lifecycle owner and
        // the view. All presenters carry this module's request.
        override fun createPresenter(fragment: MainFragment): MainPresenter = MainPresenter(
            reducer = reducer,
            lifecycleOwner = fragment,
            view = fragment,
            request = taskCardRequest,
            resourcesManager = resources,
            serverUrlResolver = serverUrlResolver
        )
    }
}
