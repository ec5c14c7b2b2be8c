/*
 * Requests auto info for one maker, narrowed by model and variant when given, waits for the
 * response and turns it into a Result: a mapped AutoInfoEntity on success, or the network error.
 */
package com.zalmefen.network.interactors.auto

import app.automodel.AutoInfoEntity
import autoapi.AutoApi
import automappers.toAutoInfoEntity
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class GetAutoInfo(private val apiInterface: AutoApi) {

    /**
     * modelId and variantId may be null and are passed to the API unchanged.
     */
    suspend fun execute(
            makerId: Long,
            modelId: Long?,
            variantId: Long?
    ) = when (val result = apiInterface.getAutoInfo(
            makerId = makerId,
            modelId = modelId,
            variantId = variantId
    ).await()) {
        is CoroutineResult.Success -> Result.Success(result.value.toAutoInfoEntity())
        is CoroutineResult.Error -> Result.Error(result.error)
    }

    sealed class Result {

        data class Success(val entity: AutoInfoEntity) : Result()

        data class Error(val networkError: NetworkError) : Result()
    }
}
