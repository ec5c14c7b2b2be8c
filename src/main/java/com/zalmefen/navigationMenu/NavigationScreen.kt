/*
 * Fixed set of top-level screens a host can open through openScreen.
 */
package com.zalmefen.navigationMenu

enum class NavigationScreen {
    MY_PROFILE,
    CREATE_TASK,
    TASK_BROWSER,
    MY_TASKS,
    CHAT,
    NOTIFICATIONS,
    BLOG,
    VACANCIES
}
