/*
 * Turns navigation requests into screens, acting as both intent factory and fragment factory. A
 * UserTasksRequest becomes an intent for TasksListActivity, carrying the request. A MyTasksRequest
 * becomes a MyTasksFragment. Each method checks the request's type and returns null for any
 * request it does not handle.
 */
package com.zalmefen.tasksListImpl.android

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.zalmefen.myTasks.MyTasksRequest
import com.zalmefen.myTasksImpl.android.MyTasksFragment
import com.zalmefen.navigation.requests.FragmentRequest
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.tasksList.UserTasksRequest
import navigation.FragmentFactory
import navigation.IntentFactory

class TasksNavigationHandler : IntentFactory, FragmentFactory {
    /**
     * UserTasksRequest always opens as a separate activity, never as a fragment from this handler.
     */
    override fun createIntent(context: Context, request: NavigationRequest): Intent? =
        when (request) {
            is UserTasksRequest -> TasksListActivity.createIntent(context, request)
            else -> null
        }

    /**
     * The navigation menu's my tasks (MyTasksRequest) opens inside the menu; any other request
     * yields null.
     */
    override fun createFragment(request: FragmentRequest): Fragment? =
        when (request) {
            is MyTasksRequest -> MyTasksFragment.newInstance(request)
            else -> null
        }
}
