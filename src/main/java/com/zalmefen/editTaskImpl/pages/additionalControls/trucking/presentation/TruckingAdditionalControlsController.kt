/*
 * Lets a screen edit a task's passenger count, cargo parameters and document flag. Clicks read the
 * current task through getEditTask and open either a picker dialog or a parameters screen, and the
 * returned result is written back field by field through updateEditTask. Each outgoing request
 * carries a request code from the companion object, and onNavigationResult matches on that code
 * together with the result type. None of the handlers calls updateUi itself, so refreshing the
 * screen relies on the change signal collected from the first view connection.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.trucking.presentation

import app.registration4.StringResources
import app.resources.ResourceProvider
import com.zalmefen.designSystem.dialogs.TeltaVioDialogRequest
import com.zalmefen.designSystem.dialogs.TeltaVioDialogResult
import com.zalmefen.editTask.EditTaskRequest
import com.zalmefen.editTaskImpl.interactors.ChangeSignalInteractor
import com.zalmefen.editTaskImpl.interactors.GetEditTask
import com.zalmefen.editTaskImpl.interactors.UpdateEditTask
import com.zalmefen.editTaskImpl.pages.cargoParameters.navigation.CargoParametersRequest
import com.zalmefen.editTaskImpl.pages.cargoParameters.navigation.CargoParametersResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.types.control.ControlType
import java.io.Serializable
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class TruckingAdditionalControlsController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val request: EditTaskRequest,
    private val resourcesManager: ResourceProvider,
    private val subscribeToEditTaskChange: ChangeSignalInteractor,
    private val getEditTask: GetEditTask,
    private val updateEditTask: UpdateEditTask
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {
    override fun onViewConnected(isFirstConnection: Boolean) {
        // The collection is launched only on the first connection; a reconnection just calls
        // updateUi once instead of starting another collector.
        if (isFirstConnection) {
            // Refresh the view every time the edited task changes
            launch {
                subscribeToEditTaskChange.getChangeSignalFlow().collect {
                    updateUi()
                }
            }
        } else {
            updateUi()
        }
    }

    override fun onNavigationResult(
        requestCode: Int?,
        result: NavigationResult?,
        payload: Serializable?
    ) {
        // Both the request code and the result type must match, so a result of another type with
        // the same code is ignored. The adapter's getId widens valueId to Long, and toInt narrows
        // the returned selectedId back.
        if (requestCode == RC_TRUCKING_COUNT_PICKER && result is TeltaVioDialogResult) {
            launchInScope {
                updateEditTask.updateCountId(result.selectedId.toInt())
            }
        } else if (requestCode == RC_TRUCKING_CARGO_PARAMETER_REQUEST && result is CargoParametersResult) {
            // The nine fields are written one after another in a single coroutine, so if one
            // update throws, the later fields in this block are not written.
            launchInScope {
                updateEditTask.updateCargoWeight(result.weight)
                updateEditTask.updateLength(result.length)
                updateEditTask.updateWidth(result.width)
                updateEditTask.updateHeight(result.height)
                updateEditTask.updateNeedLoadUnload(result.needLoadUnload)
                updateEditTask.updateLoadFloor(result.loadFloor)
                updateEditTask.updateLoadLiftType(result.loadLiftType)
                updateEditTask.updateUnloadFloor(result.unloadFloor)
                updateEditTask.updateUnloadLiftType(result.unloadLiftType)
            }
        }
    }

    fun onPassengerCountClick() {
        launchInScope {
            val editTask = getEditTask.execute()
            // The !! assumes the task's metaInfo always offers a PASSENGER_COUNT single choice;
            // otherwise a NullPointerException is thrown inside the launched coroutine.
            val choice = editTask.metaInfo.getSingleChoice(ControlType.PASSENGER_COUNT)!!
            // Position of the task's current passengerCountId among the choice's items, so the
            // dialog opens with it selected.
            val selectedIndex = choice.indexOfValue(editTask.passengerCountId)
            val request = TeltaVioDialogRequest(
                label = resourcesManager.getString(StringResources.passengerCountPickerTitle),
                selectedPositionIndex = selectedIndex,
                adapter = object : TeltaVioDialogRequest.Adapter {
                    override val size: Int
                        get() = choice.items.size

                    override fun getId(positionIndex: Int): Long {
                        return choice.items[positionIndex].valueId.toLong()
                    }

                    override fun getLabel(positionIndex: Int): String {
                        return choice.items[positionIndex].text
                    }
                }
            )

            requestDialog(request, RC_TRUCKING_COUNT_PICKER)
        }
    }

    fun onCargoParametersClick() {
        launchInScope {
            val editTask = getEditTask.execute()
            // This local request shadows the constructor's request, which still supplies
            // categoryId and subcategoryId. The other nine arguments are the task's current cargo
            // fields, the same nine that onNavigationResult writes back.
            val request = CargoParametersRequest(
                request.categoryId,
                request.subcategoryId,
                editTask.cargoWeight,
                editTask.length,
                editTask.width,
                editTask.height,
                editTask.needLoadUnload,
                editTask.loadFloor,
                editTask.loadLiftType,
                editTask.unloadFloor,
                editTask.unloadLiftType
            )
            navigateTo(request, RC_TRUCKING_CARGO_PARAMETER_REQUEST)
        }
    }

    /**
     * Written directly with no dialog or screen in between.
     */
    fun onNeedDocumentsCheckChanged(needDocuments: Boolean) {
        launchInScope {
            updateEditTask.updateNeedDocuments(needDocuments)
        }
    }

    /**
     * Codes 0 and 1 tag the dialog and navigation requests so that onNavigationResult can tell
     * their results apart, which means they must stay distinct.
     */
    companion object {
        const val RC_TRUCKING_COUNT_PICKER = 0
        const val RC_TRUCKING_CARGO_PARAMETER_REQUEST = 1
    }
}
