package errors2

import api.ApiResponse2

/**
 * Builds the error to report from what is known of a failure: the server's answer first, then the
 * throwable, else the fallback error.
 */
object ErrorFactory {

    fun create(fallback: NetworkError, response: ApiResponse2<*>?, throwable: Throwable?): NetworkError = when {
        response != null && (response.message ?: response.error?.message) != null ->
            NetworkError.fromDto(response)
        throwable != null -> NetworkError.GenericNetworkError(throwable.message, throwable)
        else -> fallback
    }

    fun create(fallback: NetworkError, throwable: Throwable?): NetworkError = create(fallback, null, throwable)
}
