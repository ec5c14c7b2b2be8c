/*
 * Asks the DalbeDex API to register and waits for the reply. Any successful reply becomes the
 * Success object, and its body is not read. A failed call keeps its NetworkError.
 */
package com.zalmefen.network.interactors.dalbedex

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import docvalidationapi.DalbeDexApi

class RegisterDalbeDex(
    private val apiInterface: DalbeDexApi
) {
    sealed class Result {
        data class Error(val networkError: NetworkError): Result()
        data object Success: Result()
    }

    suspend fun execute(): Result {
        val response = apiInterface.registerDalbeDex().await()
        return when(response) {
            is CoroutineResult.Success -> Result.Success
            is CoroutineResult.Error -> Result.Error(response.error)
        }
    }

}
