/*
 * Navigation request carrying a parent task id and success-screen texts. The arbitration title,
 * description and url may be null.
 */
package com.zalmefen.finishTask

import com.zalmefen.navigation.requests.ActivityRequest

data class TaskFinishedForCreatorArbitrationRequest(
    val parentTaskId: Long,
    val successScreenTitle: String,
    val successScreenDescription: String,
    val arbitrationScreenTitle: String?,
    val arbitrationScreenDescription: String?,
    val arbitrationScreenUrl: String?,
) : ActivityRequest
