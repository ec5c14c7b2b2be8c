/*
 * Screen controller that sends the bind-card action to TariffsActionHandler when tariffs are
 * opened, and refreshes the UI whenever it connects.
 */
package app.tariff.ui

import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.tariffsImpl.presentation.TariffsAction
import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler
import kotlin.coroutines.CoroutineContext

class TariffScreenController(
    baseControllerDependencies: BaseControllerDependencies,
    updater: UiUpdater,
    defaultCoroutineContext: CoroutineContext,
    private val tariffRouter: TariffsActionHandler
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * Every call sends TariffsAction.BindCardAction to the router; nothing else is passed along.
     */
    fun openTariffs() {
        tariffRouter.handleAction(TariffsAction.BindCardAction)
    }

    /**
     * Ignores isFirstConnection, so a reconnect redraws the UI exactly as the first connection
     * does.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        updateUi()
    }
}
