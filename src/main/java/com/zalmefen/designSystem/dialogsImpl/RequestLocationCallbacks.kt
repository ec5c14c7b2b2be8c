/*
 * Static helpers for a Callback. One forwards a disabled-location report with the given code, and
 * the other ignores both arguments.
 */
package com.zalmefen.designSystem.dialogsImpl

internal object RequestLocationCallbacks {
    @JvmStatic
    fun notifyLocationDisabled(callback: RequestCurrentLocationFragment.Callback, requestCode: Int) {
        callback.onLocationDisabled(requestCode)
    }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ignoreRequest(callback: RequestCurrentLocationFragment.Callback, requestCode: Int) {
    }
}
