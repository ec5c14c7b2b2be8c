/*
 * Deletes one content item by id through ExecutorApi, suspends until the call finishes, and turns
 * the API's CoroutineResult into this class's own Result.
 */
package com.zalmefen.network.interactors.service

import api.dto4.DeleteContentRequestDTO
import api.dto4.ExecutorApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class DeleteContent(private val api: ExecutorApi) {

    sealed class Result {
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    /**
     * Success carries no payload, and any failure passes the API's NetworkError through unchanged.
     */
    suspend fun execute(contentId: Long): Result {
        val apiResult = api.deleteContent(DeleteContentRequestDTO(contentId = contentId)).await()

        return when (apiResult) {
            is CoroutineResult.Success -> Result.Success
            is CoroutineResult.Error -> Result.Error(networkError = apiResult.error)
        }
    }

}
