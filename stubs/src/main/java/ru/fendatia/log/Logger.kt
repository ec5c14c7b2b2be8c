// Stand-in for the fendatia SDK's logger (ru.fendatia.log): writes through android.util.Log.
package ru.fendatia.log

import android.util.Log

/** The SDK's logger object: debug lines go to android.util.Log. */
object Logger {
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}

/** Logs an error with its throwable. */
fun Logger.logError(tag: String, message: String, throwable: Throwable? = null) {
    Log.e(tag, message, throwable)
}

/** The tag of an object: its class's simple name (the outer class's for anonymous ones). */
fun Any.logTag(): String = tagOf(this)

/** The tag of an object: its class's simple name (the outer class's for anonymous ones). */
fun tagOf(any: Any): String {
    var type: Class<*>? = any.javaClass
    while (type != null && type.simpleName.isEmpty()) {
        type = type.enclosingClass
    }
    return type?.simpleName ?: "fendatia"
}
