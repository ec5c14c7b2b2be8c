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
    coroutineContext = defaultCoroutineContext,
    uiUpdater = uiUpdater,
    dependencies = baseControllerDependencies
) {

    /**
     * The initial state is rebuilt on every connection, first or not, because isFirstConnection is
     * ignored.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        createInitialState()
    }

}
