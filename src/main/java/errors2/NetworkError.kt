package errors2

import api.ApiResponse2
import com.zalmefen.types.BackendErrorType

/**
 * A failed network call, as the interactors hand it on: no connection, a transport or parsing
 * failure, or an error that the backend reported in its response envelope.
 */
sealed class NetworkError {

    /** The device is offline, or the host could not be reached in time. */
    data object NoConnectionError : NetworkError()

    /** The user is not signed in, so the call was not made. */
    data object NotAuthorized : NetworkError()

    /** The backend answered with an error code that the app handles itself (logout, update). */
    data class BackendError(val code: Long, val message: String?, val title: String? = null) : NetworkError() {
        /** "The app should be updated" only reminds; a deprecated version must update. */
        val isSoftRemind: Boolean get() = code == BackendErrorType.APP_SHOULD_BE_UPDATED_ERROR.code
    }

    /** The backend answered with an error node (name, message, children) for this request. */
    data class Backend(val error: ApiResponse2.ErrorNode) : NetworkError()

    /** A business rule refused the request; technicalMessage is the server text, if any. */
    data class BusinessError(val technicalMessage: String?) : NetworkError()

    /**
     * A failure with a text to show, or the throwable behind it. The throwable is transient: the
     * screens cache their error states as JSON, which a Throwable's fields cannot be written to.
     */
    data class GenericNetworkError(val message: String? = null, @Transient val throwable: Throwable? = null) : NetworkError()

    /** A failure whose text, if any, is shown as it is. */
    data class Message(val text: String?) : NetworkError()

    /** A failure of an unknown kind. */
    data class Unknown(val message: String?) : NetworkError()

    /** A failure the caller could not classify, with its cause if known. */
    data class UnspecifiedNetworkError(@Transient val throwable: Throwable?) : NetworkError()

    companion object {
        /** The fallback error when nothing better is known. */
        val UNKNOWN: NetworkError = Unknown(null)
    }
}

/** The text to show for this error, or null when it carries none. */
val NetworkError.errorMessage: String?
    get() = when (this) {
        is NetworkError.BackendError -> message
        is NetworkError.Backend -> error.message
        is NetworkError.BusinessError -> technicalMessage
        is NetworkError.GenericNetworkError -> message ?: throwable?.message
        is NetworkError.Message -> text
        is NetworkError.Unknown -> message
        is NetworkError.UnspecifiedNetworkError -> throwable?.message
        NetworkError.NoConnectionError, NetworkError.NotAuthorized -> null
    }

/**
 * The error a failed envelope stands for: the codes that make the app log out or ask for an
 * update become BackendError, every other code a GenericNetworkError with the server message, or
 * with [fallbackMessage] when the server sent none.
 */
fun NetworkError.Companion.fromDto(dto: ApiResponse2<*>, fallbackMessage: String? = null): NetworkError {
    val message = dto.message ?: dto.error?.message ?: fallbackMessage
    return if (dto.code in ApiResponse2.APP_HANDLED_CODES) {
        NetworkError.BackendError(dto.code, message)
    } else {
        NetworkError.GenericNetworkError(message)
    }
}

/** The error of a delivered envelope whose isSuccess is false. */
fun NetworkError.Companion.create(from: ApiResponse2<*>): NetworkError = fromDto(from)

/** Same as [create]: the error of a delivered, failed envelope. */
fun NetworkError.Companion.fromResponse(response: ApiResponse2<*>): NetworkError = fromDto(response)

/** Same as [create]: the error of a delivered, failed envelope. */
fun NetworkError.Companion.createError(response: ApiResponse2<*>): NetworkError = fromDto(response)

/** The error of a delivered envelope, with [fallbackMessage] when the server sent no text. */
fun NetworkError.Companion.createResponseError(response: ApiResponse2<*>, fallbackMessage: String?): NetworkError =
    fromDto(response, fallbackMessage)
