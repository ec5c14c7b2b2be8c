/*
 * Builds the notifications screen's objects through plain provider methods. A repository over a
 * RepositoryDelegate and a gateway over the network interactors and socket source feed the
 * interactors, and those feed the controller, while the presenter factory ties a fragment to the
 * reducer. Interactors that only read or rewrite state get a DataLocker and the repository, and
 * those that load or mark notifications also get the gateway. The unread-count observer gets only
 * the gateway. The job and request given at construction reach only the controller, so every
 * controller this module builds shares them.
 */
package notifications.di

import app.notifications.domain.NotificationsDataSource
import app.notifications.domain.NotificationsRepository
import app.prefs.AppSettings
import app.resources.ResourceProvider
import analytics.core.EventHandler
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.chat.GetNewNotificationsNumber
import com.zalmefen.network.interactors.notifications.GetNotificationsList
import com.zalmefen.network.interactors.notifications.MarkAllNotificationsAsVisited
import com.zalmefen.network.interactors.notifications.MarkSingleNotificationAsVisited
import com.zalmefen.network.interactors.users.SendActivationEmail
import com.zalmefen.notifications.NotificationsRequest
import com.zalmefen.notificationsImpl.android.NotificationsFragment
import com.zalmefen.notificationsImpl.data.NotificationsGatewayImpl
import com.zalmefen.notificationsImpl.data.NotificationsRepositoryImpl
import com.zalmefen.notificationsImpl.interactors.CheckIfNeedLoadMoreNotifications
import com.zalmefen.notificationsImpl.interactors.GetNotificationsInfo
import com.zalmefen.notificationsImpl.interactors.InitNotifications
import com.zalmefen.notificationsImpl.interactors.LoadAndUpdateNotifications
import com.zalmefen.notificationsImpl.interactors.LoadMoreNotifications
import com.zalmefen.notificationsImpl.interactors.MarkAllNotificationsRead
import com.zalmefen.notificationsImpl.interactors.MarkNotificationRead
import com.zalmefen.notificationsImpl.interactors.NotificationsReducer
import com.zalmefen.notificationsImpl.interactors.ObserveUnreadNotificationsNumber
import com.zalmefen.notificationsImpl.interactors.ObserveUnverifiedEmail
import com.zalmefen.notificationsImpl.interactors.ReloadNotifications
import com.zalmefen.notificationsImpl.interactors.UpdateNotifications
import com.zalmefen.notificationsImpl.presentation.NotificationsController
import com.zalmefen.notificationsImpl.presentation.NotificationsPresenter
import com.zalmefen.notificationsImpl.presentation.NotificationsPresenterFactory
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.os.NotificationsEnabledChecker
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.socketIo.SocketEventSource
import formatting.DateFormatter
import featuring.FeaturingManager
import kotlinx.coroutines.Job
import profile.GetCurrentProfile
import profile.ObserveCurrentProfile

/**
 * Holds the Job that bounds the controller's coroutine context and the NotificationsRequest handed
 * to the controller; no other provider here uses either.
 */
class NotificationsModule(private val job: Job, private val request: NotificationsRequest) {
    /**
     * Builds the interactor that decides whether another page of notifications is needed; it gets
     * only the lock and repository, no gateway.
     */
    fun checkIfNeedLoadMoreNotifications(
        dataLocker: DataLocker,
        repository: NotificationsRepository
    ) = CheckIfNeedLoadMoreNotifications(dataLocker, repository)

    /**
     * Assembles the controller from the reducer, each notification interactor and the profile,
     * email and analytics helpers. The arguments below follow the controller's constructor, not
     * this parameter list, so the request and the job-bound context are inserted where that
     * constructor expects them.
     */
    fun provideNotificationsController(
        userPreference: AppSettings,
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: NotificationsReducer,
        initNotifications: InitNotifications,
        observeUnverifiedEmail: ObserveUnverifiedEmail,
        updateNotifications: UpdateNotifications,
        sendActivationEmail: SendActivationEmail,
        getNotificationsInfo: GetNotificationsInfo,
        observeUnreadNotificationsNumber: ObserveUnreadNotificationsNumber,
        reloadNotifications: ReloadNotifications,
        loadAndUpdateNotifications: LoadAndUpdateNotifications,
        loadMoreNotifications: LoadMoreNotifications,
        markAllNotificationsRead: MarkAllNotificationsRead,
        markNotificationRead: MarkNotificationRead,
        checkIfNeedLoadMoreNotifications: CheckIfNeedLoadMoreNotifications,
        getCurrentProfile: GetCurrentProfile,
        analyticsManager: EventHandler
    ): NotificationsController =
        NotificationsController(
            baseControllerDependencies,
            // The controller runs on the IO dispatcher, bound to the module's job
            ioCoroutineDispatcher + job,
            reducer,
            request,
            userPreference,
            initNotifications,
            updateNotifications,
            observeUnverifiedEmail,
            sendActivationEmail,
            observeUnreadNotificationsNumber,
            getNotificationsInfo,
            reloadNotifications,
            loadAndUpdateNotifications,
            loadMoreNotifications,
            markAllNotificationsRead,
            markNotificationRead,
            checkIfNeedLoadMoreNotifications,
            getCurrentProfile,
            analyticsManager
        )

    /**
     * Builds the data source used by the loading, reloading and marking interactors.
     * markSingleNotificationAsVisited moves to the front because the implementation's constructor
     * takes it first, so reordering either list must keep the two in step.
     */
    fun provideNotificationsGateway(
        socketIoManager: SocketEventSource,
        getNewNotificationsNumber: GetNewNotificationsNumber,
        getNotificationsList: GetNotificationsList,
        markAllNotificationsAsVisited: MarkAllNotificationsAsVisited,
        markSingleNotificationAsVisited: MarkSingleNotificationAsVisited,
        featuringManager: FeaturingManager
    ): NotificationsDataSource = NotificationsGatewayImpl(
        markSingleNotificationAsVisited,
        socketIoManager,
        getNewNotificationsNumber,
        getNotificationsList,
        markAllNotificationsAsVisited,
        featuringManager
    )

    /**
     * This interactor and InitNotifications take only the lock and repository, so neither can
     * reach the gateway directly.
     */
    fun provideGetNotificationsInfo(
        dataLocker: DataLocker,
        repository: NotificationsRepository
    ) = GetNotificationsInfo(dataLocker, repository)

    fun provideInitNotifications(
        dataLocker: DataLocker,
        repository: NotificationsRepository
    ) = InitNotifications(dataLocker, repository)

    /**
     * Loading, paging, reloading and both marking interactors also take the gateway, so they are
     * the ones that reach the wrapped network interactors.
     */
    fun provideLoadAndUpdateNotifications(
        dataLocker: DataLocker,
        repository: NotificationsRepository,
        gateway: NotificationsDataSource
    ) = LoadAndUpdateNotifications(dataLocker, repository, gateway)

    fun provideLoadMoreNotifications(
        dataLocker: DataLocker,
        repository: NotificationsRepository,
        gateway: NotificationsDataSource
    ) = LoadMoreNotifications(dataLocker, repository, gateway)

    fun provideMarkAllNotificationsRead(
        dataLocker: DataLocker,
        repository: NotificationsRepository,
        gateway: NotificationsDataSource
    ) = MarkAllNotificationsRead(dataLocker, repository, gateway)

    fun provideMarkNotificationRead(
        dataLocker: DataLocker,
        repository: NotificationsRepository,
        gateway: NotificationsDataSource
    ) = MarkNotificationRead(dataLocker, repository, gateway)

    /**
     * The unread counter depends on the gateway alone, which carries the socket event source and
     * the new-notifications count request.
     */
    fun provideObserveUnreadNotificationsNumber(gateway: NotificationsDataSource) =
        ObserveUnreadNotificationsNumber(gateway)

    /**
     * Email verification state comes from the current profile stream, not from the notifications
     * repository.
     */
    fun provideObserveUnverifiedEmail(observeCurrentProfile: ObserveCurrentProfile) =
        ObserveUnverifiedEmail(observeCurrentProfile)

    /**
     * The anonymous factory captures one reducer, resource provider and formatter, so every
     * presenter it creates shares them.
     */
    fun provideNotificationsViewFactory(
        reducer: NotificationsReducer,
        resourcesManager: ResourceProvider,
        dateFormatter: DateFormatter
    ): NotificationsPresenterFactory = object : NotificationsPresenterFactory {
        // The fragment fills two separate constructor slots of NotificationsPresenter, so it must
        // satisfy both types the presenter expects there.
        override fun create(fragment: NotificationsFragment) = NotificationsPresenter(
            fragment, reducer, fragment, resourcesManager, dateFormatter
        )
    }

    /**
     * Besides the lock and repository, the reducer reads app settings and whether push
     * notifications are enabled.
     */
    fun provideNotificationsReducer(
        dataLocker: DataLocker,
        repository: NotificationsRepository,
        userPreference: AppSettings,
        pushNotificationsManager: NotificationsEnabledChecker
    ) = NotificationsReducer(dataLocker, repository, userPreference, pushNotificationsManager)

    fun provideReloadNotifications(
        dataLocker: DataLocker,
        repository: NotificationsRepository,
        gateway: NotificationsDataSource
    ) = ReloadNotifications(dataLocker, repository, gateway)

    /**
     * The reducer and each interactor see the repository only through the NotificationsRepository
     * interface; the implementation wraps the shared RepositoryDelegate.
     */
    fun provideNotificationsRepository(repositoryDelegate: RepositoryDelegate): NotificationsRepository =
        NotificationsRepositoryImpl(repositoryDelegate)

    /**
     * Like the info and init interactors, updating works only against the lock and repository.
     */
    fun provideUpdateNotifications(dataLocker: DataLocker, repository: NotificationsRepository) =
        UpdateNotifications(dataLocker, repository)
}
