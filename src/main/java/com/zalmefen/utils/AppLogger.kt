package com.zalmefen.utils

import android.os.Build
import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.reflect.jvm.jvmName

// Simple class name without trailing anonymous-class suffixes like "$1$2".
private val Any.classTag: String get() = this::class.jvmName.substringAfterLast('.').replace(Regex("(\\$\\d+)+$"), "")

/**
 * Includes causes and suppressed exceptions as printStackTrace prints them.
 */
private inline val Throwable.stackTraceString: String get() {
    val sw = StringWriter(256)
    val pw = PrintWriter(sw, false)
    printStackTrace(pw)
    // Ensures everything printed reaches the StringWriter before it is read.
    pw.flush()
    return sw.toString()
}

/**
 * Debug passes false, so debug messages never reach reporting.
 */
fun Any.debug(message: String, tag: String? = null) = reportMessage(Log.DEBUG, message, tag, false, this)
fun Any.info(message: String, tag: String? = null) = reportMessage(Log.INFO, message, tag, true, this)
fun Any.logThrowable(throwable: Throwable) = reportThrowable(Log.WARN, throwable, true, this)
fun Any.warn(message: String, tag: String?) = reportMessage(Log.WARN, message, tag, true, this)

/**
 * Debug level: [tag] defaults to the caller's class name.
 */
fun Any.log(message: String, tag: String? = null) = reportMessage(Log.DEBUG, message, tag, false, this)

/**
 * Debug level, [source] standing for the tag.
 */
fun Any.logDebug(message: String, source: String? = null) = reportMessage(Log.DEBUG, message, source, false, this)

/**
 * Debug level, as the wizard's DataLocker steps name it (wizard-ixsara).
 */
fun Any.logMessage(message: String, tag: String? = null) = reportMessage(Log.DEBUG, message, tag, false, this)

/**
 * Debug level, for a caller given as the first argument (DataLocker steps call it so).
 */
@JvmName("logDebugFor")
fun logDebug(caller: Any, message: String, tag: String?) = reportMessage(Log.DEBUG, message, tag, false, caller)

/**
 * Info level: [tag] defaults to the caller's class name.
 */
fun Any.logInfo(message: String, tag: String? = null) = reportMessage(Log.INFO, message, tag, true, this)

/**
 * Error-level log of [message], under the name the circle-crop image view calls it by.
 */
fun Any.logError(message: String, tag: String? = null) = reportMessage(Log.ERROR, message, tag, true, this)

/**
 * The same loggers for a caller given as the first argument: a class instance, or a tag string.
 */
object AppLogger {
    fun log(caller: Any, message: String, tag: String? = null) = reportMessage(Log.DEBUG, message, tag, false, caller)
    fun debug(caller: Any, message: String, tag: String? = null) = reportMessage(Log.DEBUG, message, tag, false, caller)
    fun d(caller: Any, message: String, tag: String? = null) = reportMessage(Log.DEBUG, message, tag, false, caller)
    fun utilsDebugLog(caller: Any, message: String, tag: String? = null) = reportMessage(Log.DEBUG, message, tag, false, caller)
    fun info(caller: Any, message: String, tag: String? = null) = reportMessage(Log.INFO, message, tag, true, caller)
    fun warn(caller: Any, message: String, tag: String? = null) = reportMessage(Log.WARN, message, tag, true, caller)
    fun error(caller: Any, message: String, tag: String? = null) = reportMessage(Log.ERROR, message, tag, true, caller)
    fun logThrowable(caller: Any, throwable: Throwable) = reportThrowable(Log.WARN, throwable, true, caller)
}

/**
 * DataLocker's lock/block/unlock steps, at debug level.
 */
object DataLockLogger {
    fun log(locker: Any, message: String, tag: String? = null) = reportMessage(Log.DEBUG, message, tag, false, locker)
}

/**
 * Data store events, at debug level; a throwable is reported with its stack trace.
 */
object DataStoreLogger {
    fun log(caller: Any, message: String, tag: String? = null) = reportMessage(Log.DEBUG, message, tag, false, caller)
    fun log(caller: Any, throwable: Throwable) = reportThrowable(Log.WARN, throwable, true, caller)
    fun logWithTag(caller: Any, message: String, tag: String) = reportMessage(Log.DEBUG, message, tag, false, caller)
}

private fun reportMessage(priority: Int, message: String, tag: String?, logToPlatformCrashAnalytics: Boolean, caller: Any) {
    // Blank messages are dropped before a tag is built.
    if (message.isNotBlank()) {
        Log.println(priority, buildTag(caller, tag), message)
    }
}

// Tags longer than 23 characters are truncated on API levels below 24.
private fun buildTag(caller: Any, tag: String?): String =
    (if (tag != null) "#Y_$tag" else "#Y_${caller.classTag}").let {
        // Example: "#Y_OrderDetailsViewModel" has 24 characters and becomes
        // "#Y_OrderDetailsViewMode" below API 24.
        if (it.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            it.substring(0, 23)
        } else {
            it
        }
    }

private fun reportThrowable(priority: Int, throwable: Throwable, logToPlatformCrashAnalytics: Boolean, caller: Any) {
    // Nothing happens unless reporting is requested.
    if (!logToPlatformCrashAnalytics) return

    Log.println(priority, buildTag(caller, null), throwable.stackTraceString)
}
