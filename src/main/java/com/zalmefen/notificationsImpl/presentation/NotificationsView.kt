/*
 * Passive view contract driven entirely by NotificationsPresenter. The presenter pushes a complete
 * item list through showItems, a styled banner text, and separate visibility, enabled and checked
 * flags. The view only renders what it receives.
 */
package com.zalmefen.notificationsImpl.presentation

import android.text.Spannable

interface NotificationsView {

    /**
     * The presenter orders these items: an optional DisabledNotification first, then Notification
     * rows, then LoadMore last.
     */
    sealed class NotificationItem {

        data class Notification(
            val notificationId: Long,
            val attitudeIcon: Int,
            val notificationIcon: Int,
            val title: String,
            val description: String,
            val time: String,
            val isRead: Boolean
        ) : NotificationItem()

        data class DisabledNotification(
            val title: String,
            val description: String
        ) : NotificationItem()

        data object LoadMore : NotificationItem()
    }

    fun setProgressVisible(isVisible: Boolean)
    fun setEmailToggleVisible(isVisible: Boolean)
    fun setFooterVisible(isVisible: Boolean)
    fun setEmptyStateVisible(isVisible: Boolean)
    fun setEmailToggleEnabled(isEnabled: Boolean)
    fun setEmailToggleChecked(isSelected: Boolean)
    fun setEmailBannerVisible(isVisible: Boolean)
    fun setEmailBannerText(text: Spannable)
    fun setListVisible(isVisible: Boolean)
    fun showItems(items: List<NotificationItem>)
    fun setMarkAllReadVisible(isVisible: Boolean)
    /**
     * Unlike setEmailBannerVisible, this carries an animate flag, which the presenter sets only
     * for the email toggle reason.
     */
    fun setEmailBannerVisibility(isVisible: Boolean, animate: Boolean)
}
