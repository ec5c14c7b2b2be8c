package successpresentation

import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

/**
 * The creator's success page: finishing closes it with success, so the finishing flow that opened
 * it reloads the task.
 */
class FinishedByCreatorController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    fun finishTask(taskId: Long) {
        finishActivityWithSuccess()
    }
}
