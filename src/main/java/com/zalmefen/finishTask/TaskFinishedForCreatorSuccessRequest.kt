/*
 * Navigation request with the parent task id and the success screen's title and description.
 */
package com.zalmefen.finishTask

import com.zalmefen.navigation.requests.ActivityRequest

data class TaskFinishedForCreatorSuccessRequest(
    val parentTaskId: Long,
    val successScreenTitle: String,
    val successScreenDescription: String,
) : ActivityRequest
