/*
 * Activity request holding only the id of the task to show on a map.
 */
package com.zalmefen.taskCard

import com.zalmefen.navigation.requests.ActivityRequest

data class TaskMapRequest (val taskId: Long) : ActivityRequest
