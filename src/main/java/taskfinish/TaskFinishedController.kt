/*
 * Drives the arbitration step shown after a task is finished. Each time the view connects it
 * triggers a UI update, and its two navigation methods cancel the current activity before moving
 * on. Both carry the success screen title and description from the arbitration request forward,
 * either straight to the success screen or through ZaldeMex first.
 */
package taskfinish

import com.zalmefen.zaldeMex.ZaldeMexRequest
import com.zalmefen.finishTask.TaskFinishedForExecutorArbitrationRequest
import com.zalmefen.finishTask.TaskFinishedForExecutorSuccessRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class TaskFinishedController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater
) : BaseController2(
    defaultCoroutineContext = defaultCoroutineContext,
    uiUpdater = updater,
    baseControllerDependencies = baseControllerDependencies
) {

    // ======================================================================
    // Public
    // ======================================================================

    /**
     * The texts come from the request; an update lets the binder draw them.
     */
    override fun onViewConnected(isFirstConnection: Boolean) = updateUi()

    /**
     * The current activity is cancelled before navigating, and only the success texts are passed
     * on.
     */
    fun showSuccessScreen(request: TaskFinishedForExecutorArbitrationRequest) {
        cancelActivity()
        navigate(
            TaskFinishedForExecutorSuccessRequest(
                successScreenTitle = request.successScreenTitle,
                successScreenDescription = request.successScreenDescription
            )
        )
    }

    fun openZaldeMex(request: TaskFinishedForExecutorArbitrationRequest) {
        cancelActivity()
        // A missing arbitration URL becomes an empty string, and START_BY_FINISH_TASK marks that
        // ZaldeMex was started from finishing a task.
        navigate(
            ZaldeMexRequest(
                url = request.arbitrationScreenUrl.orEmpty(),
                successScreenTitle = request.successScreenTitle,
                successScreenDescription = request.successScreenDescription,
                startType = ZaldeMexRequest.StartType.START_BY_FINISH_TASK
            )
        )
    }
}
