/*
 * Posts one named event with its properties to a debug event endpoint and maps the network result
 * to a simple success or error.
 */
package com.zalmefen.analyticsImpl.debugService.interactors

import app.analytics.events2.EventApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class SendEvent(private val apiInterface: EventApi) {

    sealed class Result {
        data class Error(val networkError: NetworkError): Result()
        data object Success: Result()
    }

    suspend fun execute(
        url: String,
        applicationId: String,
        name: String,
        properties: Map<String, Any>,
    ): Result {
        // The event name becomes the last path segment: url u and name tap_phone post to
        // u/tap_phone.
        return apiInterface.postEvent(
            url = "$url/$name",
            body = EventApi.EventRequestDto(
                applicationId = applicationId,
                properties = properties
            )
        ).await().let {
            // Success data is dropped.
            when (it) {
                is CoroutineResult.Error -> Result.Error(it.error)
                is CoroutineResult.Success -> Result.Success
            }
        }
    }
}
