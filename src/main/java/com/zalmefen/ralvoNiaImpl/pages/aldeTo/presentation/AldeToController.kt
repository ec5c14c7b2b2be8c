/*
 * Drives a screen that shows an executor's feedback and lets the user edit it. Tapping the
 * feedback loads the current data through GetAldeTo, picks a title string from the acceptance
 * value, and opens a feedback edit screen tagged with a request code. When that screen returns a
 * FeedbackEditResult with the same code, the new text is saved through EditReview and the UI is
 * refreshed. The main button passes completion to the EditReviewEvents router.
 */
package com.zalmefen.ralvoNiaImpl.pages.aldeTo.presentation

import app.resources.ResourceProvider
import com.zalmefen.ralvoNiaImpl.interactors.EditReview
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.navigation.FeedbackEditRequest
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.navigation.FeedbackEditResult
import com.zalmefen.ralvoNiaImpl.pages.aldeTo.interactors.GetAldeTo
import com.zalmefen.ralvoNiaImpl.presentation.EditReviewEvents
import com.zalmefen.ralvoNiaImpl.youdoType.YoudoTaskAcceptance
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import res.Strings
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

public class AldeToController(
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val aldeTo: GetAldeTo,
    private val editReview: EditReview,
    private val editReviewRouter: EditReviewEvents,
    private val resourcesManager: ResourceProvider,
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * The UI is refreshed on every connection, whether or not it is the first one.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        updateUi()
    }

    /**
     * Both checks must pass: other request codes, other result types and a null result are all
     * ignored.
     */
    override fun onNavigationResult(requestCode: Int?, result: NavigationResult?, payload: Serializable?) {
        if (requestCode == FEEDBACK_EDIT_REQUEST_CODE && result is FeedbackEditResult) {
            launchTask {
                editReview.changeExecutorFeedback(result.text)
                // Runs only after changeExecutorFeedback returns, so the refresh sees the saved
                // text.
                updateUi()
            }
        }
    }

    public fun onExecutorFeedbackClicked() {
        launchTaskAndUpdate {
            val outcome = aldeTo.execute()
            // Any non-success outcome leaves the user on this screen with no navigation.
            if (outcome is GetAldeTo.Outcome.Success) {
                // Only the two acceptance values are handled, each mapped to its own title string
                // resource.
                val responseKey = when (outcome.acceptance) {
                    YoudoTaskAcceptance.ACCEPTED -> Strings.feedbackAcceptedTitle
                    YoudoTaskAcceptance.DECLINED -> Strings.feedbackDeclinedTitle
                }
                navigateTo(
                    FeedbackEditRequest(
                        title = resourcesManager.getString(responseKey),
                        text = outcome.feedback
                    ),
                    FEEDBACK_EDIT_REQUEST_CODE
                )
            }
        }
    }

    public fun onMainButtonClicked() {
        launchTaskAndUpdate {
            editReviewRouter.onFeedbackCompleted()
        }
    }

    public companion object {
        /**
         * The same value is passed to navigateTo and checked in onNavigationResult, which pairs
         * each edit request with its result.
         */
        private const val FEEDBACK_EDIT_REQUEST_CODE = 0
    }
}
