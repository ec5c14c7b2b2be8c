/*
 * Handles user actions on the teaching fields of the task being edited, such as age, regularity,
 * duration and location. Age and regularity changes go straight to UpdateEditTask. Duration and
 * location clicks read the current task through GetEditTask and build a single-choice dialog from
 * the matching metadata control. Each dialog is sent with a request code, and the chosen id comes
 * back through onNavigationResult, which uses that code to decide which field to write. UI
 * refreshes are driven by the change signal flow that is subscribed in notifyConnected.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.teaching.presentation

import com.zalmefen.designSystem.dialogs.TeltaVioDialogRequest
import com.zalmefen.designSystem.dialogs.TeltaVioDialogResult
import com.zalmefen.editTaskImpl.interactors.ChangeSignalInteractor
import com.zalmefen.editTaskImpl.interactors.GetEditTask
import com.zalmefen.editTaskImpl.interactors.UpdateEditTask
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.types.control.ControlType
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import app.registration4.StringResources
import app.resources.ResourceProvider

class TeachingAdditionalControlsController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val resourcesManager: ResourceProvider,
    private val subscribeToEditTaskChange: ChangeSignalInteractor,
    private val updateEditTask: UpdateEditTask,
    private val getEditTask: GetEditTask
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    fun onAgeChanged(age: Int?) = launchTask {
        updateEditTask.updateAge(age)
    }

    fun onDurationClick() = launchTask {
        val editTask = getEditTask.execute()

        // If the task metadata has no single-choice duration control, the click does nothing and
        // no dialog opens.
        val control = editTask.metaInfo.getSingleChoice(ControlType.TEACHING_DURATION) ?: return@launchTask
        // Unlike location, there is no fallback to the control's default id, so the stored id is
        // looked up as it is.
        val selectedId = editTask.teachingDurationId
        val selectedPosition = control.indexOfValue(selectedId)

        val request = TeltaVioDialogRequest(
            label = resourcesManager.getString(StringResources.teachingDurationTitle),
            selectedPositionIndex = selectedPosition,
            adapter = object : TeltaVioDialogRequest.Adapter {
                // The adapter reads labels, size and ids from control.items, so the dialog's
                // positions follow that list's order.
                override fun getLabel(position: Int): String = control.items[position].text

                override val size: Int
                    get() = control.items.size

                // The value id is widened to Long for the dialog, and onNavigationResult narrows
                // it back with toInt.
                override fun getId(position: Int): Long = control.items[position].valueId.toLong()
            }
        )

        // Code 0 is what onNavigationResult matches to route the answer to updateDurationId, so
        // both places must change together.
        requestDialog(request = request, requestCode = 0)
    }

    fun onLocationClick() = launchTask {
        val editTask = getEditTask.execute()

        val control = editTask.metaInfo.getSingleChoice(ControlType.TEACHING_LOCATION) ?: return@launchTask
        // When the task has no location yet, the control's default value is preselected in the
        // dialog.
        val selectedId = editTask.teachingLocationId ?: control.defaultValueId
        val selectedPosition = control.indexOfValue(selectedId)

        val request = TeltaVioDialogRequest(
            label = resourcesManager.getString(StringResources.teachingLocationTitle),
            selectedPositionIndex = selectedPosition,
            adapter = object : TeltaVioDialogRequest.Adapter {
                override fun getLabel(position: Int): String = control.items[position].text

                override val size: Int
                    get() = control.items.size

                override fun getId(position: Int): Long = control.items[position].valueId.toLong()
            }
        )

        // Code 1 routes the answer to updateLocationIdRef in onNavigationResult.
        requestDialog(request = request, requestCode = 1)
    }

    fun onRegularityChanged(index: Int) = launchTask {
        updateEditTask.updateRegularityId(index)
    }

    // Request code 0 belongs to the duration picker, 1 to the location picker
    override fun onNavigationResult(requestCode: Int?, result: NavigationResult?, payload: Serializable?) {
        // Any other code, or a result that is not a TeltaVioDialogResult, is ignored, and nothing
        // is written.
        if (requestCode == 0 && result is TeltaVioDialogResult) launchTask {
            updateEditTask.updateDurationId(result.selectedId.toInt())
        } else if (requestCode == 1 && result is TeltaVioDialogResult) launchTask {
            updateEditTask.updateLocationIdRef(result.selectedId.toInt())
        }
    }

    override fun notifyConnected(isFirstConnection: Boolean) {
        // Only the first connection launches a collector, which calls updateUi on every change
        // signal. Later connections refresh once and never start a second collector.
        if (isFirstConnection) this@TeachingAdditionalControlsController.launch {
            this@TeachingAdditionalControlsController.subscribeToEditTaskChange.getChangeSignalFlow().collect {
                this@TeachingAdditionalControlsController.updateUi()
            }
        } else {
            this@TeachingAdditionalControlsController.updateUi()
        }
    }

    companion object
}
