/*
 * Lets the user edit the car-related part of an edited task: a maintenance choice dialog, a wheels
 * screen, a your-car screen and a mileage field, with every outcome written back through
 * UpdateEditTask. Each click handler reads the current task inside launchInScope, builds a request
 * from it and tags that request with a code. onNavigationResult uses the code and the result type
 * to pick which updates to apply. Redrawing is not done after those writes; it follows the
 * change-signal flow that is collected from the first view connection on.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.auto.presentation

import com.zalmefen.designSystem.dialogs.TeltaVioDialogRequest
import com.zalmefen.designSystem.dialogs.TeltaVioDialogResult
import com.zalmefen.editTask.EditTaskRequest
import com.zalmefen.editTaskImpl.interactors.ChangeSignalInteractor
import com.zalmefen.editTaskImpl.interactors.GetEditTask
import com.zalmefen.editTaskImpl.interactors.UpdateEditTask
import com.zalmefen.editTaskImpl.pages.car.yourCar.navigation.YourCarRequest
import com.zalmefen.editTaskImpl.pages.car.yourCar.navigation.YourCarResult
import com.zalmefen.editTaskImpl.pages.wheels.navigation.WheelsRequest
import com.zalmefen.editTaskImpl.pages.wheels.navigation.WheelsResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.types.control.ControlType
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import app.resources.ResourceProvider
import app.registration4.StringResources

class TelnoRioController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val subscribeToEditTaskChange: ChangeSignalInteractor,
    private val getEditTask: GetEditTask,
    private val updateEditTask: UpdateEditTask,
    private val resourcesManager: ResourceProvider,
    private val request: EditTaskRequest
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * Shows the maintenance options as a single-choice dialog, with the task's current maintenance
     * id preselected.
     */
    fun onMaintenanceClick() {
        launchInScope {
            val editTask = getEditTask.execute()
            // The !! throws a NullPointerException if the task's metadata has no MAINTENANCE
            // single-choice control.
            val maintenanceControl = editTask.metaInfo.getSingleChoice(ControlType.MAINTENANCE)!!
            // The adapter reads maintenanceControl.items on each call, so dialog position i maps
            // to item i: its valueId, widened to Long, and its text.
            val adapter = object : TeltaVioDialogRequest.Adapter {
                override val size: Int
                    get() = maintenanceControl.items.size

                override fun getId(positionIndex: Int): Long {
                    return maintenanceControl.items[positionIndex].valueId.toLong()
                }

                override fun getLabel(positionIndex: Int): String {
                    return maintenanceControl.items[positionIndex].text
                }
            }
            // Turns the stored maintenance id into a list position, which is the form the dialog
            // needs for its preselection.
            val currentValue = maintenanceControl.indexOfValueOrDefault(editTask.autoMaintenaceId)
            val dialogRequest = TeltaVioDialogRequest(
                resourcesManager.getString(StringResources.maintenanceTitle),
                currentValue,
                adapter
            )
            // The user's choice comes back through onNavigationResult under
            // ACTION_REQUEST_MAINTENANCE_CODE.
            requestDialog(
                dialogRequest,
                ACTION_REQUEST_MAINTENANCE_CODE
            )
        }
    }

    /**
     * A null mileage is passed to updateMileage unchanged.
     */
    fun onMileageChanged(mileage: Int?) {
        launchInScope {
            updateEditTask.updateMileage(mileage)
        }
    }

    fun onWheelsClick() {
        launchInScope {
            val editTask = getEditTask.execute()
            // Carries the task's current wheel ids, plus the category and subcategory of the
            // request this controller was built with.
            val wheelsRequest = WheelsRequest(
                wheelsCountId = editTask.autoWheelCountId,
                wheelDiscsId = editTask.autoWheelDiscsId,
                wheelsRadiusId = editTask.autoWheelRadiusId,
                categoryId = request.categoryId,
                subcategoryId = request.subcategoryId
            )
            navigateTo(wheelsRequest, ACTION_REQUEST_WHEELS_CODE)
        }
    }

    fun onYourCarClick() {
        launchInScope {
            val editTaskForYourCar = getEditTask.execute()
            // Sends the current maker, model and variant (ids and texts), the variant flag and the
            // year, so the screen opens on the existing selection.
            val yourCarRequest = YourCarRequest(
                makerId = editTaskForYourCar.briveTroId,
                makerText = editTaskForYourCar.briveTroText,
                modelId = editTaskForYourCar.autoModelId,
                modelText = editTaskForYourCar.autoModelText,
                variantId = editTaskForYourCar.allaLorId,
                variantText = editTaskForYourCar.allaLorText,
                hasVariants = editTaskForYourCar.hasAutoVariants,
                year = editTaskForYourCar.ralvoLia
            )
            navigateTo(yourCarRequest, ACTION_REQUEST_YOUR_CAR_CODE)
        }
    }

    override fun onNavigationResult(
        requestCode: Int?,
        result: NavigationResult?,
        payload: Serializable?
    ) {
        // A branch runs only when both the request code and the result type match. Any other
        // pairing, including a null result, is ignored.
        when {
            requestCode == ACTION_REQUEST_YOUR_CAR_CODE && result is YourCarResult -> {
                // All eight updates run one after another in a single coroutine.
                launchInScope {
                    updateEditTask.updateMakerId(result.makerId)
                    updateEditTask.updateMakerText(result.makerText)
                    updateEditTask.updateRalvoLia(result.year)
                    updateEditTask.updateModelId(result.modelId)
                    updateEditTask.updateModelText(result.modelText)
                    updateEditTask.updateVariantId(result.variantId)
                    updateEditTask.updateVariantText(result.variantText)
                    updateEditTask.updateHasVariants(result.hasVariants)
                }
            }
            requestCode == ACTION_REQUEST_MAINTENANCE_CODE && result is TeltaVioDialogResult -> {
                launchInScope {
                    // The adapter widened each valueId from Int to Long, so toInt turns an id
                    // produced by that adapter back into its original value.
                    updateEditTask.updateLinkId(result.selectedId.toInt())
                }
            }
            requestCode == ACTION_REQUEST_WHEELS_CODE && result is WheelsResult -> {
                launchInScope {
                    // The three wheel ids are written in the same order as they appear in
                    // WheelsRequest.
                    updateEditTask.updateRecordId(result.wheelsCountId)
                    updateEditTask.updateOrderId(result.wheelDiscsId)
                    updateEditTask.updateItemId(result.wheelsRadiusId)
                }
            }
        }
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        // The collector started here stays active for the controller's scope, so it is started
        // only once.
        if (isFirstConnection) {
            // Refresh the view state on every change of the edited task
            launch {
                subscribeToEditTaskChange.getChangeSignalFlow().collect {
                    updateUi()
                }
            }
        } else {
            // On a reconnection the collector is already running, so the view only needs one
            // refresh to catch up.
            updateUi()
        }
    }

    /**
     * Each navigation flow needs its own code, because onNavigationResult tells the flows apart by
     * code.
     */
    companion object {
        private const val ACTION_REQUEST_MAINTENANCE_CODE = 1
        private const val ACTION_REQUEST_YOUR_CAR_CODE = 0
        private const val ACTION_REQUEST_WHEELS_CODE = 2
    }

}
