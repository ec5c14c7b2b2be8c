/*
 * Uploads a task photo to the server and, only when that succeeds, records the returned server id
 * in storage under the control name and photo UUID. A failure at either step yields the same
 * Error, so callers cannot tell which stage failed.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import android.net.Uri
import java.util.UUID

class UploadTaskPhoto(
    private val uploadImageByUriToServer: UploadImageByUriToServer,
    private val addImageToStorage: AddImageToStorage
) {

    suspend fun upload(
        uri: Uri,
        photoUuid: UUID,
        photoSessionKey: String,
        controlName: String
    ): PhotoUploadResult {

        return when (val resultUpload = uploadImageByUriToServer(uri, photoSessionKey)) {
            is UploadImageByUriToServer.UploadImageResult.Error -> PhotoUploadResult.Error
            is UploadImageByUriToServer.UploadImageResult.Success -> {
                // Storage is reached only after a successful upload, because it needs the server
                // id.
                when (addImageToStorage.execute(controlName, resultUpload.id, photoUuid)) {
                    AddImageToStorage.AddImageToStorageResult.ErrorResult -> PhotoUploadResult.Error
                    AddImageToStorage.AddImageToStorageResult.SuccessResult2 -> PhotoUploadResult.Success
                }
            }
        }
    }

    sealed class PhotoUploadResult {
        data object Success : PhotoUploadResult()
        data object Error : PhotoUploadResult()
    }
}
