/*
 * Sends a push token, the token's provider and the device id to the device token API, and waits
 * for the reply. The result is only Success or Error, with the error passed through.
 */
package com.zalmefen.network.interactors.device

import app.devicetoken.AddDeviceTokenRequest
import app.devicetoken.DeviceTokenApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class SaveDeviceToken(
    private val apiInterface: DeviceTokenApi
) {
    sealed class Result {
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    enum class TokenType {
        FIREBASE,
        HUAWEI
    }

    suspend fun execute(
        token: String,
        tokenType: TokenType,
        deviceUuid: String
    ): Result {
        // Each provider is sent as an integer, for example HUAWEI becomes 4. The when covers every
        // enum value, so adding a TokenType will not compile until it gets its own number here.
        val tokenServerType = when(tokenType) {
            TokenType.FIREBASE -> 1
            TokenType.HUAWEI -> 4
        }

        // Arguments go to AddDeviceTokenRequest by position, so their order must match its
        // constructor.
        val result = apiInterface.addDeviceToken(
            AddDeviceTokenRequest(
                token,
                tokenServerType,
                deviceUuid
            )
        ).await()

        return when (result) {
            is CoroutineResult.Success -> Result.Success
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }

}
