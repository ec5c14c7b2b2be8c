/*
 * Controls the edit-review screen flow. On the first view connection it loads the review for
 * taskId and reviewId and sends one of four scoring screens; later connections only refresh the
 * UI. Selecting a scoring asks for the user's role and sends the matching feedback screen.
 * Completing feedback uploads the review and shows an info dialog. That dialog's navigation
 * result, matched by request code, reads the collected review result and finishes the activity
 * with it, so finishing always comes after a successful upload.
 */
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
import ralvoNiaResources.Strings

/**
 * Receives user events from EditReviewEvents and the base controller's lifecycle and navigation
 * callbacks, and answers by sending EditReviewScreen view actions, dialogs or errors.
 */
class EditReviewController(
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
            when (val result = getReviewRole.execute()) {
                is GetReviewRole.Result.Success -> {
                    // The role decides the feedback screen: CREATOR gets ShowFeedbackForCreator
                    // and EXECUTOR gets ShowAldeTo.
                    val screen = when(result.role) {
                        GetReviewRole.Role.CREATOR -> EditReviewScreen.ShowFeedbackForCreator
                        GetReviewRole.Role.EXECUTOR -> EditReviewScreen.ShowAldeTo
                    }
                    sendViewAction(screen)
                }
                // With no role, no view action is sent and the current screen stays.
                GetReviewRole.Result.Empty -> Unit
            }
        }
    }

    override fun onFeedbackCompleted() {
        launchTaskWithProgress {
            when (val result = uploadReview.execute()) {
                is UploadReview.Result.Success -> {
                    // Joins title and message with a newline only when both are non-empty:
                    // "Thanks" and "Saved" give "Thanks\nSaved", an empty message gives just
                    // "Thanks", and an empty title gives "Saved" with no leading newline.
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
                    // The request code ties this dialog to onNavigationResult, which finishes the
                    // screen when the dialog returns.
                    showInfoDialog(dialogRequest, INFO_DIALOG_REQUEST_CODE)
                }
                is UploadReview.Result.Error -> showError(result.networkError)
            }
        }
    }

    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        // Results with any other request code are ignored. requestResult and payload are not
        // checked, so any return from the info dialog leads to finishing.
        if (requestCode == INFO_DIALOG_REQUEST_CODE) {
            launchCoroutine {
                when (val result = getReviewResult.execute()) {
                    is GetReviewResult.Result.Success -> {
                        // reviewId comes from the constructor, and every score, the feedback and
                        // the media come from the interactor result.
                        val editReviewResult = EditReviewResult(
                            reviewId = reviewId,
                            adequacyScore = result.adequacyScore,
                            punctualityScore = result.punctualityScore,
                            politenessScore = result.politenessScore,
                            qualityScore = result.qualityScore,
                            priceScore = result.priceScore,
                            feedback = result.feedback,
                            media = result.media
                        )
                        finishActivityWithSuccess(editReviewResult)
                    }
                    // The activity still finishes with success when no review result exists, but
                    // without a payload.
                    GetReviewResult.Result.Empty -> finishActivityWithSuccess(null)
                }

            }
        }
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        // Initial loading runs only once, so reconnecting the view does not reload the review or
        // resend the initial screen.
        if (isFirstConnection) {
            launchTaskWithProgress {
                when (val result = initEditReview.execute(taskId, reviewId)) {
                    is InitEditReview.Result.Success -> resolveInitScreen(result)
                    is InitEditReview.Result.Error -> showError(result.networkError)
                }
            }
        } else {
            // On reconnection the existing state is only redrawn.
            updateUi()
        }
    }

    private fun resolveInitScreen(result: InitEditReview.Result.Success) {
        // Acceptance and scoring together pick the screen: ACCEPTED with EXECUTOR, for example,
        // gives ShowScoringAcceptedForExecutor. Any pairing outside these four throws
        // IllegalStateException.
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
