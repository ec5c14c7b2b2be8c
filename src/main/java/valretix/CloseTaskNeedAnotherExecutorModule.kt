/*
 * Builds the close-task flow's another-executor page: an empty-state reducer, the controller and a
 * presenter factory. The reducer reaches both the controller and every presenter. They share state
 * only when the caller passes them one instance, because provideEmptyStateReducer makes a fresh
 * reducer on each call.
 */
package valretix

import app.resources.ResourceProvider
import com.zalmefen.network.interactors.tasks.RaiseInSearch
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.CloseTask
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.SetReasonsError
import com.zalmefen.taskCardImpl.features.closeTask.main.navigation.CloseTaskRequest
import com.zalmefen.taskCardImpl.features.closeTask.pages.needAnotherExecutor.presentation.CloseTaskNeedAnotherExecutorController
import com.zalmefen.taskCardImpl.features.closeTask.pages.needAnotherExecutor.presentation.CloseTaskNeedAnotherExecutorPresenter
import com.zalmefen.taskCardImpl.features.closeTask.pages.needAnotherExecutor.presentation.CloseTaskNeedAnotherExecutorPresenterFactory
import dranonix.EmptyStateReducer
import kotlinx.coroutines.Job

/**
 * The page for another executor when closing a task (the generated factories of this package call
 * these); the job bounds the controller's coroutines.
 */
class CloseTaskNeedAnotherExecutorModule(private val job: Job) {

    fun provideEmptyStateReducer(): EmptyStateReducer = EmptyStateReducer()

    /**
     * The controller's context is the dispatcher plus the module's job, so cancelling the job
     * cancels coroutines started in it. The constructor takes closeTask before reasonsError, the
     * reverse of this method's parameter order.
     */
    fun provideController(
        os: CachedThreadPoolDispatcher,
        controller: BaseControllerDependencies,
        data: EmptyStateReducer,
        reasonsError: SetReasonsError,
        closeTask: CloseTask,
        request: CloseTaskRequest,
        search: RaiseInSearch,
        feature: ResourceProvider
    ): CloseTaskNeedAnotherExecutorController = CloseTaskNeedAnotherExecutorController(
        controller,
        os + job,
        data,
        closeTask,
        reasonsError,
        request,
        search,
        feature
    )

    /**
     * Each fragment gets a new presenter over the same captured reducer, and the fragment fills
     * both of the presenter's view-side parameters.
     */
    fun providePresenterFactory(data: EmptyStateReducer): CloseTaskNeedAnotherExecutorPresenterFactory =
        CloseTaskNeedAnotherExecutorPresenterFactory { fragment ->
            CloseTaskNeedAnotherExecutorPresenter(data, fragment, fragment)
        }
}
