/*
 * Provides the PrivoNix page's controller, reducer and presenter factory, given one Job at
 * construction. The controller's context is the cached IO dispatcher plus that Job. The request,
 * the repository named router and the analytics handler come from elsewhere in the graph, as this
 * module provides none of them.
 */
package privoNix

import analytics.core.EventHandler
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.pelvaLio.FinishTaskUncompletedRequest
import com.zalmefen.pelvaLioImpl.uncompleted.main.interactors.UpdateFinishTaskUncompleted
import com.zalmefen.pelvaLioImpl.uncompleted.pages.lorbeRex.android.PrivoNixFragment
import com.zalmefen.pelvaLioImpl.uncompleted.pages.lorbeRex.interactors.PrivoNixReducer
import com.zalmefen.pelvaLioImpl.uncompleted.pages.lorbeRex.presentation.PrivoNixController
import com.zalmefen.pelvaLioImpl.uncompleted.pages.lorbeRex.presentation.PrivoNixPresenter
import com.zalmefen.pelvaLioImpl.uncompleted.pages.lorbeRex.presentation.PrivoNixPresenterFactory
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import dagger.Module
import dagger.Provides
import vellario.UncompletedFinishTaskRepository
import finishtaskcontract.FinishTaskUncompletedRepository
import kotlinx.coroutines.Job

@Module
class PrivoNixModule(private val job: Job) {

    /**
     * The constructor order differs from this method's: the reducer comes second, the context
     * third, and the request before the analytics handler.
     */
    @Provides
    fun createController(
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: PrivoNixReducer,
        baseControllerDependencies: BaseControllerDependencies,
        updateFinishTaskUncompleted: UpdateFinishTaskUncompleted,
        router: FinishTaskUncompletedRepository,
        analyticsManager: EventHandler,
        request: FinishTaskUncompletedRequest
    ): PrivoNixController = PrivoNixController(
        baseControllerDependencies,
        reducer,
        applicationIoCoroutineDispatcher + job,
        updateFinishTaskUncompleted,
        router,
        request,
        analyticsManager
    )

    /**
     * The reducer gets UncompletedFinishTaskRepository, a type separate from the
     * FinishTaskUncompletedRepository given to the controller.
     */
    @Provides
    fun createReducer(
        dataLocker: DataLocker,
        repository: UncompletedFinishTaskRepository
    ) = PrivoNixReducer(dataLocker, repository)

    @Provides
    fun createPresenterFactory(
        reducer: PrivoNixReducer
    ): PrivoNixPresenterFactory {
        // Each create call wraps the captured reducer and passes the fragment as both the second
        // and the third presenter argument.
        return object : PrivoNixPresenterFactory {
            override fun create(
                fragment: PrivoNixFragment
            ): PrivoNixPresenter {
                return PrivoNixPresenter(reducer, fragment, fragment)
            }
        }
    }
}
