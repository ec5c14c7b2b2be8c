/*
 * Runs the house-specific extra fields of the task editor: lodging, windows, periodicity,
 * additional services, and the object and place of destruction. Each click handler reads the
 * current task through getEditTask, builds a dialog or screen request from the task's choice
 * metadata, and tags it with a request code. onNavigationResult matches each returned result by
 * that code and its type, then writes the choice back through updateEditTask. The UI is redrawn
 * from the change-signal flow, which is subscribed on the first connection.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.house.presentation

import app.control.choice.ControlChoice
import app.registration4.DrawableRes
import app.registration4.StringResources
import app.resources.ResourceProvider
import com.zalmefen.designSystem.dialogs.TeltaVioDialogRequest
import com.zalmefen.designSystem.dialogs.TeltaVioDialogResult
import com.zalmefen.editTaskImpl.android.views.SingleChoiceWithUnspecifiedItemAdapter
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
import com.zalmefen.utils.nonZeroOrNull
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import java.io.Serializable

class HouseAdditionalControlsController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val subscribeToEditTaskChange: ChangeSignalInteractor,
    private val getEditTask: GetEditTask,
    private val updateEditTask: UpdateEditTask,
    private val resourcesManager: ResourceProvider
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * The codes must stay distinct, because onNavigationResult uses only the code and the result
     * type to decide which field a returned result belongs to.
     */
    companion object {
        private const val REQ_LODGING_PICKER = 0
        private const val REQ_PERIODICITY_PICKER = 1
        private const val REQ_ADDITIONAL_SERVICES_PICKER = 2
        private const val REQ_WINDOWS_PICKER = 3
        private const val REQ_OBJECT_OF_DESTRUCTION_PICKER = 4
        private const val REQ_PLACE_OF_DESTRUCTION_PICKER = 5
    }

    fun onLodgingClick() {
        launchTask {
            val task = getEditTask.execute()
            // The !! throws if the task metadata has no single-choice lodging control, so this
            // handler depends on that control being present.
            val lodgingTypes = task.metaInfo.getSingleChoice(ControlType.LODGING_TYPE)!!

            requestDialog(
                request = TeltaVioDialogRequest(
                    label = resourcesManager.getString(StringResources.lodgingTypeTitle),
                    selectedPositionIndex = lodgingTypes.indexOfValueOrDefault(task.houseLodgingId),
                    adapter = object : TeltaVioDialogRequest.Adapter {
                        override val size: Int get() = lodgingTypes.items.size
                        // The item's valueId is widened to Long for the dialog, and
                        // onNavigationResult narrows selectedId back with toInt before storing it.
                        override fun getId(positionIndex: Int): Long = lodgingTypes.items[positionIndex].valueId.toLong()
                        override fun getLabel(positionIndex: Int): String = lodgingTypes.items[positionIndex].text
                    }
                ),
                requestCode = REQ_LODGING_PICKER
            )
        }
    }

    fun onWindowsClick() {
        launchTask {
            val task = getEditTask.execute()
            val windowsChoice = task.metaInfo.getSingleChoice(ControlType.WINDOWS)!!

            requestDialog(
                request = TeltaVioDialogRequest(
                    label = resourcesManager.getString(StringResources.windowsTitle),
                    selectedPositionIndex = windowsChoice.indexOfValueOrDefault(task.windowsCountId) + 1, //+1 для смещения на выбор "не имеет значения"
                    adapter = SingleChoiceWithUnspecifiedItemAdapter(
                        info = windowsChoice,
                        unspecifiedText = resourcesManager.getString(StringResources.windowsUnspecifiedTitle)
                    )
                ),
                requestCode = REQ_WINDOWS_PICKER
            )
        }
    }

    fun onPeriodicityClick() {
        launchTask {
            val task = getEditTask.execute()
            val periodicityTypes = task.metaInfo.getSingleChoice(ControlType.PERIODICITY)!!

            requestDialog(
                request = TeltaVioDialogRequest(
                    label = resourcesManager.getString(StringResources.periodicityTitle),
                    selectedPositionIndex = periodicityTypes.indexOfValueOrDefault(task.housePeriodicityId),
                    adapter = object : TeltaVioDialogRequest.Adapter {
                        override val size: Int get() = periodicityTypes.items.size
                        override fun getId(positionIndex: Int): Long = periodicityTypes.items[positionIndex].valueId.toLong()
                        override fun getLabel(positionIndex: Int): String = periodicityTypes.items[positionIndex].text
                    }
                ),
                requestCode = REQ_PERIODICITY_PICKER
            )
        }
    }

    /**
     * Opens one screen that combines a single-select row for windows with a checklist of
     * additional services. Both values return together under REQ_ADDITIONAL_SERVICES_PICKER.
     */
    fun onServicesMoreClick() {
        launchTask {
            val task = getEditTask.execute()

            val windowsControl: ControlChoice.SingleChoice = task.metaInfo.getSingleChoice(ControlType.WINDOWS)!!

            val additionalServicesControl: ControlChoice.MultiChoice = task.metaInfo.getMultiChoice(ControlType.ADDITIONAL_SERVICES)!!

            navigateTo(
                request = MultiSelectRequest(
                    screenTitle = resourcesManager.getString(StringResources.additionalServicesTitle),
                    singleSelect = MultiSelectRequest.SingleSelect(
                        values = windowsControl.itemsById.map { (id, item) -> MultiSelectRequest.SingleSelectItem(id, item.text) },
                        selectedIndex = task.windowsCountId?.minus(1),
                        iconResId = DrawableRes.windowsIcon,
                        title = resourcesManager.getString(StringResources.windowsTitle)
                    ),
                    multiSelect = additionalServicesControl.list.map {
                        // A service is pre-checked only when its valueId is already in
                        // task.additionalServices, and its icon comes from ControlValues for that
                        // service id.
                        MultiSelectRequest.MultiSelectItem(
                            id = it.valueId,
                            text = it.text,
                            isChecked = it.valueId in task.additionalServices,
                            iconResId = ControlValues.getMappedValue(ControlType.ADDITIONAL_SERVICES, it.valueId)
                        )
                    }
                ),
                requestCode = REQ_ADDITIONAL_SERVICES_PICKER
            )
        }
    }

    /**
     * This writes through the same updateIdList call used when the services screen returns its
     * selectedMultiIds.
     */
    fun onServicesSelectionChanged(ids: List<Int>) {
        launchTask {
            updateEditTask.updateIdList(ids)
        }
    }

    /**
     * This is called both directly and from onNavigationResult after the object-of-destruction
     * screen returns.
     */
    fun onObjectOfDestructionChanged(id: Int) {
        launchTask {
            updateEditTask.updateTaskId(id)
        }
    }

    /**
     * Navigation happens only when the metadata control is a SingleChoice; any other kind, or no
     * control, does nothing. The preselected id is the task attribute if it is set, otherwise the
     * choice's defaultValueId.
     */
    fun onObjectOfDestructionMoreClick() {
        launchTask {
            val task = getEditTask.execute()
            val choice = task.metaInfo.getChoice(ControlType.OBJECT_OF_DESTRUCTION)
            if (choice is ControlChoice.SingleChoice) {
                navigateTo(
                    request = SingleSelectRequest(
                        title = resourcesManager.getString(StringResources.objectOfDestructionTitle),
                        itemList = choice.items.map { SingleSelectRequest.Item(it.valueId, it.text) },
                        selectedItemId = ControlValues.getAttributeInt(task.attributes, ControlType.OBJECT_OF_DESTRUCTION)
                            ?: task.metaInfo.getSingleChoice(ControlType.OBJECT_OF_DESTRUCTION)?.defaultValueId
                    ),
                    requestCode = REQ_OBJECT_OF_DESTRUCTION_PICKER
                )
            }
        }
    }

    /**
     * This is used both directly and from the place-of-destruction screen result, and stores the
     * id through updateLinkedId.
     */
    fun onPlaceOfDestructionChanged(id: Int) {
        launchTask {
            updateEditTask.updateLinkedId(id)
        }
    }

    /**
     * This follows the same rules as onObjectOfDestructionMoreClick: it needs a SingleChoice, and
     * it prefers the stored attribute over the default id.
     */
    fun onPlaceOfDestructionMoreClick() {
        launchTask {
            val task = getEditTask.execute()
            val choice = task.metaInfo.getChoice(ControlType.PLACE_OF_DESTRUCTION)
            if (choice is ControlChoice.SingleChoice) {
                navigateTo(
                    request = SingleSelectRequest(
                        title = resourcesManager.getString(StringResources.placeOfDestructionTitle),
                        itemList = choice.items.map { SingleSelectRequest.Item(it.valueId, it.text) },
                        selectedItemId = ControlValues.getAttributeInt(task.attributes, ControlType.PLACE_OF_DESTRUCTION)
                            ?: task.metaInfo.getSingleChoice(ControlType.PLACE_OF_DESTRUCTION)?.defaultValueId
                    ),
                    requestCode = REQ_PLACE_OF_DESTRUCTION_PICKER
                )
            }
        }
    }

    override fun onNavigationResult(
        requestCode: Int?,
        result: NavigationResult?,
        payload: Serializable?
    ) {
        // A branch runs only when both the request code and the result type match. Any other pair,
        // including a null code or result, falls through with no effect because there is no else
        // branch.
        when {
            requestCode == REQ_LODGING_PICKER && result is TeltaVioDialogResult -> {
                launchTask {
                    updateEditTask.updateLodgingId(lodgingId = result.selectedId.toInt())
                }
            }

            requestCode == REQ_PERIODICITY_PICKER && result is TeltaVioDialogResult -> {
                launchTask {
                    updateEditTask.updatePeriodicityId(periodicityId = result.selectedId.toInt())
                }
            }

            requestCode == REQ_ADDITIONAL_SERVICES_PICKER && result is MultiSelectResult -> {
                launchTask {
                    // The windows count is written before the services list, inside one launched
                    // block, so the two updates run in that order.
                    updateEditTask.updateWindowsCountId(windowsCountId = result.selectedSingleIndex?.plus(1))
                    updateEditTask.updateIdList(result.selectedMultiIds)
                }
            }

            requestCode == REQ_WINDOWS_PICKER && result is TeltaVioDialogResult -> {
                launchTask {
                    // The id 0 is turned into null here, which clears the windows count instead of
                    // storing 0.
                    val id = result.selectedId.toInt().nonZeroOrNull()
                    updateEditTask.updateWindowsCountId(windowsCountId = id)
                }
            }

            requestCode == REQ_OBJECT_OF_DESTRUCTION_PICKER && result is SingleSelectResult -> {
                // This reuses the direct change handler, so the update still goes through a
                // launched task.
                onObjectOfDestructionChanged(result.selectedItemId)
            }

            requestCode == REQ_PLACE_OF_DESTRUCTION_PICKER && result is SingleSelectResult -> {
                onPlaceOfDestructionChanged(result.selectedItemId)
            }
        }
    }

    /**
     * On the first connection, a collector is started that calls updateUi on every change signal.
     * Later connections only call updateUi once, without starting another collector.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            launch {
                subscribeToEditTaskChange.getChangeSignalFlow().collect { updateUi() }
            }
        } else {
            updateUi()
        }
    }
}
