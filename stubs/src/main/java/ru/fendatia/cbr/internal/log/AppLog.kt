// Stand-in for the fendatia CBR SDK's logger (ru.fendatia.cbr.internal.log: AppLog, CBRLog, LogTags, tagOf, logTag; missing from the vendored SDK): android.util.Log.
package ru.fendatia.cbr.internal.log

import android.util.Log

/** The SDK's log: d/i/e go to android.util.Log; with/create give the logger of one destination. */
object AppLog {
    private const val PREFIX = "CBR"

    fun d(tag: String, message: String) {
        Log.d("$PREFIX/$tag", message)
    }

    fun i(tag: String, message: String) {
        Log.i("$PREFIX/$tag", message)
    }

    fun e(tag: String, message: String, exception: Throwable? = null) {
        Log.e("$PREFIX/$tag", message, exception)
    }

    fun with(type: LoggerType): TypedLogger = TypedLogger(type)

    fun create(type: LoggerType): TypedLogger = TypedLogger(type)

    /** A logger writing under its destination's prefix. */
    class TypedLogger internal constructor(private val type: LoggerType) {
        fun e(tag: String, msg: String, ex: Throwable? = null) {
            Log.e("${type.prefix}/$tag", msg, ex)
        }
    }
}

/** The SDK's plain debug log. */
object CBRLog {
    fun log(tag: String, message: String) {
        Log.d("CBR/$tag", message)
    }
}

/** Tags for log lines. */
object LogTags {
    fun tagFor(any: Any): String = tagOf(any)
}

/** The tag of an object: its class's simple name (the outer class's for anonymous ones). */
fun tagOf(any: Any): String {
    var type: Class<*>? = any.javaClass
    while (type != null && type.simpleName.isEmpty()) {
        type = type.enclosingClass
    }
    return type?.simpleName ?: "CBR"
}

/** The tag of an object, as tagOf gives it. */
fun logTag(any: Any): String = tagOf(any)

/** The tag of this object, as tagOf gives it. */
val Any.logTag: String
    get() = tagOf(this)
