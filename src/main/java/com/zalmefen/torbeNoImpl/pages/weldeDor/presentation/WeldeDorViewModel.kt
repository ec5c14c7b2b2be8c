/*
 * Runs an album editing screen. handleEvent turns each UI event into a call on one of the injected
 * interactors, and launchTaskAndUpdate wraps the calls that change the album. Dialogs and the
 * media picker are opened with request codes. Their answers come back through onNavigationResult,
 * which then removes the selected photos or uploads the picked images. The add-image path sets an
 * uploading flag through UpdateWeldeDor, and the save path reads it back through GetWeldeDor.
 * InitWeldeDor is launched once, when the view model is constructed.
 */
package com.zalmefen.torbeNoImpl.pages.weldeDor.presentation

import android.net.Uri
import app.resources.ResourceProvider
import app.trial.startup.ResourceKey
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogRequest
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogResult
import com.zalmefen.designSystem.dialogs.ComposeMediaPickerRequest
import com.zalmefen.designSystem.dialogs.ComposeMediaPickerResult
import com.zalmefen.navigation.results.EmptyRequestResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.photoPager.PhotoPagerRequest
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import com.zalmefen.presentation.compose.UiStateReducer
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.GetWeldeDor
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.InitWeldeDor
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.RemoveSelectedImagesWeldeDor
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.UpdateWeldeDor
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.UploadImageWeldeDor
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.UploadWeldeDor
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.ValidateWeldeDor
import errors2.NetworkError
import java.io.Serializable

/**
 * resourcesManager supplies every dialog text, and the button labels are upper-cased in this class
 * rather than taken as stored.
 */
class WeldeDorViewModel(
    override val uiStateReducer: UiStateReducer<UiState>,
    private val baseViewModelDependencies: ComposeRootDependencies,
    private val initWeldeDor: InitWeldeDor,
    private val updateWeldeDor: UpdateWeldeDor,
    private val getWeldeDor: GetWeldeDor,
    private val validateWeldeDor: ValidateWeldeDor,
    private val resourcesManager: ResourceProvider,
    private val removeSelectedImagesWeldeDor: RemoveSelectedImagesWeldeDor,
    private val uploadImageWeldeDor: UploadImageWeldeDor,
    private val uploadWeldeDor: UploadWeldeDor,
) : BaseComposeScreenViewModel<UiState, AlbumEvent>() {

    init {
        // Uses the same launchTaskAndUpdate wrapper as the edit events, so initialisation goes
        // through the same path as the title and description changes.
        launchTaskAndUpdate {
            initWeldeDor.execute()
        }
    }

    override val screenResources: ComposeRootDependencies
        get() = baseViewModelDependencies

    override fun handleEvent(event: AlbumEvent) {
        when (event) {
            is AlbumEvent.UpdateDescription -> {
                launchTaskAndUpdate {
                    updateWeldeDor.updateDescription(event.description)
                }
            }
            is AlbumEvent.UpdateTitle -> {
                launchTaskAndUpdate {
                    updateWeldeDor.updateTitle(event.title)
                }
            }
            is AlbumEvent.OnPhotoClick -> {
                // Uses launchTask rather than launchTaskAndUpdate because it only reads the album;
                // any result other than Success opens nothing. The pager gets every photo id in
                // album order plus the clicked index, so ids [a, b, c] with index 2 opens on c.
                launchTask {
                    val result = getWeldeDor.execute()
                    if (result is GetWeldeDor.AlbumResult.Success) {
                        val ids = result.photos.map { it.photoId }
                        requestActivity(PhotoPagerRequest(ids, event.index))
                    }
                }
            }
            is AlbumEvent.OnPhotoSelected -> {
                launchTaskAndUpdate {
                    updateWeldeDor.updatePhotoSelection(event.index)
                }
            }
            AlbumEvent.OnDeleteSelectedClick -> {
                launchTask {
                    // A Success result shows a one-button info dialog with no request code, so
                    // closing it is not routed to onNavigationResult. A Failure result shows a
                    // two-button dialog under REQUEST_CODE_REMOVE_SELECTED, and its positive
                    // button triggers the removal. An Empty result shows nothing.
                    val result = validateWeldeDor.execute()
                    when (result) {
                        is ValidateWeldeDor.ExecuteResult.Success -> {
                            requestDialog(
                                ComposeInfoDialogRequest(
                                    message = resourcesManager.getString(ResourceKey.albumValidationErrorMessage),
                                    positiveButtonLabel = resourcesManager.getString(ResourceKey.dismissButton).uppercase()
                                )
                            )
                        }
                        is ValidateWeldeDor.ExecuteResult.Failure -> {
                            requestDialog(
                                ComposeInfoDialogRequest(
                                    message = resourcesManager.getString(ResourceKey.removeSelectedConfirmationMessage),
                                    positiveButtonLabel = resourcesManager.getString(ResourceKey.removeButton).uppercase(),
                                    negativeButtonLabel = resourcesManager.getString(ResourceKey.cancelButton).uppercase()
                                ),
                                REQUEST_CODE_REMOVE_SELECTED
                            )
                        }
                        is ValidateWeldeDor.ExecuteResult.Empty -> Unit
                    }
                }
            }
            AlbumEvent.OnAddPhotosClick -> {
                // Multiple selection is allowed; the picked images return to onNavigationResult
                // under REQUEST_CODE_ADD_IMAGE.
                requestActivity(
                    ComposeMediaPickerRequest(isMultipleAllowed = true),
                    REQUEST_CODE_ADD_IMAGE
                )
            }
            AlbumEvent.OnSaveClick -> {
                launchTaskWithProgress {
                    val result = getWeldeDor.execute()
                    if (result is GetWeldeDor.AlbumResult.Success) {
                        // isUploadingProcess is true between the two setIsUploadingProcess calls
                        // in onNavigationResult, so Save pressed during an image upload only shows
                        // a notice.
                        if (result.isUploadingProcess) {
                            requestDialog(
                                ComposeInfoDialogRequest(
                                    message = resourcesManager.getString(ResourceKey.saveUnavailableMessage),
                                    positiveButtonLabel = resourcesManager.getString(ResourceKey.dismissButton).uppercase()
                                )
                            )
                        } else {
                            // This is a second progress task started from inside the first, after
                            // the uploading check has passed.
                            launchTaskWithProgress {
                                val uploadResult = uploadWeldeDor.execute()
                                when (uploadResult) {
                                    is UploadWeldeDor.UploadResult.Success -> {
                                        // Success is reported to the caller with no payload (RESULT_OK, as the list expects).
                                        postActivityResult(EmptyRequestResult())
                                    }
                                    is UploadWeldeDor.UploadResult.Error -> {
                                        showError(uploadResult.networkError)
                                    }
                                    is UploadWeldeDor.UploadResult.NoPhotos -> {
                                        // The NoPhotos result gets a dismiss-only dialog, while
                                        // ValidationErrors and Empty are ignored here.
                                        requestDialog(
                                            ComposeInfoDialogRequest(
                                                message = resourcesManager.getString(ResourceKey.noPhotosMessage),
                                                positiveButtonLabel = resourcesManager.getString(ResourceKey.dismissButton).uppercase()
                                            )
                                        )
                                    }
                                    is UploadWeldeDor.UploadResult.ValidationErrors,
                                    UploadWeldeDor.UploadResult.Empty -> Unit
                                }
                            }
                        }
                    }
                }
            }
        }.let { } // makes the when exhaustive over all events
    }

    override fun onNavigationResult(
        requestCode: Int?,
        result: NavigationResult,
        payload: Serializable?
    ) {
        // Base handling runs first for every result, including request codes this class does not
        // handle.
        super.onNavigationResult(requestCode, result, payload)
        if (requestCode == REQUEST_CODE_REMOVE_SELECTED) {
            // A result that is not a dialog result, or any action other than PositivePressed,
            // leaves the selection as it is.
            val currentResult = result as? ComposeInfoDialogResult
            if (currentResult?.action == ComposeInfoDialogResult.Action.PositivePressed) {
                launchTaskWithProgress {
                    val removeResult = removeSelectedImagesWeldeDor.execute()
                    // Only the Error result is acted on; other removal results need no handling
                    // here.
                    if (removeResult is RemoveSelectedImagesWeldeDor.Result.Error) {
                        showError(removeResult.networkError)
                    }
                }
            }
        }

        if (requestCode == REQUEST_CODE_ADD_IMAGE) {
            if (result is ComposeMediaPickerResult) {
                if (result.images.isNotEmpty()) {
                    launchTaskWithProgress {
                        // The flag is set and pushed to the UI before any upload starts, so a Save
                        // pressed meanwhile sees it. It is cleared after the loop even when some
                        // uploads returned errors, because those results are stored instead of
                        // stopping the loop.
                        updateWeldeDor.setIsUploadingProcess(true)
                        updateUi()
                        // only the last upload error is reported
                        var error: NetworkError? = null
                        // Images upload one at a time in picker order, and a failure does not skip
                        // the rest. For example, with three images where the first and third fail,
                        // only the third's error is shown.
                        result.images.forEach {
                            val uri = Uri.parse(it.uri)
                            val uploadResult = uploadImageWeldeDor.execute(uri)
                            if (uploadResult is UploadImageWeldeDor.UploadResult.Error) {
                                error = uploadResult.networkError
                            }
                        }
                        error?.let(::showError)
                        updateWeldeDor.setIsUploadingProcess(false)
                        updateUi()
                    }
                } else {
                    // An empty picker result shows a message and starts no upload, so the
                    // uploading flag is never touched.
                    showMessageDialog(resourcesManager.getString(ResourceKey.noImagesSelectedMessage))
                }
            }
        }
    }

    companion object {
        /**
         * Distinct codes let onNavigationResult tell the remove confirmation apart from the picker
         * result, since both arrive through the same callback.
         */
        private const val REQUEST_CODE_REMOVE_SELECTED = 0
        private const val REQUEST_CODE_ADD_IMAGE = 1
    }
}
