/*
 * Adds a Refresh update reason, which the settings presenter treats as a manual refresh.
 */
package com.zalmefen.notificationSettingsImpl.presentation

import com.zalmefen.presentation.updater.UpdateReason

sealed class UpdateReason2 : UpdateReason {

    data object Refresh : UpdateReason2()

}
