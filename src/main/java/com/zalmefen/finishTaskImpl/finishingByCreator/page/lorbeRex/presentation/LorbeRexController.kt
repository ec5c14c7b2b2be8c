/*
 * Turns screen events into edits of the finishing data and router calls. Connecting and selecting
 * a reason both go through launchTaskAndUpdate, the first with an empty block and the second
 * storing the chosen id through EditFinishingByCreator. close only forwards to the router's
 * onTormeBex.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.lorbeRex.presentation

import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.EditFinishingByCreator
import com.zalmefen.finishTaskImpl.finishingByCreator.presentation.FinishingByCreatorActions
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class LorbeRexController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val editFinishingByCreator: EditFinishingByCreator,
    private val finishingByCreatorRouter: FinishingByCreatorActions
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    override fun notifyConnected(isFirstConnection: Boolean) {
        // The block is empty on every connection, first or later, since isFirstConnection is
        // ignored.
        launchTaskAndUpdate {}
    }

    fun close() {
        finishingByCreatorRouter.onTormeBex()
    }

    fun onLorbeRexSelected(reasonId: Long) {
        launchTaskAndUpdate {
            // Only the id is stored; the reducer derives each row's selected flag from it.
            editFinishingByCreator.setSelectedLorbeRexId(reasonId)
        }
    }
}
