package com.vk.api.sdk.chain

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.RateLimitReachedException
import com.vk.api.sdk.exceptions.VKApiExecutionException

/**
 * Wraps another chain call and refuses repeated calls of the same method for backoffTimeMs after a
 * failure for which e.isRateLimitReachedError is true.
 */
internal class RateLimitReachedChainCall<T> (
    manager: VKApiManager,
    private val method: String,
    private val backoff: RateLimitBackoff,
    private val chainCall: ChainCall<out T>
) : ChainCall<T>(manager) {

    override fun call(args: ChainArgs): T? {
        val isRateLimited = backoff.shouldWait(method)
        if (isRateLimited) {
            throw RateLimitReachedException(
                method,
                "Rate limit reached.",
            )
        } else {
            // Not limited, so any stale record is dropped before the call. A new record is stored
            // only if this call fails in the way checked below.
            backoff.reset(method)
        }

        try {
            return chainCall.call(args)
        } catch (e: VKApiExecutionException) {
            if (e.isRateLimitReachedError) {
                backoff.backoff(method)
                logDebug("Rate limit reached.", e)
            }

            // Every execution exception is rethrown, whether or not a record was stored.
            throw e
        }
    }

    internal class RateLimitBackoff(
        context: Context,
        private val backoffTimeMs: Long,
        private val realTimeProvider: () -> Long = { SystemClock.elapsedRealtime() }
    ) {

        private val prefStorage: SharedPreferences by lazy {
            context.getSharedPreferences(PREF_STORAGE_NAME, Context.MODE_PRIVATE)
        }

        // Records live in SharedPreferences and so outlive the process. Example: with
        // backoffTimeMs 60000 and a stored time of 1000, a current time of 30000 gives true until
        // it reaches 61000.
        fun shouldWait(operationKey: String): Boolean {
            val hasRecord = prefStorage.contains(operationKey)
            if (!hasRecord) {
                return false
            } else {
                val currentTime = realTimeProvider.invoke()
                val lastTime = prefStorage.getLong(operationKey, backoffTimeMs)
                val timeDiff = currentTime - lastTime

                // A negative difference means the clock was reset, so the backoff no longer applies
                return timeDiff >= 0L && lastTime + backoffTimeMs > currentTime
            }
        }

        fun backoff(operationKey: String) {
            // apply() writes to disk asynchronously, but shouldWait sees the new value at once.
            prefStorage.edit().putLong(operationKey, realTimeProvider()).apply()
        }

        fun reset(operationKey: String) {
            prefStorage.edit().remove(operationKey).apply()
        }

    }

    companion object {

        private const val PREF_STORAGE_NAME = "rate_limit_backoff_storage"

    }
}
