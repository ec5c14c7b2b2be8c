/*
 * Closed set of launcher requests: a plain start, logout, restart, or a start carrying further
 * activity requests.
 */
package com.zalmefen.launcher

import com.zalmefen.navigation.requests.ActivityRequest

sealed class LauncherRequest : ActivityRequest {

    data object StartRequest : LauncherRequest()
    data object LogoutRequest : LauncherRequest()
    data object RestartRequest : LauncherRequest()
    data class StartFromPushRequest(val requests: List<ActivityRequest>) : LauncherRequest()

}
