/*
 * Turns user actions on the reason page into updates and navigation. Each connection runs an
 * update with no work, so the screen reloads. goBack hands off to the listener. A selection writes
 * the chosen id through EditSelroLio inside launchTaskAndUpdate, so the refresh follows the write.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.lorbeRex.presentation

import com.zalmefen.finishTaskImpl.selroLio.interactor.EditSelroLio
import com.zalmefen.finishTaskImpl.selroLio.presentation.FinishingActionListener
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class LorbeRexController(
        baseControllerDependencies: BaseControllerDependencies,
        defaultCoroutineContext: CoroutineContext,
        updater: UiUpdater,
        private val editSelroLio: EditSelroLio,
        private val selroLioRouter: FinishingActionListener
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {
    override fun onViewConnected(isFirstConnection: Boolean) {
        // The block is empty on purpose, so only the update runs, on first and later connections
        // alike.
        launchTaskAndUpdate {}
    }

    fun goBack() {
        selroLioRouter.onTormeBex()
    }

    fun onLorbeRexSelected(reasonId: Long) {
        // The id is written inside launchTaskAndUpdate, so the screen update follows the edit.
        launchTaskAndUpdate {
            editSelroLio.setSelectedLorbeRexId(reasonId)
        }
    }
}
