package com.zalmefen.network.interactors.userverification

import app.converters.toSettings
import app.userverification.UserVerificationApi
import app.verification.model.RestoreVerificationInfoEntity
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class GetRestoreVerificationInfo(
    private val apiInterface: UserVerificationApi,
) {
    suspend fun execute(): RestoreInfoResult {
        // This when has no else branch, so it must cover every CoroutineResult case; a new result
        // kind will not compile until it is handled here. The body is converted with
        // toSettings.
        return when (val result = apiInterface.getRestoreVerificationInfo().await()) {
            is CoroutineResult.Success -> RestoreInfoResult.Success(result.value.toSettings())
            is CoroutineResult.Error -> RestoreInfoResult.Error(result.error)
        }
    }

    sealed class RestoreInfoResult {
        data class Success(val entity: RestoreVerificationInfoEntity) : RestoreInfoResult()
        data class Error(val networkError: NetworkError) : RestoreInfoResult()
    }

}
