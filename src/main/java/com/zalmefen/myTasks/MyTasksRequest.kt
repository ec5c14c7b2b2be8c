/*
 * Carries the arguments for opening the tasks screen: the tab it starts on, executor by default,
 * and where it was opened from.
 */
package com.zalmefen.myTasks

import com.zalmefen.navigation.requests.FragmentRequest

data class MyTasksRequest(
    val startingScreen: StartingScreen = StartingScreen.AS_EXECUTOR,
    val openingSource: OpeningSource
) : FragmentRequest {
    enum class StartingScreen {
        AS_EXECUTOR,
        AS_CREATOR
    }

    enum class OpeningSource {
        DRAWER_MENU,
        CREATE_TASK
    }
}
