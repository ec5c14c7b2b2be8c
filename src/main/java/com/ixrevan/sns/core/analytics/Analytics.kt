/*
 * Queues analytics events and hands them to the configured sender in batches, running all queue
 * work on one single-thread coroutine scope so the queue is only touched from that thread. Each
 * send notifies the listener and appends the event. It then flushes at once if the event is
 * immediate or the queue holds 50 events; otherwise it restarts a five-second fixed-rate timer
 * whose ticks post a flush back onto the same scope. init must supply the sender before flushes
 * can deliver anything.
 */
package com.ixrevan.sns.core.analytics

import com.ixrevan.log.cacher.SinkCache
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

internal object Analytics {

    private var sender: EventSender? = null
    var listener: ((AnalyticsEvent) -> Unit)? = null
    var isEnabled = true

    private val flushIntervalMillis = TimeUnit.SECONDS.toMillis(5)
    private var timer: Timer? = null

    fun init(sender: EventSender) {
        this.sender = sender
    }

    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    private fun startTimer() {
        // Restarting on every queued event pushes the first tick five seconds past the latest
        // event; once started, the timer keeps ticking until reset.
        if (timer != null) stopTimer()
        timer = Timer().also { it.scheduleAtFixedRate(FlushTask(), flushIntervalMillis, flushIntervalMillis) }
    }

    fun send(event: AnalyticsEvent, immediate: Boolean) {
        if (!isEnabled) return

        scope.launch {
            listener?.invoke(event)
            queue.add(event)

            // Flush right away when the queue is full or the event is urgent, otherwise wait for the timer
            if (queue.size < flushQueueSize && !immediate) {
                startTimer()
            } else {
                flush()
            }
        }
    }

    internal fun reset() {
        listener = null
        stopTimer()
    }

    private val queue = ArrayList<AnalyticsEvent>()

    private fun flush() {
        scope.launch {
            // Get current queue, start new one

            if (queue.isNotEmpty()) {
                // The batch is copied before clearing so the sender gets a stable list; with no
                // sender set, the batch is still cleared and lost.
                val queueCopy = queue.toList()
                queue.clear()
                sender?.send(queueCopy)
            }

            SinkCache.flush()
        }
    }

    private val scope = CoroutineScope(Executors.newSingleThreadExecutor().asCoroutineDispatcher())

    private class FlushTask : TimerTask() {
        override fun run() = flush()
    }

    private const val flushQueueSize = 50L

}
