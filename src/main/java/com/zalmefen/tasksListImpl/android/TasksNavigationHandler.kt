package com.zalmefen.tasksListImpl.android

import android.content.Context
import android.content.Intent
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.tasksList.UserTasksRequest
import navigation.IntentFactory

class TasksNavigationHandler : IntentFactory {
    /**
     * Only UserTasksRequest produces an intent; any other request yields null.
     */
    override fun createIntent(context: Context, request: NavigationRequest): Intent? =
        when (request) {
            is UserTasksRequest -> TasksListActivity.createIntent(context, request)
            else -> null
        }
}
