// Stand-in for DivKit's internal assertions (com.yandex.div.internal.Assert).
package com.yandex.div.internal

/** Failed assertions throw AssertionError while enabled (tests may enable it) and are logged otherwise. */
object Assert {
    @Volatile
    private var enabled = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    @JvmStatic
    fun fail(message: String?) {
        fail(message, null)
    }

    @JvmStatic
    fun fail(message: String?, throwable: Throwable?) {
        if (enabled) throw AssertionError(message, throwable)
        Log.e("Assert", message ?: "assertion failed", throwable)
    }
}
