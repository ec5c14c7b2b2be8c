/*
 * Runs the feedback page of the creator's task-finishing flow. View events either write the
 * creator's choices through the editor, read current page data from the feedback info interactor,
 * or manage photos through the upload interactor. Selected photos are registered locally first,
 * and then each one uploads in its own job, kept by photo id so it can be cancelled or restarted.
 * The feedback edit screen is opened with request code 0, and its result returns through
 * onNavigationResult to be saved.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.presentation

import android.net.Uri
import app.analytics.events.CreateTaskIntentEvent
import app.prefs.AppSettings
import app.resources.ResourceProvider
import analytics.core.EventHandler
import com.zalmefen.app.navigation.OpenYoudoUrlRequest
import com.zalmefen.finishTask.TaskFinishingForCreatorRequest
import com.zalmefen.finishTaskImpl.feedbackEdit.navigation.FeedbackEditRequest
import com.zalmefen.finishTaskImpl.feedbackEdit.navigation.FeedbackEditResult
import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.EditFinishingByCreator
import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.interactors.GetFeedbackInfo
import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.interactors.UploadPhoto
import com.zalmefen.finishTaskImpl.finishingByCreator.presentation.FinishingByCreatorActions
import com.zalmefen.featuring.FeatureType
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.utils.const_.NavigationConst
import finishtask.StringIds
import featuring.FeaturingManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext

class FeedbackController(
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    dependencies: BaseControllerDependencies,
    private val editor: EditFinishingByCreator,
    private val router: FinishingByCreatorActions,
    private val feedbackInfo: GetFeedbackInfo,
    private val resources: ResourceProvider,
    private val userPreference: AppSettings,
    private val featuringManager: FeaturingManager,
    private val uploadPhoto: UploadPhoto,
    private val analyticsManager: EventHandler,
    private val request: TaskFinishingForCreatorRequest
) : BaseController2(defaultCoroutineContext, updater, dependencies) {
    /**
     * Maps a photo id to its running upload job. It is a ConcurrentHashMap, so writes from
     * launched coroutines and reads from click handlers share it without extra locking.
     */
    private val uploadJobs: MutableMap<String, Job> = ConcurrentHashMap()

    /**
     * Cancels the upload for this id, if one is stored, before the photo is removed.
     */
    fun onCancelUploadClick(id: String) {
        uploadJobs[id]?.cancel()
        launchInBackground {
            uploadPhoto.removePhoto(id)
        }
    }

    fun onAddPhotosClick() {
        launchSafely {
            val data = feedbackInfo.execute()
            analyticsManager.handleEvent(CreateTaskIntentEvent(request.taskId))
            // The picker limit is 10 minus the photos already attached; for example, 3 attached
            // photos leave a limit of 7.
            emitEffect(FeedbackEffect.ShowMediaPicker(10 - data.photosCount))
        }
    }

    fun onHelpClick() {
        navigate(OpenYoudoUrlRequest(NavigationConst.ConstantUrls.BUSINESS_TASK_HELP_URL.url))
    }

    fun onBackClick() {
        router.onFeedbackCompleted()
        updateUi()
    }

    fun onDeleteClick(id: String) {
        launchInBackground {
            uploadPhoto.removePhoto(id)
        }
    }

    fun onDoneByAnotherExecutorChanged(isWasDoneByOther: Boolean) {
        launchInBackground {
            editor.setIsTaskWasDoneByAnotherExecutor(isWasDoneByOther)
        }
    }

    fun onExecutorFeedbackClicked() {
        launchSafely {
            val data = feedbackInfo.execute()
            // Request code 0 is the value onNavigationResult checks to recognise the edited
            // feedback.
            navigate(
                request = FeedbackEditRequest(
                    title = resources.getString(
                        if (data.isTaskAccepted) StringIds.feedbackEditTitleAccepted else StringIds.feedbackEditTitleNotAccepted
                    ),
                    text = data.feedback
                ),
                0
            )
        }
    }

    /**
     * Removes the oversized image and refreshes the page, then reopens the picker, whose limit is
     * recomputed from current data after the removal.
     */
    fun onImageToBigClick(id: String) {
        launchSafely {
            uploadPhoto.removePhoto(id)
            updateUi()
            onAddPhotosClick()
        }
    }

    fun onImagesSelected(photos: List<Uri>) {
        launch {
            val jobs = mutableListOf<Pair<String, Uri>>()
            // register every selected photo first, then upload each one in its own job
            val addJob = launchInScope {
                photos.forEach {
                    val id = uploadPhoto.addImageLocaly(it)
                    jobs.add(Pair(id, it))
                }
                updateUi()
            }
            // Waits until every selected photo has an id, so the list below is complete before any
            // upload starts.
            addJob.join()
            jobs.forEach {
                // Each upload is stored under its photo id so that cancel and reload clicks can
                // reach it.
                uploadJobs[it.first] = launch {
                    uploadPhoto.upload(it.second, it.first)
                    updateUi()
                }
            }
        }
    }

    fun onLinkClick(url: String) {
        navigate(request = OpenYoudoUrlRequest(url, resources.getString(StringIds.linkPageTitle)))
    }

    fun onNotRecommendExecutorChanged(isNotRecommend: Boolean) {
        launchInBackground {
            // The view reports "not recommend" while the editor stores "recommends", so the flag
            // is inverted: true becomes false.
            editor.setIsClientRecommendsExecutor(!isNotRecommend)
        }
    }

    fun onHintShown() {
        // This preference is the flag onViewConnected reads to decide whether to show the photo
        // onboarding, so setting it stops the onboarding from appearing again.
        userPreference.isMapVisible = true
    }

    fun onReloadClick(id: String) {
        launchInBackground {
            // If addToReload returns null for this id, nothing is refreshed or uploaded.
            val uri = uploadPhoto.addToReload(id) ?: return@launchInBackground
            updateUi()
            // Replaces any earlier job stored for this id with the new upload.
            uploadJobs[id] = launch {
                uploadPhoto.upload(uri, id)
                updateUi()
            }
        }
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        updateUi()
        launchSafely {
            // The onboarding needs all three conditions: the first connection, the hint not yet
            // marked as shown, and the photo feature enabled.
            if (isFirstConnection && !userPreference.isMapVisible) {
                val canViewPhotos = featuringManager.isEnabled(FeatureType.REVIEW_PHOTOS_ENABLED)
                if (canViewPhotos) {
                    emitEffect(FeedbackEffect.ShowPhotoOnboarding)
                }
            }
        }
    }

    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        val result = requestResult
        // Only a FeedbackEditResult on request code 0 is saved, and every other result is ignored.
        if (requestCode == 0 && result is FeedbackEditResult) {
            launchInBackground {
                editor.setFeedback(result.text)
            }
        }
    }

    companion object
}
