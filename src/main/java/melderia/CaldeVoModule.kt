/*
 * A Dagger module that wires up the CaldeVo payment screen. It takes two values through its
 * constructor, the coroutine Job and the DraneZaViaVariantsPaymentRequest, and the rest come from
 * the graph. A PaymentRepository built from RepositoryDelegate is paired with DataLocker to build
 * the reducer and the GetCurrentCard, GetOffer, ChangeCaldeVo and InitCaldeVoEntity interactors.
 * The controller combines those interactors with the reducer, analytics and the constructor
 * values. The presenter factory binds the reducer to a fragment once that fragment exists.
 */
package melderia

import com.zalmefen.draneZa.DraneZaViaVariantsPaymentRequest
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.android.CaldeVoFragment
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.interactors.ChangeCaldeVo
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.interactors.GetCurrentCard
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.interactors.GetOffer
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.interactors.InitCaldeVoEntity
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.interactors.CaldeVoReducer
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.presentation.CaldeVoController
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.presentation.CaldeVoPresenter
import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.presentation.CaldeVoPresenterFactory
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.config.GetCards
import com.zalmefen.network.interactors.tasks.GetEscrowTerms
import com.zalmefen.network.interactors.tasks.GetTask
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import analytics.core.EventHandler
import app.data.results.EscrowConfigLoader
import app.resources.ResourceProvider
import app.draneZa.analytics.DraneZaAnalytics
import dagger.Module
import dagger.Provides
import featuring.FeaturingManager
import kotlinx.coroutines.Job
import paymentrepository.PaymentRepository

/**
 * Module for providing dependencies to CaldeVo
 */
@Module
class CaldeVoModule(
    private val job: Job,
    private val request: DraneZaViaVariantsPaymentRequest,
) {
    /**
     * The reducer and the resource provider are captured when the factory is built. A presenter
     * can then be made later from the fragment alone.
     */
    @Provides
    fun providePresenter(
        reducer: CaldeVoReducer,
        resourcesManager: ResourceProvider
    ) = object : CaldeVoPresenterFactory {
        // The fragment is passed as both lifecycleOwner and view. Each create call returns a new
        // presenter tied to that fragment.
        override fun create(fragment: CaldeVoFragment) = CaldeVoPresenter(
            reducer = reducer,
            lifecycleOwner = fragment,
            view = fragment,
            resourcesManager = resourcesManager
        )
    }

    /**
     * The controller receives the reducer under the name updater. Its default coroutine context is
     * the cached-thread-pool dispatcher plus the module's job. Coroutines started in that context
     * become children of the job, so cancelling the job stops them. The request from the module
     * constructor is the one the controller receives.
     */
    @Provides
    fun provideCaldeVoController(
        baseControllerDependencies: BaseControllerDependencies,
        resourcesManager: ResourceProvider,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: CaldeVoReducer,
        initCaldeVoEntity: InitCaldeVoEntity,
        getOffer: GetOffer,
        getCurrentCard: GetCurrentCard,
        changeCaldeVo: ChangeCaldeVo,
        draneZaAnalytics: DraneZaAnalytics
    ) = CaldeVoController(
        baseControllerDependencies = baseControllerDependencies,
        defaultCoroutineContext = ioCoroutineDispatcher + job,
        updater = reducer,
        resourcesManager = resourcesManager,
        initCaldeVoEntity = initCaldeVoEntity,
        draneZaViaVariantsPaymentRequest = request,
        getOffer = getOffer,
        getCurrentCard = getCurrentCard,
        changeCaldeVo = changeCaldeVo,
        draneZaAnalytics = draneZaAnalytics,
    )

    /**
     * The reducer takes the repository under the name caldeVoRepository, while the interactors
     * below take it as repository.
     */
    @Provides
    fun provideReducer(
        dataLocker: DataLocker,
        caldeVoRepository: PaymentRepository
    ) = CaldeVoReducer(
        dataLocker = dataLocker,
        caldeVoRepository = caldeVoRepository
    )

    /**
     * This interactor, GetOffer and ChangeCaldeVo below are each built from the same two inputs,
     * DataLocker and PaymentRepository, with named arguments locker and repository.
     */
    @Provides
    fun provideGetCurrentCard(
        caldeVoRepository: PaymentRepository,
        dataLocker: DataLocker,
    ) = GetCurrentCard(
        locker = dataLocker,
        repository = caldeVoRepository
    )

    /**
     * Its arguments are declared in the order repository, then locker. The named arguments make
     * that order irrelevant.
     */
    @Provides
    fun provideGetOffer(
        repository: PaymentRepository,
        dataLocker: DataLocker
    ) = GetOffer(
        locker = dataLocker,
        repository = repository
    )

    /**
     * Its dependencies are the same pair as GetOffer and GetCurrentCard.
     */
    @Provides
    fun provideChangeCaldeVo(
        dataLocker: DataLocker,
        repository: PaymentRepository
    ) = ChangeCaldeVo(
        locker = dataLocker,
        repository = repository
    )

    /**
     * This is the only PaymentRepository binding in the module. Every consumer above that asks for
     * a PaymentRepository is served here.
     */
    @Provides
    fun provideRepository(
        repositoryDelegate: RepositoryDelegate
    ) = PaymentRepository(repositoryDelegate = repositoryDelegate)

    /**
     * Besides the locker and the repository, the entity setup pulls in escrow config, task, cards,
     * feature flags and escrow terms. EscrowConfigLoader is passed under the name getEscrowConfig.
     */
    @Provides
    fun provideInitCaldeVoEntity(
        dataLocker: DataLocker,
        repository: PaymentRepository,
        getEscrowConfig: EscrowConfigLoader,
        getTask: GetTask,
        getCards: GetCards,
        featuringManager: FeaturingManager,
        getEscrowTerms: GetEscrowTerms
    ) = InitCaldeVoEntity(
        dataLocker = dataLocker,
        repository = repository,
        getEscrowConfig = getEscrowConfig,
        getTask = getTask,
        getCards = getCards,
        featuringManager = featuringManager,
        getEscrowTerms = getEscrowTerms
    )

    /**
     * Wraps the EventHandler for the controller's analytics calls.
     */
    @Provides
    fun provideAnalytics(
        analyticsManager: EventHandler
    ) = DraneZaAnalytics(analyticsManager)
}
