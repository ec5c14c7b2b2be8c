/*
 * Carries the action state and user id that TaskManagementBottomSheetActivity reads back from its
 * intent.
 */
package com.zalmefen.taskManagementBottomSheet.api

import com.zalmefen.navigation.requests.ActivityRequest

data class TaskManagementBottomSheetRequest(
    val actionTaskState: ActionTaskState,
    val userId: Long
) : ActivityRequest
