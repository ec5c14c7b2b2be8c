/*
 * Turns the two status-choice taps into a stored completion flag and then tells the finishing
 * listener that a status was picked. Each tap launches a coroutine from the base controller in
 * which the flag is written first, so the listener is only called once setCompletionStatus has
 * returned.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.changeStatus.presentation

import com.zalmefen.finishTaskImpl.selroLio.interactor.EditSelroLio
import com.zalmefen.finishTaskImpl.selroLio.presentation.FinishingActionListener
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

class ChangeStatusController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val editSelroLio: EditSelroLio,
    private val selroLioRouter: FinishingActionListener
): BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    fun onAcceptedClick() {
        launch {
            // Accepted stores true, and declined stores false; everything else in the two handlers
            // is the same.
            editSelroLio.setCompletionStatus(true)
            selroLioRouter.onFinishingStatusSelected()
        }
    }

    fun onDeclinedClick() {
        launch {
            editSelroLio.setCompletionStatus(false)
            selroLioRouter.onFinishingStatusSelected()
        }
    }
}
