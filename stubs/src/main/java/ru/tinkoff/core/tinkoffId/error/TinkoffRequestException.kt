// Stand-in for Tinkoff ID's request failure (ru.tinkoff.core.tinkoffId.error.TinkoffRequestException; the Tinkoff ID SDK is not served).
package ru.tinkoff.core.tinkoffId.error

/** A Tinkoff ID partner API request that failed; the cause, if any, says why. */
class TinkoffRequestException(message: String, cause: Throwable? = null) : Exception(message, cause)
