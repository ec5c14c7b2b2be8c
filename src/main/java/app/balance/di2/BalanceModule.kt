/*
 * Builds the balance screen's objects from a job and a BalanceRequest that the module holds for
 * its whole lifetime. The gateway wraps the transactions interactor, and the repository wraps a
 * repository delegate. Together with a DataLocker, these two feed the interactors, and the
 * interactors, reducer, tracker and resources then feed the controller. The controller takes the
 * reducer as its updater, while the presenter factory passes a reducer to every presenter it
 * makes, so the controller and the screen meet only through the BalanceReducer each receives. The
 * request reaches only the tracker.
 */
package app.balance.di2

import analytics.core.EventHandler
import app.resources.ResourceProvider
import balance.BalanceRepository
import balance.BalanceSource
import com.zalmefen.balance.BalanceRequest
import com.zalmefen.balanceImpl.main.android.BalanceFragment
import com.zalmefen.balanceImpl.main.data.BalanceCacheRepository
import com.zalmefen.balanceImpl.main.data.BalanceGatewayImpl
import com.zalmefen.balanceImpl.main.interactors.BalanceReducer
import com.zalmefen.balanceImpl.main.interactors.GetBalanceInfo
import com.zalmefen.balanceImpl.main.interactors.GetUserSubscription
import com.zalmefen.balanceImpl.main.interactors.InitBalance
import com.zalmefen.balanceImpl.main.interactors.LoadBalanceTransactions
import com.zalmefen.balanceImpl.main.interactors.UpdateBalance
import com.zalmefen.balanceImpl.main.presentation.BalanceController
import com.zalmefen.balanceImpl.main.presentation.BalancePresenter
import com.zalmefen.balanceImpl.main.presentation.BalancePresenterFactory
import com.zalmefen.balanceImpl.main.presentation.BalanceScreenTracker
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.money.GetTransactions
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import formatting.DateFormatter
import kotlinx.coroutines.Job
import profile.GetCurrentProfile
import profile.ObserveCurrentProfile

/**
 * The job is combined with the IO dispatcher to form the controller's coroutine scope.
 */
class BalanceModule(
    private val job: Job,
    private val request: BalanceRequest
) {

    /**
     * The request is handed to the tracker as is.
     */
    fun provideBalanceAnalytics(
        analyticsManager: EventHandler
    ): BalanceScreenTracker =
        BalanceScreenTracker(
            analyticsManager = analyticsManager,
            request = request
        )

    /**
     * Returns the interface type, so consumers such as LoadBalanceTransactions see only
     * BalanceSource and never the implementation class.
     */
    fun provideBalanceGateway(
        getTransactions: GetTransactions
    ): BalanceSource =
        BalanceGatewayImpl(
            transactionsInteractor = getTransactions
        )

    /**
     * The caching implementation sits behind the BalanceRepository type that every
     * repository-taking provider in this module requests.
     */
    fun provideBalanceRepository(
        repositoryDelegate: RepositoryDelegate
    ): BalanceRepository =
        BalanceCacheRepository(
            repositoryDelegate = repositoryDelegate
        )

    /**
     * Arguments are passed by name, so their order may differ from the parameter list; the reducer
     * becomes the controller's updater, and GetCurrentProfile arrives as currentProfile.
     */
    fun provideBalanceController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: BalanceReducer,
        resourcesManager: ResourceProvider,
        balanceAnalytics: BalanceScreenTracker,
        initBalance: InitBalance,
        getUserSubscription: GetUserSubscription,
        loadBalanceTransactions: LoadBalanceTransactions,
        updateBalance: UpdateBalance,
        getBalanceInfo: GetBalanceInfo,
        getCurrentProfile: GetCurrentProfile
    ): BalanceController =
        BalanceController(
            baseControllerDependencies = baseControllerDependencies,
            defaultCoroutineContext = job + ioCoroutineDispatcher,
            updater = reducer,
            resourcesManager = resourcesManager,
            balanceAnalytics = balanceAnalytics,
            initBalance = initBalance,
            getUserSubscription = getUserSubscription,
            updateBalance = updateBalance,
            loadBalanceTransactions = loadBalanceTransactions,
            getBalanceInfo = getBalanceInfo,
            currentProfile = getCurrentProfile
        )

    /**
     * Takes the same two inputs as InitBalance, UpdateBalance and BalanceReducer: a DataLocker
     * paired with the balance repository.
     */
    fun provideGetBalanceInfo(
        dataLocker: DataLocker,
        repository: BalanceRepository
    ): GetBalanceInfo =
        GetBalanceInfo(
            dataLocker = dataLocker,
            repository = repository
        )

    /**
     * Unlike the other interactors here, it reads nothing from the balance repository and depends
     * only on profile observation.
     */
    fun provideGetUserSubscription(
        observeCurrentProfile: ObserveCurrentProfile
    ): GetUserSubscription =
        GetUserSubscription(
            observeCurrentProfile = observeCurrentProfile
        )

    fun provideInitBalance(
        dataLocker: DataLocker,
        repository: BalanceRepository
    ): InitBalance =
        InitBalance(
            dataLocker = dataLocker,
            repository = repository
        )

    /**
     * The only interactor given the gateway as well as the repository; the DataLocker goes in
     * under the name locker.
     */
    fun provideLoadBalanceTransactions(
        gateway: BalanceSource,
        dataLocker: DataLocker,
        repository: BalanceRepository
    ): LoadBalanceTransactions =
        LoadBalanceTransactions(
            gateway = gateway,
            locker = dataLocker,
            repository = repository
        )

    /**
     * The reducer, date formatter and resource provider are captured once here and shared by every
     * presenter this factory makes.
     */
    fun provideBalancePresenterFactory(
        reducer: BalanceReducer,
        dateFormatter: DateFormatter,
        resourcesManager: ResourceProvider
    ): BalancePresenterFactory =
        object : BalancePresenterFactory {
            // Builds a new presenter on each call, with the fragment serving as both lifecycle
            // owner and view, so BalanceFragment must be usable as both types.
            override fun createPresenter(fragment: BalanceFragment): BalancePresenter =
                BalancePresenter(
                    lifecycleOwner = fragment,
                    reducer = reducer,
                    view = fragment,
                    resourcesManager = resourcesManager,
                    dateFormatter = dateFormatter
                )
        }

    fun provideBalanceReducer(
        dataLocker: DataLocker,
        repository: BalanceRepository
    ): BalanceReducer =
        BalanceReducer(
            dataLocker = dataLocker,
            repository = repository
        )

    fun provideUpdateBalance(
        dataLocker: DataLocker,
        repository: BalanceRepository
    ): UpdateBalance =
        UpdateBalance(
            dataLocker = dataLocker,
            repository = repository
        )
}
