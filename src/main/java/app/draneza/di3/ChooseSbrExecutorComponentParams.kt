/*
 * Builds the objects of the safe-deal executor screen's graph, one provide method per object, each
 * from the dependencies it is handed. The component decides how often each method runs. The
 * repository comes first and is passed on to the reducer and to every interactor, so within one
 * component they all hold the same repository. The controller gathers the reducer, the
 * interactors, the analytics, the resources and this module's request. The presenter factory
 * closes over the same reducer, so the screen and the controller meet at that one reducer.
 */
package app.draneza.di3

import analytics.core.EventHandler
import app.data.results.EscrowConfigLoader
import app.draneZa.analytics.DraneZaAnalytics
import app.resources.ResourceProvider
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.draneZa.ChooseSbrExecutorRequest
import com.zalmefen.draneZaImpl.chooseSbrExecutor.android.ChooseSbrExecutorFragment
import com.zalmefen.draneZaImpl.chooseSbrExecutor.data.ChooseSbrExecutorCacheRepository
import com.zalmefen.draneZaImpl.chooseSbrExecutor.data.ChooseSbrExecutorGatewayImpl
import com.zalmefen.draneZaImpl.chooseSbrExecutor.interactors.ChangeChooseSbrExecutor
import com.zalmefen.draneZaImpl.chooseSbrExecutor.interactors.ChooseSbrExecutorReducer
import com.zalmefen.draneZaImpl.chooseSbrExecutor.interactors.GetCurrentCard
import com.zalmefen.draneZaImpl.chooseSbrExecutor.interactors.GetOffer
import com.zalmefen.draneZaImpl.chooseSbrExecutor.interactors.InitChooseSbrExecutor
import com.zalmefen.draneZaImpl.chooseSbrExecutor.presentation.ChooseSbrExecutorController
import com.zalmefen.draneZaImpl.chooseSbrExecutor.presentation.ChooseSbrExecutorPresenter
import com.zalmefen.draneZaImpl.chooseSbrExecutor.presentation.ChooseSbrExecutorPresenterFactory
import com.zalmefen.network.interactors.config.GetCards
import com.zalmefen.network.interactors.tasks.GetEscrowTerms
import com.zalmefen.network.interactors.tasks.GetTask
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import featuring.FeaturingManager
import kotlinx.coroutines.Job
import sbrexecutor.ChooseSbrExecutorGateway
import sbrexecutor.ChooseSbrExecutorRepository

/**
 * The safe-deal executor screen's module: scope ends the controller's coroutines with the view
 * model, request is the offer the screen shows.
 */
internal class ChooseSbrExecutorComponentParams(
    private val scope: Job,
    private val request: ChooseSbrExecutorRequest
) {

    /**
     * Each call wraps the delegate in a new cache repository. Sharing comes only from the
     * component, which memoizes this method's result.
     */
    fun provideRepository(repositoryDelegate: RepositoryDelegate): ChooseSbrExecutorRepository =
        ChooseSbrExecutorCacheRepository(repositoryDelegate)

    /**
     * The repository passed here must be the one the interactors get, or the reducer and the
     * interactors would see different stores.
     */
    fun provideReducer(locker: DataLocker, repository: ChooseSbrExecutorRepository): ChooseSbrExecutorReducer =
        ChooseSbrExecutorReducer(locker, repository)

    /**
     * The implementation's constructor takes getEscrowTerms before featuringManager, the reverse
     * of this method's parameter order. Reordering either list needs care, because a mix-up of two
     * types would fail to compile, but a reorder of same-typed parameters would not.
     */
    fun provideChooseSbrExecutorGateway(
        escrowConfigLoader: EscrowConfigLoader,
        getCards: GetCards,
        getTask: GetTask,
        featuringManager: FeaturingManager,
        getEscrowTerms: GetEscrowTerms
    ): ChooseSbrExecutorGateway =
        ChooseSbrExecutorGatewayImpl(escrowConfigLoader, getCards, getTask, getEscrowTerms, featuringManager)

    /**
     * Takes the gateway as well as the repository. It is the only interactor here that reaches the
     * gateway's loaders.
     */
    fun provideInitChooseSbrExecutor(
        locker: DataLocker,
        repository: ChooseSbrExecutorRepository,
        gateway: ChooseSbrExecutorGateway
    ) = InitChooseSbrExecutor(locker, repository, gateway)

    /**
     * The parameters come in as (repository, locker), but GetOffer takes (locker, repository).
     */
    fun provideGetOffer(repository: ChooseSbrExecutorRepository, locker: DataLocker) = GetOffer(locker, repository)

    fun provideGetCurrentCard(repository: ChooseSbrExecutorRepository, locker: DataLocker) = GetCurrentCard(locker, repository)

    /**
     * stateStore is the same repository type the other interactors receive under the name
     * repository.
     */
    fun provideChangeChooseSbrExecutor(locker: DataLocker, stateStore: ChooseSbrExecutorRepository) =
        ChangeChooseSbrExecutor(locker, stateStore)

    fun provideDraneZaAnalytics(eventHandler: EventHandler) = DraneZaAnalytics(eventHandler)

    /**
     * os and the module's scope are combined with + into the one context the controller receives,
     * so the controller gets both the dispatcher and the scope job together.
     */
    fun provideChooseSbrExecutorController(
        controllerDependencies: BaseControllerDependencies,
        initChooseSbrExecutor: InitChooseSbrExecutor,
        getOffer: GetOffer,
        resource: ResourceProvider,
        getCurrentCard: GetCurrentCard,
        analytics: DraneZaAnalytics,
        changeChooseSbrExecutor: ChangeChooseSbrExecutor,
        os: CachedThreadPoolDispatcher,
        reducer: ChooseSbrExecutorReducer
    ) = ChooseSbrExecutorController(
        reducer,
        controllerDependencies,
        os + scope,
        resource,
        initChooseSbrExecutor,
        request,
        getOffer,
        getCurrentCard,
        analytics,
        changeChooseSbrExecutor
    )

    /** Each presenter watches the graph's one reducer for the fragment it is made for. */
    fun provideChooseSbrExecutorPresenterFactory(
        reducer: ChooseSbrExecutorReducer,
        resource: ResourceProvider
    ): ChooseSbrExecutorPresenterFactory = object : ChooseSbrExecutorPresenterFactory {
        // The fragment is passed twice, filling two of the presenter's parameters. The reducer and
        // resource come from this factory's closure, so every presenter made from one factory
        // watches the same reducer.
        override fun createPresenter(fragment: ChooseSbrExecutorFragment) =
            ChooseSbrExecutorPresenter(reducer, fragment, fragment, resource)
    }
}
