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

private fun reportMessage(priority: Int, message: String, tag: String?, logToPlatformCrashAnalytics: Boolean, caller: Any) {
    // Blank messages are dropped before a tag is built.
    if (logToPlatformCrashAnalytics && message.isNotBlank()) {
        buildTag(caller, tag)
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

    buildTag(caller, null)
    throwable.stackTraceString
}
