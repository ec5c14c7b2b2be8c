/*
 * Identifies the developer-settings channel, whose notifications NotificationHelperImpl refuses to
 * post.
 */
package com.zalmefen.fcm.notification

fun YDNotificationChannel.isTestChannel() = this == YDNotificationChannel.TEST_SETTINGS
