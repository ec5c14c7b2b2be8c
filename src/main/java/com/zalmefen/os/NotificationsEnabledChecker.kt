/*
 * Asks NotificationManagerCompat on every call whether notifications are enabled for this app.
 */
package com.zalmefen.os

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class NotificationsEnabledChecker(
    private val context: Context
) {
    fun areNotificationsEnabled(): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
