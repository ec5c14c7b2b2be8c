/*
 * Dagger module that builds the task list controller and several of its collaborators.
 * createTaskListController takes the reducer, interactors, two named Boolean loading containers
 * and analytics. Some of these come from providers here: the reducer, the loading containers, the
 * query-change subscription, ad loading, job-offer hiding and the analytics wrapper; the rest come
 * from elsewhere in the graph. The module also binds TaskListRepository, MotivationRepository,
 * QueryParamsProvider and two RepositoryDelegate-backed repositories. No provider here carries a
 * scope, so each request makes a fresh object, and two consumers of the same type hold separate
 * instances.
 */
package app.di.loadad

import android.content.Context
import app.prefs.AppSettings
import app.resources.ResourceProvider
import app.tellanex.cache.TellaNexSearchRepository
import app.tellanex.data.LastTaskRepository
import app.tellanex.data.MotivationRepository
import app.tellanex.data.QueryParamsProvider
import app.tellanex.data.TaskListRepository
import app.tellanex.data.TaskListRepository2
import app.data.results.CategoriesLoader
import analytics.core.EventHandler
import analytics.core.LocationCallback2
import formatting.ClusterDetailsFormatter
import com.zalmefen.config.interactors.impl.GetCachedOrLoadAdfoxConfig
import com.zalmefen.data.container.Container
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.service.GetMotivationSettings
import com.zalmefen.network.interactors.tasks.GetOfferedTasksInfo
import com.zalmefen.network.interactors.tasks.GetTasks
import com.zalmefen.network.interactors.tasks.HideAllJobOffers
import com.zalmefen.network.interactors.tasks.HideJobOffer
import com.zalmefen.network.interactors.userReferrals.CreateReferrer
import com.zalmefen.os.NotificationsEnabledChecker
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.torteDor.interactors.ObserveSearchTellaNex
import com.zalmefen.torteDor.interactors.TaskVariantState
import com.zalmefen.torteDor.pages.list.pages.list.data.LastTaskEditorRepository
import com.zalmefen.torteDor.pages.list.pages.list.data.MotivationGatewayImpl
import com.zalmefen.torteDor.pages.list.pages.list.data.TaskGatewayImpl
import com.zalmefen.torteDor.pages.list.pages.list.data.TaskListEditorRepository
import com.zalmefen.torteDor.pages.list.pages.list.interactors.CanLoadNextPage
import com.zalmefen.torteDor.pages.list.pages.list.interactors.GetTask
import com.zalmefen.torteDor.pages.list.pages.list.interactors.GetTaskListSearchUuid
import com.zalmefen.torteDor.pages.list.pages.list.interactors.HideAllJobOffersBannerAndUpdate
import com.zalmefen.torteDor.pages.list.pages.list.interactors.HideJobOfferBannerAndUpdate
import com.zalmefen.torteDor.pages.list.pages.list.interactors.InitTaskList
import com.zalmefen.torteDor.pages.list.pages.list.interactors.LoadAd
import com.zalmefen.torteDor.pages.list.pages.list.interactors.LoadNextPageTaskList
import com.zalmefen.torteDor.pages.list.pages.list.interactors.QueryChangedSubscription
import com.zalmefen.torteDor.pages.list.pages.list.interactors.SetFirstMotivation
import com.zalmefen.torteDor.pages.list.pages.list.interactors.SetMotivationBlockVisited
import com.zalmefen.torteDor.pages.list.pages.list.interactors.SetTaskVisited
import com.zalmefen.torteDor.pages.list.pages.list.interactors.TaskListAnalytics
import com.zalmefen.torteDor.pages.list.pages.list.interactors.TaskListReducer
import com.zalmefen.torteDor.pages.list.pages.list.presentation.TaskListController
import dagger.Module
import dagger.Provides
import javax.inject.Named
import kotlinx.coroutines.Job
import profile.GetCurrentProfile
import featuring.FeaturingManager

@Module
internal object TaskListModule {

    /**
     * The reducer reaches the controller as updater, and the Job bound in
     * TaskListComponent.Factory.create becomes its defaultCoroutineContext. The other arguments
     * pass through unchanged by name. Because the container providers are unscoped, the
     * nextPageLoading and pullToRefreshLoading containers given here are different objects from
     * the ones the reducer receives, though each starts at false.
     */
    @Provides
    fun createTaskListController(
        baseControllerDependencies: @JvmSuppressWildcards BaseControllerDependencies,
        job: @JvmSuppressWildcards Job,
        reducer: @JvmSuppressWildcards TaskListReducer,
        userPreference: AppSettings,
        initTaskList: InitTaskList,
        loadNextPageTaskList: LoadNextPageTaskList,
        getTask: GetTask,
        getTaskListSearchUuid: GetTaskListSearchUuid,
        canLoadNextPage: CanLoadNextPage,
        setTaskVisited: SetTaskVisited,
        setFirstMotivation: SetFirstMotivation,
        setMotivationBlockVisited: SetMotivationBlockVisited,
        @Named("nextPageLoading") nextPageLoadingContainer: @JvmSuppressWildcards Container<Boolean>,
        @Named("pullToRefreshLoading") pullToRefreshLoadingContainer: @JvmSuppressWildcards Container<Boolean>,
        queryChangedSubscription: @JvmSuppressWildcards QueryChangedSubscription,
        sendAnalyticsEvent: @JvmSuppressWildcards TaskListAnalytics,
        taskVariantContainer: TaskVariantState,
        createReferrer: CreateReferrer,
        getCurrentProfile: GetCurrentProfile,
        resourcesManager: ResourceProvider,
        hideJobOfferBannerAndUpdate: HideJobOfferBannerAndUpdate,
        hideAllJobOffersBannerAndUpdate: HideAllJobOffersBannerAndUpdate,
        loadAd: LoadAd
    ): TaskListController = TaskListController(
        baseControllerDependencies = baseControllerDependencies,
        updater = reducer,
        defaultCoroutineContext = job,
        userPreference = userPreference,
        initTaskList = initTaskList,
        loadNextPageTaskList = loadNextPageTaskList,
        setFirstMotivation = setFirstMotivation,
        getTask = getTask,
        getTaskListSearchUuid = getTaskListSearchUuid,
        canLoadNextPage = canLoadNextPage,
        setTaskVisited = setTaskVisited,
        setMotivationBlockVisited = setMotivationBlockVisited,
        nextPageLoadingContainer = nextPageLoadingContainer,
        pullToRefreshLoadingContainer = pullToRefreshLoadingContainer,
        queryChangedSubscription = queryChangedSubscription,
        sendAnalyticsEvent = sendAnalyticsEvent,
        taskVariantContainer = taskVariantContainer,
        createReferrer = createReferrer,
        getCurrentProfile = getCurrentProfile,
        resourcesManager = resourcesManager,
        hideJobOfferBannerAndUpdate = hideJobOfferBannerAndUpdate,
        hideAllJobOffersBannerAndUpdate = hideAllJobOffersBannerAndUpdate,
        loadAd = loadAd,
    )

    /**
     * Binds TaskListRepository to TaskGatewayImpl. The LocationCallback2 goes in under the name
     * crashAnalytics, and the QueryParamsProvider is a new one from createQueryParamContainer.
     */
    @Provides
    fun createTaskGateway(
        getCategories: CategoriesLoader,
        queryParamContainer: QueryParamsProvider,
        getTasks: GetTasks,
        getOfferedTasksInfo: GetOfferedTasksInfo,
        crashAnalytics: LocationCallback2,
    ): TaskListRepository = TaskGatewayImpl(
        getCategories = getCategories,
        queryParamContainer = queryParamContainer,
        getTasks = getTasks,
        getOfferedTasksInfo = getOfferedTasksInfo,
        crashAnalytics = crashAnalytics,
    )

    /**
     * Binds MotivationRepository to MotivationGatewayImpl, built from settings, the current
     * profile and the motivation settings interactor.
     */
    @Provides
    fun createMotivationGateway(
        userPreference: AppSettings,
        getMotivationSettings: GetMotivationSettings,
        getCurrentProfile: GetCurrentProfile,
    ): MotivationRepository {
        // Arguments are positional, and getCurrentProfile comes before getMotivationSettings here,
        // the reverse of the parameter order above. Any edit must follow the constructor's own
        // order, not the order of this method's parameters.
        return MotivationGatewayImpl(
            userPreference,
            getCurrentProfile,
            getMotivationSettings
        )
    }

    /**
     * Starts at false. Because it is unscoped, each injection point gets its own container rather
     * than a shared flag.
     */
    @Provides
    @Named("nextPageLoading")
    fun createNextPageLoadingContainer(): Container<Boolean> {
        return Container(false)
    }

    /**
     * Unqualified Container<Int> that starts at 0. Any request for that type in this graph gets a
     * new instance.
     */
    @Provides
    fun createIntContainer(): Container<Int> {
        return Container(0)
    }

    @Provides
    @Named("pullToRefreshLoading")
    fun createPullToRefreshLoadingContainer(): Container<Boolean> {
        return Container(false)
    }

    /**
     * Arguments are positional again: observeSearchTellaNex goes first in the constructor call
     * even though it is the last parameter here.
     */
    @Provides
    fun createQueryChangedSubscription(
        dataLocker: @JvmSuppressWildcards DataLocker,
        repository: TellaNexSearchRepository,
        queryParamContainer: @JvmSuppressWildcards QueryParamsProvider,
        userPreference: AppSettings,
        observeSearchTellaNex: @JvmSuppressWildcards ObserveSearchTellaNex
    ): QueryChangedSubscription = QueryChangedSubscription(
        observeSearchTellaNex,
        dataLocker,
        repository,
        queryParamContainer,
        userPreference
    )

    /**
     * Builds QueryParamsProvider directly from settings and LocationCallback2. TaskGatewayImpl and
     * QueryChangedSubscription both request it, and each receives its own instance.
     */
    @Provides
    fun createQueryParamContainer(userPreference: AppSettings, crashAnalytics: LocationCallback2): QueryParamsProvider =
        QueryParamsProvider(userPreference, crashAnalytics)

    /**
     * The two Boolean containers map to the reducer's nextPageLoadingContainer and
     * pullToRefreshLoadingContainer. Swapping the arguments would make each loading state report the
     * other's value.
     */
    @Provides
    fun createTaskListReducer(
        context: Context,
        @Named("nextPageLoading") nextPageLoadingContainer: Container<Boolean>,
        @Named("pullToRefreshLoading") pullToRefreshLoadingContainer: Container<Boolean>,
        repository: TaskListRepository2,
        lastTaskBeforeUpdateRepository: LastTaskRepository,
        locker: DataLocker,
        userPreference: AppSettings,
        formatter: ClusterDetailsFormatter,
        resourcesManager: ResourceProvider,
        pushNotificationsManager: NotificationsEnabledChecker,
        featuringManager: FeaturingManager
    ): TaskListReducer {
        // The repository and lastTaskBeforeUpdateRepository arguments come from
        // createTaskRepository and createLastTaskBeforeUpdateRepository below, each wrapping the
        // injected RepositoryDelegate.
        return TaskListReducer(
            context = context,
            nextPageLoadingContainer = nextPageLoadingContainer,
            pullToRefreshLoadingContainer = pullToRefreshLoadingContainer,
            repository = repository,
            lastTaskBeforeUpdateRepository = lastTaskBeforeUpdateRepository,
            locker = locker,
            userPreference = userPreference,
            formatter = formatter,
            resourcesManager = resourcesManager,
            pushNotificationsManager = pushNotificationsManager,
            featuringManager = featuringManager
        )
    }

    /**
     * TaskListRepository2 is a TaskListEditorRepository over RepositoryDelegate. The reducer and
     * both job-offer hiding interactors request it, and each gets a separate instance.
     */
    @Provides
    fun createTaskRepository(repositoryDelegate: RepositoryDelegate): TaskListRepository2 =
        TaskListEditorRepository(repositoryDelegate)

    /**
     * Binds the LastTaskRepository that the reducer receives as lastTaskBeforeUpdateRepository.
     */
    @Provides
    fun createLastTaskBeforeUpdateRepository(repositoryDelegate: RepositoryDelegate): LastTaskRepository =
        LastTaskEditorRepository(repositoryDelegate)

    /**
     * Arguments are positional and follow the parameter order. The interactor gets the same
     * TaskListRepository2 type the reducer uses, but not the same instance.
     */
    @Provides
    fun createHideAllJobOffersBannerAndUpdate(
        hideAllJobOffers: @JvmSuppressWildcards HideAllJobOffers,
        getOfferedTasksInfo: GetOfferedTasksInfo,
        dataLocker: @JvmSuppressWildcards DataLocker,
        repository: TaskListRepository2
    ): HideAllJobOffersBannerAndUpdate = HideAllJobOffersBannerAndUpdate(
        hideAllJobOffers,
        getOfferedTasksInfo,
        dataLocker,
        repository
    )

    /**
     * Same wiring as the hide-all provider, with the single-offer HideJobOffer interactor in first
     * position.
     */
    @Provides
    fun createHideJobOfferBannerAndUpdate(
        hideJobOffer: @JvmSuppressWildcards HideJobOffer,
        getOfferedTasksInfo: GetOfferedTasksInfo,
        dataLocker: @JvmSuppressWildcards DataLocker,
        repository: TaskListRepository2
    ): HideJobOfferBannerAndUpdate = HideJobOfferBannerAndUpdate(
        hideJobOffer,
        getOfferedTasksInfo,
        dataLocker,
        repository
    )

    /**
     * LoadAd takes the Context and the GetCachedOrLoadAdfoxConfig interactor positionally, in that
     * order.
     */
    @Provides
    fun createLoadAd(context: @JvmSuppressWildcards Context, getCachedOrLoadAdfoxConfig: GetCachedOrLoadAdfoxConfig): LoadAd =
        LoadAd(context, getCachedOrLoadAdfoxConfig)

    /**
     * Wraps EventHandler in TaskListAnalytics, which the controller receives as
     * sendAnalyticsEvent.
     */
    @Provides
    fun createSendAnalyticsEvent(analyticsManager: EventHandler): TaskListAnalytics =
        TaskListAnalytics(analyticsManager)
}
