package com.zalmefen.ralvoNiaImpl.presentation

import app.resources.ResourceProvider
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.ralvoNia.EditReviewResult
import com.zalmefen.ralvoNiaImpl.interactors.GetReviewResult
import com.zalmefen.ralvoNiaImpl.interactors.GetReviewRole
import com.zalmefen.ralvoNiaImpl.interactors.InitEditReview
import com.zalmefen.ralvoNiaImpl.interactors.UploadReview
import com.zalmefen.ralvoNiaImpl.youdoType.YoudoTaskAcceptance
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import res.Strings

/**
 * Drives the edit-review flow. It loads the review on first connection, shows the feedback screen
 * for the user's role, uploads the review, and finishes with the result once the info dialog
 * returns.
 */
internal class EditReviewController(
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    private val resourcesManager: ResourceProvider,
    private val taskId: Long,
    private val reviewId: Long,
    private val initEditReview: InitEditReview,
    private val getReviewRole: GetReviewRole,
    private val uploadReview: UploadReview,
    private val getReviewResult: GetReviewResult
) : BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies),
    EditReviewEvents {

    override fun onScoringSelected() {
        launchCoroutine {
            // On error nothing is shown, so the user stays on the current screen.
            when (val result = getReviewRole.execute()) {
                is GetReviewRole.Result2.Success -> {
                    val screen = when(result.role) {
                        GetReviewRole.Role.CREATOR -> EditReviewScreen.ShowFeedbackForCreator
                        GetReviewRole.Role.EXECUTOR -> EditReviewScreen.ShowAldeTo
                    }
                    sendViewAction(screen)
                }
                is GetReviewRole.Result2.Error -> Unit
            }
        }
    }

    override fun onFeedbackCompleted() {
        launchWithProgress {
            when (val result = uploadReview.execute()) {
                is UploadReview.Result2.Success -> {
                    // Joins title and message with a newline only when both are non-empty. For
                    // example, "A" and "B" give "A\nB", "A" and "" give "A", and "" and "B" give
                    // "B".
                    val infoMessage = StringBuilder(result.title).apply {
                        if (result.message.isNotEmpty()) {
                            if (isNotEmpty()) append("\n")
                            append(result.message)
                        }
                    }.toString()
                    val dialogRequest = InfoDialogRequest(
                        message = infoMessage,
                        positiveButtonLabel = resourcesManager.getString(Strings.positiveButton)
                    )
                    // Closing this dialog comes back through onRequestResult with the same request
                    // code, which is what ends the screen.
                    showDialog(dialogRequest, INFO_DIALOG_REQUEST_CODE)
                }
                is UploadReview.Result2.Error -> handleError(result.networkError)
            }
        }
    }

    override fun onRequestResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        // Results for any other request code are ignored.
        if (requestCode == INFO_DIALOG_REQUEST_CODE) {
            launchCoroutine {
                when (val result = getReviewResult.execute()) {
                    is GetReviewResult.Result2.Success -> {
                        val editReviewResult = EditReviewResult(
                            reviewId = reviewId,
                            adequacy = result.adequacyScore,
                            punctually = result.punctualityScore,
                            politeness = result.politenessScore,
                            quality = result.qualityScore,
                            price = result.priceScore,
                            message = result.feedback,
                            media = result.media
                        )
                        // reviewId comes from the constructor, not from the fetched result.
                        finishWithResult(editReviewResult)
                    }
                    is GetReviewResult.Result2.Error -> finishWithResult(null)
                }

            }
        }
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        // Loads only once. Later reconnections restore the saved view state instead of calling the
        // server again.
        if (isFirstConnection) {
            launchWithLoading {
                when (val result = initEditReview.execute(taskId, reviewId)) {
                    is InitEditReview.Result2.Success -> resolveInitScreen(result)
                    is InitEditReview.Result2.Error -> handleError(result.networkError)
                }
            }
        } else {
            restoreViewState()
        }
    }

    private fun resolveInitScreen(result: InitEditReview.Result2.Success) {
        // Only ACCEPTED or DECLINED combined with CREATOR or EXECUTOR have a screen. Any other
        // combination throws IllegalStateException.
        val screen = when {
            result.acceptance == YoudoTaskAcceptance.ACCEPTED
                    && result.scoring == InitEditReview.Scoring.CREATOR -> {
                EditReviewScreen.ShowScoringAcceptedForCreator
            }
            result.acceptance == YoudoTaskAcceptance.ACCEPTED
                    && result.scoring == InitEditReview.Scoring.EXECUTOR -> {
                EditReviewScreen.ShowScoringAcceptedForExecutor
            }
            result.acceptance == YoudoTaskAcceptance.DECLINED
                    && result.scoring == InitEditReview.Scoring.CREATOR -> {
                EditReviewScreen.ShowScoringDeclinedForCreator
            }
            result.acceptance == YoudoTaskAcceptance.DECLINED
                    && result.scoring == InitEditReview.Scoring.EXECUTOR -> {
                EditReviewScreen.ShowScoringDeclinedForExecutor
            }
            else -> error("No screen for edit review result")
        }
        sendViewAction(screen)
    }

    companion object {
        // Request code of the info dialog shown after the review upload
        private const val INFO_DIALOG_REQUEST_CODE = 0
    }
}
