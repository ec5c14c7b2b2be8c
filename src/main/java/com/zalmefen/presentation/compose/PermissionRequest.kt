/*
 * Lists the permissions to request and, through a sealed state, which system-settings case
 * applies: Default, None or Notifications.
 */
package com.zalmefen.presentation.compose

data class PermissionRequest(
    val permissions: List<String>,
    val systemSettingsState: SystemSettingsState
) {
    sealed interface SystemSettingsState {

        data object Default : SystemSettingsState

        data object None : SystemSettingsState

        data object Notifications : SystemSettingsState
    }
}
