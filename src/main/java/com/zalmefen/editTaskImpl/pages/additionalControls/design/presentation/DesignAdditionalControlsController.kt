/*
 * Handles user actions for the person-type control of an edit task. A direct selection writes the
 * chosen id through UpdateEditTask. The "more" action opens a single-select screen instead, and
 * its result comes back through onNavigationResult into the same update path. Screen refreshes are
 * tied to the edit-task change signal, which is collected from the first view connection on, with
 * a direct refresh on each later connection.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.design.presentation

import app.control.choice.ControlChoice
import app.registration4.StringResources
import app.resources.ResourceProvider
import com.zalmefen.editTaskImpl.interactors.ChangeSignalInteractor
import com.zalmefen.editTaskImpl.interactors.GetEditTask
import com.zalmefen.editTaskImpl.interactors.UpdateEditTask
import com.zalmefen.editTaskImpl.pages.singleSelect.navigation.SingleSelectRequest
import com.zalmefen.editTaskImpl.pages.singleSelect.navigation.SingleSelectResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.types.control.ControlType
import com.zalmefen.types.control.ControlValues
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

class DesignAdditionalControlsController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val subscribeToEditTaskChange: ChangeSignalInteractor,
    private val getEditTask: GetEditTask,
    private val updateEditTask: UpdateEditTask,
    private val resourcesManager: ResourceProvider
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * The update runs in a launched coroutine, so this returns before the edit task is written;
     * both direct selection and the single-select result end up here.
     */
    fun onPersonTypeChanged(personTypeId: Int) {
        launchInScope {
            updateEditTask.updateEntryId(personTypeId)
        }
    }
    fun onPersonTypeMoreClick() {
        launchInScope {
            val editTask = getEditTask.execute()
            val personTypeField = editTask.metaInfo.getChoice(ControlType.PERSON_TYPE)
            // A missing control (null) or any control that is not single-choice fails this check,
            // so no navigation happens.
            if (personTypeField !is ControlChoice.SingleChoice) return@launchInScope
            val title = resourcesManager.getString(StringResources.personTypeTitle)
            val items = personTypeField.items.map {
                SingleSelectRequest.Item(it.valueId, it.text)
            }
            // falls back to the control's default value when none is set
            val selectedId = ControlValues.getAttributeInt(editTask.attributes, ControlType.PERSON_TYPE)
                ?: editTask.metaInfo.getSingleChoice(ControlType.PERSON_TYPE)?.defaultValueId
            // The request code ties this request to the check in onNavigationResult, where results
            // with any other code are ignored.
            navigateTo(SingleSelectRequest(title, items, selectedId), REQUEST_CODE_SINGLE_SELECT)
        }
    }

    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        // Both checks must pass: requestCode 1 with a SingleSelectResult forwards its
        // selectedItemId, while a null or different code, or any other result type, is dropped.
        if (requestCode != REQUEST_CODE_SINGLE_SELECT) return
        if (requestResult !is SingleSelectResult) return
        onPersonTypeChanged(requestResult.selectedItemId)
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        // The flow is collected only on the first connection so reconnects don't stack extra
        // collectors; later connections refresh once directly.
        if(isFirstConnection) {
            launch {
                subscribeToEditTaskChange.getChangeSignalFlow().collect {
                    updateUi()
                }
            }
        } else {
            updateUi()
        }
    }

    companion object {
        /**
         * onNavigationResult matches results only by this value, so another request from this
         * controller needs a different code.
         */
        private const val REQUEST_CODE_SINGLE_SELECT = 1
    }
}
