/*
 * Debounces a channel: each incoming event cancels the pending send and restarts the wait, so an
 * event is forwarded only if timeoutMs passes with no newer event.
 */
package com.zalmefen.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun <T> debounce(
    receiver: ReceiveChannel<T>,
    timeoutMs: Long,
    coroutineScope: CoroutineScope
): ReceiveChannel<T> = coroutineScope.produce {
    var debounceJob: Job? = null

    receiver.consumeEach { event ->
        debounceJob?.cancel()
        debounceJob = launch {
            delay(timeoutMs)
            send(event)
        }
    }
    // Waits for the last pending send before the output channel closes.
    debounceJob?.join()
}
