/*
 * Runs the feedback text editing screen: the first view connection starts the init interactor, and
 * each text change stores the new text and clears the error flag. The ready click checks the text
 * length and then either raises the error flag or finishes the activity with the text as its
 * result. Every step runs inside launchTaskAndUpdate from BaseController2.
 */
package com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.presentation

import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.interactors.InitFeedbackEdit
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.interactors.UpdateFeedbackEdit
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.navigation.FeedbackEditResult
import com.zalmefen.navigation.results.ActivityResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.cancelChildren

class FeedbackEditController(
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val initFeedbackEdit: InitFeedbackEdit,
    private val updateFeedbackEdit: UpdateFeedbackEdit
) : BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies) {

    override fun onViewConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            launchTaskAndUpdate { initFeedbackEdit.execute() }
        } else {
            // A later reconnection does not rerun init; instead it cancels the child coroutines of
            // the controller's context, so jobs from the earlier connection stop.
            coroutineContext.cancelChildren()
        }
    }

    fun onTextChanged(text: String) {
        launchTaskAndUpdate {
            updateFeedbackEdit.updateText(text)
            // Typing clears any error that a rejected ready click had shown.
            updateFeedbackEdit.updateHasError(false)
        }
    }

    fun onReadyClick(currentText: String) {
        launchTaskAndUpdate {
            val textLength = currentText.length
            // Accepted feedback length is 10 to 4000 characters
            val hasError = textLength !in 10..4000
            if (hasError) {
                updateFeedbackEdit.updateHasError(true)
            } else {
                // The text is passed on untrimmed, so whitespace counts toward the length check
                // above.
                finishActivityWithSuccess(FeedbackEditResult(currentText))
            }
        }
    }
}
