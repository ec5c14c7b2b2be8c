/*
 * Runs each image from the media picker through two steps: it adds a storage entry under a fresh
 * UUID and, only if that succeeds, uploads the file under the task's session key. A failure in
 * either step shows a generic network error on the view model. Images are processed one at a time,
 * in picker order.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation

import android.net.Uri
import com.zalmefen.designSystem.dialogs.ComposeMediaPickerResult
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.AddImageToStorage
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.UploadTaskPhoto
import com.zalmefen.navigation.results.NavigationResult
import errors2.NetworkError
import resourceids.dimens.MessageKey
import java.util.UUID

class PhotoUploadLoop(
    private val model: IxsaRaStepViewModel,
    private val result: NavigationResult,
    private val taskId: String,
) {

    suspend operator fun invoke() {
        // Any other NavigationResult type makes this cast throw ClassCastException.
        val images = (result as ComposeMediaPickerResult).images
        if (images.isEmpty()) {
            model.showMessage(model.screenResources.strings.getString(MessageKey.EMPTY_MEDIA_RESULT))
        } else {
            // The key is fetched once before the loop, so every image in this batch shares the
            // same session key.
            val sessionKey = model.imageSessionKey.getSessionKey(taskId)
            for (composeMedia in images) {
                val uri = Uri.parse(composeMedia.uri)
                // The same UUID goes to both the storage entry and the upload, which ties the
                // upload to the entry just created.
                val uuid = UUID.randomUUID()
                // -1L: the image is not bound to an existing stored position
                when (model.addImageToStorage.execute(taskId, -1L, uuid)) {
                    // A failed entry skips this image's upload but does not stop the loop, so the
                    // next image is still processed.
                    AddImageToStorage.AddImageToStorageResult.ErrorResult -> {
                        model.showNetworkError(NetworkError.GenericNetworkError(null))
                        model.hideProgress()
                    }
                    AddImageToStorage.AddImageToStorageResult.SuccessResult -> {
                        model.hideProgress()
                        when (model.uploadTaskPhoto.upload(uri, uuid, sessionKey, taskId)) {
                            UploadTaskPhoto.PhotoUploadResult.PhotoUploadError -> {
                                model.showNetworkError(NetworkError.GenericNetworkError(null))
                                model.hideProgress()
                            }

                            UploadTaskPhoto.PhotoUploadResult.PhotoUploadSuccess -> {
                                model.hideProgress()
                            }
                        }
                    }
                }
            }
        }
    }
}
