/*
 * Activity navigation request carrying a task's id and name plus boolean flags about its offers,
 * search raising and type.
 */
package com.zalmefen.taskCardImpl.features.closeTask.main.navigation

import com.zalmefen.navigation.requests.ActivityRequest

data class CloseTaskRequest(
        val taskId: Long,
        val taskName: String,
        val hasOffers: Boolean,
        val alreadyRaisedInSearch: Boolean,
        val isTaskSbr: Boolean,
        val isTaskB2b: Boolean
) : ActivityRequest
