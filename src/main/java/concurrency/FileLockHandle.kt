/*
 * Holds an exclusive file lock on the file named by filename plus ".lck", creating parent
 * directories first. acquire does nothing while a channel is open. release closes the channel,
 * which frees the lock.
 */
package concurrency

import java.io.File
import java.io.FileOutputStream
import java.nio.channels.FileChannel

class FileLockHandle(filename: String) {
    private val lockPath: String = "$filename.lck"
    private var channel: FileChannel? = null

    fun acquire() {
        if (channel != null) return

        try {
            val lockFile = File(lockPath)
            val lockDirectory = lockFile.parentFile

            lockDirectory?.mkdirs()
            channel = FileOutputStream(lockFile).channel
            channel?.lock()
        } catch (t: Throwable) {
            // On any failure, the partly opened channel is closed and cleared so that a later
            // acquire can try again.
            channel?.close()
            channel = null

            throw IllegalStateException("Unable to lock file: '$lockPath'.", t)
        }
    }

    fun release() {
        channel?.let { c ->
            try {
                c.close()
            } finally {
                channel = null
            }
        }
    }
}
