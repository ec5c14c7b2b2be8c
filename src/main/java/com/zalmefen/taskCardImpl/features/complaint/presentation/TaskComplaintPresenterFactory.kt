/*
 * Contract for creating the complaint screen's TaskComplaintPresenter from its
 * TaskComplaintFragment.
 */
package com.zalmefen.taskCardImpl.features.complaint.presentation

import com.zalmefen.taskCardImpl.features.complaint.android.TaskComplaintFragment

interface TaskComplaintPresenterFactory {
    fun createPresenter(fragment: TaskComplaintFragment): TaskComplaintPresenter
}
