/*
 * Tells whether the device runs Android O or newer, where notification channels exist.
 */
package com.zalmefen.fcm.notification

import android.os.Build

fun supportsNotificationChannels() =
    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
