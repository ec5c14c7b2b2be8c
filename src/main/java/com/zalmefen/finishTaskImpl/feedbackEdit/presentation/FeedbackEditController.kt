/*
 * Handles user input on the feedback editing screen. Text edits and the Ready click each run as a
 * task through launchTaskAndUpdate and store the text and error flag via UpdateFeedbackEdit. The
 * first connection loads the initial state through InitFeedbackEdit.
 */
package com.zalmefen.finishTaskImpl.feedbackEdit.presentation

import com.zalmefen.finishTaskImpl.feedbackEdit.interactors.InitFeedbackEdit
import com.zalmefen.finishTaskImpl.feedbackEdit.interactors.UpdateFeedbackEdit
import com.zalmefen.finishTaskImpl.feedbackEdit.navigation.FeedbackEditResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.cancelChildren

class FeedbackEditController(
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val initInteractor: InitFeedbackEdit,
    private val updateInteractor: UpdateFeedbackEdit
) : BaseController2(
    defaultCoroutineContext,
    uiUpdater,
    baseControllerDependencies
) {

    fun onTextChanged(text: String) {
        launchTaskAndUpdate {
            updateInteractor.updateText(text = text)
            // Any edit clears the error flag, so an error shown after a rejected Ready click
            // disappears as soon as the user types.
            updateInteractor.updateHasError(hasError = false)
        }
    }

    fun onReadyClick(currentText: String) {
        launchTaskAndUpdate {
            // The bounds are inclusive: 9 characters sets the error, while 10 or 4000 characters
            // finish the screen and return the text.
            if (currentText.length in 10..4000) {
                finishActivityWithSuccess(FeedbackEditResult(text = currentText))
            } else {
                updateInteractor.updateHasError(hasError = true)
            }
        }
    }

    override fun notifyConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            launchTaskAndUpdate { initInteractor.execute() }
        } else {
            // Later connections do not re-initialise; instead, any child coroutines still running
            // in this context are cancelled.
            coroutineContext.cancelChildren()
        }
    }

}
