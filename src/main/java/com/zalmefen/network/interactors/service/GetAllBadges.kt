/*
 * Fetches every executor badge through ExecutorApi and turns the call's CoroutineResult into this
 * class's Result, mapping each ExecutorBadgeDTO to ExecutorBadgeEntity on success and passing the
 * NetworkError through on failure.
 */
package com.zalmefen.network.interactors.service

import api.dto4.ExecutorApi
import api.dto4.ExecutorBadgeDTO
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import mapper.toExecutorBadgeEntity
import app.model.ExecutorBadgeEntity

class GetAllBadges(private val api: ExecutorApi) {

    sealed class Result {
        data class Success(val badges: List<ExecutorBadgeEntity>) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    /**
     * Takes no arguments, and each call makes a fresh request because nothing is cached in this
     * class.
     */
    suspend fun execute(): Result {
        return when (val apiResult = api.fetchExecutorBadges().await()) {
            is CoroutineResult.Success -> {
                Result.Success(badges = apiResult.value.map(ExecutorBadgeDTO::toExecutorBadgeEntity))
            }
            is CoroutineResult.Error -> {
                Result.Error(networkError = apiResult.error)
            }
        }
    }

}
