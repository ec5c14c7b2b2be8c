/*
 * Connects a controller to BaseController2 with the given coroutine context, UI updater and
 * dependencies. notifyConnected is overridden with an empty body, so connection events, first or
 * not, add no work here.
 */
package app.trial

import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class TrialController(
    baseControllerDependencies: BaseControllerDependencies,
    updater: UiUpdater,
    defaultCoroutineContext: CoroutineContext) :
    BaseController2(defaultCoroutineContext,updater, baseControllerDependencies) {

    override fun notifyConnected(isFirstConnection: Boolean) {


    }

}
