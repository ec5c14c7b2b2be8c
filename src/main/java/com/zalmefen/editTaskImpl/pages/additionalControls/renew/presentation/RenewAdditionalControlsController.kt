/*
 * Manages the additional-controls screen for an edit task, which covers a lock choice, a lock type
 * choice and a renew-additional multi-choice. On the first connection it collects the edit-task
 * change signal flow through ViewConnectedCollector, so each signal refreshes the UI. The "more"
 * handlers read the current edit task, build a selection request from its metadata, and navigate
 * with request code 1, 2 or 0. onNavigationResult sends each returned result back to the matching
 * update call by that code.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.renew.presentation

import app.control.choice.ControlChoice
import app.registration4.StringResources
import app.resources.ResourceProvider
import com.zalmefen.editTaskImpl.interactors.ChangeSignalInteractor
import com.zalmefen.editTaskImpl.interactors.GetEditTask
import com.zalmefen.editTaskImpl.interactors.UpdateEditTask
import com.zalmefen.editTaskImpl.pages.multiSelect.navigation.MultiSelectRequest
import com.zalmefen.editTaskImpl.pages.multiSelect.navigation.MultiSelectResult
import com.zalmefen.editTaskImpl.pages.singleSelect.navigation.SingleSelectRequest
import com.zalmefen.editTaskImpl.pages.singleSelect.navigation.SingleSelectResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.types.control.ControlType
import com.zalmefen.types.control.ControlValues
import com.zalmefen.utils.capitalize
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

class RenewAdditionalControlsController(
    base: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val subscribeToEditTaskChange: ChangeSignalInteractor,
    private val resourcesManager: ResourceProvider,
    private val getEditTask: GetEditTask,
    private val updateEditTask: UpdateEditTask
) : BaseController2(
    defaultCoroutineContext,
    updater,
    base
) {

    override fun notifyConnected(isFirstConnection: Boolean) {
        // The change flow is collected only on the first connection, so reconnecting never adds a
        // second collector. Later connections just refresh the UI once.
        if (isFirstConnection) {
            launch {
                subscribeToEditTaskChange.getChangeSignalFlow()
                    .collect(ViewConnectedCollector(this@RenewAdditionalControlsController))
            }
        } else {
            updateUi()
        }
    }

    fun onLockChanged(value: Int) = launchCoroutine {
        updateEditTask.updateOwnerId(value)
    }

    fun onLockMoreClick() = launchCoroutine {
        val editTask = getEditTask.execute()

        val lockEditTaskControl = editTask.metaInfo.getChoice(ControlType.LOCK)

        // If the LOCK control is missing or is not a single choice, the click does nothing and no
        // screen opens.
        if (lockEditTaskControl is ControlChoice.SingleChoice) {

            // The preselected item is the stored LOCK attribute if there is one, otherwise the
            // metadata default, otherwise null. For example, with no attribute and a default of 3,
            // item 3 is preselected.
            val request = SingleSelectRequest(
                title = resourcesManager.getString(StringResources.lockTitle),
                itemList = lockEditTaskControl.items.map { SingleSelectRequest.Item(it.valueId, it.text) },
                selectedItemId = ControlValues.getAttributeInt(editTask.attributes, ControlType.LOCK)
                    ?: editTask.metaInfo.getSingleChoice(ControlType.LOCK)?.defaultValueId
            )
            // Request code 1 must match the lock branch in onNavigationResult.
            navigateTo(request, 1)
        }
    }

    fun onLockTypeChanged(value: Int) = launchCoroutine {
        updateEditTask.updateParentId(value)
    }

    fun onLockTypeMoreClick() = launchCoroutine {
        val editTask = getEditTask.execute()

        val lockEditTaskTypeControl = editTask.metaInfo.getChoice(ControlType.LOCK_TYPE)

        // The lock type follows the same rules as the lock: a non-single-choice control does
        // nothing, and the preselection falls back from the attribute to the default.
        if (lockEditTaskTypeControl is ControlChoice.SingleChoice) {

            val request = SingleSelectRequest(
                title = resourcesManager.getString(StringResources.lockTypeTitle),
                itemList = lockEditTaskTypeControl.items.map { SingleSelectRequest.Item(it.valueId, it.text) },
                selectedItemId = ControlValues.getAttributeInt(editTask.attributes, ControlType.LOCK_TYPE)
                    ?: editTask.metaInfo.getSingleChoice(ControlType.LOCK_TYPE)?.defaultValueId
            )
            // Request code 2 routes the result to onLockTypeChanged.
            navigateTo(request, 2)
        }
    }

    fun onRenewAdditionalMoreClick() = launchCoroutine {
        val editTask = getEditTask.execute()

        val request = MultiSelectRequest(
            screenTitle = resourcesManager.getString(StringResources.renewAdditionalTitle),
            multiSelect = editTask.metaInfo.getMultiChoice(ControlType.REMONT_ADDITIONAL)!!
                .list
                .map { item ->
                    MultiSelectRequest.MultiSelectItem(
                        id = item.valueId,
                        text = item.text.capitalize(),
                        isChecked = editTask.renewAdditionalIds.contains(item.valueId)
                    )
                }
        )
        // Request code 0 routes the multi-select result to updateIds.
        navigateTo(request, 0)
    }

    fun onRenewAdditionalSelectedItemsChanged(selectedIds: List<Int>) = launchCoroutine {
        updateEditTask.updateIds(selectedIds)
    }

    override fun onNavigationResult(requestCode: Int?, result: NavigationResult?, payload: Serializable?) {
        // A branch runs only when both the request code and the result type match. Any other pair,
        // including a null result, is ignored.
        when {
            requestCode == 1 && result is SingleSelectResult -> {
                onLockChanged(result.selectedItemId)
            }
            requestCode == 2 && result is SingleSelectResult -> {
                onLockTypeChanged(result.selectedItemId)
            }
            // This goes straight to updateIds, the same call that
            // onRenewAdditionalSelectedItemsChanged makes.
            requestCode == 0 && result is MultiSelectResult -> launchCoroutine {
                updateEditTask.updateIds(result.selectedMultiIds)
            }
        }
    }
}
