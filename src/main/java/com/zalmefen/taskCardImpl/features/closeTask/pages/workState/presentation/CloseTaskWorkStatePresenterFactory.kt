package com.zalmefen.taskCardImpl.features.closeTask.pages.workState.presentation

import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.android.CloseTaskWorkStateFragment

/**
 * Creates the presenter from a fragment alone, so implementations must supply its other
 * constructor arguments.
 */
interface CloseTaskWorkStatePresenterFactory {
    fun create(fragment: CloseTaskWorkStateFragment): CloseTaskWorkStatePresenter
}
