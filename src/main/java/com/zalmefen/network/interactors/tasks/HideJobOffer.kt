/*
 * Sends a request to hide one job offer by task id and turns the awaited reply into a payload-free
 * Success or an Error carrying its NetworkError.
 */
package com.zalmefen.network.interactors.tasks

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import app.dto.HideJobOfferRequestDto
import app.dto.TaskApi
import errors2.NetworkError

class HideJobOffer(
    private val apiInterface: TaskApi
) {

    sealed class HideJobOfferResult {
        data object Success : HideJobOfferResult()
        data class Error(val networkError: NetworkError) : HideJobOfferResult()
    }

    suspend fun execute(taskId: Long): HideJobOfferResult {
        // The success value is dropped, so callers learn only that the call succeeded.
        return when (val result = apiInterface.hideJobOffer(HideJobOfferRequestDto(taskId = taskId)).await()) {
            is CoroutineResult.Success -> HideJobOfferResult.Success
            is CoroutineResult.Error -> HideJobOfferResult.Error(result.error)
        }
    }
}
