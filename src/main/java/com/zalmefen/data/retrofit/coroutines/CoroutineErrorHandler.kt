/*
 * Checks an envelope's code for session-wide conditions. Unauthorized or banned codes invoke the
 * logout fallback, and update-required or deprecated-version codes notify the update listener. It
 * returns true when it acted, and the adapter then returns an error result.
 */
package com.zalmefen.data.retrofit.coroutines

import api.ApiResponse2
import com.zalmefen.types.BackendErrorType
import errors2.NetworkError
import errors2.fromDto
import app.session.UpdateCheckSource
import app.session.UpdateRequiredListener

class CoroutineErrorHandler(
        private val logoutFallback: UpdateCheckSource,
        private val updateAppRequiring: UpdateRequiredListener) {
    @Throws(InterruptedException::class)
    fun <T> handleError(baseDTO: ApiResponse2<out T>): Boolean {
        // Any other code, including success, returns false and leaves the envelope to the caller.
        return when (baseDTO.code) {
            BackendErrorType.UNAUTHORIZED_REQUEST.code, BackendErrorType.USER_BANNED.code -> {
                logoutFallback.invoke()
                true
            }
            BackendErrorType.APP_SHOULD_BE_UPDATED_ERROR.code,
            BackendErrorType.APP_VERSION_DEPRECATED_ERROR.code -> {
                updateAppRequiring.onUpdateRequired(
                        NetworkError.fromDto(baseDTO) as? NetworkError.BackendError)
                true
            }
            else -> false
        }
    }
}
