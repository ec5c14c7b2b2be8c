/*
 * Wires the offers-for-creator task-card page into Dagger through unscoped @Provides functions, so
 * Dagger calls each one again for every injection point and builds a new object each time. Data
 * flows from a TaskOffersRepository tied to one task id, plus a DataLocker, into small
 * interactors. Those interactors and the repositories feed OffersForCreatorReducer, and the
 * reducer and interactors together feed OffersForCreatorController. The presenter side is built
 * later, once per fragment, through OffersForCreatorPresenterFactory. The task id, init info and
 * job all come from OffersForCreatorComponent.Dependencies, so the component must supply that
 * object before any provider that reads it can run.
 */
package offers.forcreator.factories

import app.data.results.CategoriesLoader
import app.data.results.EscrowConfigLoader
import app.prefs.AppSettings
import app.resources.ResourceProvider
import app.taskcard.state.CardStateSource
import app.taskcard.state.RefreshTrigger
import app.taskcard.state.ScrollOffsetStore
import analytics.core.EventHandler
import com.zalmefen.os.NetworkConnectivityChecker
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.fcm.domain.ApplicationEventSource
import com.zalmefen.network.interactors.config.GetCards
import com.zalmefen.network.interactors.recommendedExecutors.GetOfferedRecommendedExecutors
import com.zalmefen.network.interactors.recommendedExecutors.GetRecommendedExecutors
import com.zalmefen.network.interactors.solutions.NotifyExecutorChatWasOpened
import com.zalmefen.network.interactors.solutions.NotifyExecutorPhoneWasOpened
import com.zalmefen.network.interactors.solutions.RequestExecutorContacts
import com.zalmefen.network.interactors.tasks.GetTask
import com.zalmefen.network.interactors.tasks.RaiseInSearch
import com.zalmefen.os.NotificationsEnabledChecker
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.taskCardImpl.interactors.PageSelectionObserver
import com.zalmefen.taskCardImpl.pages.main.interactors.ToggleSource
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.OffersForCreatorGateway
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.PaymentBannerRepository
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.RecommendedStateRepository
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.CheckNoRelevantOffersVisible
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.CheckPaymentBannerHidden
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetDraneZaInfo
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetCompactOfferInfo
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetCurrentSortingOrder
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetExecutorAnalyticsInfo
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetExecutorPhoneInfo
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetOfferInfoById
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetSbrReservationResultChannel
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetSendJobOfferInfo
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.InitOffersForCreator
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.NotifyChatOpenedInteractor
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.NotifyExecutorPhoneWasOpenedAndSave
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.ObserveTaskStateInteractor
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.OffersForCreatorReducer
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.RequestExecutorContactsAndReload
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.SendAnalyticsEvent
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.SendJobOffer
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.SendNoOffersOnboardingShowEvent
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.SetPaymentBannerHidden
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.UpdateOffersForCreator
import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.OffersForCreatorController
import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.OffersForCreatorPresenter
import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.OffersForCreatorPresenterFactory
import com.zalmefen.taskCardImpl.pages.offers.forCreator.android.OffersForCreatorFragment
import dagger.Module
import dagger.Provides
import formatting.DateFormatter
import featuring.FeaturingManager
import jalnoRex.JalnoRexTracker
import taskcard.repository.TaskCardMainRepository

/**
 * Declared as a Kotlin object, so Dagger can call these providers without constructing a module
 * instance.
 */
@Module
object OffersForCreatorModule {

    /**
     * Combines the card state source with the feature flags. The same check type is injected both
     * into the reducer and directly into the controller.
     */
    @Provides
    fun provideCheckNoRelevantOffersVisible(
        getTaskCardInfo: CardStateSource,
        featuringManager: FeaturingManager
    ): CheckNoRelevantOffersVisible {
        return CheckNoRelevantOffersVisible(getTaskCardInfo, featuringManager)
    }

    /**
     * Pairs with SetPaymentBannerHidden further down. Both take the DataLocker and a
     * PaymentBannerRepository from provideOffersForCreatorPaymentTypeLaterBannersRepository, one
     * for reading the banner state and one for writing it.
     */
    @Provides
    fun provideCheckPaymentBannerHidden(
        dataLocker: DataLocker,
        paymentTypeLaterBannersRepository: PaymentBannerRepository
    ): CheckPaymentBannerHidden {
        return CheckPaymentBannerHidden(dataLocker, paymentTypeLaterBannersRepository)
    }

    /**
     * Follows the pattern of most Get* interactors here: the DataLocker first, then the task-bound
     * TaskOffersRepository, passed positionally, so the order must match the constructor.
     */
    @Provides
    fun provideGetDraneZaInfo(
        dataLocker: DataLocker,
        repository: TaskOffersRepository
    ): GetDraneZaInfo {
        return GetDraneZaInfo(dataLocker, repository)
    }

    /**
     * Most injected objects in this module end up here. Several names change on the way: reducer
     * becomes updater, offerInfoById becomes getOfferInfoById, and the provider's
     * getTaskChangeChannel holds an ObserveTaskStateInteractor. The Dependencies object is not
     * passed whole; only its job (as defaultCoroutineContext) and initInfo are forwarded. The
     * controller receives the raw NotifyExecutorPhoneWasOpened as well as the
     * NotifyExecutorPhoneWasOpenedAndSave that wraps it. Adding a controller dependency means
     * adding both a parameter and a named argument.
     */
    @Provides
    fun provideOffersForCreatorController(
        baseControllerDependencies: BaseControllerDependencies,
        reducer: OffersForCreatorReducer,
        dependencies: OffersForCreatorComponent.Dependencies,
        getSbrReservationResultChannel: GetSbrReservationResultChannel,
        getTaskChangeChannel: ObserveTaskStateInteractor,
        initOffersForCreator: InitOffersForCreator,
        updateOffersForCreator: UpdateOffersForCreator,
        taskOffersForCreatorAnalytics: JalnoRexTracker,
        resourcesManager: ResourceProvider,
        getExecutorAnalyticsInfo: GetExecutorAnalyticsInfo,
        getExecutorPhoneInfo: GetExecutorPhoneInfo,
        notifyExecutorPhoneWasOpenedAndSave: NotifyExecutorPhoneWasOpenedAndSave,
        getCurrentSortingOrder: GetCurrentSortingOrder,
        getDraneZaInfo: GetDraneZaInfo,
        userPreference: AppSettings,
        sendJobOffer: SendJobOffer,
        getSendJobOfferInfo: GetSendJobOfferInfo,
        sendAnalyticsEvent: SendAnalyticsEvent,
        requestExecutorContactsAndReload: RequestExecutorContactsAndReload,
        featuringManager: FeaturingManager,
        pageSelectionObserver: PageSelectionObserver,
        sendNoOffersOnboardingShowEvent: SendNoOffersOnboardingShowEvent,
        setPaymentBannerHidden: SetPaymentBannerHidden,
        checkNoRelevantOffersVisible: CheckNoRelevantOffersVisible,
        sendChatOpened: NotifyChatOpenedInteractor,
        notifyExecutorPhoneWasOpened: NotifyExecutorPhoneWasOpened,
        connectionManager: NetworkConnectivityChecker,
        offerInfoById: GetOfferInfoById,
        raiseInSearch: RaiseInSearch,
        appBarOffsetChangeObserver: ScrollOffsetStore,
        getCompactOfferInfo: GetCompactOfferInfo,
        getTask: GetTask
    ): OffersForCreatorController = OffersForCreatorController(
        baseControllerDependencies = baseControllerDependencies,
        defaultCoroutineContext = dependencies.job,
        updater = reducer,
        resourcesManager = resourcesManager,
        initInfo = dependencies.initInfo,
        userPreference = userPreference,
        taskOffersForCreatorAnalytics = taskOffersForCreatorAnalytics,
        getSbrReservationResultChannel = getSbrReservationResultChannel,
        getTaskChangeChannel = getTaskChangeChannel,
        initOffersForCreator = initOffersForCreator,
        updateOffersForCreator = updateOffersForCreator,
        notifyExecutorPhoneWasOpenedAndSave = notifyExecutorPhoneWasOpenedAndSave,
        getExecutorPhoneInfo = getExecutorPhoneInfo,
        getExecutorAnalyticsInfo = getExecutorAnalyticsInfo,
        getCurrentSortingOrder = getCurrentSortingOrder,
        getDraneZaInfo = getDraneZaInfo,
        getSendJobOfferInfo = getSendJobOfferInfo,
        sendJobOffer = sendJobOffer,
        sendAnalyticsEvent = sendAnalyticsEvent,
        requestExecutorContactsAndReload = requestExecutorContactsAndReload,
        featuringManager = featuringManager,
        pageSelectionObserver = pageSelectionObserver,
        sendNoOffersOnboardingShowEvent = sendNoOffersOnboardingShowEvent,
        setPaymentBannerHidden = setPaymentBannerHidden,
        checkNoRelevantOffersVisible = checkNoRelevantOffersVisible,
        sendChatOpened = sendChatOpened,
        notifyExecutorPhoneWasOpened = notifyExecutorPhoneWasOpened,
        connectionManager = connectionManager,
        getOfferInfoById = offerInfoById,
        raiseInSearch = raiseInSearch,
        appBarOffsetChangeObserver = appBarOffsetChangeObserver,
        getCompactOfferInfo = getCompactOfferInfo,
        getTask = getTask
    )

    /**
     * Gathers settings, the server URL resolver, feature flags and the loaders for categories,
     * recommended executors, cards and escrow config. In this module, only UpdateOffersForCreator
     * consumes the gateway.
     */
    @Provides
    fun provideOffersForCreatorGateway(
        userPreference: AppSettings,
        serverUrlResolver: ServerUrlResolver,
        featuringManager: FeaturingManager,
        getCategories: CategoriesLoader,
        getOfferedRecommendedExecutors: GetOfferedRecommendedExecutors,
        getRecommendedExecutors: GetRecommendedExecutors,
        getTaskCardInfo: CardStateSource,
        getCards: GetCards,
        getEscrowConfig: EscrowConfigLoader
    ): OffersForCreatorGateway {
        // The two recommended-executor loaders appear here in the reverse of their parameter
        // order. The named arguments keep each one matched to its own constructor parameter, so
        // converting this call to positional form would silently swap them.
        return OffersForCreatorGateway(
            userPreference = userPreference,
            serverUrlResolver = serverUrlResolver,
            featuringManager = featuringManager,
            getCategories = getCategories,
            getRecommendedExecutors = getRecommendedExecutors,
            getOfferedRecommendedExecutors = getOfferedRecommendedExecutors,
            getTaskCardInfo = getTaskCardInfo,
            getCards = getCards,
            getEscrowConfig = getEscrowConfig
        )
    }

    /**
     * The controller receives this under the same name, getCompactOfferInfo, and it reads through
     * the repository bound to the current task id.
     */
    @Provides
    fun provideGetCompactOfferInfo(
        dataLocker: DataLocker,
        repository: TaskOffersRepository
    ): GetCompactOfferInfo {
        return GetCompactOfferInfo(dataLocker, repository)
    }

    /**
     * The controller gets the current sorting order from this interactor rather than from the
     * repository directly.
     */
    @Provides
    fun provideGetCurrentSortingOrder(
        dataLocker: DataLocker,
        repository: TaskOffersRepository
    ): GetCurrentSortingOrder {
        return GetCurrentSortingOrder(dataLocker, repository)
    }

    @Provides
    fun provideGetExecutorAnalyticsInfo(
        dataLocker: DataLocker,
        repository: TaskOffersRepository
    ): GetExecutorAnalyticsInfo {
        return GetExecutorAnalyticsInfo(dataLocker, repository)
    }

    /**
     * The phone info read here sits alongside NotifyExecutorPhoneWasOpenedAndSave, which takes the
     * same DataLocker and repository pair.
     */
    @Provides
    fun provideGetExecutorPhoneInfo(
        dataLocker: DataLocker,
        repository: TaskOffersRepository
    ): GetExecutorPhoneInfo {
        return GetExecutorPhoneInfo(dataLocker, repository)
    }

    /**
     * The provider parameter is named offerInfoById, and the controller receives it as
     * getOfferInfoById.
     */
    @Provides
    fun provideGetOfferInfoById(
        dataLocker: DataLocker,
        repository: TaskOffersRepository
    ): GetOfferInfoById {
        return GetOfferInfoById(dataLocker, repository)
    }

    /**
     * Built only from the application event source, with no DataLocker or task repository. The
     * controller receives it as getSbrReservationResultChannel.
     */
    @Provides
    fun provideGetSbrReservationResultChannel(
        shortNotificationEventBusObserver: ApplicationEventSource
    ): GetSbrReservationResultChannel {
        return GetSbrReservationResultChannel(shortNotificationEventBusObserver)
    }

    @Provides
    fun provideGetSendJobOfferInfo(
        dataLocker: DataLocker,
        repository: TaskOffersRepository
    ): GetSendJobOfferInfo {
        return GetSendJobOfferInfo(dataLocker, repository)
    }

    /**
     * The provider name speaks of a channel, but it returns an ObserveTaskStateInteractor wrapping
     * the RefreshTrigger. That object reaches the controller as getTaskChangeChannel.
     */
    @Provides
    fun provideTaskChangeChannel(taskObserver: RefreshTrigger): ObserveTaskStateInteractor {
        return ObserveTaskStateInteractor(taskObserver)
    }

    /**
     * The argument order here is the reverse of the Get* interactors: repository first, then
     * DataLocker. Keep it aligned with the InitOffersForCreator constructor, because the call is
     * positional.
     */
    @Provides
    fun provideInitOffersForCreator(
        repository: TaskOffersRepository,
        dataLocker: DataLocker
    ): InitOffersForCreator {
        return InitOffersForCreator(repository, dataLocker)
    }

    /**
     * Wraps the network-level NotifyExecutorPhoneWasOpened together with the DataLocker and the
     * task repository. The three arguments are positional.
     */
    @Provides
    fun provideNotifyExecutorPhoneWasOpenedAndSave(
        notifyExecutorPhoneWasOpened: NotifyExecutorPhoneWasOpened,
        dataLocker: DataLocker,
        repository: TaskOffersRepository
    ): NotifyExecutorPhoneWasOpenedAndSave {
        return NotifyExecutorPhoneWasOpenedAndSave(
            notifyExecutorPhoneWasOpened, dataLocker, repository
        )
    }

    /**
     * This is the only provider of PaymentBannerRepository in the module. Each call creates a new
     * instance over the injected RepositoryDelegate, one for CheckPaymentBannerHidden and another
     * for SetPaymentBannerHidden.
     */
    @Provides
    fun provideOffersForCreatorPaymentTypeLaterBannersRepository(
        repositoryDelegate: RepositoryDelegate
    ): PaymentBannerRepository = PaymentBannerRepository(repositoryDelegate)

    /**
     * Exposes only the factory interface; the implementation is the private class at the bottom of
     * this module. The reducer, resource provider, date formatter and Dependencies are captured at
     * this point and reused by every create call.
     */
    @Provides
    fun provideOffersForCreatorPresenterFactory(
        reducer: OffersForCreatorReducer,
        resourcesManager: ResourceProvider,
        dateFormatter: DateFormatter,
        dependencies: OffersForCreatorComponent.Dependencies
    ): OffersForCreatorPresenterFactory = OffersForCreatorPresenterFactoryImpl(
        reducer = reducer,
        resourcesManager = resourcesManager,
        dateFormatter = dateFormatter,
        dependencies = dependencies
    )

    /**
     * Takes seven positional arguments in constructor order. Two of them are the Check*
     * interactors built above, so the reducer also depends indirectly on CardStateSource,
     * FeaturingManager and PaymentBannerRepository.
     */
    @Provides
    fun provideOffersForCreatorReducer(
        dataLocker: DataLocker,
        repository: TaskOffersRepository,
        loadingStateRepository: RecommendedStateRepository,
        notificationsManager: NotificationsEnabledChecker,
        checkPaymentBannerHidden: CheckPaymentBannerHidden,
        checkNoRelevantOffersVisible: CheckNoRelevantOffersVisible,
        userPreference: AppSettings
    ): OffersForCreatorReducer {
        return OffersForCreatorReducer(
            dataLocker, repository, loadingStateRepository, notificationsManager,
            checkPaymentBannerHidden, checkNoRelevantOffersVisible, userPreference
        )
    }

    /**
     * The repository is fixed to dependencies.initInfo.taskId when it is built, so every
     * interactor here that takes a TaskOffersRepository works on that single task. Because the
     * provider is unscoped, each consumer gets a new repository object; those objects have the
     * RepositoryDelegate and the task id in common.
     */
    @Provides
    fun provideOffersForCreatorRepository(
        repositoryDelegate: RepositoryDelegate,
        dependencies: OffersForCreatorComponent.Dependencies
    ): TaskOffersRepository = TaskOffersRepository(
        repositoryDelegate = repositoryDelegate,
        taskId = dependencies.initInfo.taskId
    )

    /**
     * Pairs the contacts request with a ToggleSource, named reloadTaskCard, and passes both
     * positionally. The controller uses the combined interactor under the name
     * requestExecutorContactsAndReload.
     */
    @Provides
    fun provideRequestExecutorContactsAndReload(
        requestExecutorContacts: RequestExecutorContacts,
        reloadTaskCard: ToggleSource
    ): RequestExecutorContactsAndReload {
        return RequestExecutorContactsAndReload(requestExecutorContacts, reloadTaskCard)
    }

    /**
     * The controller receives this wrapper as sendChatOpened, while the provider parameter keeps
     * the network interactor's own name.
     */
    @Provides
    fun provideSendChatOpened(
        notifyExecutorChatWasOpened: NotifyExecutorChatWasOpened
    ): NotifyChatOpenedInteractor {
        return NotifyChatOpenedInteractor(notifyExecutorChatWasOpened)
    }

    /**
     * Uses named arguments, so parameter order does not matter here. SendAnalyticsEvent is also
     * injected into the controller. NotificationsEnabledChecker is passed as
     * pushNotificationsManager here and as notificationsManager to the reducer.
     */
    @Provides
    fun provideSendNoOffersOnboardingShowEvent(
        dataLocker: DataLocker,
        repository: TaskOffersRepository,
        sendAnalyticsEvent: SendAnalyticsEvent,
        pushNotificationsManager: NotificationsEnabledChecker
    ): SendNoOffersOnboardingShowEvent {
        return SendNoOffersOnboardingShowEvent(
            dataLocker = dataLocker,
            repository = repository,
            sendAnalyticsEvent = sendAnalyticsEvent,
            pushNotificationsManager = pushNotificationsManager
        )
    }

    /**
     * The write half of the banner pair, taking the same DataLocker and PaymentBannerRepository
     * types as CheckPaymentBannerHidden. The controller receives it directly.
     */
    @Provides
    fun provideSetPaymentBannerHidden(
        dataLocker: DataLocker,
        paymentTypeLaterBannersRepository: PaymentBannerRepository
    ): SetPaymentBannerHidden {
        return SetPaymentBannerHidden(dataLocker, paymentTypeLaterBannersRepository)
    }

    /**
     * Wraps the EventHandler in a JalnoRexTracker. The controller receives the tracker as
     * taskOffersForCreatorAnalytics.
     */
    @Provides
    fun provideTaskOffersForCreatorAnalytics(
        analyticsManager: EventHandler
    ): JalnoRexTracker {
        return JalnoRexTracker(analyticsManager)
    }

    /**
     * Combines the gateway's remote sources with local state: the task repository, DataLocker,
     * settings, init info, RecommendedStateRepository and TaskCardMainRepository. Named arguments
     * map the provider names onto the constructor's own names, for example gateway becomes
     * offersForCreatorGateway and repository becomes offersForCreatorRepository.
     */
    @Provides
    fun provideUpdateOffersForCreator(
        repository: TaskOffersRepository,
        dataLocker: DataLocker,
        gateway: OffersForCreatorGateway,
        userPreference: AppSettings,
        dependencies: OffersForCreatorComponent.Dependencies,
        stateLoadingRepository: RecommendedStateRepository,
        mainRepository: TaskCardMainRepository
    ): UpdateOffersForCreator {
        return UpdateOffersForCreator(
            offersForCreatorGateway = gateway,
            offersForCreatorRepository = repository,
            dataLocker = dataLocker,
            userPreference = userPreference,
            initInfo = dependencies.initInfo,
            stateLoadingRepository = stateLoadingRepository,
            mainRepository = mainRepository
        )
    }

    /**
     * The provider name mentions a loading state, but the return type is
     * RecommendedStateRepository. Its consumers here are the reducer, which takes it as
     * loadingStateRepository, and UpdateOffersForCreator, which takes it as
     * stateLoadingRepository.
     */
    @Provides
    fun provideOffersForCreatorLoadingStateRepository(
        repositoryDelegate: RepositoryDelegate
    ): RecommendedStateRepository {
        return RecommendedStateRepository(repositoryDelegate)
    }

    // Builds a presenter for each fragment; the init info is read from the dependencies at creation time.
    private class OffersForCreatorPresenterFactoryImpl(
        private val reducer: OffersForCreatorReducer,
        private val resourcesManager: ResourceProvider,
        private val dateFormatter: DateFormatter,
        private val dependencies: OffersForCreatorComponent.Dependencies
    ) : OffersForCreatorPresenterFactory {

        /**
         * Each call builds a new presenter, and the fragment is passed as both lifecycleOwner and
         * view. OffersForCreatorFragment must therefore satisfy both parameter types. The reducer,
         * resource provider and formatter are the same instances for every presenter that this
         * factory instance creates.
         */
        override fun create(fragment: OffersForCreatorFragment): OffersForCreatorPresenter {
            return OffersForCreatorPresenter(
                reducer = reducer,
                lifecycleOwner = fragment,
                view = fragment,
                resourcesManager = resourcesManager,
                dateFormatter = dateFormatter,
                initInfo = dependencies.initInfo
            )
        }
    }
}
