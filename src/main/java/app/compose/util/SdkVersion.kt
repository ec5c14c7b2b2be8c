/*
 * Reports whether the device runs Android O or a later API level.
 */
package app.compose.util

import android.os.Build

internal fun isAndroidOOrLater(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}
