/*
 * Sends one request to hide all job offers, keyed by a last task id, and reduces the awaited reply
 * to a payload-free Success or an Error holding its NetworkError.
 */
package com.zalmefen.network.interactors.tasks

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import app.dto.HideAllJobOffersRequestDto
import app.dto.TaskApi
import errors2.NetworkError

class HideAllJobOffers(
    private val apiInterface: TaskApi
) {
    sealed class HideAllJobOffersResult {
        data object Success : HideAllJobOffersResult()
        data class Error(val networkError: NetworkError) : HideAllJobOffersResult()
    }

    suspend fun execute(taskId: Long): HideAllJobOffersResult {
        // taskId is sent as lastTaskId in the request body, and any success value is dropped.
        return when (val result = apiInterface.hideAllJobOffers(HideAllJobOffersRequestDto(lastTaskId = taskId)).await()) {
            is CoroutineResult.Success -> HideAllJobOffersResult.Success
            is CoroutineResult.Error -> HideAllJobOffersResult.Error(result.error)
        }
    }
}
