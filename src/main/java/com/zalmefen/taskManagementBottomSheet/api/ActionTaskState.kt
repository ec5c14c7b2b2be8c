/*
 * Names the two actions the task management sheet can be opened for.
 */
package com.zalmefen.taskManagementBottomSheet.api

import java.io.Serializable

enum class ActionTaskState: Serializable {

    CAN_CHOOSE_EXECUTOR,
    CAN_OFFER_TASK
}
