/*
 * Loads an image from a Uri through BitmapLoader, encodes it as JPEG, sends it as a multipart part
 * and returns the server's content id. A null Uri or a null bitmap gives a generic network error,
 * and no request is made.
 */
package com.zalmefen.network.interactors.chat

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.chat.dto.ChatApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import com.zalmefen.utils.BitmapLoader
import errors2.NetworkError
import java.io.ByteArrayOutputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class UploadImageToChat(
    private val apiInterface: ChatApi,
    private val context: Context
) {

    suspend fun execute(imageUri: Uri?): Result {
        val imageData = imageUri?.let { BitmapLoader.loadOrientedBitmap(it, context) }
            ?: return Result.Error(NetworkError.GenericNetworkError(null))
        val byteArrayOutputStream = ByteArrayOutputStream()
        // Quality 100 gives the largest JPEG, and the whole encoded image is held in memory.
        imageData.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        // Only the encoded bytes are used from here on, so the bitmap is freed now.
        imageData.recycle()
        val requestFile =
            byteArrayOutputStream.toByteArray().toRequestBody("text/x-markdown; charset=utf-8".toMediaType())
        // Every upload uses the form field "file" and the fixed file name "File.jpg".
        val attachmentFormData = MultipartBody.Part.createFormData("file", "File.jpg", requestFile)
        return when (val result = apiInterface.uploadChatImage(attachmentFormData).await()) {
            is CoroutineResult.Success -> Result.Success(result.value.contentId)
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }

    sealed class Result {
        data class Success(val contentId: Long) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

}
