/*
 * Drives a selection screen that combines checkable items with one optional single-choice field.
 * State sits behind the init, update and get interactors: the first view connection initializes
 * it, check changes and clears write to it, and a back press reads it to finish with a
 * MultiSelectResult. Picking the single value goes through a dialog opened with request code 0,
 * whose answer comes back through onNavigationResult.
 */
package com.zalmefen.editTaskImpl.pages.multiSelect.presentation

import com.zalmefen.designSystem.dialogs.TeltaVioDialogRequest
import com.zalmefen.designSystem.dialogs.TeltaVioDialogResult
import com.zalmefen.editTaskImpl.pages.multiSelect.interactors.GetMultiSelect
import com.zalmefen.editTaskImpl.pages.multiSelect.interactors.InitMultiSelect
import com.zalmefen.editTaskImpl.pages.multiSelect.interactors.UpdateMultiSelect
import com.zalmefen.editTaskImpl.pages.multiSelect.navigation.MultiSelectRequest
import com.zalmefen.editTaskImpl.pages.multiSelect.navigation.MultiSelectResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class MultiSelectController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val request: MultiSelectRequest,
    private val initMultiSelect: InitMultiSelect,
    private val updateMultiSelect: UpdateMultiSelect,
    private val getMultiSelect: GetMultiSelect,
) : BaseController2(
    defaultCoroutineContext = defaultCoroutineContext,
    uiUpdater = updater,
    baseControllerDependencies = baseControllerDependencies
) {

    override fun onViewConnected(isFirstConnection: Boolean) {
        // Only the first connection runs the init interactor; later reconnections just call
        // updateUi on the state already held.
        if (isFirstConnection) {
            launchTaskAndUpdate {
                initMultiSelect.execute()
            }
        } else {
            updateUi()
        }
    }

    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult?,
        payload: Serializable?
    ) {
        val result = requestResult
        // Code 0 matches the one onSingleSelectClick uses, and because the dialog ids are
        // positions, selectedId converts straight back to an index into singleSelect.values:
        // choosing the third label gives id 2 and index 2.
        if (requestCode == 0 && result is TeltaVioDialogResult) {
            launchTaskAndUpdate {
                updateMultiSelect.updateSingleSelectSelectedIndex(result.selectedId.toInt())
            }
        }
    }

    fun onMultiselectCheckChanged(index: Int, isChecked: Boolean) {
        // The index and check flag are forwarded unchanged to UpdateMultiSelect.
        launchTaskAndUpdate {
            updateMultiSelect.updateMultiselectSelection(index, isChecked)
        }
    }

    fun onSingleSelectClick() {
        // This only reads state and navigates, so it uses launchTask rather than
        // launchTaskAndUpdate.
        launchTask {
            val state = getMultiSelect.execute()
            val requestCode = 0
            // Requires the request to carry a singleSelect; with no index chosen yet the dialog
            // opens at position 0.
            val dialogRequest = TeltaVioDialogRequest(
                label = request.singleSelect!!.title,
                selectedPositionIndex = state.singleSelectSelectedIndex ?: 0,
                adapter = object : TeltaVioDialogRequest.Adapter {
                    override val size: Int
                        get() = request.singleSelect!!.values.size

                    // Ids are plain positions, which onNavigationResult relies on to recover the
                    // index.
                    override fun getId(positionIndex: Int): Long {
                        return positionIndex.toLong()
                    }

                    override fun getLabel(positionIndex: Int): String {
                        val singleSelectList = request.singleSelect!!.values
                        return singleSelectList[positionIndex].text
                    }
                }
            )
            navigateTo(dialogRequest, requestCode)
        }
    }

    fun onSingleSelectClear() {
        launchTaskAndUpdate {
            // Passing null marks the single-select field as having no choice.
            updateMultiSelect.updateSingleSelectSelectedIndex(index = null)
        }
    }

    fun onBackPressed() {
        // Back is how this screen returns its answer: it finishes with success, carrying the
        // current single index and checked ids, rather than cancelling.
        launchTask {
            val state = getMultiSelect.execute()
            val result = MultiSelectResult(
                selectedSingleIndex = state.singleSelectSelectedIndex,
                selectedMultiIds = state.selectedMultiselectIds.toList()
            )
            finishActivityWithSuccess(result)
        }
    }
}
