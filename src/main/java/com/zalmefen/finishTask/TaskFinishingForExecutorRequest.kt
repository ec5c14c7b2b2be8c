/*
 * Navigation request naming the task by id, with no start-screen choice.
 */
package com.zalmefen.finishTask

import com.zalmefen.navigation.requests.ActivityRequest

data class TaskFinishingForExecutorRequest(
    val taskId: Long,
) : ActivityRequest
