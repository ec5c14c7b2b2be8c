/*
 * Fetches the payment methods the task API allows for one task and wraps the awaited outcome in a
 * sealed Result.
 */
package com.zalmefen.network.interactors.tasks

import app.dto.TaskApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class GetAvailablePaymentMethodsForTask(private val apiInterface: TaskApi) {
    suspend fun execute(taskId: Long): Result {
        return when (val result = apiInterface.getPaymentMethodsForTask(taskId).await()) {
            is CoroutineResult.Success -> {
                // The reply is handed over as a raw list of integer codes, with no mapping step.
                Result.Success(result.value)
            }
            is CoroutineResult.Error -> {
                Result.Error(result.error)
            }
        }
    }

    sealed class Result {
        data class Error(val networkError: NetworkError) :
            Result()

        data class Success(val paymentMethods: List<Int>) :
            Result()
    }

}
