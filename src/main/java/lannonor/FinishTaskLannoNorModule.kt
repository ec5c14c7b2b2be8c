/*
 * Provides the uncompleted-task score page's controller, reducer and presenter factory. The
 * reducer is built from a DataLocker and an uncompleted-task repository, and the factory passes
 * that reducer into every presenter it creates. The controller gets the I/O dispatcher combined
 * with the module's Job. It also gets interactors for reading and updating the uncompleted task,
 * the request, analytics and a FinishTaskUncompletedRepository.
 */
package lannonor

import analytics.core.EventHandler
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.pelvaLio.FinishTaskUncompletedRequest
import com.zalmefen.pelvaLioImpl.uncompleted.main.interactors.GetFinishTaskUncompleted
import com.zalmefen.pelvaLioImpl.uncompleted.main.interactors.UpdateFinishTaskUncompleted
import com.zalmefen.pelvaLioImpl.uncompleted.pages.score.android.FinishTaskLannoNorFragment
import com.zalmefen.pelvaLioImpl.uncompleted.pages.score.interactors.FinishTaskLannoNorReducer
import com.zalmefen.pelvaLioImpl.uncompleted.pages.score.presentation.FinishTaskLannoNorController
import com.zalmefen.pelvaLioImpl.uncompleted.pages.score.presentation.FinishTaskLannoNorPresenter
import com.zalmefen.pelvaLioImpl.uncompleted.pages.score.presentation.FinishTaskLannoNorPresenterFactory
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import vellario.UncompletedFinishTaskRepository
import finishtaskcontract.FinishTaskUncompletedRepository
import kotlinx.coroutines.Job

/**
 * The job is merged into the controller's dispatcher context, which ties that context's coroutines
 * to this Job's lifetime.
 */
class FinishTaskLannoNorModule(private val job: Job) {

    /**
     * Forwards every argument positionally, in the order declared here, so any change to the
     * controller's constructor order must be mirrored in this call.
     */
    fun provideController(
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: FinishTaskLannoNorReducer,
        baseControllerDependencies: BaseControllerDependencies,
        updateFinishTaskUncompleted: UpdateFinishTaskUncompleted,
        router: FinishTaskUncompletedRepository,
        analyticsManager: EventHandler,
        request: FinishTaskUncompletedRequest,
        getFinishTaskUncompleted: GetFinishTaskUncompleted
    ): FinishTaskLannoNorController =
        FinishTaskLannoNorController(
            applicationIoCoroutineDispatcher + job,
            reducer,
            baseControllerDependencies,
            updateFinishTaskUncompleted,
            router,
            analyticsManager,
            request,
            getFinishTaskUncompleted
        )

    fun provideFactory(reducer: FinishTaskLannoNorReducer): FinishTaskLannoNorPresenterFactory =
        ScorePresenterFactory(reducer)

    /**
     * Builds a new reducer on each call from the given locker and repository.
     */
    fun provideReducer(
        dataLocker: DataLocker,
        repository: UncompletedFinishTaskRepository
    ): FinishTaskLannoNorReducer = FinishTaskLannoNorReducer(dataLocker, repository)

    private class ScorePresenterFactory(private val reducer: FinishTaskLannoNorReducer) : FinishTaskLannoNorPresenterFactory {

        // The fragment fills two presenter parameters at once, and every presenter this factory
        // creates shares the same reducer.
        override fun createPresenter(fragment: FinishTaskLannoNorFragment): FinishTaskLannoNorPresenter {
            return FinishTaskLannoNorPresenter(reducer, fragment, fragment)
        }
    }
}
