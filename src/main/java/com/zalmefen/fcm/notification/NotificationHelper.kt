/*
 * Contract for showing and cancelling notifications by integer id. Callers pick the id, and a
 * repeated id replaces the earlier notification.
 */
package com.zalmefen.fcm.notification

import com.zalmefen.navigation.requests.ActivityRequest
import com.zalmefen.navigation.requests.NavigationRequest
import java.util.concurrent.atomic.AtomicLong

interface NotificationHelper {

    /**
     * Exposes the shared counter so callers can draw ids from it.
     */
    fun getIdCounter(): AtomicLong

    fun cancelNotification(id: Int)

    /**
     * Actions default to none, so the notification has only its tap intent.
     */
    fun showNotification(id: Int, title: String, text: String, channel: YDNotificationChannel, activityRequests: List<ActivityRequest>, actions: List<ActivityRequest> = emptyList())

    fun showImageNotification(id: Int, title: String, text: String, imageUrl: String, channel: YDNotificationChannel, requests: List<ActivityRequest>, actions: List<NavigationRequest>)

}
