/*
 * Serialises work keyed by filename. Every mutex built with the same filename shares one
 * ReentrantLock, which guards threads in this JVM. An optional FileLockHandle extends the guard
 * across processes. withLock takes the JVM lock, then the file lock, runs onLocked, and releases
 * both in reverse order.
 */
package concurrency

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class FileLockingMutex(
    filename: String,
    useFileLock: Boolean
) {
    private val jvmLock: ReentrantLock = obtainJvmLock(filename)
    private val fileLock: FileLockHandle? =
        if (useFileLock) newFileLock(filename)
        else null

    fun <T: Any?> withLock(onLocked: () -> T, onLockError: (Throwable) -> Nothing): T =
        jvmLock.withLock {
            var isAcquired = false

            try {
                fileLock?.acquire()
                isAcquired = true

                try {
                    return onLocked.invoke()
                } finally {
                    fileLock?.release()
                }
            } catch (t: Throwable) {
                // Only failures to take the file lock go to onLockError.
                if (isAcquired) throw t

                onLockError.invoke(t)
            }
        }

    companion object {
        private val lockRegistry: MutableMap<String, ReentrantLock> = mutableMapOf()

        private fun obtainJvmLock(key: String): ReentrantLock =
            synchronized(this) {
                lockRegistry.getOrPut(key) { ReentrantLock() }
            }

        private fun newFileLock(key: String): FileLockHandle =
            FileLockHandle(key)
    }
}
