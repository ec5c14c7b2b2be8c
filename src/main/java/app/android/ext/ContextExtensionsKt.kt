/*
 * Unwraps a Context through its ContextWrapper base contexts to find the enclosing Activity, or
 * null.
 */
package app.android.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context.findActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
