/*
 * Drives the circle-crop screen. Setup starts when the controller is constructed, and
 * onViewCreated and onNewImageSelected send the image URI to the view as ShowImageUri.
 * onReadyClick either finishes straight away with a too-small result or uploads the crop. When the
 * image cannot be shown, an info dialog is requested with request code 1 and the camera flag as
 * payload, and onNavigationResult reads that flag back to reopen the picker or to cancel the
 * screen.
 */
package com.zalmefen.circleCropImpl.presentation

import android.graphics.Bitmap
import circlecropresources.R
import com.zalmefen.circleCrop.CircleCropResult
import com.zalmefen.circleCropImpl.interactors.GetImageUriCircleCrop
import com.zalmefen.circleCropImpl.interactors.InitCircleCrop
import com.zalmefen.circleCropImpl.interactors.UpdateCircleCrop
import com.zalmefen.circleCropImpl.interactors.UploadCircleCrop
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import app.resources.ResourceProvider
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class CircleCropController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val resourcesManager: ResourceProvider,
    private val initCircleCrop: InitCircleCrop,
    private val updateCircleCrop: UpdateCircleCrop,
    private val getImageUriCircleCrop: GetImageUriCircleCrop,
    private val uploadCircleCrop: UploadCircleCrop
): BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    companion object {
        /**
         * Ties the image-unavailable dialog request to its result in onNavigationResult.
         */
        private const val DIALOG_EMPTY_IMAGE_REQUEST_CODE = 1
    }

    init {
        // Started from init, so setup begins before any view callback reaches this controller.
        launchCoroutine {
            initCircleCrop.execute()
        }
    }

    fun onViewCreated() {
        launchCoroutine {
            val data = getImageUriCircleCrop.execute()
            sendAction(CircleCropEvent.ShowImageUri(data.imageUri))
        }
    }

    fun onReadyClick(bitmap: Bitmap) {
        // Crops narrower than 180 px are rejected as too small
        if (bitmap.width < 180) {
            // Example: a crop 150 px wide ends here with isTooSmall = true, and nothing is
            // uploaded.
            finishActivityWithSuccess(CircleCropResult(isTooSmall = true))
            return
        }

        // Only crops at least 180 px wide get here. A network error keeps the screen open through
        // showError, while success finishes with isTooSmall = false and the new avatar id.
        launchTaskWithProgress {
            when (val result = uploadCircleCrop.execute(bitmap)) {
                is UploadCircleCrop.UploadResult.Error -> {
                    showError(result.networkError)
                }
                is UploadCircleCrop.UploadResult.Success -> {
                    finishActivityWithSuccess(CircleCropResult(isTooSmall = false, avatarId = result.avatarId))
                }
            }
        }
    }

    fun onImageNotAvailable() {
        launchCoroutine {
            val data = getImageUriCircleCrop.execute()
            // The camera flag chooses the message: isFromCamera = true gives the camera
            // description, and anything else gives the gallery one.
            val description = when {
                data.isFromCamera -> R.string.image_not_available_description_camera
                else -> R.string.image_not_available_description_gallery
            }

            // The camera flag goes along as the payload. It must stay a Boolean, because
            // onNavigationResult casts it back with as Boolean.
            requestDialog(
                    requestCode = DIALOG_EMPTY_IMAGE_REQUEST_CODE,
                    payload = data.isFromCamera,
                    request = InfoDialogRequest(
                            title = resourcesManager.getString(R.string.image_not_available_title),
                            message = resourcesManager.getString(description),
                            positiveButtonLabel = resourcesManager.getString(R.string.image_not_available_select_button)
                    )
            )
        }
    }

    fun onNewImageSelected(isFromCamera: Boolean, imageUri: String) {
        launchCoroutine {
            // The new source is stored before the view is told to show it, and both steps run in
            // this order in one coroutine.
            updateCircleCrop.execute(isFromCamera, imageUri)
            sendAction(CircleCropEvent.ShowImageUri(imageUri))
        }
    }

    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        // Results with any other request code, including null, are ignored.
        when (requestCode) {
            DIALOG_EMPTY_IMAGE_REQUEST_CODE -> {
                if (requestResult is InfoDialogResult) {
                    when (val action = requestResult.action) {
                        is InfoDialogResult.Action.PositivePressed -> {
                            // Reopens the media picker, with openCamera set from the flag that the
                            // dialog request carried.
                            sendAction(CircleCropEvent.ShowMediaPicker(payload as Boolean))
                        }
                        is InfoDialogResult.Action.Dismissed, is InfoDialogResult.Action.NegativePressed -> {
                            // Closing the dialog or pressing its negative button ends the screen.
                            // Any other action does nothing.
                            cancelActivity()
                        }
                        else -> Unit
                    }
                }
            }
        }
    }
}
