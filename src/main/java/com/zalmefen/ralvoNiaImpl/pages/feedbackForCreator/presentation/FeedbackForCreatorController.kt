/*
 * Drives the creator-side feedback screen: it forwards view events to the review and photo
 * interactors, then calls updateUi so the view re-renders from their state. Photos follow a path
 * of local registration, then one upload coroutine per photo id, tracked in uploadJobs so a single
 * upload can be cancelled. The executor feedback text is edited on another screen: navigateTo
 * sends a FeedbackEditRequest under FEEDBACK_EDIT_REQUEST_CODE, and onNavigationResult stores the
 * returned text.
 */
package com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.presentation

import android.net.Uri
import app.analytics.events.CreateTaskIntentEvent
import app.resources.ResourceProvider
import analytics.core.EventHandler
import com.zalmefen.ralvoNiaImpl.interactors.EditReview
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.navigation.FeedbackEditRequest
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.navigation.FeedbackEditResult
import com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.interactors.GetFeedbackForCreator
import com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.interactors.GetFeedbackForCreator.Result as Result2
import com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.interactors.UploadPhoto
import com.zalmefen.ralvoNiaImpl.presentation.EditReviewEvents
import com.zalmefen.ralvoNiaImpl.youdoType.YoudoTaskAcceptance
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import ralvoNiaResources.Strings
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class FeedbackForCreatorController(
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val getFeedbackForCreator: GetFeedbackForCreator,
    private val editReview: EditReview,
    private val editReviewRouter: EditReviewEvents,
    private val resourcesManager: ResourceProvider,
    private val uploadPhoto: UploadPhoto,
    private val analyticsManager: EventHandler,
    private val taskId: Long,
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * Upload coroutines keyed by photo id; a reload or new upload for the same id overwrites the
     * earlier entry, so only the latest job can be cancelled.
     */
    private val uploadJobs = mutableMapOf<String, Job>()

    override fun notifyConnected(isFirstConnection: Boolean) {
        updateUi()
    }

    fun onMainButtonClicked() {
        launchTask {
            // A true result from validation only refreshes the screen; the router is told the
            // feedback is complete only when validation returns false.
            if (editReview.validateFeedback()) {
                updateUi()
            } else {
                editReviewRouter.onFeedbackCompleted()
            }
        }
    }

    fun onAddPhotosClick() {
        launchTask {
            val feedbackResult = getFeedbackForCreator.execute()

            // An Empty result opens no picker and sends no analytics event.
            when (feedbackResult) {
                is Result2.Empty -> Unit
                is Result2.Success -> {
                    analyticsManager.handleEvent(
                        CreateTaskIntentEvent(taskId = taskId)
                    )
                    sendViewAction(
                        FeedbackForCreatorAction.ShowMediaPicker(
                            maxItems = MAX_PHOTOS_COUNT - feedbackResult.photosCount
                        )
                    )
                }
            }
        }
    }

    fun onDeleteClick(id: String) {
        launchSafely {
            uploadPhoto.removePhoto(id)
        }
    }

    fun onCancelUploadClick(id: String) {
        // The job is cancelled before removal so its pending updateUi does not run for a photo
        // that is gone; an id without a job is skipped by the safe call.
        uploadJobs[id]?.cancel()
        launchSafely {
            uploadPhoto.removePhoto(id)
        }
    }

    fun onReloadClick(id: String) {
        launchSafely {
            // A null Uri from addToReload ends the handler with no refresh and no upload.
            val imageUri = uploadPhoto.addToReload(id) ?: return@launchSafely
            updateUi()
            // Launched as a separate job and stored so onCancelUploadClick can stop this reload.
            uploadJobs[id] = launch {
                uploadPhoto.upload(imageUri, id)
                updateUi()
            }
        }
    }

    fun onImagesSelected(images: List<Uri>) {
        launch {
            val uploadInfoList = mutableListOf<Pair<String, Uri>>()
            // Register every image first, then start the uploads once all ids are known
            val uploadImages = launchTaskAndReturnJob {
                images.forEach { image ->
                    val id = uploadPhoto.addImageLocaly(image)
                    uploadInfoList.add(id to image)
                }
                updateUi()
            }
            // Waiting here guarantees uploadInfoList holds every id before uploads start, since it
            // is filled inside the other job.
            uploadImages.join()
            uploadInfoList.forEach { (id, imageUri) ->
                uploadJobs[id] = launch {
                    uploadPhoto.upload(imageUri, id)
                    updateUi()
                }
            }
        }
    }

    fun onExecutorNotRecommendedChanged(isRecommended: Boolean) {
        launchTask {
            // The incoming flag is negated before being stored, so true from the view is written
            // as false.
            editReview.changeIsExecutorRecommended(!isRecommended)
        }
    }

    fun onDoneByAnotherExecutorChanged(doneByAnother: Boolean) {
        launchTask {
            editReview.changeDoneByAnother(doneByAnother)
        }
    }

    fun onExecutorFeedbackClicked() {
        launchTask {
            val feedback = getFeedbackForCreator.execute()
            if (feedback is Result2.Success) {
                val executorData = FeedbackEditRequest(
                    title = resourcesManager.getString(
                        when (feedback.acceptance) {
                            YoudoTaskAcceptance.ACCEPTED -> Strings.executorFeedbackAccepted
                            YoudoTaskAcceptance.DECLINED -> Strings.executorFeedbackDeclined
                        }
                    ),
                    text = feedback.feedback
                )
                navigateTo(
                    executorData,
                    FEEDBACK_EDIT_REQUEST_CODE
                )
            }
        }
    }

    fun onImageToBigClick(imageId: String) {
        launchTask {
            uploadPhoto.removePhoto(imageId)
            updateUi()
            // After the oversized image is removed the picker opens again, and its slot count
            // includes the freed place.
            onAddPhotosClick()
        }
    }

    override fun onNavigationResult(requestCode: Int?, result: NavigationResult?, data: Serializable?) {
        when (requestCode) {
            // Results of any other type under this code are ignored, as are all other request
            // codes.
            FEEDBACK_EDIT_REQUEST_CODE -> if (result is FeedbackEditResult) {
                launchSafely {
                    editReview.changeCreatorFeedback(result.text)
                    updateUi()
                }
            }
            else -> {}
        }
    }

    companion object {
        // Maximum number of photos attached to a feedback
        private const val MAX_PHOTOS_COUNT = 10
        /**
         * Links the navigateTo call in onExecutorFeedbackClicked to the branch in
         * onNavigationResult that reads its result.
         */
        private const val FEEDBACK_EDIT_REQUEST_CODE = 0
    }
}
