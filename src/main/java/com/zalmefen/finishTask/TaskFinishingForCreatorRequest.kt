/*
 * Navigation request for the task with taskId. It opens on StartScreen.DEFAULT unless another
 * screen is given.
 */
package com.zalmefen.finishTask

import com.zalmefen.navigation.requests.ActivityRequest

data class TaskFinishingForCreatorRequest(
    val taskId: Long,
    val startScreen: StartScreen = StartScreen.DEFAULT,
) : ActivityRequest {
    enum class StartScreen { DEFAULT, FAIL, SUCCESS }
}
