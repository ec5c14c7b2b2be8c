/*
 * Navigation request for the push permission screen, carrying the request to open next.
 */
package com.zalmefen.pushPermission

import com.zalmefen.navigation.requests.ActivityRequest

data class PushPermissionRequest(
    val nextRequest: ActivityRequest,
    val isExecutor: Boolean?
) : ActivityRequest
