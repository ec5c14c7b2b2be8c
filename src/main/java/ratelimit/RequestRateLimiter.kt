/*
 * Sliding-window limiter shared by the whole process: throttle blocks until the oldest of the last
 * maxRetryCount request times is at least maxRetryTime milliseconds old, then records the new
 * time. All state is one deque guarded by the object's monitor, so a caller sleeping inside
 * throttle makes others wait.
 */
package ratelimit

import android.os.SystemClock
import java.util.ArrayDeque

/**
 * Медленный лимит запросов
 */
object RequestRateLimiter : RateLimiter {
    private val requestTimes = ArrayDeque<Long>()

    @Synchronized
    private fun resizeWindow(maxRequest: Int) {
        if (maxRequest == requestTimes.size) return

        if (maxRequest > requestTimes.size) {
            // New slots get timestamp 0 at the front, so they count as the oldest requests.
            repeat(maxRequest - requestTimes.size) { requestTimes.addFirst(0) }
        } else {
            repeat(requestTimes.size - maxRequest) { requestTimes.removeFirst() }
        }
    }

    @Synchronized
    @Throws(InterruptedException::class)
    override fun throttle(maxRetryCount: Int, maxRetryTime: Long) {
        resizeWindow(maxRetryCount)
        val currentRequestTime = SystemClock.elapsedRealtime()

        val firstRequestTime = requestTimes.peekFirst() ?: currentRequestTime

        // For example, with a window of 1000, the oldest time at 200 and now at 700, the caller
        // sleeps 500 ms.
        val remainingTime = maxRetryTime - (currentRequestTime - firstRequestTime)

        if (remainingTime > 0) {
            Thread.sleep(remainingTime)
        }

        requestTimes.addLast(SystemClock.elapsedRealtime())
        requestTimes.removeFirst()
    }
}
