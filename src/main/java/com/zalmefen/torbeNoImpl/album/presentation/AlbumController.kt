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
import com.zalmefen.torbeNoImpl.album.interactors.EditAlbum
import com.zalmefen.torbeNoImpl.album.interactors.GetAlbumImages
import com.zalmefen.torbeNoImpl.album.interactors.InitAlbum
import com.zalmefen.torbeNoImpl.album.interactors.RemoveSelectedImages
import com.zalmefen.torbeNoImpl.album.interactors.UploadAlbum
import com.zalmefen.torbeNoImpl.album.interactors.UploadImage
import com.zalmefen.torbeNoImpl.album.interactors.ValidateImageRemoving
import resources.ResourcesManager
import network.NetworkError
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import strings.WsStrings
import java.io.Serializable
import java.util.Locale
import kotlin.coroutines.CoroutineContext

internal class AlbumController(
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
    private val validationErrors: Container<MutableList<UploadAlbum.ValidationError>>,
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    override fun onRequestResult(requestCode: Int?, requestResult: NavigationResult, payload: Serializable?) {
        super.onRequestResult(requestCode, requestResult, payload)

        // Only the continue/cancel dialog shown for an Invalid removal check leads to removal
        // here, and only when it was confirmed with the positive button. Results for the other
        // request codes fall through with no action.
        when (requestCode) {
            ALERT_DIALOG_FOR_REMOVE_PROCESS -> {
                if (requestResult is InfoDialogResult &&
                    requestResult.which == InfoDialogResult.Which.POSITIVE) {
                    launchInScope {
                        val result = removeSelectedImages()

                        if (result is RemoveSelectedImages.Result.Error) {
                            showNetworkError(result.networkError)
                        }
                    }
                }
            }
        }
    }

    override fun onViewConnected(connected: Boolean) {
        if (connected) {
            runWithState(QuestionnaireItem.Loading) {
                initAlbum()
            }
        } else {
            // Falling back to Loading on disconnect means the next connect starts from the loading
            // state and runs initAlbum again.
            setState(QuestionnaireItem.Loading)
        }
    }

    fun onExternalImagesPick(data: List<Uri>) {
        if (data.isNotEmpty()) {
            launchInScope {
                // While this flag is true, onSaveButtonClick shows a wait dialog instead of
                // uploading the album.
                isUploadingProcess.set(true)
                var error: NetworkError? = null

                // Images upload one after another. A failure does not stop the loop, and each
                // failure overwrites the error, so only the last one is shown, once, after every
                // image was tried.
                data.forEach {
                    val res = uploadImage(it)
                    if (res is UploadImage.UploadResult.Failure) {
                        error = res.networkError
                    }
                }

                if (error != null) {
                    showNetworkError(error!!)
                }
                isUploadingProcess.set(false)
            }
        } else {
            val message = resourcesManager.getString(WsStrings.msg_you_didnt_select_photo_try_again_)
            showMessage(message)
        }
    }

    fun onTitleChange(text: String) {
        launchWithLoading {
            editAlbum.changeTitle(text)
        }
    }

    fun onDescriptionChange(text: String) {
        launchWithLoading {
            editAlbum.changeDescription(text)
        }
    }

    fun onImageItemClick(imageId: Long) {
        launchInBackground {
            val images = getAlbumImages()
            if (images is GetAlbumImages.Result.Success) {
                navigateTo(
                    PhotoPagerRequest(
                        images.images,
                        images.images.indexOf(imageId)
                    )
                )
            }
        }
    }

    fun onImageItemSelect(imageId: Long) {
        launchWithLoading {
            editAlbum.toggleSelection(imageId)
        }
    }

    fun onRemoveButtonClick() {
        launchInBackground {
            val result = validateImageRemoving()
            // A Valid check shows a one-button confirmation. An Invalid check shows a
            // continue/cancel dialog whose positive answer starts the removal in onRequestResult.
            if (result is ValidateImageRemoving.ValidationResult.Valid) {
                val infoRequest = InfoDialogRequest(
                    message = resourcesManager.getString(WsStrings.msg_remove_selected_photos_from_portfolio),
                    firstButtonText = resourcesManager.getString(WsStrings.remove).toUpperCase(Locale.getDefault())
                )
                showDialog(
                    request = infoRequest,
                    requestCode = ALERT_DIALOG_FOR_REMOVE
                )
            } else if (result is ValidateImageRemoving.ValidationResult.Invalid) {
                val infoRequest = InfoDialogRequest(
                    message = resourcesManager.getString(WsStrings.msg_you_can_remove_all_images_from_portfolio),
                    firstButtonText = resourcesManager.getString(WsStrings.continue_label).toUpperCase(Locale.getDefault()),
                    secondButtonText = resourcesManager.getString(WsStrings.cancel_label).toUpperCase(Locale.getDefault())
                )
                showDialog(
                    request = infoRequest,
                    requestCode = ALERT_DIALOG_FOR_REMOVE_PROCESS
                )
            }
        }
    }

    fun onSaveButtonClick(): Job = launch {
        // The flag is read once, when the click is handled. An upload that starts later does not
        // affect this save.
        if (isUploadingProcess.get()) {
            val infoRequest = InfoDialogRequest(
                message = resourcesManager.getString(WsStrings.message_wait_until_photos_are_uploaded),
                firstButtonText = resourcesManager.getString(WsStrings.remove).toUpperCase(Locale.getDefault())
            )
            showDialog(
                request = infoRequest,
                requestCode = ALERT_DIALOG_NOT_READY
            )
        } else {
            launchInScope {
                val result = uploadAlbum()
                // Errors from an earlier save attempt are dropped first, so the shared list only
                // ever holds the latest result's errors, or none on success or network failure.
                validationErrors.get().clear()
                when (result) {
                    is UploadAlbum.UploadResult.Done -> {
                        navigateBack()
                    }

                    is UploadAlbum.UploadResult.ValidationFailed -> {
                        validationErrors.get().addAll(result.errors)
                        // Other validation errors are only stored in the list. Only NoImages also
                        // opens a dialog.
                        if (result.errors.any { it is UploadAlbum.ValidationError.NoImages }) {
                            val infoRequest = InfoDialogRequest(
                                message = resourcesManager.getString(WsStrings.msg_you_cant_have_portfolio_without_photos),
                                firstButtonText = resourcesManager.getString(WsStrings.remove).toUpperCase(Locale.getDefault())
                            )
                            showDialog(
                                request = infoRequest,
                                requestCode = ALERT_DIALOG_FOR_REMOVE_ERROR
                            )
                        }
                    }

                    is UploadAlbum.UploadResult.NetworkFailure -> {
                        showNetworkError(result.networkError)
                    }
                }
            }
        }
    }

    /**
     * Request codes tell onRequestResult which dialog a result belongs to, so each must stay
     * distinct.
     */
    companion object {
        private const val ALERT_DIALOG_FOR_REMOVE = 1343
        private const val ALERT_DIALOG_FOR_REMOVE_PROCESS = 9483
        private const val ALERT_DIALOG_NOT_READY = 3202
        private const val ALERT_DIALOG_FOR_REMOVE_ERROR = 4433
    }
}
