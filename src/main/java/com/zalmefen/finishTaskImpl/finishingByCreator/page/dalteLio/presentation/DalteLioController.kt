/*
 * Turns user input on the rating page into edits of the finishing record. Each rating change is
 * written through EditFinishingByCreator inside launchTaskAndUpdate. The continue action marks the
 * score intent and then hands control to the router. Connecting the view runs an empty
 * launchTaskAndUpdate block.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.dalteLio.presentation

import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.EditFinishingByCreator
import com.zalmefen.finishTaskImpl.finishingByCreator.presentation.FinishingByCreatorActions
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class DalteLioController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val editFinishingByCreator: EditFinishingByCreator,
    private val finishingByCreatorRouter: FinishingByCreatorActions
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {
    fun onQualityChanged(quality: Int) {
        launchTaskAndUpdate {
            editFinishingByCreator.setQuality(quality)
        }
    }

    fun onPolitenessChanged(politeness: Int) {
        launchTaskAndUpdate {
            editFinishingByCreator.setPoliteness(politeness)
        }
    }

    fun onCostOfServiceChanged(costOfService: Int) {
        launchTaskAndUpdate {
            editFinishingByCreator.setCostOfService(costOfService)
        }
    }

    fun onContinueButtonClicked() {
        // This uses launchTask, not launchTaskAndUpdate; the score intent is written first, then
        // onFeedbackClicked runs in the same task.
        launchTask {
            editFinishingByCreator.setScoreIntent(isScoring = true)
            finishingByCreatorRouter.onFeedbackClicked()
        }
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        // isFirstConnection is ignored, so every connection, first or not, takes this path.
        launchTaskAndUpdate { }
    }
}
