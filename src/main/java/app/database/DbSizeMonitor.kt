/*
 * Answers the ControllerCallbacks isLargeDb check by comparing a database file's length with a
 * 10,485,760-byte limit. The companion AtomicBooleans are shared by every instance. While
 * sizeLimitFlag is set, checks return false, and both flags are cleared once the file drops below
 * the limit or its length differs from the stored one.
 */
package app.database

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import monitoring.logs2.ControllerCallbacks

class DbSizeMonitor(private val dbFile: File) : ControllerCallbacks {
    companion object{
        val sizeLimitFlag = AtomicBoolean(false)
        val sizeCheckFlag = AtomicBoolean(false)
    }
    private val dbSizeLimit = 10 * 1024 * 1024 // 10MB

    /**
     * Holds the length seen at the first call or at the last flag reset; other calls leave it
     * unchanged.
     */
    private var lastSize: Long? = null


    override fun isLargeDb(): Boolean {
        val file = dbFile
        if (file.exists()) {
            val size = dbFile.length()
            if(lastSize == null) lastSize = size

            if (sizeLimitFlag.get()) {
                // trying to reduce size of db
                if (size < dbSizeLimit || lastSize != size) {
                    // size dropped below the limit or changed, resume activity and checking process
                    sizeLimitFlag.set(false)
                    sizeCheckFlag.set(false)
                    lastSize = size

                    return false
                } else {
                    return false
                }
            } else {
                return size >= dbSizeLimit
            }
        } else {
            throw Exception("${dbFile.absolutePath} doesn't exist")
        }
    }
}
