package com.ixrevan.sns.core.data.model

/**
 * The SDK's failures: an API error with the server's description, a network failure, or an unknown
 * one.
 */
sealed class SNSException(message: String? = null, cause: Throwable? = null) : Exception(message, cause) {
    class Api(val description: String? = null, cause: Throwable? = null) : SNSException(description, cause)
    class Network(cause: Throwable? = null) : SNSException(cause?.message, cause)
    class Unknown(cause: Throwable? = null) : SNSException(cause?.message, cause)
}
