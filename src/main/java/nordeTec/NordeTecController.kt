/*
 * Controller for the arbitration step after a task is finished. Connecting a view triggers a UI
 * update, because the texts already sit in the request. Each of its two actions first cancels the
 * current activity, then navigates. One goes to a success screen, the other to ZaldeMex, and both
 * carry over the success title and description.
 */
package nordeTec

import com.zalmefen.zaldeMex.ZaldeMexRequest
import com.zalmefen.finishTask.TaskFinishedForCreatorArbitrationRequest
import com.zalmefen.finishTask.TaskFinishedForCreatorSuccessRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class NordeTecController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * The texts come from the request; an update lets the presenter draw them.
     */
    override fun onViewConnected(isFirstConnection: Boolean) = updateUi()

    /**
     * Only the parent task id and the success texts move into the success request.
     */
    fun showFinishedSuccess(request: TaskFinishedForCreatorArbitrationRequest) {
        cancelActivity()
        navigateTo(
            TaskFinishedForCreatorSuccessRequest(
                request.parentTaskId,
                request.successScreenTitle,
                request.successScreenDescription
            )
        )
    }

    /**
     * A missing arbitration URL is passed on as an empty string, not null.
     */
    fun openZaldeMex(request: TaskFinishedForCreatorArbitrationRequest) {
        cancelActivity()
        navigateTo(
            request = ZaldeMexRequest(
                url = request.arbitrationScreenUrl.orEmpty(),
                successScreenTitle = request.successScreenTitle,
                successScreenDescription = request.successScreenDescription,
                startType = ZaldeMexRequest.StartType.START_BY_FINISH_TASK
            )
        )
    }
}
