/*
 * Wraps the gateway upload as a use case whose defaults turn off both the size limit and the
 * noTimeout API selection. It translates the gateway's result into its own identically shaped
 * Result2, so callers never see the gateway type.
 */
package com.zalmefen.imageUploading.interactors

import android.net.Uri
import com.zalmefen.imageUploading.data.ImageUploadingGateway
import errors2.NetworkError

class UploadImage(private val imageUploadingGateway: ImageUploadingGateway) {

    sealed class Result2 {
        data class Success(val id: Long) : Result2()
        data object ImageTooBig : Result2()
        data class Error(val networkError: NetworkError) : Result2()
    }

    suspend fun execute(
            objectId: String,
            objectType: String,
            imageUri: Uri,
            limitImageSize: Boolean = false,
            noTimeout: Boolean = false): Result2 =
            imageUploadingGateway.uploadImage(objectId, objectType, imageUri, limitImageSize, noTimeout).let {
                // The when is exhaustive over the sealed gateway result, so a new case there stops
                // compilation until it is mapped here.
                when (it) {
                    is ImageUploadingGateway.Result2.Success -> Result2.Success(it.id)
                    is ImageUploadingGateway.Result2.Error -> Result2.Error(it.networkError)
                    ImageUploadingGateway.Result2.ImageTooBig -> Result2.ImageTooBig
                }
            }

}
