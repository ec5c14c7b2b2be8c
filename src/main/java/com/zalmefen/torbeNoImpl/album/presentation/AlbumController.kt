/*
 * Drives an album editing page: it loads the album on first connection, records title, description
 * and photo-selection edits, uploads picked images, and removes or saves through dialogs. Each
 * user action is handed to an aliased interactor inside one of the base controller's launch
 * helpers, so the interactors hold the album and this class only routes results to messages,
 * dialogs or navigation. The shared isUploadingProcess container is set while picked images upload
 * and is read by the save action, which refuses to save during that time. Removal takes two steps:
 * onRemoveButtonClick requests a dialog, and the confirmed result comes back through
 * onNavigationResult.
 */
package com.zalmefen.torbeNoImpl.album.presentation

import android.net.Uri
import com.zalmefen.data.container.Container
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.photoPager.PhotoPagerRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.navigation.results.EmptyRequestResult
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.UpdateWeldeDor as EditAlbum
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.GetWeldeDor as GetAlbumImages
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.InitWeldeDor as InitAlbum
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.RemoveSelectedImagesWeldeDor as RemoveSelectedImages
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.UploadWeldeDor as UploadAlbum
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.UploadImageWeldeDor as UploadImage
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.ValidateWeldeDor as ValidateImageRemoving
import app.resources.ResourceProvider as ResourcesManager
import errors2.NetworkError
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.trial.startup.ResourceKey as WsStrings
import java.io.Serializable
import java.util.Locale
import kotlin.coroutines.CoroutineContext

/**
 * The interactors arrive under album-oriented alias names; isUploadingProcess is a Container
 * shared by the upload and save actions, not a local field.
 */
class AlbumController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val resourcesManager: ResourcesManager,
    private val initAlbum: InitAlbum,
    private val getAlbumImages: GetAlbumImages,
    private val editAlbum: EditAlbum,
    private val validateImageRemoving: ValidateImageRemoving,
    private val removeSelectedImages: RemoveSelectedImages,
    private val uploadAlbum: UploadAlbum,
    private val uploadImage: UploadImage,
    private val isUploadingProcess: Container<Boolean>,
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        // The base class sees every navigation result first; this override only adds handling for
        // its own request codes.
        super.onNavigationResult(requestCode, requestResult, payload)

        // Only the remove/cancel dialog shown for an Invalid removal check leads to removal
        // here, and only when it was confirmed with the positive button. Results for the other
        // request codes fall through with no action.
        when (requestCode) {
            ALERT_DIALOG_FOR_REMOVE_PROCESS -> {
                if (requestResult is InfoDialogResult &&
                    requestResult.action == InfoDialogResult.Action.PositivePressed) {
                    launchInScope {
                        // A successful removal needs no handling here; only an Error result is
                        // shown to the user.
                        val result = removeSelectedImages.execute()

                        if (result is RemoveSelectedImages.Result.Error) {
                            showError(result.networkError)
                        }
                    }
                }
            }
        }
    }

    override fun onViewConnected(connected: Boolean) {
        if (connected) {
            // Only the first connection runs initAlbum, inside the base's progress-launching
            // helper.
            launchTaskWithProgress {
                initAlbum.execute()
            }
        } else {
            // The flag is the base's isFirstConnection: a later connection (the page shown again)
            // only redraws the stored album, keeping its edits.
            updateUi()
        }
    }

    /**
     * Uploads every picked image, or tells the user that nothing was picked when the list is
     * empty.
     */
    fun onExternalImagesPick(data: List<Uri>) {
        if (data.isNotEmpty()) {
            launchInScope {
                // The flag is raised before the first upload so that a save tapped meanwhile takes
                // the not-ready dialog branch in onSaveButtonClick.
                isUploadingProcess.setValue(true)
                var error: NetworkError? = null

                // Images upload one after another in pick order, and a failure does not stop the
                // remaining uploads.
                data.forEach {
                    val res = uploadImage.execute(it)
                    if (res is UploadImage.UploadResult.Error) {
                        // Each failure overwrites the previous one, so after three picks where the
                        // first and third fail, only the third error is shown.
                        error = res.networkError
                    }
                }

                if (error != null) {
                    showError(error!!)
                }
                // The flag is cleared only after the loop, whether or not any upload failed.
                isUploadingProcess.setValue(false)
            }
        } else {
            val message = resourcesManager.getString(WsStrings.noImagesSelectedMessage)
            showMessage(message)
        }
    }

    fun onTitleChange(text: String) {
        // Each text change is written to the stored album through the edit interactor.
        launchTaskAndUpdate {
            editAlbum.updateTitle(text)
        }
    }

    fun onDescriptionChange(text: String) {
        launchTaskAndUpdate {
            editAlbum.updateDescription(text)
        }
    }

    /**
     * Opens the photo pager on the tapped image, using the album's current photo order.
     */
    fun onImageItemClick(imageId: Long) {
        launchInBackground {
            val images = getAlbumImages.execute()
            if (images is GetAlbumImages.AlbumResult.Success) {
                // The pager gets every photo id plus the tapped one's position; for ids [7, 9, 12]
                // and imageId 9 it starts at index 1, and an id not in the list gives -1. A
                // non-Success album result navigates nowhere.
                navigateTo(
                    PhotoPagerRequest(
                        images.photos.map { it.photoId },
                        images.photos.indexOfFirst { it.photoId == imageId }
                    )
                )
            }
        }
    }

    fun onImageItemSelect(imageId: Long) {
        launchTaskAndUpdate {
            // When the album cannot be read, the helper block returns before any selection change
            // is made.
            val images = getAlbumImages.execute() as? GetAlbumImages.AlbumResult.Success ?: return@launchTaskAndUpdate
            // Selection is changed by list position rather than by id, so the index comes from the
            // same photo list order.
            editAlbum.updatePhotoSelection(images.photos.indexOfFirst { it.photoId == imageId })
        }
    }

    fun onRemoveButtonClick() {
        launchInBackground {
            // The validation result picks which dialog is shown; any other result type shows no
            // dialog.
            val result = validateImageRemoving.execute()
            // A Valid check (every photo selected) shows a one-button message. An Invalid check shows
            // a remove/cancel dialog whose positive answer starts the removal in onNavigationResult.
            if (result is ValidateImageRemoving.ExecuteResult.Success) {
                val infoRequest = InfoDialogRequest(
                    message = resourcesManager.getString(WsStrings.albumValidationErrorMessage),
                    positiveButtonLabel = resourcesManager.getString(WsStrings.dismissButton).uppercase(Locale.getDefault())
                )
                // ALERT_DIALOG_FOR_REMOVE has no branch in onNavigationResult, so dismissing this
                // message triggers nothing.
                requestDialog(
                    request = infoRequest,
                    requestCode = ALERT_DIALOG_FOR_REMOVE
                )
            } else if (result is ValidateImageRemoving.ExecuteResult.Failure) {
                val infoRequest = InfoDialogRequest(
                    message = resourcesManager.getString(WsStrings.removeSelectedConfirmationMessage),
                    positiveButtonLabel = resourcesManager.getString(WsStrings.removeButton).uppercase(Locale.getDefault()),
                    negativeButtonLabel = resourcesManager.getString(WsStrings.cancelButton).uppercase(Locale.getDefault())
                )
                requestDialog(
                    request = infoRequest,
                    requestCode = ALERT_DIALOG_FOR_REMOVE_PROCESS
                )
            }
        }
    }

    /**
     * Returns the Job of the outer coroutine, which either shows the not-ready dialog or starts
     * the upload through launchInScope.
     */
    fun onSaveButtonClick(): Job = launch {
        // While picked images are still uploading, saving is blocked with a one-button dialog
        // instead of calling uploadAlbum.
        if (isUploadingProcess.getValue()) {
            val infoRequest = InfoDialogRequest(
                message = resourcesManager.getString(WsStrings.saveUnavailableMessage),
                positiveButtonLabel = resourcesManager.getString(WsStrings.dismissButton).uppercase(Locale.getDefault())
            )
            requestDialog(
                request = infoRequest,
                requestCode = ALERT_DIALOG_NOT_READY
            )
        } else {
            launchInScope {
                val result = uploadAlbum.execute()
                // A missing title is kept on the stored album (its hasTitleError), which the
                // reducer shows.
                when (result) {
                    is UploadAlbum.UploadResult.Success -> {
                        // Success closes the screen and hands the caller an EmptyRequestResult.
                        finishActivityWithSuccess(EmptyRequestResult())
                    }

                    is UploadAlbum.UploadResult.ValidationErrors, UploadAlbum.UploadResult.Empty -> Unit

                    is UploadAlbum.UploadResult.NoPhotos -> {
                        run {
                            val infoRequest = InfoDialogRequest(
                                message = resourcesManager.getString(WsStrings.noPhotosMessage),
                                positiveButtonLabel = resourcesManager.getString(WsStrings.dismissButton).uppercase(Locale.getDefault())
                            )
                            // This dialog reuses the dismiss label; its request code has no branch
                            // in onNavigationResult, so its result is ignored.
                            requestDialog(
                                request = infoRequest,
                                requestCode = ALERT_DIALOG_FOR_REMOVE_ERROR
                            )
                        }
                    }

                    is UploadAlbum.UploadResult.Error -> {
                        // Network failures go to the base showError; the page stays open so the
                        // user can retry.
                        showError(result.networkError)
                    }
                }
            }
        }
    }

    /**
     * Request codes tell onNavigationResult which dialog a result belongs to, so each must stay
     * distinct.
     */
    companion object {
        /**
         * Only ALERT_DIALOG_FOR_REMOVE_PROCESS is matched in onNavigationResult; the other three
         * codes only keep their dialogs' results apart.
         */
        private const val ALERT_DIALOG_FOR_REMOVE = 1343
        private const val ALERT_DIALOG_FOR_REMOVE_PROCESS = 9483
        private const val ALERT_DIALOG_NOT_READY = 3202
        private const val ALERT_DIALOG_FOR_REMOVE_ERROR = 4433
    }
}
