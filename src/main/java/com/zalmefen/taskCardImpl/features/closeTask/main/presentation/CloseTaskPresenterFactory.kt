/*
 * Builds the close-task presenter for a given close-task fragment instance.
 */
package com.zalmefen.taskCardImpl.features.closeTask.main.presentation

import com.zalmefen.taskCardImpl.features.closeTask.main.android.CloseTaskFragment

interface CloseTaskPresenterFactory {
    fun createPresenter(fragment: CloseTaskFragment): CloseTaskPresenter
}
