/*
 * Creates a tasks list presenter bound to the given fragment.
 */
package com.zalmefen.tasksListImpl.presentation

import com.zalmefen.tasksListImpl.android.TasksListFragment

interface TasksListPresenterFactory {
    fun create(fragment: TasksListFragment): TasksListPresenter
}
