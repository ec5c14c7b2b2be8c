/*
 * Callback for mapped notifications; it declares InterruptedException for Java callers.
 */
package com.zalmefen.fcm.domain

interface NotificationListener {

    @Throws(InterruptedException::class)
    fun onNotification(notification: SystemBarNotification)
}
