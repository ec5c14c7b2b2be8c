package com.zalmefen.app.navigation

import com.zalmefen.navigation.requests.ActivityRequest

/**
 * A page of the system settings of this app.
 */
sealed class AppSettingsRequest : ActivityRequest {
    /** The app's notification settings. */
    data object Notifications : AppSettingsRequest()
}
