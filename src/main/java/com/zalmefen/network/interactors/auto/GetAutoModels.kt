/*
 * Fetches a maker's models from AutoApi, awaits the CoroutineResult and converts it into an
 * AutoModelsResult, keeping no state between calls.
 */
package com.zalmefen.network.interactors.auto

import autoapi.AutoApi
import app.automodel.AutoModelEntity
import automapping.toEntity
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class GetAutoModels(
    private val apiInterface: AutoApi
) {
    /**
     * year may be null and is passed on unchanged; an empty response list still yields Success
     * with an empty models list.
     */
    suspend fun execute(makerId: Long, year: Int?): AutoModelsResult {
        return when (val result = apiInterface.getAutoModels(makerId, year).await()) {
            is CoroutineResult.Success -> AutoModelsResult.Success(result.value.map { it.toEntity() })
            is CoroutineResult.Error -> AutoModelsResult.Error(result.error)
        }
    }

    sealed class AutoModelsResult {
        data class Success(val models: List<AutoModelEntity>) : AutoModelsResult()
        data class Error(val networkError: NetworkError) : AutoModelsResult()
    }
}
