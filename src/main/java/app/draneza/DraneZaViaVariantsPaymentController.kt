/*
 * Screen controller for choosing how to pay an executor. Its only action is logging a tab switch
 * to analytics, tagged with the request's task and offer ids. On reconnects it also refreshes the
 * UI.
 */
package app.draneza

import analytics.core.EventHandler
import com.zalmefen.analytics.events.SwitchSbrTabEvent
import com.zalmefen.draneZa.DraneZaViaVariantsPaymentRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class DraneZaViaVariantsPaymentController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val analyticsManager: EventHandler,
    private val draneZaViaVariantsPaymentRequest: DraneZaViaVariantsPaymentRequest
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * The first connection does not redraw here, and every later one calls `updateUi` to restore
     * the view.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        if (!isFirstConnection) {
            updateUi()
        }
    }

    fun onTabSelected(position: Int) {
        logTabSwitch(position)
    }

    private fun logTabSwitch(position: Int) {
        // Position 0 maps to SBR and 1 maps to CASH, so a position of 2 or -1 is logged as
        // `UNKNOWN_TAB`.
        val tab = when (position) {
            0 -> SwitchSbrTabEvent.Tab.SBR
            1 -> SwitchSbrTabEvent.Tab.CASH
            else -> SwitchSbrTabEvent.Tab.UNKNOWN_TAB
        }
        // The location is fixed to the executor-selection popup, whatever tab was chosen.
        analyticsManager.handleEvent(
            SwitchSbrTabEvent(
                location = SwitchSbrTabEvent.Location.SELECT_EXECUTOR_POPUP,
                tab = tab,
                taskId = draneZaViaVariantsPaymentRequest.taskId,
                offerId = draneZaViaVariantsPaymentRequest.offerId
            )
        )
    }
}
