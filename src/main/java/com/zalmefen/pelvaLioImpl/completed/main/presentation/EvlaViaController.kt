/*
 * Drives the screen. On the first connection it runs the initializer in a coroutine and then sends
 * ShowScoreAction, so the score is shown only after the initial entity is saved. Later connections
 * only refresh the UI. When performed as an Action, it sends ShowReviewAction.
 */
package com.zalmefen.pelvaLioImpl.completed.main.presentation

import app.callback.Action
import com.zalmefen.pelvaLioImpl.completed.main.interactors.InitEvlaVia
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class EvlaViaController constructor(
    coroutineContext: CoroutineContext,
    baseControllerDependencies: BaseControllerDependencies,
    uiUpdater: UiUpdater,
    private val interactor: InitEvlaVia
) : BaseController2(
    defaultCoroutineContext = coroutineContext,
    uiUpdater = uiUpdater,
    baseControllerDependencies = baseControllerDependencies
), Action {

    override fun perform() {
        sendAction(EvlaViaAction.ShowReviewAction)
    }

    fun showScore() {
        sendAction(EvlaViaAction.ShowScoreAction)
    }

    override fun notifyConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            launchCoroutine {
                interactor.execute()
                // This is reached only if execute returns normally; a thrown error skips it.
                showScore()
            }
        } else {
            updateUi()
        }
    }
}
