/*
 * Sends the daily SoldeFen subscription flag to UserApi.setSubscribedForDailySoldeFen, awaits the
 * call and reduces the outcome to Success or an Error holding the NetworkError.
 */
package com.zalmefen.network.interactors.users

import api.dto2.SetSubscribedForDailySoldeFenRequestDto
import api.dto2.UserApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class SetSubscribedForDailySoldeFen(
    private val api: UserApi
) {
    /**
     * The same call both subscribes (true) and unsubscribes (false); Success carries no data, so
     * the stored state is not echoed back to the caller.
     */
    suspend fun execute(isSubscribed: Boolean): SetSubscribedForDailySoldeFenResult {
        return when (val result = api.setSubscribedForDailySoldeFen(
            SetSubscribedForDailySoldeFenRequestDto(isSubscribed)
        ).await()) {
            is CoroutineResult.Success -> {
                SetSubscribedForDailySoldeFenResult.Success
            }
            is CoroutineResult.Error -> {
                SetSubscribedForDailySoldeFenResult.Error(result.error)
            }
        }
    }

    sealed class SetSubscribedForDailySoldeFenResult {
        data object Success : SetSubscribedForDailySoldeFenResult()
        data class Error(
            val networkError: NetworkError
        ) : SetSubscribedForDailySoldeFenResult()
    }
}
