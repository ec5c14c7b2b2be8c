/*
 * Runs a synchronous action and, on any failure, suspends for a fixed delay and tries again,
 * rethrowing the last error once the allowed extra attempts are used up.
 */
package com.ixrevan.nfc

import kotlinx.coroutines.delay

suspend fun <T> runWithRetry(retryCount: Int, delayBeforeRetryMs: Int, action: () -> T): T {
    if (retryCount < 0) {
        throw IllegalStateException("Impossible state")
    }

    var retry = 0
    while (true) { // equivalent to while (retry <= retryCount)
        try {
            return action()
        } catch (e: Throwable) {
            // With retryCount 2 the action runs at most three times: failures at retry 0 and 1
            // wait and retry, and a failure at retry 2 is rethrown.
            if (retry == retryCount) {
                throw e
            } else {
                delay(delayBeforeRetryMs.toLong())
                retry++
            }
        }
    }
}
