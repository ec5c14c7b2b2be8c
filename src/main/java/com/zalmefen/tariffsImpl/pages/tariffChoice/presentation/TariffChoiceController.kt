/*
 * Backs the tariff choice screen by turning user taps into tariff actions or navigation, and by
 * loading the screen's data once through InitTariffChoice. Clicks on the limited and unlimited
 * options are passed to TariffsActionHandler, and the task list tap goes through BaseController2's
 * navigate. Only the first view connection runs the load; later connections redraw from existing
 * state.
 */
package com.zalmefen.tariffsImpl.pages.tariffChoice.presentation

import com.zalmefen.navigationMenu.TaskListRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.tariffsImpl.pages.tariffChoice.interactors.InitTariffChoice
import com.zalmefen.tariffsImpl.presentation.TariffsAction
import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler
import com.zalmefen.utils.exhaustive
import kotlin.coroutines.CoroutineContext

internal class TariffChoiceController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val router: TariffsActionHandler,
    private val initTariffChoice: InitTariffChoice
) : BaseController2(
    defaultCoroutineContext,
    updater,
    baseControllerDependencies
) {

    /**
     * Forwards the choice without any checks; the TariffsActionHandler decides what the limited
     * package action leads to.
     */
    fun onLimitedClick() {
        router.handleAction(
            TariffsAction.LimitedPackageAction
        )
    }

    fun onUnlimitedClick() {
        router.handleAction(
            TariffsAction.UnlimPackageAction
        )
    }

    fun onTaskListClick() {
        navigate(TaskListRequest)
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            // Runs only on the first connection, so recreating the view (for example after
            // rotation) does not load the data again.
            launchTaskAndUpdate {
                val result = initTariffChoice()
                // A successful result needs no work here. An Error is passed to
                // handleNetworkError, which reports it using the shared controller logic.
                when (result) {
                    is InitTariffChoice.InitResult.Success -> Unit
                    is InitTariffChoice.InitResult.Error -> handleNetworkError(result.error)
                }.exhaustive
            }
        } else {
            // On a reconnection no load starts; the view is only redrawn from state the controller
            // already holds.
            updateUi()
        }
    }
}
