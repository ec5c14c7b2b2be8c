/*
 * Uploads an image of an identity document for an applicant. The bitmap loaded from the URI is
 * compressed to JPEG and sent as a multipart "content" part, next to a JSON "metadata" part
 * holding the document type and country. The request carries the token as a Bearer header, and the
 * API outcome is mapped to this class's own Result.
 */
package com.zalmefen.network.interactors.dalbedex

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import com.zalmefen.types.DocumentType
import com.zalmefen.utils.BitmapLoader
import errors2.NetworkError
import java.io.ByteArrayOutputStream
import docvalidationapi.DalbeDexApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class UploadImageForDalbeDex(private val api: DalbeDexApi) {
    sealed class Result {
        data object Success : Result()
        data class Error(private val networkError: NetworkError) : Result()
    }

    suspend fun execute(
        imageUri: Uri,
        baseUrl: String,
        token: String,
        userId: String,
        applicantId: String,
        type: DocumentType,
        countryCode: String,
        context: Context
    ): Result {
        // If the bitmap cannot be loaded, a generic error is returned and no request is made.
        val bitmap = BitmapLoader.loadOrientedBitmap(imageUri, context)
            ?: return Result.Error(NetworkError.GenericNetworkError(null))

        val stream = ByteArrayOutputStream()
        // Quality 75 of 100 trades some image detail for a smaller upload.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, stream)
        // Recycling is safe here only because the JPEG bytes are already in the stream; the bitmap
        // must not be used after this.
        bitmap.recycle()

        val body = stream.toByteArray().toRequestBody("text/x-markdown; charset=utf-8".toMediaType())
        val file = MultipartBody.Part.createFormData("content", "DocumentFile.jpeg", body)
        val metadata =
            MultipartBody.Part.createFormData(
                "metadata",
                """{"idDocType":"${type.value}", "country":"$countryCode"}"""
            )

        val url = "$baseUrl/applicants/$applicantId/info/idDoc"
        // The await suspends until the call completes, and either branch of CoroutineResult maps
        // one to one onto Result.
        return when (val result = api.uploadImage(url, "Bearer $token", metadata, file).await()) {
            is CoroutineResult.Success -> Result.Success
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }
}
