/*
 * Declares a blocking throttle that may pause the calling thread before a request.
 */
package ratelimit

interface RateLimiter {
    @Throws(InterruptedException::class)
    fun throttle(maxRetryCount: Int, maxRetryTime: Long)
}
