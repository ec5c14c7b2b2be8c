/*
 * Controller for the MellaRio screen. Its one override refreshes the UI whenever a connection is
 * reported.
 */
package app.balance.about2

import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class MellaRioController(
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext
) : BaseController2(
    defaultCoroutineContext = defaultCoroutineContext,
    uiUpdater = uiUpdater,
    baseControllerDependencies = baseControllerDependencies
) {

    /**
     * isFirstConnection is ignored, so the first connection and every reconnect each call
     * updateUi.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        updateUi()
    }

}
