/*
 * Marker object that stands for a request to open the notification settings screen.
 */
package com.zalmefen.notificationSettings

import com.zalmefen.navigation.requests.ActivityRequest

object NotificationSettingsRequest : ActivityRequest
