/*
 * Turns input on the score page into calls on the EditFinishingByCreator interactor, sends leaving
 * the page to FinishingByCreatorActions, and wraps every interactor call in launchTaskAndUpdate
 * from BaseController2. The same wrapper runs empty on connection, so the page shows the current
 * state before any input.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.tormeBex.presentation

import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.EditFinishingByCreator
import com.zalmefen.finishTaskImpl.finishingByCreator.presentation.FinishingByCreatorActions
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class TormeBexController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val interactor: EditFinishingByCreator,
    private val router: FinishingByCreatorActions
) : BaseController2(
    defaultCoroutineContext,
    updater,
    baseControllerDependencies
) {

    /**
     * Leaving goes to router.onFeedbackDismissed and not to the interactor, so nothing is written
     * on the way back.
     */
    fun goBack() {
        router.onFeedbackDismissed()
    }

    fun onScoreIntentChanged(isScoreIntent: Boolean) {
        launchTaskAndUpdate {
            interactor.setScoreIntent(isScoreIntent)
        }
    }

    /**
     * Values are not checked here: any Int is passed to the interactor as given. The same holds
     * for the other setters.
     */
    fun onQualityChanged(quality: Int) {
        launchTaskAndUpdate {
            interactor.setQuality(quality)
        }
    }

    fun onCostOfServiceChanged(costOfService: Int) {
        launchTaskAndUpdate {
            interactor.setCostOfService(costOfService)
        }
    }

    fun onPolitenessChanged(politeness: Int) {
        launchTaskAndUpdate {
            interactor.setPoliteness(politeness)
        }
    }

    /**
     * isFirstConnection is not read, so every connection, including the first, takes this same
     * path.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        // Launches an empty update; nothing is loaded on connection, the state is drawn.
        launchTaskAndUpdate { }
    }
}
