/*
 * Runs the task photo editing page. Each user action starts a coroutine through the base
 * controller helpers, calls one interactor (init, upload, toggle selection, remove or read) and
 * then refreshes the UI or navigates. The photo state lives behind the interactors, and the
 * controller reads it through getTaskPhoto only when it needs the current ids, to return them as a
 * result or to open the pager. Dialogs are opened with request codes, and their answers come back
 * through onNavigationResult, which sends a positive answer either to finishing or to removing
 * photos. Closing while progress is shown asks for confirmation first.
 */
package com.zalmefen.editTaskImpl.pages.photo.presentation

import android.net.Uri

import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.editTaskImpl.pages.photo.interactors.GetTaskPhoto
import com.zalmefen.editTaskImpl.pages.photo.interactors.InitTaskPhoto
import com.zalmefen.editTaskImpl.pages.photo.interactors.RemoveTaskPhoto
import com.zalmefen.editTaskImpl.pages.photo.interactors.UpdateTaskPhoto
import com.zalmefen.editTaskImpl.pages.photo.interactors.UploadTaskPhoto
import com.zalmefen.editTaskImpl.pages.photo.navigation.TaskPhotoResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.photoPager.PhotoPagerRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import app.resources.ResourceProvider
import app.registration4.StringResources

import java.io.Serializable

import kotlin.coroutines.CoroutineContext

/**
 * Holds no page state of its own; every read goes through the interactors it is given.
 */
class TaskPhotoController(
    dependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val resourcesManager: ResourceProvider,
    private val initTaskPhoto: InitTaskPhoto,
    private val uploadTaskPhoto: UploadTaskPhoto,
    private val updateTaskPhoto: UpdateTaskPhoto,
    private val getTaskPhoto: GetTaskPhoto,
    private val removeTaskPhoto: RemoveTaskPhoto,
) : BaseController2(defaultCoroutineContext, updater, dependencies) {

    /**
     * Reads the current photos and finishes the activity with their ids, so the direct finish and
     * the confirmed close return the same result. An empty photo list gives an empty id list.
     */
    private fun finishWithResult() {
        launchInScope {
            val taskPhoto = getTaskPhoto.execute()
            finishActivityWithSuccess(
                TaskPhotoResult(
                    photoIds = taskPhoto.photos.map { photo -> photo.id }
                )
            )
        }
    }

    fun finish() {
        finishWithResult()
    }

    /**
     * All uploads run inside one progress task, and updateUi runs first so the view shows the
     * progress before any upload starts. Example: with three uris where the second fails, the
     * first is uploaded, one error is shown and the third is never attempted.
     */
    fun onImagesPicked(imageUris: List<Uri>) {
        launchTaskWithProgress {
            updateUi()
            var hasError: Boolean = false
            // Stop uploading the remaining images after the first failure
            imageUris.forEach { imageUri ->
                if (!hasError) {
                    val executeResult = uploadTaskPhoto.execute(imageUri)
                    if (executeResult is UploadTaskPhoto.ExecuteResult.Error) {
                        showError(executeResult.networkError)
                        hasError = true
                    }
                }
            }
        }
    }

    /**
     * Only an Error result leads to an action here, which is showing its network error; any other
     * result is left alone.
     */
    fun onPhotoPicked(imageUri: Uri) {
        launchTaskWithProgress {
            updateUi()
            val executeResult = uploadTaskPhoto.execute(imageUri)
            when (executeResult) {
                is UploadTaskPhoto.ExecuteResult.Error -> {
                    showError(executeResult.networkError)
                }
                else -> Unit
            }
        }
    }

    /**
     * The answer arrives in onNavigationResult under RC_CANCEL_SELECTION, where only the positive
     * button starts removeTaskPhoto.
     */
    fun showCancelDialog() {
        showInfoDialog(
            request = InfoDialogRequest(
                message = resourcesManager.getString(stringRes = StringResources.removeDialogMessage),
                positiveButtonLabel = resourcesManager.getString(stringRes = StringResources.removeDialogPositive),
                negativeButtonLabel = resourcesManager.getString(stringRes = StringResources.removeDialogNegative)
            ),
            requestCode = RC_CANCEL_SELECTION
        )
    }

    fun onCloseRequested() {
        // When hasProgress reports true, the page is not finished directly. A one-button dialog is
        // shown instead, and finishing happens only when its positive answer returns under
        // RC_CLOSE_PAGE.
        when (hasProgress()) {
            true -> {
                showInfoDialog(
                    request = InfoDialogRequest(
                        message = resourcesManager.getString(stringRes = StringResources.closeDialogMessage),
                        positiveButtonLabel = resourcesManager.getString(stringRes = StringResources.closeDialogPositive)
                    ),
                    requestCode = RC_CLOSE_PAGE
                )
            }

            else -> finishWithResult()
        }
    }

    /**
     * Opens the pager over all current photo ids, starting at the clicked one. For example, ids
     * [5, 8, 9] and photoId 8 give initialIndex 1, while an id missing from the list gives -1 from
     * indexOf.
     */
    fun onTaskPhotoClicked(photoId: Long) {
        launchInScope {
            val taskPhoto = getTaskPhoto.execute()
            val photosIds = taskPhoto.photos.map { photo -> photo.id }
            navigateTo(
                request = PhotoPagerRequest(
                    photosIds = photosIds,
                    initialIndex = photosIds.indexOf(photoId)
                )
            )
        }
    }

    /**
     * Only the selection flag of the given photo is toggled, and the UI is updated after the task.
     */
    fun onTaskPhotoSelected(photoId: Long) {
        launchTaskAndUpdate { updateTaskPhoto.toggleSelection(id = photoId) }
    }

    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult?,
        payload: Serializable?
    ) {
        // Only the positive buttons of the cancel-selection and close dialogs act. Other request
        // codes, results and actions are ignored.
        when (requestCode) {
            RC_CLOSE_PAGE -> when (requestResult) {
                is InfoDialogResult -> {
                    if (requestResult.action == InfoDialogResult.Action.PositivePressed) {
                        finishWithResult()
                    }
                }
            }
            RC_CANCEL_SELECTION -> when (requestResult) {
                is InfoDialogResult -> {
                    when (requestResult.action) {
                        InfoDialogResult.Action.PositivePressed -> {
                            launchTaskWithProgress {
                                // A network error from the removal is shown through showError.
                                val executeResult = removeTaskPhoto.execute()
                                if (executeResult is RemoveTaskPhoto.ExecuteResult.Error) {
                                    showError(executeResult.networkError)
                                }
                            }
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Only the first connection loads the page state through initTaskPhoto. Later connections just
     * re-render with updateUi and do not load again.
     */
    override fun onViewConnected(isFirstConnection: Boolean) {
        when (isFirstConnection) {
            true -> launchTaskAndUpdate {
                initTaskPhoto.execute()
            }

            else -> updateUi()
        }
    }

    /**
     * Both dialogs deliver their answers to the same onNavigationResult, so these codes must stay
     * distinct to route each answer to the right branch.
     */
    companion object {
        private const val RC_CANCEL_SELECTION = 0
        private const val RC_CLOSE_PAGE = 1
    }
}
