// Stand-in for the VK SDK's local rate limit refusal (com.vk.api.sdk.exceptions.RateLimitReachedException).
package com.vk.api.sdk.exceptions

/** A call refused before it went out, because its method is still in its back-off time. */
class RateLimitReachedException(method: String, message: String) :
    VKApiExecutionException(VKApiExecutionException.RATE_LIMIT_REACHED, method, false, message)
