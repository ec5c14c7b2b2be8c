/*
 * Sends a position to ExecutorApi and reduces the reply to a Result: either the single Success
 * object or an Error carrying the NetworkError. On success the response value is not read.
 */
package com.zalmefen.network.interactors.service

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import api.dto4.ExecutorApi
import api.dto4.TrackLocationRequestDTO

class TrackLocation(private val apiInterface: ExecutorApi) {

    sealed class Result {
        data class Error(val networkError: NetworkError) : Result()
        data object Success : Result()
    }

    suspend fun execute(latitude: Double, longitude: Double, locationType: Int): Result {
        // Latitude, longitude and locationType are passed into TrackLocationRequestDTO
        // positionally, in that order.
        return when (val result = apiInterface.trackLocation(TrackLocationRequestDTO(latitude, longitude, locationType)).await()) {
            is CoroutineResult.Success -> {
                Result.Success
            }
            is CoroutineResult.Error -> {
                Result.Error(result.error)
            }
        }
    }
}
