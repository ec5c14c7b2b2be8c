/*
 * Uploads one multipart avatar file through the user API and maps the outcome into this class's
 * own sealed result, so callers never handle CoroutineResult directly.
 */
package com.zalmefen.network.interactors.users

import api.dto2.UserApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import okhttp3.MultipartBody

class UploadAvatar(
    private val apiInterface: UserApi,
) {
    suspend fun execute(file: MultipartBody.Part): UploadResult {
        // On success the server's value becomes the avatar id; on error the NetworkError is passed
        // on unchanged.
        return when (val result = apiInterface.uploadAvatar(file).await()) {
            is CoroutineResult.Success -> UploadResult.Success(result.value)
            is CoroutineResult.Error -> UploadResult.Error(result.error)
        }
    }

    sealed class UploadResult {
        data class Success(val avatarId: Long) : UploadResult()
        data class Error(val networkError: NetworkError) : UploadResult()
    }

}
