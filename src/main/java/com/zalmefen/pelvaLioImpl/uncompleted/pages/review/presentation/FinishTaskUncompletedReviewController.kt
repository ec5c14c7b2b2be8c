/*
 * Drives the step where a task is finished as uncompleted. It reads the review draft from
 * GetFinishTaskUncompleted and submits it through DeclineExecution. After a successful submit it
 * logs analytics, ends the activity with a result and, depending on the server's answer, opens an
 * arbitration or success screen. The review text is edited in a separate dialog, whose result
 * comes back through onNavigationResult and is saved to the draft with
 * UpdateFinishTaskUncompleted. The main button therefore submits whatever text the dialog last
 * saved.
 */
package com.zalmefen.pelvaLioImpl.uncompleted.pages.review.presentation

import analytics.core.EventHandler
import com.zalmefen.analytics.events.ReviewFormStepFinishEvent
import com.zalmefen.analytics.events.ReviewFormStepOpenEvent
import com.zalmefen.app.navigation.OpenYoudoUrlRequest
import com.zalmefen.pelvaLio.FinishTaskUncompletedRequest
import com.zalmefen.pelvaLio.FinishTaskUncompletedResult
import com.zalmefen.pelvaLioImpl.enterReviewDialog.FinishTaskEnterReviewRequest
import com.zalmefen.pelvaLioImpl.enterReviewDialog.FinishTaskEnterReviewResult
import com.zalmefen.pelvaLioImpl.finishWithArbitration.FinishTaskFinishWithArbitrationRequest
import com.zalmefen.pelvaLioImpl.finishWithSuccess.FinishTaskFinishWithSuccessRequest
import com.zalmefen.pelvaLioImpl.uncompleted.main.interactors.GetFinishTaskUncompleted
import com.zalmefen.pelvaLioImpl.uncompleted.main.interactors.UpdateFinishTaskUncompleted
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.network.domain.solutions.entities.TaskFinishingResponseEntity
import com.zalmefen.network.interactors.solutions.DeclineExecution
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.utils.exhaustive
import app.analytics.events.ReviewPublishedEvent
import app.inappreview.impl.InAppReviewManager
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import app.resources.ResourceProvider
import pelvaLio.navigation.StringRes

class FinishTaskUncompletedReviewController(
    dependencies: BaseControllerDependencies,
    coroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    private val getFinishTaskUncompleted: GetFinishTaskUncompleted,
    private val updateFinishTaskUncompleted: UpdateFinishTaskUncompleted,
    private val declineExecution: DeclineExecution,
    private val request: FinishTaskUncompletedRequest,
    private val resourcesManager: ResourceProvider,
    private val analyticsManager: EventHandler,
    private val showInAppReview: InAppReviewManager,
) : BaseController2(coroutineContext, uiUpdater, dependencies) {

    /**
     * Nothing is sent when there is no draft. A failed call is passed to handleNetworkError, and
     * no analytics or navigation follows.
     */
    fun onMainButtonClick() {
        launchCoroutine {
            val uncompleted = getFinishTaskUncompleted.execute() ?: return@launchCoroutine
            // The one rating is sent as all three scores, so a rating of 3 gives quality 3,
            // politeness 3 and price 3. isExecutorRecommended is the inverse of the
            // not-recommended choice.
            val result = declineExecution.execute(
                objectType = 20,
                objectId = request.offerId,
                qualityScore = uncompleted.rating,
                politenessScore = uncompleted.rating,
                priceScore = uncompleted.rating,
                text = uncompleted.review,
                lorbeRexId = uncompleted.selectedReasonId,
                isExecutorRecommended = !uncompleted.notRecommendedSelected,
                isExecutorAnother = uncompleted.wasAnotherExecutorSelected,
                isTextOptional = true
            )
            when (result) {
                is DeclineExecution.DeclineExecutionResult.Error -> handleNetworkError(result.networkError)
                is DeclineExecution.DeclineExecutionResult.Success -> {
                    // withText is true only when the review has a non-whitespace character, so a
                    // review made only of spaces counts as no text.
                    analyticsManager.handleEvent(
                        ReviewFormStepFinishEvent(
                            taskId = request.taskId,
                            stepName = ReviewFormStepFinishEvent.StepName.TEXT_UNDONE,
                            stars = null,
                            tags = null,
                            withText = !uncompleted.review.isBlank()
                        )
                    )
                    analyticsManager.handleEvent(
                        ReviewPublishedEvent(
                            taskId = request.taskId,
                            stars = uncompleted.rating,
                            tags = emptyList(),
                            withText = !uncompleted.review.isBlank()
                        )
                    )
                    // A null rating counts as 0, so only a rating of 4 or more with a due in-app
                    // review prompt finishes with ShowRateApp. That path skips the arbitration and
                    // success screens below. For example, 4.5 with a due prompt gives ShowRateApp,
                    // while 3 or null always goes on to the response cases.
                    if ((uncompleted.rating ?: 0) >= 4f && showInAppReview.isReviewDue()) {
                        finishActivityWithSuccess(FinishTaskUncompletedResult.ShowRateApp)
                    } else {
                        val taskFinishingResponse = result.taskFinishingResponseEntity
                        // A response case other than the two below leaves the activity open and
                        // navigates nowhere.
                        when {
                            // Finishes with an Empty result, then opens arbitration with the
                            // server's title, description and court form URL. The URL is null when
                            // no court form data came back.
                            taskFinishingResponse.case == TaskFinishingResponseEntity.Case.FILL_COURT_FORM_REQUEST -> {
                                finishActivityWithSuccess(FinishTaskUncompletedResult.Empty)
                                navigateTo(
                                    FinishTaskFinishWithArbitrationRequest(
                                        successScreenDescription = taskFinishingResponse.description,
                                        successScreenTitle = taskFinishingResponse.title,
                                        arbitrationScreenUrl = taskFinishingResponse.fillCourtFormRequestData?.courtFormUrl
                                    )
                                )
                            }
                            taskFinishingResponse.case == TaskFinishingResponseEntity.Case.DEFAULT -> {
                                // A creator finishing first gets its own text whatever the rating
                                // or review. Otherwise the no-review text is used only when there
                                // is neither a rating nor non-blank text. For example, a rating of
                                // 2 with empty text still shows the with-review text.
                                val (title, description) = if (request.isCreatorFinishingFirst) {
                                    resourcesManager.getString(StringRes.creatorFinishingFirstTitle) to
                                        resourcesManager.getString(StringRes.creatorFinishingFirstDescription)
                                } else {
                                    if (uncompleted.rating == null && uncompleted.review.isBlank()) {
                                        resourcesManager.getString(StringRes.noReviewTitle) to
                                            resourcesManager.getString(StringRes.noReviewDescription)
                                    } else {
                                        resourcesManager.getString(StringRes.withReviewTitle) to
                                            resourcesManager.getString(StringRes.withReviewDescription)
                                    }
                                }
                                finishActivityWithSuccess(FinishTaskUncompletedResult.Empty)
                                navigateTo(FinishTaskFinishWithSuccessRequest(title = title, description = description))
                            }
                            else -> Unit
                        }.exhaustive
                    }
                }
            }.exhaustive
        }
    }

    /**
     * Opens the given address through the app's URL navigation request.
     */
    fun openUrl(url: String) {
        navigateTo(OpenYoudoUrlRequest(url))
    }

    fun onReviewClick() {
        launchCoroutine {
            val uncompleted = getFinishTaskUncompleted.execute() ?: return@launchCoroutine
            // Fills the dialog with the current draft text. The request code lets
            // onNavigationResult recognise the answer.
            navigateTo(FinishTaskEnterReviewRequest(uncompleted.review), ENTER_REVIEW_REQUEST_CODE)
        }
    }

    override fun onNavigationResult(requestCode: Int?, result: NavigationResult?, payload: Serializable?) {
        // Only a FinishTaskEnterReviewResult returned for the dialog's code is saved. Any other
        // result is ignored, so the draft keeps its old text.
        if (requestCode == ENTER_REVIEW_REQUEST_CODE && result is FinishTaskEnterReviewResult) {
            launchTaskAndUpdate {
                updateFinishTaskUncompleted.updateReview(result.review)
            }
        }
    }

    /**
     * Refreshes the UI and logs the step-open event on every call, whether or not it is the first
     * connection.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        updateUi()
        analyticsManager.handleEvent(
            ReviewFormStepOpenEvent(
                taskId = request.taskId,
                stepName = ReviewFormStepOpenEvent.StepName.TEXT_UNDONE
            )
        )
    }

    companion object {
        private const val ENTER_REVIEW_REQUEST_CODE = 0
    }
}
