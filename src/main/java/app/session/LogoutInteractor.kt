/*
 * Performs logout in a coroutine and returns Success or the NetworkError that caused the failure.
 */
package app.session

import errors2.NetworkError

interface LogoutInteractor {

    suspend fun performLogout(isLogout: Boolean): LogoutResult

    sealed class LogoutResult {
        data object Success : LogoutResult()
        data class Error(val networkError: NetworkError) : LogoutResult()
    }
}
