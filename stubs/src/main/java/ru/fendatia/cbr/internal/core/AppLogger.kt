// Stand-in for the fendatia CBR SDK's data layer logger (ru.fendatia.cbr.internal.core.AppLogger; missing from the vendored SDK): android.util.Log.
package ru.fendatia.cbr.internal.core

import android.util.Log

object AppLogger {
    fun log(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun v(tag: String, message: String) {
        Log.v(tag, message)
    }

    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }
}
