/*
 * Provides the bindings for the cash-executor choosing screen. The module is instantiated with the
 * screen's Job and request, so each component gets its own, and the request reaches the gateway,
 * the controller and every presenter. A repository over RepositoryDelegate feeds the reducer and
 * the two DataLocker-based interactors, and the controller gathers them with analytics, the
 * PrinoRio wrapper and a Job-bound IO context.
 */
package app.draneza.di

import analytics.core.EventHandler
import app.draneZa.analytics.DraneZaAnalytics
import app.insurance.ChooseCashExecutor
import app.insurance.ChooseCashRepository
import app.resources.ResourceProvider
import com.zalmefen.draneZa.ChooseCashExecutorRequest
import com.zalmefen.draneZaImpl.chooseCashExecutor.android.ChooseCashExecutorFragment
import com.zalmefen.draneZaImpl.chooseCashExecutor.data.ChooseCashExecutorGatewayImpl
import com.zalmefen.draneZaImpl.chooseCashExecutor.data.ChooseCashExecutorRepositoryImpl
import com.zalmefen.draneZaImpl.chooseCashExecutor.interactors.ChooseCashExecutorReducer
import com.zalmefen.draneZaImpl.chooseCashExecutor.interactors.GetHasInsurance
import com.zalmefen.draneZaImpl.chooseCashExecutor.interactors.InitChooseCashExecutor
import com.zalmefen.draneZaImpl.chooseCashExecutor.interactors.PrinoRio
import com.zalmefen.draneZaImpl.chooseCashExecutor.presentation.ChooseCashExecutorController
import com.zalmefen.draneZaImpl.chooseCashExecutor.presentation.ChooseCashExecutorPresenter
import com.zalmefen.draneZaImpl.chooseCashExecutor.presentation.ChooseCashExecutorPresenterFactory
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.solutions.DraneZa
import com.zalmefen.network.interactors.tasks.GetTask
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job

/**
 * Holds per-screen state that the provider methods below close over, so a different job or request
 * needs a new module instance.
 */
@Module
class ChooseCashExecutorModule(
    private val job: Job,
    private val request: ChooseCashExecutorRequest,
) {

    @Provides
    fun provideRepository(repositoryDelegate: RepositoryDelegate): ChooseCashRepository = ChooseCashExecutorRepositoryImpl(repositoryDelegate)

    @Provides
    fun provideReducer(
        dataLocker: DataLocker,
        repository: ChooseCashRepository,
    ): ChooseCashExecutorReducer = ChooseCashExecutorReducer(dataLocker, repository)

    /**
     * Combines the network GetTask interactor with the module's request; InitChooseCashExecutor
     * consumes it through the ChooseCashExecutor type.
     */
    @Provides
    fun provideGateway(getTask: GetTask): ChooseCashExecutor = ChooseCashExecutorGatewayImpl(getTask, request)

    /**
     * Adapts the shared EventHandler into the screen's analytics object, which is handed to the
     * controller.
     */
    @Provides
    fun provideAnalytics(analyticsManager: EventHandler): DraneZaAnalytics = DraneZaAnalytics(analyticsManager)

    /**
     * Wraps the network DraneZa interactor for the controller.
     */
    @Provides
    fun providePrinoRio(
        draneZa: DraneZa,
    ): PrinoRio = PrinoRio(draneZa)

    @Provides
    fun provideInitChooseCashExecutor(
        dataLocker: DataLocker,
        repository: ChooseCashRepository,
        gateway: ChooseCashExecutor,
    ): InitChooseCashExecutor = InitChooseCashExecutor(dataLocker, repository, gateway)

    /**
     * Reads through the DataLocker and the repository, as the reducer does, and is passed only to
     * the controller.
     */
    @Provides
    fun provideGetHasInsurance(
        dataLocker: DataLocker,
        repository: ChooseCashRepository,
    ): GetHasInsurance = GetHasInsurance(dataLocker, repository)

    /**
     * The controller gets the module's Job plus the IO dispatcher as one coroutine context, so its
     * coroutines run on the cached thread pool and stop when that Job is cancelled; it also
     * receives the request itself.
     */
    @Provides
    fun provideController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: ChooseCashExecutorReducer,
        resourcesManager: ResourceProvider,
        draneZaAnalytics: DraneZaAnalytics,
        prinoRio: PrinoRio,
        initChooseCashExecutor: InitChooseCashExecutor,
        getHasInsurance: GetHasInsurance,
    ): ChooseCashExecutorController = ChooseCashExecutorController(
        baseControllerDependencies,
        job + ioCoroutineDispatcher,
        reducer,
        resourcesManager,
        request,
        draneZaAnalytics,
        prinoRio,
        initChooseCashExecutor,
        getHasInsurance,
    )

    /**
     * Each createPresenter call builds a new presenter from the given fragment, which fills two
     * constructor slots, together with the reducer, the module's request and the resource
     * provider.
     */
    @Provides
    fun providePresentationFactory(
        reducer: ChooseCashExecutorReducer,
        resourcesManager: ResourceProvider,
    ): ChooseCashExecutorPresenterFactory = object : ChooseCashExecutorPresenterFactory {
        override fun createPresenter(fragment: ChooseCashExecutorFragment): ChooseCashExecutorPresenter = ChooseCashExecutorPresenter(
            fragment,
            reducer,
            fragment,
            request,
            resourcesManager,
        )
    }
}
