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
     * Closes this screen first, then opens the success screen for the parent task, carrying over
     * the success title and description from the same request.
     */
    fun showFinishedSuccess(request: TaskFinishedForCreatorArbitrationRequest) {
        closeScreen()
        navigateTo(
            TaskFinishedForCreatorSuccessRequest(
                request.parentTaskId,
                request.successScreenTitle,
                request.successScreenDescription
            )
        )
    }

    /**
     * Closes this screen, then opens the arbitration form at the request's URL, tagged as started
     * from task finishing.
     */
    fun openZaldeMex(request: TaskFinishedForCreatorArbitrationRequest) {
        closeScreen()
        navigateTo(
            request = ZaldeMexRequest(
                url = request.arbitrationScreenUrl,
                title = request.successScreenTitle,
                caption = request.successScreenDescription,
                startType = ZaldeMexRequest.StartType.START_BY_FINISH_TASK
            )
        )
    }
}
