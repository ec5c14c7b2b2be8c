/*
 * Builds a TaskMapPresenter bound to the given TaskMapFragment.
 */
package com.zalmefen.taskCardImpl.features.map.presentation

import com.zalmefen.taskCardImpl.features.map.android.TaskMapFragment

interface TaskMapPresenterFactory {
    fun create(fragment: TaskMapFragment): TaskMapPresenter
}
