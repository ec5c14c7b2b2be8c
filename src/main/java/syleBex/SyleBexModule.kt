/*
 * Dagger module wiring the SyleBex offers screen around the request and coroutine job it is
 * constructed with. The request's taskId fixes which task TaskOffersRepository serves, and the
 * request itself is handed to both the reducer and the controller; the job joins the IO dispatcher
 * to form the controller's coroutine context. The interactors are each built from DataLocker plus
 * that repository and fed into the controller, while the presenter is made later, through a
 * factory, once a fragment is at hand. No provider carries a scope, so Dagger builds a new
 * instance for each place that needs one.
 */
package syleBex

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.network.interactors.solutions.NotifyExecutorChatWasOpened
import com.zalmefen.network.interactors.solutions.NotifyExecutorPhoneWasOpened
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.taskCardImpl.pages.offers.syleBex.android.SyleBexFragment
import com.zalmefen.taskCardImpl.pages.offers.syleBex.interactors.SyleBexReducer
import com.zalmefen.taskCardImpl.pages.offers.syleBex.navigation.SyleBexRequest
import com.zalmefen.taskCardImpl.pages.offers.syleBex.presentation.SyleBexController
import com.zalmefen.taskCardImpl.pages.offers.syleBex.presentation.SyleBexPresenter
import com.zalmefen.taskCardImpl.pages.offers.syleBex.presentation.SyleBexPresenterFactory
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetDraneZaInfo
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetExecutorAnalyticsInfo
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetExecutorPhoneInfo
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetOfferInfoById
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.NotifyChatOpenedInteractor
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.NotifyExecutorPhoneWasOpenedAndSave
import dagger.Module
import dagger.Provides
import app.resources.ResourceProvider
import app.prefs.AppSettings
import analytics.core.EventHandler
import deeplink.AnalyticsTracker
import formatting.DateFormatter
import jalnoRex.JalnoRexTracker
import kotlinx.coroutines.Job

/**
 * request and job are supplied by whoever creates the module, and every provider below that uses
 * them shares these same two objects.
 */
@Module
class SyleBexModule(
    private val request: SyleBexRequest,
    private val job: Job,
) {


    /**
     * Adding the job to the dispatcher yields a context that runs on the IO pool and makes
     * coroutines launched in it children of this module's job, so cancelling that job stops them.
     */
    @Provides
    fun provideController(
        baseControllerDependencies: BaseControllerDependencies,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: SyleBexReducer,
        resourcesManager: ResourceProvider,
        getDraneZaInfo: GetDraneZaInfo,
        notifyExecutorPhoneWasOpenedAndSave: NotifyExecutorPhoneWasOpenedAndSave,
        taskOffersForCreatorAnalytics: JalnoRexTracker,
        getExecutorPhoneInfo: GetExecutorPhoneInfo,
        getExecutorAnalyticsInfo: GetExecutorAnalyticsInfo,
        sendChatOpened: NotifyChatOpenedInteractor,
        getOfferInfoById: GetOfferInfoById,
        userPreference: AppSettings,
        analyticsManager: EventHandler,
        deepLinkManager: AnalyticsTracker,
    ): SyleBexController =
        SyleBexController(
            baseControllerDependencies = baseControllerDependencies,
            defaultCoroutineContext = applicationIoCoroutineDispatcher + this.job,
            updater = reducer,
            request = this.request,
            resourcesManager = resourcesManager,
            draneZaInfo = getDraneZaInfo,
            notifyExecutorPhoneOpened = notifyExecutorPhoneWasOpenedAndSave,
            taskOffersForCreatorAnalytics = taskOffersForCreatorAnalytics,
            executorPhoneInfo = getExecutorPhoneInfo,
            executorAnalyticsInfo = getExecutorAnalyticsInfo,
            sendChatOpened = sendChatOpened,
            offerInfoById = getOfferInfoById,
            userPreference = userPreference,
            analyticsManager = analyticsManager,
            deepLinkManager = deepLinkManager
        )

    /**
     * Returns a factory rather than a presenter because the presenter needs the fragment, which
     * Dagger does not provide; the fragment passes itself in and serves as both lifecycle owner
     * and view.
     */
    @Provides
    fun provideControllerFactory(
        reducer: SyleBexReducer,
        resourcesManager: ResourceProvider,
        dateFormatter: DateFormatter,
        serverUrlResolver: ServerUrlResolver,
    ): SyleBexPresenterFactory =
        object : SyleBexPresenterFactory {
            override fun createPresenter(fragment: SyleBexFragment): SyleBexPresenter =
                SyleBexPresenter(
                    reducer = reducer,
                    lifecycleOwner = fragment,
                    view = fragment,
                    resourcesManager = resourcesManager,
                    dateFormatter = dateFormatter,
                    serverUrlResolver = serverUrlResolver
                )
        }

    /**
     * The reducer gets the same request object as the controller, plus DataLocker and the task
     * repository.
     */
    @Provides
    fun provideReducer(
        dataLocker: DataLocker,
        repository: TaskOffersRepository,
        resourcesManager: ResourceProvider,
    ): SyleBexReducer =
        SyleBexReducer(
            dataLocker = dataLocker,
            repository = repository,
            request = this.request,
            resourcesManager = resourcesManager
        )

    /**
     * Built from the network notifier plus DataLocker and the repository, unlike
     * NotifyChatOpenedInteractor, which gets only its notifier.
     */
    @Provides
    fun provideNotifyExecutorPhoneWasOpenedAndSave(
        notifyExecutorPhoneWasOpened: NotifyExecutorPhoneWasOpened,
        dataLocker: DataLocker,
        repository: TaskOffersRepository
    ): NotifyExecutorPhoneWasOpenedAndSave =
        NotifyExecutorPhoneWasOpenedAndSave(
            notifyExecutorPhoneWasOpened = notifyExecutorPhoneWasOpened,
            dataLocker = dataLocker,
            repository = repository
        )

    /**
     * This and the three providers below all take DataLocker and TaskOffersRepository; only the
     * constructor parameter names differ.
     */
    @Provides
    fun provideGetOfferInfoById(
        dataLocker: DataLocker,
        repository: TaskOffersRepository
    ): GetOfferInfoById =
        GetOfferInfoById(dataLocker = dataLocker, offerRepository = repository)

    @Provides
    fun provideGetDraneZaInfo(
        dataLocker: DataLocker,
        repository: TaskOffersRepository
    ): GetDraneZaInfo =
        GetDraneZaInfo(locker = dataLocker, repository = repository)

    @Provides
    fun provideGetExecutorPhoneInfo(
        dataLocker: DataLocker,
        repository: TaskOffersRepository
    ): GetExecutorPhoneInfo =
        GetExecutorPhoneInfo(locker = dataLocker, repository = repository)

    @Provides
    fun provideGetExecutorAnalyticsInfo(
        dataLocker: DataLocker,
        repository: TaskOffersRepository
    ): GetExecutorAnalyticsInfo =
        GetExecutorAnalyticsInfo(locker = dataLocker, repository = repository)

    /**
     * Takes only the chat notifier, with no DataLocker or repository.
     */
    @Provides
    fun provideSendChatOpened(
        notifyExecutorChatWasOpened: NotifyExecutorChatWasOpened
    ): NotifyChatOpenedInteractor =
        NotifyChatOpenedInteractor(notifyExecutorChatWasOpened)

    /**
     * Builds the tracker over the EventHandler, which the controller also receives directly as
     * analyticsManager.
     */
    @Provides
    fun provideTaskOffersForCreatorAnalytics(
        analyticsManager: EventHandler
    ): JalnoRexTracker =
        JalnoRexTracker(analyticsManager)

    /**
     * taskId is taken from the request at construction, so every repository this module builds
     * serves the same task.
     */
    @Provides
    fun provideRepository(
        repositoryDelegate: RepositoryDelegate
    ): TaskOffersRepository =
        TaskOffersRepository(
            repositoryDelegate = repositoryDelegate,
            taskId = this.request.taskId
        )
}
