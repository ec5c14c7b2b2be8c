// Stand-in for DivKit's internal log (com.yandex.div.internal.Log): android.util.Log.
package com.yandex.div.internal

object Log {
    @JvmStatic
    fun isEnabled(): Boolean = true

    @JvmStatic
    fun e(tag: String, message: String, throwable: Throwable?) {
        android.util.Log.e(tag, message, throwable)
    }
}
