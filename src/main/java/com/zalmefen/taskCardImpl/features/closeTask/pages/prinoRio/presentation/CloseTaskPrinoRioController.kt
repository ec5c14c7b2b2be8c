/*
 * Drives the close-task executor page by delegating each user action to one of three interactors.
 * On the first view connection it loads data and shows an error only for a network failure. Later
 * connections just call updateUi. Choosing an executor records its id and resets the error flag in
 * one launchTaskAndUpdate block. The main button runs validation: on Success it calls
 * router.onPause(), and on Error it takes no further action in this controller.
 */
package com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.presentation

import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.interactors.LoadCloseTaskPrinoRio
import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.interactors.UpdateCloseTaskPrinoRio
import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.interactors.ValidateCloseTaskPrinoRio
import com.zalmefen.utils.exhaustive
import app.lifecycle.LifecycleCallbacks
import kotlin.coroutines.CoroutineContext

class CloseTaskPrinoRioController(
    deps: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    private val loadExecutor: LoadCloseTaskPrinoRio,
    private val updateExecutor: UpdateCloseTaskPrinoRio,
    private val validateExecutor: ValidateCloseTaskPrinoRio,
    private val router: LifecycleCallbacks,
) : BaseController2(defaultCoroutineContext, uiUpdater, deps) {

    /**
     * Both writes happen in sequence inside a single task, so the new selection and the cleared
     * flag are applied by the same block.
     */
    fun onExecutorSelected(id: Long) {
        launchTaskAndUpdate {
            updateExecutor.updateSelectedExecutor(id)
            // Selecting an executor clears the previous validation error
            updateExecutor.updateHasError(false)
        }
    }

    fun onMainButtonClick() {
        launchTaskWithProgress {
            // The when is used as an expression through .exhaustive, so every ExecuteResult case
            // must be listed here.
            when (validateExecutor.execute()) {
                ValidateCloseTaskPrinoRio.ExecuteResult.Success -> {
                    router.onPause()
                }
                ValidateCloseTaskPrinoRio.ExecuteResult.Error -> Unit
            }.exhaustive
        }
    }

    /**
     * Loading runs only once per controller. Reconnections re-render from the state already held
     * instead of fetching again.
     */
    override fun onViewConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            launchTaskWithProgress {
                when (val result = loadExecutor.execute()) {
                    is LoadCloseTaskPrinoRio.LoadResult.Success -> Unit
                    is LoadCloseTaskPrinoRio.LoadResult.Error -> {
                        showError(result.networkError)
                    }
                }.exhaustive
            }
        } else {
            updateUi()
        }
    }
}
