/*
 * Fetches motivation settings through ExecutorApi and wraps the outcome in this class's sealed
 * Result: a list of MotivationSettingEntity on success, or the unchanged NetworkError on failure.
 */
package com.zalmefen.network.interactors.service

import api.dto4.ExecutorApi
import api.dto4.MotivationSettingDTO
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import mapper.toMotivationSettingEntity
import app.model.MotivationSettingEntity

class GetMotivationSettings(private val api: ExecutorApi) {

    sealed class Result {
        data class Success(val motivationSettings: List<MotivationSettingEntity>) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    /**
     * Suspends until the API call completes, so it must be called from a coroutine.
     */
    suspend fun execute(): Result {
        return when (val coroutineResult = api.fetchMotivationSettings().await()) {
            is CoroutineResult.Success -> {
                // Mapping runs once per element and keeps the response order, so an empty response
                // gives Success with an empty list rather than Error.
                val motivationSettings = coroutineResult.value.map(MotivationSettingDTO::toMotivationSettingEntity)
                Result.Success(motivationSettings = motivationSettings)
            }
            is CoroutineResult.Error -> {
                Result.Error(networkError = coroutineResult.error)
            }
        }

    }

}
