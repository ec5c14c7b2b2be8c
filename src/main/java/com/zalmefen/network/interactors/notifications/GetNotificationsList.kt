/*
 * Fetches notifications from the API service and turns the CoroutineResult into a local Success or
 * Error, mapping each returned item with toProfileModel.
 */
package com.zalmefen.network.interactors.notifications

import app.mappers.toProfileModel
import app.notifications.model.NotificationEntity
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import api.ApiService

class GetNotificationsList(private val apiInterface: ApiService) {

    sealed class Result {
        data class Success(val notifications: List<NotificationEntity>) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    /**
     * lastId goes to getNotifications unchanged and may be null; an empty response yields Success
     * with an empty list.
     */
    suspend fun execute(lastId: Long?): Result {
        return when (val result = apiInterface.getNotifications(lastId).await()) {
            is CoroutineResult.Success -> {
                Result.Success(result.value.map { it.toProfileModel() })
            }
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }
}
