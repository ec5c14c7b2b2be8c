/*
 * Stops a work item once a delay passes, unless it is cancelled first; the default delay is 90
 * minutes. schedule stores one runnable per token under a lock and hands it to the
 * RunnableScheduler, and cancel takes it out and withdraws it.
 */
package app.work.timeout

import androidx.work.RunnableScheduler
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import java.util.concurrent.TimeUnit

internal class TimeoutScheduler(
    private val scheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    private val timeoutMs: Long = TimeUnit.MINUTES.toMillis(90L)
) {

    private val lock = Any()
    /**
     * Maps each token to its timeout runnable so that cancel can find it.
     */
    private val pendingRunnables = LinkedHashMap<StartStopToken, Runnable>()



    // Stops the work once the timeout has elapsed, with stop reason 3.
    private fun stopWork(workSpecId: StartStopToken) {
        launcher.d(workSpecId, 3)
    }

    fun schedule(workSpecId: StartStopToken) {
        val r = Runnable { stopWork(workSpecId) }
        synchronized(lock) {
            pendingRunnables[workSpecId] = r
        }
        // The runnable is posted outside the lock.
        scheduler.scheduleWithDelay(timeoutMs, r)
    }

    fun cancel(workSpecId: StartStopToken) {
        val r: Runnable?
        synchronized(lock) {
            r = pendingRunnables.remove(workSpecId)
        }
        // Null means this token has no stored runnable, so nothing is withdrawn.
        if (r != null) {
            scheduler.cancel(r)
        }
    }
}
