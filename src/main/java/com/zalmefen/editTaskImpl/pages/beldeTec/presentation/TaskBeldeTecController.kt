/*
 * Handles user actions for the BeldeTec page. Each switch click toggles one stored setting through
 * UpdateTaskBeldeTec. The OK click reads the stored values and finishes the activity with them.
 * Connecting the view triggers initialization. Toggles and initialization run through
 * launchTaskAndUpdate, while OK uses launchCoroutine.
 */
package com.zalmefen.editTaskImpl.pages.beldeTec.presentation

import com.zalmefen.editTaskImpl.pages.beldeTec.interactors.GetBeldeTecInfo
import com.zalmefen.editTaskImpl.pages.beldeTec.interactors.InitTaskBeldeTec
import com.zalmefen.editTaskImpl.pages.beldeTec.interactors.UpdateTaskBeldeTec
import com.zalmefen.editTaskImpl.pages.beldeTec.navigation.TaskBeldeTecResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class TaskBeldeTecController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val initTaskBeldeTec: InitTaskBeldeTec,
    private val updateTaskBeldeTec: UpdateTaskBeldeTec,
    private val getBeldeTecInfo: GetBeldeTecInfo,
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * The click flips the stored value rather than copying the switch state, so two clicks restore
     * the original value.
     */
    fun onAreEmailNotificationsEnabledClick() {
        launchTaskAndUpdate {
            updateTaskBeldeTec.toggleAreEmailNotificationsEnabled()
        }
    }

    fun onIsPrivateClick() {
        launchTaskAndUpdate {
            updateTaskBeldeTec.toggleIsPrivate()
        }
    }

    fun onOkClick() {
        launchCoroutine {
            // The result is built from GetBeldeTecInfo's values, not from view state.
            val result = getBeldeTecInfo.execute()
            finishActivityWithSuccess(
                TaskBeldeTecResult(
                    areEmailNotificationsEnabled = result.areEmailNotificationsEnabled,
                    isPrivate = result.isPrivate
                )
            )
        }
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        // Initialization runs only on the first connection; later connections call updateUi and
        // skip InitTaskBeldeTec.
        if (isFirstConnection) {
            launchTaskAndUpdate {
                initTaskBeldeTec.execute()
            }
        } else {
            updateUi()
        }
    }
}
