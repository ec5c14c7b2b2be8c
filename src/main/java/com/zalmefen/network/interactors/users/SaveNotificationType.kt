/*
 * Saves the notification types through UserApi.saveNotificationsTypes and reduces the awaited
 * CoroutineResult to Success or Error, passing the NetworkError through unchanged.
 */
package com.zalmefen.network.interactors.users

import api.dto2.SaveNotificationTypeRequestDto
import api.dto2.UserApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class SaveNotificationType(
    private val apiInterface: UserApi
) {

    sealed class Result {
        data object Success : Result()

        data class Error(val networkError: NetworkError) : Result()

    }

    /**
     * notificationTypes goes to the request as one string, unchanged; the response body is never
     * read, so a CoroutineResult.Success always gives Success.
     */
    suspend fun execute(
        notificationTypes: String
    ): Result {
        return when (val response = apiInterface.saveNotificationsTypes(
            SaveNotificationTypeRequestDto(
                notificationTypes = notificationTypes
            )
        ).await()) {
            is CoroutineResult.Success -> Result.Success
            is CoroutineResult.Error -> Result.Error(response.error)
        }
    }
}
