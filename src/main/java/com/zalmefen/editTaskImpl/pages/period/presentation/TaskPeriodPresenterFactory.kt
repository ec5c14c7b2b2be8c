/*
 * Builds a TaskPeriodPresenter bound to the given TaskPeriodFragment.
 */
package com.zalmefen.editTaskImpl.pages.period.presentation

import com.zalmefen.editTaskImpl.pages.period.android.TaskPeriodFragment

interface TaskPeriodPresenterFactory {
    fun createPresenter(fragment: TaskPeriodFragment): TaskPeriodPresenter
}
