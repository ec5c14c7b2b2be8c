/*
 * Fetches support chat settings from ExecutorApi and reduces the outcome to a local Result: a
 * successful response goes through SupportChatSettingsMapper into a SupportChatSettingsEntity, and
 * a failure keeps its NetworkError unchanged.
 */
package com.zalmefen.network.interactors.service

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import api.dto4.ExecutorApi
import app.model.SupportChatSettingsEntity
import supportchatmapping.SupportChatSettingsMapper

class GetSupportChatSettings(private val apiInterface: ExecutorApi) {

    sealed class Result {
        data class Success(val supportChatSettings: SupportChatSettingsEntity) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend fun execute(): Result {
        // Suspends at await until the request completes, then turns each CoroutineResult case into
        // the matching Result case.
        return when (val result = apiInterface.fetchJivoSettings().await()) {
            is CoroutineResult.Success -> {
                Result.Success(SupportChatSettingsMapper.map(result.value))
            }
            is CoroutineResult.Error -> {
                Result.Error(result.error)
            }
        }
    }
}
