/*
 * Drives the cancel-task screen. The first view connection runs initCancelTask through
 * launchTaskAndUpdate, and each reason edit goes through updateCancelTask the same way. The cancel
 * click uploads the cancellation with progress shown. Success finishes the activity, and an error
 * goes to handleNetworkError.
 */
package com.zalmefen.cancelTaskImpl.presentation

import com.zalmefen.cancelTaskImpl.interactors.InitCancelTask
import com.zalmefen.cancelTaskImpl.interactors.UpdateCancelTask
import com.zalmefen.cancelTaskImpl.interactors.UploadCancelTask
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class CancelTaskController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    private val initCancelTask: InitCancelTask,
    private val updateCancelTask: UpdateCancelTask,
    private val uploadCancelTask: UploadCancelTask,
) : BaseController2(
    defaultCoroutineContext = defaultCoroutineContext,
    uiUpdater = uiUpdater,
    baseControllerDependencies = baseControllerDependencies
) {
    override fun onViewConnected(isFirstConnection: Boolean) {
        // Only the first connection initialises state; later connections just redraw from the
        // existing state with updateUi.
        if (isFirstConnection) {
            launchTaskAndUpdate {
                initCancelTask.init()
            }
        } else {
            updateUi()
        }
    }

    fun onCancelReasonChanged(reason: String) {
        launchTaskAndUpdate {
            updateCancelTask.execute(reason)
        }
    }


    fun onCancelClick() {
        launchTaskWithProgress {
            // The upload takes no reason argument; it sends whatever reason the repository holds
            // when the lock is taken.
            when (val result = uploadCancelTask.execute()) {
                is UploadCancelTask.Result2.Success -> {
                    finishActivityWithSuccess()
                }
                is UploadCancelTask.Result2.Error -> handleNetworkError(result.networkError)
            }
        }

    }
}
