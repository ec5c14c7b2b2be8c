// Stand-in for the ixrevan SNS SDK's logger as the vendored SDK names it under `logging` (AppLogger,
// e, logTag): lines go to the SDK's log sink (com.ixrevan.log), flushed to android.util.Log.
package logging

import android.util.Log
import com.ixrevan.log.cacher.SinkCache

/** The SDK's application logger. */
object AppLogger {
    fun debug(tag: String, message: String) {
        com.ixrevan.log.logger.debug(tag, message)
    }
}

/** Logs an error line, with the throwable's stack trace when there is one. */
fun e(tag: String, message: String, throwable: Throwable? = null) {
    SinkCache.add(Log.ERROR, tag, if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable))
}

/** The log tag of an object: its class's simple name (the enclosing class's for companions and anonymous ones). */
fun logTag(any: Any): String {
    var type: Class<*>? = any.javaClass
    while (type != null && (type.simpleName.isEmpty() || type.simpleName == "Companion")) {
        type = type.enclosingClass
    }
    return type?.simpleName ?: "sns"
}
