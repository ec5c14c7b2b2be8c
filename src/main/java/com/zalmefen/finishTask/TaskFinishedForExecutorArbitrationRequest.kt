/*
 * Navigation request with success-screen texts and nullable arbitration-screen fields. Unlike the
 * creator variant, it has no task id.
 */
package com.zalmefen.finishTask

import com.zalmefen.navigation.requests.ActivityRequest

data class TaskFinishedForExecutorArbitrationRequest(
    val successScreenTitle: String,
    val successScreenDescription: String,
    val arbitrationScreenTitle: String?,
    val arbitrationScreenDescription: String?,
    val arbitrationScreenUrl: String?,
) : ActivityRequest
