package com.zalmefen.app.navigation

import com.zalmefen.navigation.requests.ActivityRequest

/**
 * Several screens started at once as one back stack, the last on top.
 */
class TaskStackRequest(val requests: Array<ActivityRequest>) : ActivityRequest
