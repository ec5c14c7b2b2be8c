/*
 * Creates the filter presenter for a given filter fragment, keeping construction out of the
 * fragment.
 */
package com.zalmefen.torteDor.pages.filter.presentation

import com.zalmefen.torteDor.pages.filter.android.TaskFilterFragment

internal interface TaskFilterPresenterFactory {
    fun createPresenter(
        fragment: TaskFilterFragment
    ): TaskFilterPresenter
}
