// Stand-in for the fendatia SDK's tagged log channels (ru.fendatia.log.LogTag): android.util.Log.
package ru.fendatia.log

import android.util.Log

/** A log channel; its name prefixes every tag it writes. */
enum class LogTag(private val prefix: String) {
    DEFAULT("fendatia");

    fun debug(tag: String, message: String) {
        Log.d("$prefix/$tag", message)
    }

    fun error(tag: String, message: String, throwable: Throwable? = null) {
        Log.e("$prefix/$tag", message, throwable)
    }
}
