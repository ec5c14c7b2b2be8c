/*
 * Submits the stored review draft and sends the user on to the right follow-up screen.
 * onMainButtonClick reads the draft through getEvlaVia and posts it via approveExecution. On
 * success it logs two analytics events, then finishes the screen with a result, chosen from the
 * rating and the server's response case. onReviewClick and onNavigationResult form a pair: the
 * first opens the text editor with request code 0, and the second writes the returned text back
 * through updateEvlaVia. The draft is therefore shared state that the other methods read.
 * notifyConnected refreshes the UI and logs the step-open event.
 */
package com.zalmefen.pelvaLioImpl.completed.pages.review.presentation

import analytics.core.EventHandler
import com.zalmefen.analytics.events.ReviewFormStepFinishEvent
import com.zalmefen.analytics.events.ReviewFormStepOpenEvent
import app.analytics.events.ReviewPublishedEvent
import app.inappreview.impl.InAppReviewManager
import com.zalmefen.app.navigation.OpenYoudoUrlRequest
import app.resources.ResourceProvider
import com.zalmefen.pelvaLio.EvlaViaRequest
import com.zalmefen.pelvaLio.EvlaViaResult
import pelvaLio.navigation.StringRes
import com.zalmefen.pelvaLioImpl.completed.main.interactors.GetEvlaVia
import com.zalmefen.pelvaLioImpl.completed.main.interactors.UpdateEvlaVia
import com.zalmefen.pelvaLioImpl.enterReviewDialog.FinishTaskEnterReviewRequest
import com.zalmefen.pelvaLioImpl.enterReviewDialog.FinishTaskEnterReviewResult
import com.zalmefen.pelvaLioImpl.finishWithArbitration.FinishTaskFinishWithArbitrationRequest
import com.zalmefen.pelvaLioImpl.finishWithSuccess.FinishTaskFinishWithSuccessRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.network.domain.solutions.entities.TaskFinishingResponseEntity
import com.zalmefen.network.interactors.solutions.ApproveExecution
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class EvlaViaReviewController(
    coroutineContext: CoroutineContext,
    baseControllerDependencies: BaseControllerDependencies,
    uiUpdater: UiUpdater,
    private val getEvlaVia: GetEvlaVia,
    private val updateEvlaVia: UpdateEvlaVia,
    private val approveExecution: ApproveExecution,
    private val request: EvlaViaRequest,
    private val resourcesManager: ResourceProvider,
    private val analyticsManager: EventHandler,
    private val showInAppReview: InAppReviewManager
) : BaseController2(
    defaultCoroutineContext = coroutineContext,
    uiUpdater = uiUpdater,
    baseControllerDependencies = baseControllerDependencies
) {


    fun onMainButtonClick() {
        launchCoroutine {
            // With no draft, the coroutine ends quietly: nothing is sent and no error is shown.
            val evlaVia = getEvlaVia.execute() ?: return@launchCoroutine
            // The single star rating is sent as all three scores, and the recommendation flag is
            // the inverse of notRecommendedSelected, so rating 5 with "not recommended" ticked
            // sends three 5s and isExecutorRecommended = false.
            val result = approveExecution.execute(
                objectType = 20,
                objectId = request.offerId,
                priceScore = evlaVia.rating,
                politenessScore = evlaVia.rating,
                qualityScore = evlaVia.rating,
                text = evlaVia.review,
                isExecutorRecommended = !evlaVia.notRecommendedSelected,
                isExecutorAnother = evlaVia.wasAnotherExecutorSelected,
                isTextOptional = true
            )
            // On error, only handleNetworkError runs: no analytics are logged and the screen is
            // neither finished nor navigated away from.
            when (result) {
                is ApproveExecution.ApproveExecutionResult.Error -> handleNetworkError(
                    error = result.networkError
                )
                is ApproveExecution.ApproveExecutionResult.Success -> {
                    // Stars and tags are null because this event marks the text step. withText is
                    // false when the review is null, empty or only whitespace.
                    analyticsManager.handleEvent(
                        ReviewFormStepFinishEvent(
                            taskId = request.taskId,
                            stepName = ReviewFormStepFinishEvent.StepName.TEXT,
                            stars = null,
                            tags = null,
                            withText = !evlaVia.review.isNullOrBlank()
                        )
                    )
                    analyticsManager.handleEvent(
                        event = ReviewPublishedEvent(
                            taskId = request.taskId,
                            stars = evlaVia.rating,
                            tags = ArrayList<String>().apply {
                                // Only the codes of selected tags are sent, in the order they
                                // appear in scoreTags; with none selected the list is empty.
                                addAll(
                                    evlaVia.scoreTags.filter { scoreTag ->
                                        scoreTag.isSelected
                                    }.map { scoreTag ->
                                        scoreTag.type.code
                                    }
                                )
                            },
                            withText = !evlaVia.review.isNullOrBlank()
                        )
                    )
                    // The first matching branch wins, so order matters. A rating of 4 or more with
                    // a due in-app review ends with ShowRateApp even if the server asked for the
                    // court form. If no branch matches, the screen stays open.
                    when {
                        // Because of &&, isReviewDue is only asked when the rating is at least 4;
                        // a rating of 3.9 skips it.
                        evlaVia.rating >= 4f && showInAppReview.isReviewDue() -> {
                            finishActivityWithSuccess(EvlaViaResult.ShowRateApp)
                        }
                        // The screen is finished with Empty first, then the arbitration screen is
                        // opened. The URL passed is null when fillCourtFormRequestData is null.
                        result.taskFinishingResponseEntity.case == TaskFinishingResponseEntity.Case.FILL_COURT_FORM_REQUEST -> {
                            finishActivityWithSuccess(EvlaViaResult.Empty)
                            navigate(
                                FinishTaskFinishWithArbitrationRequest(
                                    successScreenDescription = result.taskFinishingResponseEntity.description,
                                    successScreenTitle = result.taskFinishingResponseEntity.title,
                                    arbitrationScreenUrl = result.taskFinishingResponseEntity.fillCourtFormRequestData?.courtFormUrl
                                )
                            )
                        }
                        result.taskFinishingResponseEntity.case == TaskFinishingResponseEntity.Case.DEFAULT -> {
                            // Title and message use the same threshold: a rating of 3 picks the
                            // high-rating strings, and 2 or less picks the low-rating ones.
                            val title = when {
                                evlaVia.rating > 2 -> resourcesManager.getString(
                                    stringRes = StringRes.highRatingTitle
                                )
                                else -> resourcesManager.getString(
                                    stringRes = StringRes.lowRatingTitle
                                )
                            }
                            val message = when {
                                evlaVia.rating > 2 -> resourcesManager.getString(
                                    stringRes = StringRes.highRatingMessage
                                )
                                else -> resourcesManager.getString(
                                    stringRes = StringRes.lowRatingMessage
                                )
                            }
                            // As in the arbitration branch, this finishes with Empty before
                            // navigating to the success screen.
                            finishActivityWithSuccess(
                                result = EvlaViaResult.Empty
                            )
                            navigate(
                                request = FinishTaskFinishWithSuccessRequest(
                                    title = title,
                                    description = message
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    fun openUrl(
        url: String
    ) {
        // Hands the URL to navigation unchanged; no checking is done here.
        navigate(
            request = OpenYoudoUrlRequest(
                url = url
            )
        )
    }

    fun onReviewClick() {
        launchTask {
            // With no draft there is nothing to edit, so no navigation happens.
            val evlaVia = getEvlaVia.execute() ?: return@launchTask
            // Request code 0 must match the check in onNavigationResult, or the edited text is
            // dropped.
            navigateTo(
                request = FinishTaskEnterReviewRequest(
                    review = evlaVia.review
                ),
                requestCode = 0
            )
        }
    }

    override fun onNavigationResult(
        requestCode: Int?,
        result: NavigationResult?,
        payload: Serializable?
    ) {
        // Any other request code or result type is ignored. The saved text is what
        // onMainButtonClick later reads and submits.
        when {
            requestCode == 0 && result is FinishTaskEnterReviewResult -> launchTaskAndUpdate {
                updateEvlaVia.updateReview(
                    review = result.review
                )
            }
        }
    }

    override fun notifyConnected(
        isFirstConnection: Boolean
    ) {
        // isFirstConnection is not checked, so every call refreshes the UI and logs another open
        // event.
        updateUi()
        analyticsManager.handleEvent(
            event = ReviewFormStepOpenEvent(
                taskId = request.taskId,
                stepName = ReviewFormStepOpenEvent.StepName.TEXT,
            )
        )
    }


}
