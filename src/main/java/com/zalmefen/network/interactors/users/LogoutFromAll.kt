/*
 * Signs the user out of other devices: execute wraps the token in a request, sends it with the
 * language from settings, awaits the call and maps the outcome to a sealed LogoutResult. Success
 * carries nothing, and a failure carries the NetworkError from the call.
 */
package com.zalmefen.network.interactors.users

import api.dto2.SignOutFromOtherDevicesRequestDto
import api.dto2.UserApi
import app.prefs.AppSettings
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class LogoutFromAll(
    private val apiInterface: UserApi,
    private val userPreference: AppSettings
) {
    /**
     * A null token is put into the request as is.
     */
    suspend fun execute(token: String?): LogoutResult {
        val request = SignOutFromOtherDevicesRequestDto(token = token)
        val response = apiInterface.signOutOtherDevices(request, userPreference.getLanguage()).await()

        return when (response) {
            is CoroutineResult.Success -> LogoutResult.LogoutSuccess
            is CoroutineResult.Error -> return LogoutResult.LogoutError(response.error)
        }
    }

    sealed class LogoutResult {
        object LogoutSuccess : LogoutResult() {
            /**
             * Equality goes by type, so any LogoutSuccess instance compares equal, and hashCode is
             * a fixed constant to match.
             */
            override fun equals(other: Any?): Boolean = this === other || other is LogoutSuccess

            override fun hashCode(): Int = 1531728094

            override fun toString(): String = "Success"
        }

        data class LogoutError(val networkError: NetworkError) : LogoutResult() {
            override fun toString(): String = "Error(networkError=$networkError)"
        }
    }
}
