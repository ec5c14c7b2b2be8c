/*
 * The presenter's only view call: showing or hiding progress.
 */
package com.zalmefen.taskCardImpl.features.closeTask.pages.needAnotherExecutor.presentation

interface CloseTaskNeedAnotherExecutorView {
    fun setProgressVisible(isVisible: Boolean)
}
