/*
 * Uploads an image from a Uri through the injected UploadImage interactor, using the NEW_TASK
 * object type and the photo session key as the object id. It then narrows the interactor's three
 * outcomes into a two-case result: the server id on success, or a network error.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import android.net.Uri
import com.zalmefen.imageUploading.interactors.UploadImage
import com.zalmefen.types.ObjectType
import errors2.NetworkError

class UploadImageByUriToServer(private val uploadImage: UploadImage) {

    suspend operator fun invoke(uri: Uri, photoSessionKey: String): UploadImageResult {
        val objectCode = ObjectType.NEW_TASK.code
        // UploadImage takes the object type as a string, so the numeric code is converted with
        // toString.
        val objectCodeStr = objectCode.toString()

        return when (val imageResult = uploadImage.execute(
            objectId = photoSessionKey,
            objectType = objectCodeStr,
            imageUri = uri
        )) {
            is UploadImage.Result2.Error -> {
                UploadImageResult.Error(
                    networkError = imageResult.networkError
                )
            }
            // An oversized image is reported as a generic network error
            is UploadImage.Result2.ImageTooBig -> {
                UploadImageResult.Error(
                    networkError = NetworkError.GenericNetworkError(null)
                )
            }
            is UploadImage.Result2.Success -> {
                UploadImageResult.Success(
                    id = imageResult.id
                )
            }
        }
    }

    /**
     * Callers match on only these two cases, which keeps the interactor's result type out of their
     * code.
     */
    sealed class UploadImageResult {
        data class Success(val id: Long) : UploadImageResult()
        data class Error(val networkError: NetworkError) : UploadImageResult()
    }
}
