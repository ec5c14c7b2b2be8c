/*
 * Runs a cargo parameters page: field edits and checkbox toggles are passed to the update
 * interactor inside progress tasks, and floor and lift clicks open a picker dialog built from the
 * current state read through the get interactor. Each picker is tagged with one of four request
 * codes, and its selection comes back through onNavigationResult, where the code picks the update
 * call that receives the selected id. On the first view connection the state is initialized,
 * drawn, then loaded. OK gathers the current values into a result and finishes the activity,
 * leaving out the sizes or the load/unload data whose checkbox is off.
 */
package com.zalmefen.editTaskImpl.pages.cargoParameters.presentation

import com.zalmefen.designSystem.dialogs.TeltaVioDialogRequest
import com.zalmefen.designSystem.dialogs.TeltaVioDialogResult
import com.zalmefen.editTaskImpl.pages.cargoParameters.interactors.GetCargoParameters
import com.zalmefen.editTaskImpl.pages.cargoParameters.interactors.InitCargoParameters
import com.zalmefen.editTaskImpl.pages.cargoParameters.interactors.LoadCargoParameters
import com.zalmefen.editTaskImpl.pages.cargoParameters.interactors.UpdateCargoParameters
import com.zalmefen.editTaskImpl.pages.cargoParameters.navigation.CargoParametersResult
import com.zalmefen.navigation.results.ActivityResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import app.control.choice.ControlChoice
import app.resources.ResourceProvider
import app.registration4.StringResources
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class CargoParametersController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val resourcesManager: ResourceProvider,
    private val initCargoParameters: InitCargoParameters,
    private val loadCargoParameters: LoadCargoParameters,
    private val updateCargoParameters: UpdateCargoParameters,
    private val getCargoParameters: GetCargoParameters,
) : BaseController2(
    defaultCoroutineContext = defaultCoroutineContext,
    uiUpdater = updater,
    baseControllerDependencies = baseControllerDependencies
) {

    /**
     * Each picker dialog gets its own code because onNavigationResult tells the four selections
     * apart only by these values, so two equal codes would route one picker's result to the wrong
     * field.
     */
    private companion object {
        const val LOAD_FLOOR_REQUEST_CODE = 0
        const val LOAD_LIFT_REQUEST_CODE = 1
        const val UNLOAD_FLOOR_REQUEST_CODE = 2
        const val UNLOAD_LIFT_REQUEST_CODE = 3
    }

    /**
     * The nullable value is handed to the update interactor as it arrives, so an empty field
     * reaches it as null. The width, length and weight handlers below follow the same pattern.
     */
    fun onHeightChanged(text: Double?) {
        launchTaskWithProgress {
            updateCargoParameters.updateHeight(text)
        }
    }

    fun onLengthChanged(text: Double?) {
        launchTaskWithProgress {
            updateCargoParameters.updateLength(text)
        }
    }

    fun onLoadFloorClick() {
        launchTaskAndUpdate {
            val mapper = object : TeltaVioDialogRequest.Adapter {
                // The picker has positions 0 to 100. Position 0 shows the zero-floor string and
                // every other position shows its own number, so position 7 shows "7".
                override val size: Int = 101

                override fun getLabel(positionIndex: Int): String =
                    if (positionIndex == 0) resourcesManager.getString(StringResources.zeroFloorLabel) else positionIndex.toString()

                // The id equals the position, so the id returned for a picked floor is the floor
                // number itself: picking "7" returns 7, which onNavigationResult stores as the
                // load floor.
                override fun getId(positionIndex: Int): Long = positionIndex.toLong()
            }

            // A floor that has not been set yet preselects position 0, the zero-floor entry.
            val selectedValueIndex: Int = getCargoParameters.getLoadFloor() ?: 0

            navigateTo(TeltaVioDialogRequest(
                label = resourcesManager.getString(StringResources.loadFloorTitle),
                selectedPositionIndex = selectedValueIndex,
                adapter = mapper
            ), LOAD_FLOOR_REQUEST_CODE)
        }
    }

    fun onLoadLiftClick() {
        launchTaskAndUpdate {
            val liftControl: ControlChoice.SingleChoice = getCargoParameters.getLoadLiftControl()
            val loadLiftTypeValue: Int? = getCargoParameters.getLoadLiftType()
            // The stored lift type is a value id, not a position, so it is turned into the index
            // of the matching item to preselect that row.
            val selectedItemIndex: Int = liftControl.indexOfValue(loadLiftTypeValue)
            val adapter = object : TeltaVioDialogRequest.Adapter {
                // The size is a getter over the control's items, so it is read again on every
                // access rather than fixed when the adapter is built.
                override val size: Int
                    get() = liftControl.items.size
                override fun getLabel(positionIndex: Int): String =
                    liftControl.items[positionIndex].text

                // The dialog returns the item's value id rather than its position, so
                // onNavigationResult receives the lift type value directly and passes it to
                // updateLoadLift without mapping it back.
                override fun getId(positionIndex: Int): Long = liftControl.items[positionIndex].valueId.toLong()

            }
            navigateTo(
                request = TeltaVioDialogRequest(
                    label = resourcesManager.getString(StringResources.liftTitle),
                    selectedPositionIndex = selectedItemIndex,
                    adapter = adapter
                ), requestCode = LOAD_LIFT_REQUEST_CODE
            )
        }
    }

    /**
     * The toggle is only forwarded. Whether the floor and lift values are kept when it is off is
     * decided in onOkClick, which reads this flag.
     */
    fun onNeedLoadUnloadCheckChanges(checked: Boolean) {
        launchTaskWithProgress {
            updateCargoParameters.updateNeedLoadUnload(checked)
        }
    }

    fun onOkClick() {
        launchTaskAndUpdate {
            val sizesChecked = getCargoParameters.getSizesChecked()
            val needLoadUnload = getCargoParameters.getNeedLoadUnload()

            // Weight is always included. With sizes unchecked, length, width and height are sent
            // as null even if values were entered. With needLoadUnload false, all four floor and
            // lift fields are null, so a stored load floor of 3 is dropped.
            val result = CargoParametersResult(
                weight = getCargoParameters.getWeight(),
                length = if (sizesChecked) getCargoParameters.getLength() else null,
                width = if (sizesChecked) getCargoParameters.getWidth() else null,
                height = if (sizesChecked) getCargoParameters.getHeight() else null,
                needLoadUnload = needLoadUnload,
                loadFloor = if (needLoadUnload) getCargoParameters.getLoadFloor() else null,
                loadLiftType = if (needLoadUnload) getCargoParameters.getLoadLiftType() else null,
                unloadFloor = if (needLoadUnload) getCargoParameters.getUnloadFloor() else null,
                unloadLiftType = if (needLoadUnload) getCargoParameters.getUnloadLiftType() else null
            )

            // The page ends here with the assembled result, so any later edit has no effect on
            // what was returned.
            finishActivityWithSuccess(result)
        }
    }

    fun onSizesCheckChanges(checked: Boolean) {
        launchTaskWithProgress {
            updateCargoParameters.updateIsChecked(checked)
        }
    }

    fun onUnloadFloorClick() {
        launchTaskAndUpdate {
            val mapper = object : TeltaVioDialogRequest.Adapter {
                // Built the same way as the load floor picker, with 101 positions whose id equals
                // the floor number. Only the title, the preselected value and the request code
                // differ.
                override val size: Int = 101

                override fun getLabel(positionIndex: Int): String =
                    if (positionIndex == 0) resourcesManager.getString(StringResources.zeroFloorLabel) else positionIndex.toString()

                override fun getId(positionIndex: Int): Long = positionIndex.toLong()
            }

            val selectedValueIndex: Int = getCargoParameters.getUnloadFloor() ?: 0
            navigateTo(
                request = TeltaVioDialogRequest(
                    label = resourcesManager.getString(StringResources.unloadFloorTitle),
                    selectedPositionIndex = selectedValueIndex,
                    adapter = mapper
                ), requestCode = UNLOAD_FLOOR_REQUEST_CODE
            )
        }
    }

    fun onUnloadLiftClick() {
        launchTaskAndUpdate {
            val liftControl: ControlChoice.SingleChoice = getCargoParameters.getUnloadLiftControl()
            val liftTypeValue: Int? = getCargoParameters.getUnloadLiftType()
            // Same position lookup as the load lift picker, but driven by the unload lift control
            // and the stored unload lift type.
            val selectedItemIndex: Int = liftControl.indexOfValue(liftTypeValue)
            val adapter = object : TeltaVioDialogRequest.Adapter {
                override val size: Int
                    get() = liftControl.items.size
                override fun getLabel(positionIndex: Int): String =
                    liftControl.items[positionIndex].text

                override fun getId(positionIndex: Int): Long = liftControl.items[positionIndex].valueId.toLong()

            }
            navigateTo(
                request = TeltaVioDialogRequest(
                    label = resourcesManager.getString(StringResources.liftTitle),
                    selectedPositionIndex = selectedItemIndex,
                    adapter = adapter
                ), requestCode = UNLOAD_LIFT_REQUEST_CODE
            )
        }
    }

    fun onWeightChanged(text: Double?) {
        launchTaskWithProgress {
            updateCargoParameters.updateWeight(text)
        }
    }

    /**
     * The width is forwarded as it arrives, null included, so width is kept in step with the other
     * size fields that onOkClick reads back.
     */
    fun onWidthChanged(text: Double?) {
        launchTaskWithProgress {
            updateCargoParameters.updateWidth(text)
        }
    }

    override fun onNavigationResult(
        requestCode: Int?,
        result: NavigationResult?,
        payload: Serializable?
    ) {
        // A result with no request code, or one that is not a picker result, is ignored. A request
        // code other than the four constants matches no branch in the when below, so it changes
        // nothing.
        if (requestCode == null || result !is TeltaVioDialogResult) return

        when (requestCode) {
            UNLOAD_FLOOR_REQUEST_CODE -> launchTaskWithProgress {
                // The dialog id is a Long and is narrowed to Int. For the floor pickers the id is
                // the floor number from 0 to 100, so the conversion keeps the value.
                updateCargoParameters.updateUnloadFloor(result.selectedId.toInt())
            }
            LOAD_FLOOR_REQUEST_CODE -> launchTaskWithProgress {
                updateCargoParameters.updateLoadFloor(result.selectedId.toInt())
            }
            // For the lift pickers the id is the chosen item's value id, so the stored lift type
            // matches what indexOfValue looks up the next time the picker opens.
            LOAD_LIFT_REQUEST_CODE -> launchTaskWithProgress {
                updateCargoParameters.updateLoadLift(result.selectedId.toInt())
            }
            UNLOAD_LIFT_REQUEST_CODE -> launchTaskWithProgress {
                updateCargoParameters.updateUnloadLift(result.selectedId.toInt())
            }
        }
    }

    /**
     * Initialization runs only on the first connection. Reconnecting just redraws the page.
     */
    override fun onViewConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            launchTaskWithProgress {
                // Init must finish before the first redraw. The later load then runs, and only a
                // failed load shows an error.
                initCargoParameters.execute()
                updateUi()

                val result = loadCargoParameters.execute()
                if (result is LoadCargoParameters.Result.Error) {
                    showError(result.networkError)
                }
            }
        } else {
            // On a reconnection the page is only redrawn from the existing state, so nothing is
            // fetched again.
            updateUi()
        }
    }
}
