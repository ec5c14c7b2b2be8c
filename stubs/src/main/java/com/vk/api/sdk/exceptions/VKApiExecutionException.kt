// Stand-in for the VK SDK's API error (com.vk.api.sdk.exceptions.VKApiExecutionException).
package com.vk.api.sdk.exceptions

/** A VK API call that failed: the API's error code, the method, and the message. */
open class VKApiExecutionException(
    val code: Int,
    val apiMethod: String,
    val hasLocalizedMessage: Boolean,
    val detailMessage: String,
) : Exception(detailMessage) {

    /** VK answers error 29 when the method was called too often. */
    val isRateLimitReachedError: Boolean
        get() = code == RATE_LIMIT_REACHED

    companion object {
        const val RATE_LIMIT_REACHED = 29
    }
}
