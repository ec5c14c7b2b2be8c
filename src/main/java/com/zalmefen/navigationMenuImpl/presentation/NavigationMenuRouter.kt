/*
 * Screens the navigation menu can open: the task list, profile, task creation, blog, my tasks,
 * vacancies, notifications and chat.
 */
package com.zalmefen.navigationMenuImpl.presentation

import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.tellaNex.TellaNexRequest

interface NavigationMenuRouter {
    /**
     * Records where task creation was started from; processNavigationAction maps each same-named
     * action source one-to-one onto these constants.
     */
    enum class CreateNewTaskOpeningSource {
        NAVIGATION_MENU,
        TASK_BROWSER_BANNER,
        RECOMMENDED_BANNER,
        MY_TASKS_CREATOR_BANNER,
        MY_TASKS_EXECUTOR_BANNER,
        MY_TASKS_CREATED_BANNER,
        MY_TASKS_DONE_BANNER,
        USER_PROFILE_BANNER,
    }

    fun showTellaNex(filterByCategoryId: Long?, taskListVariant: TellaNexRequest.TaskListVariant)
    fun showMyProfile()
    fun showCreateNewTask(openingSource: CreateNewTaskOpeningSource)
    fun showBlog()
    fun showMyTasks()
    fun showVacancies()
    fun showNotifications(openingSource: NavigationAction.ShowNotifications.OpeningSource?)
    fun showChat()
}
