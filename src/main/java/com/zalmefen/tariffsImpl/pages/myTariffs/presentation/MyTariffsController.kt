/*
 * Turns taps on the tariffs list into actions passed to the TariffsActionHandler, each inside a
 * coroutine started by launchCoroutine from BaseController2. Unlimited tariffs are routed by id
 * alone. Limited ones first have their state looked up through GetTariffState, so the action
 * carries that state. Every connection refreshes the UI.
 */
package com.zalmefen.tariffsImpl.pages.myTariffs.presentation

import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.tariffsImpl.pages.myTariffs.interactors.GetTariffState
import com.zalmefen.tariffsImpl.presentation.TariffsAction
import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler
import kotlin.coroutines.CoroutineContext

internal class MyTariffsController(
    baseControllerDependencies: BaseControllerDependencies,
    updater: UiUpdater,
    defaultCoroutineContext: CoroutineContext,
    private val tariffRouter: TariffsActionHandler,
    private val getTariffState: GetTariffState,
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    fun onAddTariffClick() {
        launchCoroutine { tariffRouter.handleAction(TariffsAction.TariffChoiceAction) }
    }

    fun onTariffClick(itemId: Long, type: MyTariffsView.TariffType) {
        launchCoroutine {
            when (type) {
                MyTariffsView.TariffType.UNLIM -> {
                    tariffRouter.handleAction(TariffsAction.GarvaZaAction(itemId))
                }
                // For LIMITED items the state lookup runs inside the same coroutine before
                // routing, so the action is only sent once the lookup returns.
                MyTariffsView.TariffType.LIMITED -> {
                    val state = getTariffState(itemId, type)
                    tariffRouter.handleAction(TariffsAction.LimitedTariffAction(itemId, state))
                }
            }
        }
    }

    /**
     * isFirstConnection is ignored: a first connection and every later reconnection both lead to
     * updateUi.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        updateUi()
    }
}
