/*
 * Turns user actions on the rating screen into edits through EditSelroLio. Each rating change and
 * each view connection goes through launchTaskAndUpdate. Continue goes through launchTask and then
 * hands off to the finishing listener.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.dalteLio.presentation

import com.zalmefen.finishTaskImpl.selroLio.interactor.EditSelroLio
import com.zalmefen.finishTaskImpl.selroLio.presentation.FinishingActionListener
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class DalteLioController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val editSelroLio: EditSelroLio,
    private val selroLioRouter: FinishingActionListener
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    override fun onViewConnected(isFirstConnection: Boolean) {
        // The block is empty, so connecting has no effect beyond what launchTaskAndUpdate itself
        // does.
        launchTaskAndUpdate {
        }
    }

    fun onContinueButtonClicked() {
        launchTask {
            // The score intent is written before the listener is told to request feedback, so the
            // flag is already set when the feedback step begins.
            editSelroLio.setScoreIntent(true)
            selroLioRouter.onFeedbackRequested()
        }
    }

    fun onPolitenessChanged(value: Int) {
        launchTaskAndUpdate {
            editSelroLio.setPoliteness(value)
        }
    }

    fun onPunctualityChanged(value: Int) {
        launchTaskAndUpdate {
            editSelroLio.setPunctuality(value)
        }
    }

    fun onAdequacyChanged(value: Int) {
        launchTaskAndUpdate {
            editSelroLio.setAdequacy(value)
        }
    }
}
