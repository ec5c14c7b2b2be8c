/*
 * Shows toasts from any thread. showToastSafely runs the work at once on the main thread and
 * otherwise posts it to the main looper, and showToastNow builds the toast with the application
 * context.
 */
package com.zalmefen.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

fun showToast(context: Context, message: String, duration: Int = Toast.LENGTH_LONG) {
}

fun showToastSafely(context: Context, message: String, duration: Int = Toast.LENGTH_LONG) {
    val showToastWork = Runnable {
        showToastNow(context, message, duration)
    }
    // Toasts are created and shown on the main thread, so calls from other threads are posted
    // there.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        showToastWork.run()
    } else {
        Handler(Looper.getMainLooper()).post(showToastWork)
    }
}

private fun showToastNow(context: Context, message: String, duration: Int) {
    Toast.makeText(context.applicationContext, message, duration).show()
}
