/*
 * Drives the courier-specific extra controls of a task being edited. Each user action launches a
 * task that either writes one field through updateEditTask or reads the current task through
 * getEditTask to open a picker screen. Pickers for transport, payment and dimensions are opened
 * with a request code, and onNavigationResult matches that code to write the chosen values back.
 * Writes do not redraw the screen themselves; the view is refreshed by collecting the
 * change-signal flow once the view is connected.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.courier.presentation

import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.editTask.EditTaskRequest
import com.zalmefen.editTaskImpl.interactors.ChangeSignalInteractor
import com.zalmefen.editTaskImpl.interactors.GetEditTask
import com.zalmefen.editTaskImpl.interactors.UpdateEditTask
import com.zalmefen.editTaskImpl.pages.garvaRia.navigation.GarvaRiaRequest
import com.zalmefen.editTaskImpl.pages.garvaRia.navigation.GarvaRiaResult
import com.zalmefen.editTaskImpl.pages.singleSelect.navigation.SingleSelectRequest
import com.zalmefen.editTaskImpl.pages.singleSelect.navigation.SingleSelectResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.types.control.ControlType
import app.control.choice.ControlChoice
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import app.registration4.StringResources
import app.resources.ResourceProvider
import java.io.Serializable

class CourierAdditionalControlsController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val request: EditTaskRequest,
    private val resourcesManager: ResourceProvider,
    private val subscribeToEditTaskChange: ChangeSignalInteractor,
    private val getEditTask: GetEditTask,
    private val updateEditTask: UpdateEditTask
): BaseController2(
    defaultCoroutineContext,
    updater,
    baseControllerDependencies
) {

    fun onMoreTransportClicked() {
        launchTask {
            val editTask = getEditTask.execute()
            val editTaskMetaInfo = editTask.metaInfo

            // Navigation happens only when the metadata holds a SingleChoice for transport; any
            // other choice type, or none, makes the click do nothing.
            val courierTransports = editTaskMetaInfo.getChoice(
                ControlType.COURIER_TRANSPORT
            )
            if (courierTransports is ControlChoice.SingleChoice) {
                // The preselected item is the stored transport id, falling back to the metadata
                // default; for example, a null courierTransportId with a default of 3 opens the
                // list with item 3 checked, and if both are null nothing is checked.
                val selectedItemId = editTask.courierTransportId
                    ?: editTask.metaInfo.getSingleChoice(ControlType.COURIER_TRANSPORT)?.defaultValueId

                val items = courierTransports.items.map {
                    SingleSelectRequest.Item(it.valueId, it.text)
                }

                navigateTo(
                    SingleSelectRequest(
                        title = resourcesManager.getString(StringResources.courierTransportTitle),
                        itemList = items,
                        selectedItemId = selectedItemId,
                    ),
                    TRANSPORT_REQUEST_CODE
                )
            }
        }
    }

    /**
     * Writes the same field as the TRANSPORT_REQUEST_CODE branch of onNavigationResult, for
     * callers that pick a transport without the picker screen; a null id is passed through
     * unchanged.
     */
    fun onTransportSelected(transportId: Int?) {
        launchTask {
            updateEditTask.updateTransportId(transportId)
        }
    }

    fun onNeedDocumentsCheckChanged(needDocuments: Boolean) {
        launchTask {
            updateEditTask.updateNeedDocuments(needDocuments)
        }
    }

    fun onNeedPassPaymentCheckChanged(needPassPayment: Boolean) {
        launchTask {
            updateEditTask.updateNeedPassPayment(needPassPayment)
        }
    }

    fun onGarvaRiaClick() {
        launchTask {
            val editTask = getEditTask.execute()

            // Category and subcategory come from the original request, while weight, sizes and the
            // load/unload flag come from the current task, so the dimensions screen opens with
            // what is already entered.
            navigateTo(
                GarvaRiaRequest(
                    categoryId = request.categoryId,
                    subcategoryId = request.subcategoryId,
                    weightId = editTask.weightId,
                    length = editTask.length,
                    width = editTask.width,
                    height = editTask.height,
                    needLoadUnload = editTask.needLoadUnload
                ),
                DIMENSIONS_REQUEST_CODE
            )
        }
    }

    fun onParcelWorthChanged(parcelWorth: Int?) {
        launchTask {
            updateEditTask.updateParcelWorth(parcelWorth)
        }
    }

    /**
     * Runs without launchTask because it only resolves two strings and asks for a dialog.
     */
    fun showInfoDialog() {
        requestDialog(
            InfoDialogRequest(
                title = resourcesManager.getString(StringResources.infoDialogTitle),
                message = resourcesManager.getString(StringResources.infoDialogMessage)
            )
        )
    }

    fun onPaymentMoreClicked() {
        launchTask {
            val editTask = getEditTask.execute()
            val editTaskMetaInfo = editTask.metaInfo

            // Same flow as onMoreTransportClicked, but for the PAYMENT control, with
            // paymentMethodId and the payment default deciding the preselected item.
            val singleChoice = editTaskMetaInfo.getChoice(
                ControlType.PAYMENT
            )
            if (singleChoice is ControlChoice.SingleChoice) {
                val selectedItemId = editTask.paymentMethodId
                    ?: editTask.metaInfo.getSingleChoice(ControlType.PAYMENT)?.defaultValueId

                val items = singleChoice.items.map {
                    SingleSelectRequest.Item(it.valueId, it.text)
                }

                navigateTo(
                    SingleSelectRequest(
                        title = resourcesManager.getString(StringResources.paymentMethodTitle),
                        itemList = items,
                        selectedItemId = selectedItemId
                    ),
                    PAYMENT_REQUEST_CODE
                )
            }
        }
    }

    fun onPaymentSelected(paymentMethodId: Int?) {
        launchTask {
            updateEditTask.updatePaymentMethodId(paymentMethodId)
        }
    }

    /**
     * These codes must stay distinct, because onNavigationResult uses them alone to decide which
     * field a returned result belongs to.
     */
    companion object {
        private const val TRANSPORT_REQUEST_CODE = 0
        private const val PAYMENT_REQUEST_CODE = 1
        private const val DIMENSIONS_REQUEST_CODE = 2
    }

    override fun onNavigationResult(
        requestCode: Int?,
        result: NavigationResult?,
        payload: Serializable?
    ) {
        // A null or unknown code, or a result of a type that does not fit its code, falls through
        // and changes nothing.
        when (requestCode) {
            TRANSPORT_REQUEST_CODE -> if (result is SingleSelectResult) {
                launchTask {
                    updateEditTask
                        .updateTransportId(
                            result.selectedItemId
                        )
                }
            }
            PAYMENT_REQUEST_CODE -> if (result is SingleSelectResult) {
                launchTask {
                    updateEditTask
                        .updatePaymentMethodId(
                            result.selectedItemId
                        )
                }
            }
            DIMENSIONS_REQUEST_CODE -> if (result is GarvaRiaResult) {
                // The five updates run one after another in a single task, each awaited before the
                // next; if one throws, the fields after it keep their old values.
                launchTask {
                    updateEditTask
                        .updateWeightId(result.weightId)
                    updateEditTask
                        .updateLength(result.length)
                    updateEditTask
                        .updateWidth(result.width)
                    updateEditTask
                        .updateHeight(result.height)
                    updateEditTask
                        .updateNeedLoadUnload(result.needLoadUnload)
                }
            }
        }
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        // The subscription starts only on the first connection, so reconnecting does not add a
        // second collector; a later connection calls updateUi once so the view shows the current
        // state at once.
        if (isFirstConnection) {
            launch {
                // React to every change of the edited task
                subscribeToEditTaskChange
                    .getChangeSignalFlow()
                    .collect {
                        updateUi()
                    }
            }
        } else updateUi()
    }

}
