/*
 * Closed set of notification-specific update reasons; EmailNotificationToggle makes the presenter
 * animate banner visibility.
 */
package com.zalmefen.notificationsImpl.presentation

import com.zalmefen.presentation.updater.UpdateReason

sealed class NotificationsUpdateReason : UpdateReason {
    data object EmailNotificationToggle : NotificationsUpdateReason()
}
