/*
 * Asks the cards API for form info for a URL, with an optional code and task id, and waits for the
 * reply. A successful body is converted with toWebFormInfo. A failed call keeps its NetworkError
 * as is.
 */
package com.zalmefen.network.interactors.config

import app.cards.CardsApi
import app.webform.mapper.toWebFormInfo
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import forminfo.FormInfoEntity

class GetFormInfoForConfig(
    private val apiInterface: CardsApi
) {
    sealed class Result {
        data class Success(val entity: FormInfoEntity) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    /**
     * Null code and taskId are passed straight to getFormInfo, so the API call decides how absent
     * values are sent.
     */
    suspend fun execute(url: String, code: String? = null, taskId: Long? = null): Result {
        val response = apiInterface.getFormInfo(url, code, taskId).await()
        return when(response) {
            is CoroutineResult.Success -> {
                Result.Success(response.value.toWebFormInfo())
            }
            is CoroutineResult.Error -> {
                Result.Error(response.error)
            }
        }
    }
}
