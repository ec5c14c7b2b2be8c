/*
 * Contract for a host that switches the visible menu screen or starts task creation tagged with
 * where that request came from.
 */
package com.zalmefen.navigationMenu

interface NavigationMenuCurrentScreenHost {

    fun openScreen(navigationScreen: NavigationScreen)
    fun openNewTask(openingSource: CreateNewTaskOpeningSource)

    enum class CreateNewTaskOpeningSource {
        NAVIGATION_MENU,
        TASK_BROWSER_BANNER,
        RECOMMENDED_BANNER,
        MY_TASKS_CREATOR_BANNER,
        MY_TASKS_EXECUTOR_BANNER,
        MY_TASKS_CREATED_BANNER,
        MY_TASKS_DONE_BANNER,
        USER_PROFILE_BANNER
    }
}
