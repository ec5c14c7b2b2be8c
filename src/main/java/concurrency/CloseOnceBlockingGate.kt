/*
 * Counts holders let through a gate. Closing blocks new entries, busy-waits until the count
 * reaches zero, then runs closeAction once. Each successful tryAcquire must be matched by one
 * release.
 */
package concurrency

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class CloseOnceBlockingGate(
    private val closeAction: () -> Unit
) {
    private val activeCount: AtomicInteger = AtomicInteger(0)
    private val closed: AtomicBoolean = AtomicBoolean(false)
    private val isClosed: Boolean get() = closed.get()

    fun tryAcquire(): Boolean = synchronized(this) {
        if (isClosed) return false
        activeCount.incrementAndGet()
        return true
    }

    fun closeAndAwait() {
        synchronized(this) {
            // Only the first closer gets past here. Later callers return at once and do not wait
            // for holders to leave.
            if (!closed.compareAndSet(false, true)) return
        }
        // Spin until every holder has released the gate.
        while (activeCount.get() != 0) { }
        closeAction.invoke()
    }

    fun release() {
        synchronized(this) {
            activeCount.decrementAndGet()

            if (activeCount.get() < 0) {
                throw IllegalStateException("Unbalanced call to unblock() detected.")
            }
        }
    }
}
