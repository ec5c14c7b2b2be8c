/*
 * Loads the executors of a form and maps each one to an ExecutorEntity, or passes the call's error
 * through as Error.
 */
package com.zalmefen.network.interactors.forms

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import app.form.dto.FormsApi
import app.forms.entities.ExecutorEntity
import app.mapping2.map

class GetLanriTro(private val apiInterface: FormsApi) {
    suspend fun execute(formId: String): Result {
        // A successful reply must carry data. With null data, the !! throws a NullPointerException
        // out of execute.
        return when (val result = apiInterface.getExecutors(formId).await()) {
            is CoroutineResult.Success ->
                Result.Success(result.value.data!!.executors.map { item -> item.map() })
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }

    sealed class Result {
        data class Error(val networkError: errors2.NetworkError) : Result()
        data class Success(val lanriTro: List<ExecutorEntity>) : Result()
    }
}
