package com.zalmefen.editTaskImpl.pages.beldeTec.navigation

import com.zalmefen.navigation.requests.ActivityRequest

/**
 * Request counterpart of TaskBeldeTecResult, carrying the same two flags.
 */
data class TaskBeldeTecRequest(
    val areEmailNotificationsEnabled: Boolean,
    val isPrivate: Boolean
) : ActivityRequest
