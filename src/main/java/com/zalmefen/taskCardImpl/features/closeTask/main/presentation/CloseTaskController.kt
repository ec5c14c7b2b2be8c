/*
 * Controller for closing a task that turns lifecycle callbacks into one-off view effects. On the
 * first view connection only, it runs the initial close-task work and then shows the reasons.
 */
package com.zalmefen.taskCardImpl.features.closeTask.main.presentation

import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.InitCloseTask
import kotlin.coroutines.CoroutineContext
import app.lifecycle.LifecycleCallbacks

class CloseTaskController(
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val initCloseTask: InitCloseTask
) : BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies), LifecycleCallbacks {

    override fun onResume() {
        sendAction(CloseTaskEffect.ShowNeedAnotherExecutor)
    }

    override fun onPause() {
        sendAction(CloseTaskEffect.ShowWorkState)
    }

    override fun onDestroy() {
        sendAction(CloseTaskEffect.ShowPrinoRio)
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        // Later reconnections skip this block, so initialization and the reasons effect run once
        // per controller.
        if (isFirstConnection) {
            launchCoroutine {
                initCloseTask.execute()
                // This runs only after execute returns in the same coroutine, so reasons appear
                // after initialization, and it is not reached if execute throws.
                sendAction(CloseTaskEffect.ShowReasons)
            }
        }
    }
}
