package com.zalmefen.createTask

import com.zalmefen.navigation.requests.FragmentRequest

/**
 * The task-creation screen: with the main-screen onboarding or without it, and where it was opened
 * from.
 */
data class CreateTaskRequest(
    val withOnboarding: Boolean,
    val openingSource: OpeningSource,
) : FragmentRequest {

    enum class OpeningSource {
        NAVIGATION_MENU,
        TASK_BROWSER_BANNER,
        RECOMMENDED_BANNER,
        MY_TASKS_CREATOR_BANNER,
        MY_TASKS_EXECUTOR_BANNER,
        MY_TASKS_CREATED_BANNER,
        MY_TASKS_DONE_BANNER,
        USER_PROFILE_BANNER,
    }
}
