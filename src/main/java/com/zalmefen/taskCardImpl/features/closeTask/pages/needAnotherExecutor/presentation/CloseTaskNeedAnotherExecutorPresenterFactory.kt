/*
 * Builds the page's presenter from its fragment. As a fun interface, it can be supplied as a
 * lambda.
 */
package com.zalmefen.taskCardImpl.features.closeTask.pages.needAnotherExecutor.presentation

import com.zalmefen.taskCardImpl.features.closeTask.pages.needAnotherExecutor.android.CloseTaskNeedAnotherExecutorFragment

fun interface CloseTaskNeedAnotherExecutorPresenterFactory {
    fun createPresenter(fragment: CloseTaskNeedAnotherExecutorFragment): CloseTaskNeedAnotherExecutorPresenter
}
