/*
 * Navigation request with only a success-screen title and description, and no task id.
 */
package com.zalmefen.finishTask

import com.zalmefen.navigation.requests.ActivityRequest

data class TaskFinishedForExecutorSuccessRequest(
    val successScreenTitle: String,
    val successScreenDescription: String,
) : ActivityRequest
