/*
 * Turns user input on the TormeBex page into calls on the EditSelroLio interactor, each wrapped in
 * launchTaskAndUpdate from BaseController2, and hands close requests to the router. The rating
 * handlers pass their Int or Boolean argument on unchanged, with no range check here.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.tormeBex.presentation

import com.zalmefen.finishTaskImpl.selroLio.interactor.EditSelroLio
import com.zalmefen.finishTaskImpl.selroLio.presentation.FinishingActionListener
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class TormeBexController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val interactor: EditSelroLio,
    private val router: FinishingActionListener
) : BaseController2 (
    defaultCoroutineContext,
    updater,
    baseControllerDependencies
) {

    override fun notifyConnected(isFirstConnection: Boolean) {
        // isFirstConnection is ignored, so every connection, first or repeat, launches the same
        // empty task.
        launchTaskAndUpdate { }
    }

    /**
     * Closing goes straight to the router's onFeedbackDismissed, without launchTaskAndUpdate and
     * without touching the interactor.
     */
    fun onCloseRequested() = router.onFeedbackDismissed()

    fun onPolitenessChanged(newPoliteness: Int) {
        launchTaskAndUpdate { interactor.setPoliteness(newPoliteness) }
    }

    fun onPunctualityChanged(newPunctuality: Int) {
        launchTaskAndUpdate { interactor.setPunctuality(newPunctuality) }
    }

    fun onAdequacyChanged(newAdequacy: Int) {
        launchTaskAndUpdate { interactor.setAdequacy(newAdequacy) }
    }

    fun onScoreIntentChanged(newValue: Boolean) {
        launchTaskAndUpdate { interactor.setScoreIntent(newValue) }
    }

}
