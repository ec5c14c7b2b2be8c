/*
 * Dagger module that wires the ThreeDs screen. It keeps the job, URLs, params and order ID given
 * at construction and passes them into the controller. The controller's coroutine context combines
 * the injected IO dispatcher with that job. The reducer is built over the ThreeDsProvider binding,
 * which this module supplies as a ThreeDsRepository.
 */
package app.threeds

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.tariffsImpl.interactor.ProcessPayment
import com.zalmefen.tariffsImpl.pages.threeDS.interactor.InitThreeDs
import com.zalmefen.tariffsImpl.pages.threeDS.interactor.SetResultReceived
import com.zalmefen.tariffsImpl.pages.threeDS.interactor.ThreeDsReducer
import com.zalmefen.tariffsImpl.pages.threeDS.presentation.ThreeDsController
import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler
import app.resources.ResourceProvider
import threeds.ThreeDsProvider
import app.tariffs.threeds.ThreeDsRepository
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job

@Module
internal class ThreeDsModule(
    private val job: Job,
    private val actionUrl: String,
    private val params: String,
    private val successUrl: String,
    private val failUrl: String,
    private val orderId: Long
) {

    /**
     * The reducer is given both the DataLocker and the ThreeDsProvider binding declared just
     * below.
     */
    @Provides
    fun createReducer(dataLocker: DataLocker, repository: ThreeDsProvider): ThreeDsReducer {
        return ThreeDsReducer(dataLocker, repository)
    }

    /**
     * Binds the ThreeDsProvider interface to ThreeDsRepository, and the reducer provider above
     * consumes that binding.
     */
    @Provides
    fun createRepository(repositoryDelegate: RepositoryDelegate): ThreeDsProvider {
        return ThreeDsRepository(repositoryDelegate)
    }

    @Provides
    fun createController(
        reducer: ThreeDsReducer,
        baseControllerDependencies: BaseControllerDependencies,
        router: TariffsActionHandler,
        processPayment: ProcessPayment,
        resourcesManager: ResourceProvider,
        initThreeDs: InitThreeDs,
        setResultReceived: SetResultReceived,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher
    ): ThreeDsController {
        // Adding the job to the dispatcher makes coroutines started in this context children of
        // that job, so cancelling the job cancels them. The order of arguments must match the
        // controller constructor, because actionUrl, params, successUrl and failUrl are all
        // strings and a swap would still compile.
        return ThreeDsController(
            baseControllerDependencies,
            reducer,
            applicationIoCoroutineDispatcher + job,
            router,
            actionUrl,
            params,
            successUrl,
            failUrl,
            orderId,
            processPayment,
            resourcesManager,
            initThreeDs,
            setResultReceived
        )
    }
}
