/*
 * Builds a NotificationSettingsPresenter that uses the given NotificationSettingsFragment as its
 * view.
 */
package com.zalmefen.notificationSettingsImpl.presentation

import com.zalmefen.notificationSettingsImpl.android.NotificationSettingsFragment

interface NotificationSettingsPresenterFactory {
    fun create(view: NotificationSettingsFragment): NotificationSettingsPresenter
}
