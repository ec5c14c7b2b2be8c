package com.zalmefen.tasksList

import com.zalmefen.navigation.results.ActivityResult

/**
 * What a user's task list returns when it closes: whether the list changed while it was open.
 */
data class TasksUpdatedResult(val isUpdated: Boolean) : ActivityResult
