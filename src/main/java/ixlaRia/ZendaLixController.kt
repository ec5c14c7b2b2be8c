/*
 * Controller that sends the ShowZendaLixSelection action on the first connection only; later
 * reconnections send nothing. Coroutine context, UI updater and base dependencies are passed
 * straight to BaseController2.
 */
package ixlaRia

import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class ZendaLixController(
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies
): BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies) {
    override fun notifyConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            sendAction(PackSelection.ShowZendaLixSelection)
        }
    }
}
