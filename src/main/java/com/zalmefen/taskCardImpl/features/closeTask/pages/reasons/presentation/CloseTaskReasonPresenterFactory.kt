/*
 * Creates the reasons presenter for a given reasons fragment.
 */
package com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.presentation

import com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.android.CloseTaskReasonFragment

interface CloseTaskReasonPresenterFactory {
    fun create(fragment: CloseTaskReasonFragment): CloseTaskReasonPresenter
}
