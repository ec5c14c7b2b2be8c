/*
 * Requests the maker list, waits for it, and converts each item with toBriveTroEntity, or hands
 * back the network error unchanged.
 */
package com.zalmefen.network.interactors.auto

import app.automodel.BriveTroEntity
import autoapi.AutoApi
import automappers.toBriveTroEntity
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class GetAutoMakers(private val apiInterface: AutoApi) {

    /**
     * The mapped list keeps the order and size of the response, so an empty response gives Success
     * with an empty list.
     */
    suspend fun execute() = when (val result = apiInterface.getAutoMakers().await()) {
        is CoroutineResult.Success -> Result.Success(result.value.map { it.toBriveTroEntity() })
        is CoroutineResult.Error -> Result.Error(result.error)
    }

    sealed class Result {

        data class Success(val autoMakers: List<BriveTroEntity>) : Result()

        data class Error(val networkError: NetworkError) : Result()
    }
}
