/*
 * Uploads an image from a Uri under a photo session key, tagged with the new-task object type
 * code, and folds the uploader's three outcomes into a success carrying the id or an error.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor

import android.net.Uri
import com.zalmefen.imageUploading.interactors.UploadImage
import com.zalmefen.types.ObjectType
import errors2.NetworkError

class UploadImageByUriToServer(private val uploadImage: UploadImage) {

    sealed class Result {
        data class Success(val id: Long) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend operator fun invoke(uri: Uri, photoSessionKey: String): Result {
        val result = uploadImage.execute(
            photoSessionKey,
            ObjectType.NEW_TASK.code.toString(),
            uri
        )

        return when (result) {
            is UploadImage.Result2.Success -> {
                Result.Success(result.id)
            }
            is UploadImage.Result2.Error -> {
                Result.Error(result.networkError)
            }
            is UploadImage.Result2.ImageTooBig -> {
                // An oversized image has no case of its own here, so callers see it as a generic
                // network error built with null.
                Result.Error(NetworkError.GenericNetworkError(null))
            }
        }
    }
}
