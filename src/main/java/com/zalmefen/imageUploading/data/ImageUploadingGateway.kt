/*
 * Uploads the image at a URI and maps the server reply to a small sealed result. uploadImage loads
 * an oriented bitmap and compresses it to JPEG. If limitImageSize is set, it rejects output over
 * 10 MiB. It then builds the multipart parts and sends them through whichever injected API
 * instance the noTimeout flag selects.
 */
package com.zalmefen.imageUploading.data

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.utils.BitmapLoader
import errors2.NetworkError
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream

class ImageUploadingGateway(
        private val context: Context,
        private val imageUploadingApi: ImageUploadingApi,
        private val noTimeoutImageUploadingApi: ImageUploadingApi,
        private val serverUrlResolver: ServerUrlResolver) {

    sealed class Result2 {
        data class Success(val id: Long) : Result2()
        data object ImageTooBig : Result2()
        data class Error(val networkError: NetworkError) : Result2()
    }

    private fun selectApi(noTimeout: Boolean) = if (noTimeout) noTimeoutImageUploadingApi else imageUploadingApi

    suspend fun uploadImage(objectId: String, objectType: String, imageUri: Uri, limitImageSize: Boolean, noTimeout: Boolean): Result2 {
        // If the URI yields no bitmap, this is reported as a GenericNetworkError built with null,
        // since Result2 has no separate load-failure case.
        val bitmap = BitmapLoader.loadOrientedBitmap(imageUri, context) ?: return Result2.Error(NetworkError.GenericNetworkError(null))
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        // The bitmap is recycled as soon as its bytes are in the stream, so it must not be touched
        // after this line.
        bitmap.recycle()
        // The limit is 10 * 1024 * 1024 = 10,485,760 bytes and applies only when limitImageSize is
        // true. A 12 MB JPEG then returns ImageTooBig before any request is built.
        val bytes = stream.toByteArray().also { if (it.size > 10 * 1024 * 1024 && limitImageSize) return Result2.ImageTooBig }
        val body = bytes.toRequestBody("image/jpeg".toMediaType())
        val fileName = "UserContent.jpeg"
        val file = MultipartBody.Part.createFormData("file", fileName, body)
        val objectIdJsonBody = objectId.toRequestBody(MultipartBody.FORM)
        val objectTypeJsonBody = objectType.toRequestBody(MultipartBody.FORM)
        val uploadUrl = serverUrlResolver.uploadUrl()
        // On success only the id of the returned Media is kept, and on failure the NetworkError is
        // passed through unchanged.
        return selectApi(noTimeout).upload(uploadUrl, objectIdJsonBody, objectTypeJsonBody, file).await().let {
            when (it) {
                is CoroutineResult.Success -> Result2.Success(it.value.id)
                is CoroutineResult.Error -> Result2.Error(it.error)
            }
        }
    }
}
