package com.zalmefen.editTaskImpl.pages.beldeTec.navigation

import com.zalmefen.navigation.results.ActivityResult

/**
 * Sent back by onOkClick with the flags read from GetBeldeTecInfo.
 */
data class TaskBeldeTecResult(
    val areEmailNotificationsEnabled: Boolean,
    val isPrivate: Boolean
) : ActivityResult
