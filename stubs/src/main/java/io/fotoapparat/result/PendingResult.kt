// Stand-in for Fotoapparat's pending result (io.fotoapparat.result.PendingResult): a value computed off the main thread.
package io.fotoapparat.result

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Future

class PendingResult<T> internal constructor(private val future: Future<T>) {

    /** Waits for the value; throws what computing it threw. */
    fun await(): T = try {
        future.get()
    } catch (e: java.util.concurrent.ExecutionException) {
        throw e.cause ?: e
    }

    /** Calls callback on the main thread with the value, or null when computing it failed. */
    fun whenAvailable(callback: (T?) -> Unit) {
        Thread {
            val value = runCatching { await() }.getOrNull()
            Handler(Looper.getMainLooper()).post { callback(value) }
        }.apply { isDaemon = true }.start()
    }
}
