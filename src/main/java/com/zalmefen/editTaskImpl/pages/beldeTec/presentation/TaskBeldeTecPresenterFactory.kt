/*
 * Creates the TaskBeldeTecPresenter for a given TaskBeldeTecFragment; implementations decide how
 * its dependencies are supplied.
 */
package com.zalmefen.editTaskImpl.pages.beldeTec.presentation

import com.zalmefen.editTaskImpl.pages.beldeTec.android.TaskBeldeTecFragment

interface TaskBeldeTecPresenterFactory {
    fun createPresenter(fragment: TaskBeldeTecFragment): TaskBeldeTecPresenter
}
