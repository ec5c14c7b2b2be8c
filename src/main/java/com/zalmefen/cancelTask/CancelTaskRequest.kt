/*
 * Activity request that carries the ID of the task to be cancelled.
 */
package com.zalmefen.cancelTask

import com.zalmefen.navigation.requests.ActivityRequest

data class CancelTaskRequest(
    val taskId: Long
) : ActivityRequest
