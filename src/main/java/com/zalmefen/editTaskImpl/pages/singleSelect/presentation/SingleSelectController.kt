/*
 * Drives the single-select screen: it loads initial state through InitSingleSelect on the first
 * view connection and, when an item is picked, records it through UpdateSingleSelect and closes
 * the activity with that id as the result.
 */
package com.zalmefen.editTaskImpl.pages.singleSelect.presentation

import com.zalmefen.editTaskImpl.pages.singleSelect.interactors.InitSingleSelect
import com.zalmefen.editTaskImpl.pages.singleSelect.interactors.UpdateSingleSelect
import com.zalmefen.editTaskImpl.pages.singleSelect.navigation.SingleSelectResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class SingleSelectController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val initSingleSelect: InitSingleSelect,
    private val updateSingleSelect: UpdateSingleSelect
) : BaseController2(
    defaultCoroutineContext,
    updater,
    baseControllerDependencies
) {

    override fun onViewConnected(isFirstConnection: Boolean) {
        // Only the first connection runs initialisation; later reconnections just redraw from the
        // state already held.
        if (isFirstConnection) {
            launchTaskAndUpdate {
                initSingleSelect.execute()
            }
        } else {
            updateUi()
        }
    }

    fun onItemSelected(id: Int) {
        launchTask {
            updateSingleSelect.updateSelectedItemId(id)
            updateUi()
            // Finishing comes after the update and redraw, and returns the same id the user
            // tapped.
            finishActivityWithSuccess(SingleSelectResult(id))
        }
    }
}
