/*
 * Builds a complaint request from the caller's arguments, sends it through the complaint API, and
 * reduces the awaited outcome to a bare Success or an Error carrying the network error.
 */
package com.zalmefen.network.interactors.complaints

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import com.zalmefen.types.ObjectType
import complaintsapi.ComplaintApi
import complaintsapi.ComplaintRequest
import errors2.NetworkError

class CreateComplaint(private val api: ComplaintApi) {

    sealed class Result {
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend fun execute(
        objectId: Long,
        complaintCode: String,
        otherReasonDescription: String,
        objectType: ObjectType
    ): Result {
        // The object type is sent as its code, and complaintCode fills the complaintReason field;
        // the description is passed exactly as given.
        val request = ComplaintRequest(
            objectId = objectId,
            objectType = objectType.code,
            otherReasonDescription = otherReasonDescription,
            complaintReason = complaintCode
        )
        return when (val result = api.createComplaint(request).await()) {
            is CoroutineResult.Success -> Result.Success
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }
}
