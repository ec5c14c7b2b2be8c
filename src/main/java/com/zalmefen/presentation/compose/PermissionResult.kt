/*
 * Outcome of a permission request: granted, rationale needed, or rejected with a flag for opening
 * system settings.
 */
package com.zalmefen.presentation.compose

sealed interface PermissionResult {

    data class Rejected(
        val isNeedToOpenSystemSettings: Boolean
    ) : PermissionResult

    data object Granted : PermissionResult
    data object ShouldShowPermissionRationale : PermissionResult
}
