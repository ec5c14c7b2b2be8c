/*
 * Runs the screen that edits or recreates a task. Each field tap reads the current draft through
 * getEditTask, turns it into a request for a sub-screen and navigates with a request code.
 * onNavigationResult matches that code and the result type, then writes the returned values back
 * through updateEditTask. On the first view connection the draft is initialised and loaded, and a
 * change-signal flow is collected to redraw the UI. The main button validates the draft locally
 * before uploading it, and analytics events are sent only for CreateAgain and CreateSimilar
 * requests.
 */
package com.zalmefen.editTaskImpl.presentation

import analytics.core.EventHandler
import app.analytics.events.CreateTaskIntentEvent2
import app.analytics.events.CreateTaskProcessEvent
import app.analytics.events.CreateTaskStartEvent
import app.analytics.events.TaskPublishedEvent
import com.zalmefen.analytics.PaymentType
import com.zalmefen.analytics.TaskOrigin
import com.zalmefen.app.navigation.DocumentViewRequest
import com.zalmefen.editTask.EditTaskRequest
import com.zalmefen.editTaskImpl.interactors.ChangeSignalInteractor
import com.zalmefen.editTaskImpl.interactors.GetEditTask
import com.zalmefen.editTaskImpl.interactors.InitEditTask
import com.zalmefen.editTaskImpl.interactors.LoadEditTask
import com.zalmefen.editTaskImpl.interactors.UpdateEditTask
import com.zalmefen.editTaskImpl.interactors.UploadEditTask
import com.zalmefen.editTaskImpl.pages.address.navigation.Address
import com.zalmefen.editTaskImpl.pages.address.navigation.TaskAddressRequest
import com.zalmefen.editTaskImpl.pages.address.navigation.TaskAddressResult
import com.zalmefen.editTaskImpl.pages.period.navigation.TaskPeriodRequest
import com.zalmefen.editTaskImpl.pages.period.navigation.TaskPeriodResult
import com.zalmefen.editTaskImpl.pages.photo.navigation.TaskPhotoRequest
import com.zalmefen.editTaskImpl.pages.photo.navigation.TaskPhotoResult
import com.zalmefen.editTaskImpl.pages.price.navigation.TaskPriceRequest
import com.zalmefen.editTaskImpl.pages.price.navigation.TaskPriceResult
import com.zalmefen.editTaskImpl.pages.price.types.TaskPricePaymentMethod
import com.zalmefen.editTaskImpl.pages.beldeTec.navigation.TaskBeldeTecRequest
import com.zalmefen.editTaskImpl.pages.beldeTec.navigation.TaskBeldeTecResult
import com.zalmefen.editTaskImpl.pages.singleSelect.navigation.SingleSelectRequest
import com.zalmefen.editTaskImpl.pages.singleSelect.navigation.SingleSelectResult
import com.zalmefen.editTaskImpl.types.PaymentMethod
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.phoneScreen.PhoneNumberRequest
import com.zalmefen.phoneScreen.PhoneNumberResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.taskCreationSuccess.CreationSource
import com.zalmefen.taskCreationSuccess.TaskCreationSuccessRequest
import com.zalmefen.types.CategoryType
import com.zalmefen.types.LocationOption
import com.zalmefen.types.control.ControlType
import com.zalmefen.types.control.ControlValues
import com.zalmefen.utils.exhaustive
import com.zalmefen.webView.WebViewRequest
import app.control.choice.ControlChoice
import app.control.choice.ControlChoiceLookup
import app.control.choice.EditTaskEntity
import errors2.NetworkErrorMapper
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import app.pricing.cost.TaskCost
import app.resources.ResourceProvider
import app.registration4.StringResources

/**
 * The request decides the mode. Only EditTask carries a taskId and a showSuccessScreen flag.
 * CreateAgain and CreateSimilar carry a taskGuid that is used only for analytics.
 */
class EditTaskController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val request: EditTaskRequest,
    private val initEditTask: InitEditTask,
    private val loadEditTask: LoadEditTask,
    private val updateEditTask: UpdateEditTask,
    private val getEditTask: GetEditTask,
    private val resourcesManager: ResourceProvider,
    private val analyticsManager: EventHandler,
    private val uploadEditTask: UploadEditTask,
    private val subscribeToEditTaskChange: ChangeSignalInteractor
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * Text and checkbox edits go straight to updateEditTask, each in its own launchSafely block.
     * Nothing here calls updateUi, so any redraw comes from the change-signal collection started
     * in onViewConnected.
     */
    fun onTaskNameChanged(name: String) {
        launchSafely { updateEditTask.updateName(name) }
    }

    fun onTaskDescriptionChanged(description: String) {
        launchSafely { updateEditTask.updateDescription(description) }
    }

    fun onPrivateInfoChanged(info: String) {
        launchSafely { updateEditTask.updatePrivateInfo(info) }
    }

    fun onPrivateInfoCheckChanged(checked: Boolean) {
        launchSafely { updateEditTask.updateHasPrivateInfo(checked) }
    }

    fun onAddressesClick() {
        launchSafely {
            val editTask = getEditTask.execute()

            // A null code means the task has no single-choice location control or no item matches
            // the stored id. It is turned into an empty code before LocationOption.fromCode is
            // called.
            val locationCode = findLocationTextOf(editTask.metaInfo, editTask.attributes)
            val location = LocationOption.fromCode(locationCode ?: "")
            // Draft addresses are copied field by field into the address screen's own type.
            // onNavigationResult does the reverse mapping into EditTaskEntity.Address.
            val addresses = editTask.addresses.map { item ->
                Address(
                    address = item.address,
                    latitude = item.latitude,
                    longitude = item.longitude,
                    routeDistance = item.routeDistance,
                    locality = item.locality
                )
            }

            // The minimum and default address counts come from the task structure metadata. The
            // address screen receives them together with the current addresses and the round-trip
            // flag.
            val result = TaskAddressRequest(
                addresses = addresses,
                taskStructure = TaskAddressRequest.TaskStructure(
                    minAddressCount = editTask.taskStructureMetaInfo.minAddressCount,
                    defaultAddressCount = editTask.taskStructureMetaInfo.defaultAddressCount
                ),
                locationOption = location,
                roundTrip = editTask.roundTrip,
                categoryCode = editTask.categoryCode
            )

            navigateTo(result, ADDRESS_REQUEST_CODE)
        }
    }

    fun onLocationMoreClick() {
        launchSafely {
            val editTask = getEditTask.execute()

            // The picker opens only when the location control is a SingleChoice. A missing control
            // or any other choice type makes the tap do nothing.
            when (val locationChoice = editTask.metaInfo.getChoice(ControlType.LOCATION)) {
                is ControlChoice.SingleChoice -> {
                    val locationItems = locationChoice.items.map { item ->
                        SingleSelectRequest.Item(
                            id = item.valueId,
                            name = item.text
                        )
                    }
                    // The preselected id is the value stored in the task attributes, or the
                    // control's default when no value is stored. It stays null if neither exists.
                    val selectedItemId = ControlValues.getAttributeInt(editTask.attributes, ControlType.LOCATION)
                        ?: editTask.metaInfo.getSingleChoice(ControlType.LOCATION)?.defaultValueId
                    val request = SingleSelectRequest(
                        title = resourcesManager.getString(StringResources.locationTitle),
                        itemList = locationItems,
                        selectedItemId = selectedItemId
                    )
                    navigateTo(request, LOCATION_SINGLE_SELECT_REQUEST_CODE)
                }
                else -> Unit
            }
        }
    }

    fun onLocationSelectedItemChanged(selectedItemId: Int) {
        launchSafely { updateEditTask.updateLocationId(selectedItemId) }
    }

    fun onPhotosClick() {
        launchSafely {
            val editTask = getEditTask.execute()

            // Only EditTask has an existing task id. Recreated tasks open the photo screen with
            // null, so the photo session key and the photo ids are all it gets.
            val taskId = when (request) {
                is EditTaskRequest.CreateAgain -> null
                is EditTaskRequest.CreateSimilar -> null
                is EditTaskRequest.EditTask -> request.taskId
            }

            navigateTo(
                TaskPhotoRequest(
                    taskId = taskId,
                    photoSessionId = editTask.photoSessionKey,
                    photoIds = editTask.photos
                ),
                requestCode = PHOTO_REQUEST_CODE
            )
        }
    }

    fun onPeriodClick() {
        launchSafely {
            val editTask = getEditTask.execute()
            navigateTo(
                TaskPeriodRequest(
                    startDate = editTask.beginDate,
                    isBeginDateChangedByUser = editTask.isBeginDateChangedByUser,
                    endDate = editTask.endDate,
                    isEndDateChangedByUser = editTask.isEndDateChangedByUser
                ),
                requestCode = PERIOD_REQUEST_CODE
            )
        }
    }

    fun onPriceClick() {
        launchSafely {
            val editTask = getEditTask.execute()

            // This is the same rule as in onPhotosClick, written as a safe cast: any request that
            // is not EditTask gives a null taskId.
            val taskId = (request as? EditTaskRequest.EditTask)?.taskId
            // An hourly cost passes its range id and a fixed cost passes its exact price. The
            // price screen's result is mapped back the same way in onNavigationResult.
            val budget: TaskPriceRequest.Budget = when (val price = editTask.taskCost) {
                is TaskCost.PriceModeHourly -> TaskPriceRequest.Budget.Range(price.id)
                is TaskCost.PriceModeFixed -> TaskPriceRequest.Budget.PrecisePrice(price.price)
            }
            // The mapping is one to one between the draft's and the price screen's enums. The
            // result handler uses the inverse mapping.
            val paymentMethod = when (editTask.paymentMethod) {
                PaymentMethod.CASH -> TaskPricePaymentMethod.CASH
                PaymentMethod.SBR -> TaskPricePaymentMethod.SBR
                PaymentMethod.B2B -> TaskPricePaymentMethod.B2B
            }

            navigateTo(
                TaskPriceRequest(
                    taskId = taskId,
                    categoryId = request.categoryId,
                    subCategoryId = request.subcategoryId,
                    budget = budget,
                    paymentMethod = paymentMethod,
                    allowUseBonuses = editTask.allowUseBonuses,
                    useBonusesForPayment = editTask.useBonusesForPayment,
                    maxBonusCount = editTask.maxBonusCount
                ),
                requestCode = PRICE_REQUEST_CODE
            )
        }
    }

    fun onPhoneClick() {
        launchSafely {
            val editTask = getEditTask.execute()

            navigateTo(
                PhoneNumberRequest(
                    formattedPhoneNumber = editTask.phoneNumber,
                    phoneDescription = StringResources.phoneTitle
                ),
                requestCode = PHONE_REQUEST_CODE
            )
        }
    }

    /**
     * This screen edits the privacy and email-notification flags. Its result is routed by
     * PUBLISH_SETTINGS_REQUEST_CODE.
     */
    fun onBeldeTecClick() {
        launchSafely {
            val editTask = getEditTask.execute()

            navigateTo(
                TaskBeldeTecRequest(
                    areEmailNotificationsEnabled = editTask.isEmailNotificationsEnabled,
                    isPrivate = editTask.isTaskPrivate
                ),
                requestCode = PUBLISH_SETTINGS_REQUEST_CODE
            )
        }
    }

    /**
     * Validation and upload run inside one progress task. A failed check has already shown its
     * message in validateFields, so the only extra step here is the local-validation analytics
     * event.
     */
    fun onMainButtonClick() {
        launchTaskWithProgress {
            val isValid = validateFields()
            if (isValid) {
                uploadTask()
            } else {
                sendTaskProcessAnalyticEvent("task_local_validation_error")
            }
        }
    }

    /**
     * A branch runs only when both the request code and the result's runtime type match. A null
     * result or any unmatched pair is ignored.
     */
    override fun onNavigationResult(screenRequestCode: Int?, result: NavigationResult?, resultExtras: Serializable?) {
        when {
            screenRequestCode == PERIOD_REQUEST_CODE && result is TaskPeriodResult -> launchSafely {
                // The begin date is written before the end date, and each carries its own
                // changed-by-user flag from the period screen.
                updateEditTask.updateBeginDate(result.beginDate, result.isBeginDateChangedByUser)
                updateEditTask.updateEndDate(result.endDate, result.isEndDateChangedByUser)
            }
            screenRequestCode == ADDRESS_REQUEST_CODE && result is TaskAddressResult -> launchSafely {
                val addresses = result.addresses.map { item ->
                    EditTaskEntity.Address(
                        address = item.address,
                        latitude = item.latitude,
                        longitude = item.longitude,
                        routeDistance = item.routeDistance,
                        locality = item.locality
                    )
                }
                updateEditTask.updateAddresses(addresses)
                // The round-trip flag returned by the address screen is stored through
                // updateEnabled.
                updateEditTask.updateEnabled(result.roundTrip)
            }
            screenRequestCode == PRICE_REQUEST_CODE && result is TaskPriceResult -> launchSafely {
                // This inverts the budget mapping in onPriceClick. A range id becomes an hourly
                // cost and a precise price becomes a fixed cost.
                val taskCost = when (val budget = result.budget) {
                    is TaskPriceResult.Budget.Range -> TaskCost.PriceModeHourly(budget.id)
                    is TaskPriceResult.Budget.PrecisePrice -> TaskCost.PriceModeFixed(budget.price)
                }
                updateEditTask.updateTaskCost(taskCost)

                val paymentMethod = when (result.paymentMethod) {
                    TaskPricePaymentMethod.CASH -> PaymentMethod.CASH
                    TaskPricePaymentMethod.SBR -> PaymentMethod.SBR
                    TaskPricePaymentMethod.B2B -> PaymentMethod.B2B
                }
                updateEditTask.updatePaymentMethod(paymentMethod)
                updateEditTask.updateBonusUsage(result.useBonusesForPayment)
                // The bonus usage flag and the chosen bonus count are written last, after the cost
                // and the payment method.
                updateEditTask.updateBonusCount(result.currentBonusCount)
            }
            screenRequestCode == PHOTO_REQUEST_CODE && result is TaskPhotoResult -> launchSafely {
                updateEditTask.updatePhotos(result.photoIds)
            }
            screenRequestCode == LOCATION_SINGLE_SELECT_REQUEST_CODE && result is SingleSelectResult ->
                onLocationSelectedItemChanged(result.selectedItemId)
            screenRequestCode == PHONE_REQUEST_CODE && result is PhoneNumberResult -> launchSafely {
                updateEditTask.updatePhone(result.formattedNumber)
            }
            screenRequestCode == PUBLISH_SETTINGS_REQUEST_CODE && result is TaskBeldeTecResult -> launchSafely {
                // The privacy flag and the email-notification setting from the publish settings
                // screen are written in that order.
                updateEditTask.updatePrivate(result.isPrivate)
                updateEditTask.updateEnabledFlag(result.areEmailNotificationsEnabled)
            }
        }
    }

    override fun onViewConnected(isInitialConnection: Boolean) {
        if (isInitialConnection) {
            // Order matters: the draft is initialised and drawn before the network load. Only a
            // successful load sends the start analytics, and an error is shown through showError.
            launchSafely {
                initEditTask.execute()
                updateUi()
                when (val result = loadEditTask.execute()) {
                    is LoadEditTask.ExecuteResult.Success -> sendTaskStartAnalytic()
                    is LoadEditTask.ExecuteResult.Error -> showError(result.networkError)
                }
            }
            // Collecting the flow suspends for as long as it runs, so it gets its own coroutine to
            // avoid blocking the init and load sequence. It is started only on the initial
            // connection, so reconnects add no second collector and just redraw.
            launch {
                subscribeToEditTaskChange.getChangeSignalFlow().collect {
                    updateUi()
                }
            }

        } else {
            updateUi()
        }
    }

    fun openUrl(url: String) {
        // The suffix check is case-sensitive. A url ending in .pdf or .doc opens the document
        // viewer, while one ending in .PDF goes to the web view with an empty toolbar title.
        val request = if (url.endsWith(".pdf") || url.endsWith(".doc")) {
            DocumentViewRequest(
                url = url
            )
        } else {
            WebViewRequest(
                toolbarTitle = "",
                url = url
            )
        }
        navigateTo(request)
    }

    /**
     * This resolves the stored location value id to the code of the matching choice item. It
     * returns null when the location control is not single-choice or no item matches that id.
     */
    private fun findLocationTextOf(metaInfo: ControlChoiceLookup, attributes: Map<String, Any?>): String? {
        val singleChoice = metaInfo.getSingleChoice(ControlType.LOCATION) ?: return null
        val locationId = ControlValues.getAttributeInt(attributes, ControlType.LOCATION)

        val item = singleChoice.itemsById[locationId]
        return item?.code
    }

    private suspend fun sendTaskProcessAnalyticEvent(error: String?) {
        // Only CreateAgain and CreateSimilar report, with their taskGuid. Every other request
        // returns before the draft is read.
        val taskId = when (request) {
            is EditTaskRequest.CreateAgain -> request.taskGuid
            is EditTaskRequest.CreateSimilar -> request.taskGuid
            else -> return
        }

        val editTask = getEditTask.execute()

        analyticsManager.handleEvent(
            CreateTaskProcessEvent(
                subcategoryCode = editTask.subcategoryCode,
                subcategoryId = request.subcategoryId,
                stepName = "",
                stepNumber = 1L,
                stepTotal = 1,
                taskGuid = taskId,
                errorMessage = error.orEmpty()
            )
        )
    }

    private suspend fun sendTaskPublishedAnalyticEvent(taskId: Long) {
        val editTask = getEditTask.execute()

        // Here the draft is read before the request check, so an EditTask request still performs
        // that read and then returns without sending anything.
        val (taskOrigin, taskGuid) = when (request) {
            is EditTaskRequest.CreateAgain -> TaskOrigin.REPEAT to request.taskGuid
            is EditTaskRequest.CreateSimilar -> TaskOrigin.COPY to request.taskGuid
            else -> return
        }
        val paymentMethod = when (editTask.paymentMethod) {
            PaymentMethod.CASH -> PaymentType.CASH
            PaymentMethod.SBR -> PaymentType.SBR
            // The analytics payment type has no B2B case in this mapping, so B2B is reported as
            // CASH.
            PaymentMethod.B2B -> PaymentType.CASH
        }

        analyticsManager.handleEvent(
            TaskPublishedEvent(
                taskId = taskId,
                payment = paymentMethod,
                origin = taskOrigin,
                taskGuid = taskGuid,
                subcategoryCode = editTask.subcategoryCode,
                subcategoryId = request.subcategoryId
            )
        )
    }

    private suspend fun sendTaskStartAnalytic() {
        val editTask = getEditTask.execute()

        val (taskOrigin, taskGuid) = when (request) {
            is EditTaskRequest.CreateAgain -> TaskOrigin.REPEAT to request.taskGuid
            is EditTaskRequest.CreateSimilar -> TaskOrigin.COPY to request.taskGuid
            else -> return
        }

        // Two events go out in this order: the intent event with only the origin, then the start
        // event with subcategory and guid.
        analyticsManager.handleEvent(
            CreateTaskIntentEvent2(
                origin = taskOrigin
            )
        )

        analyticsManager.handleEvent(
            CreateTaskStartEvent(
                origin = taskOrigin,
                subcategoryCode = editTask.subcategoryCode,
                subcategoryId = request.subcategoryId,
                taskGuid = taskGuid
            )
        )
    }

    private suspend fun uploadTask() {
        // The exhaustive call forces the when to cover every upload result at compile time.
        when (val result = uploadEditTask.execute()) {
            is UploadEditTask.EditTaskResult.Error -> {
                showError(result.networkError)
                // The server error is shown to the user first. It is then reported as "Server. "
                // followed by the message NetworkErrorMapper gives for that error.
                sendTaskProcessAnalyticEvent("Server. ${NetworkErrorMapper.map(result.networkError, resourcesManager)}")
            }
            is UploadEditTask.EditTaskResult.Success -> {
                // On success the process event is sent with no error, then the published event
                // with the new task id. Both are silent for EditTask requests.
                sendTaskProcessAnalyticEvent(null)
                sendTaskPublishedAnalyticEvent(result.taskId)
                // Only an EditTask request that hides the success screen closes the activity
                // directly. Create requests, and edits that want the screen, redraw and then open
                // the success screen.
                if (request is EditTaskRequest.EditTask && !request.showSuccessScreen) {
                    finishActivityWithSuccess()
                } else {
                    updateUi()
                    navigateTo(
                        request = TaskCreationSuccessRequest(
                            subcategoryId = request.subcategoryId,
                            taskId = result.taskId,
                            creationSource = CreationSource.EDIT_TASK
                        )
                    )
                }
            }
        }.exhaustive
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows its message and
     * returns false. The order is: phone, then price, then the courier payment choice.
     */
    private suspend fun validateFields(): Boolean {
        val editTask = getEditTask.execute()

        // isBlank also rejects a phone that holds only whitespace.
        if (editTask.phoneNumber.isBlank()) {
            showMessage(resourcesManager.getString(StringResources.phoneEmptyError))
            return false
        }

        val cost = editTask.taskCost
        // Only a fixed price is range-checked. For example, a price of 0 fails, while an hourly
        // cost passes whatever its range id.
        if (cost is TaskCost.PriceModeFixed && cost.price <= 0) {
            showMessage(resourcesManager.getString(StringResources.invalidPriceError))
            return false
        }

        when (CategoryType.fromCategoryId(request.categoryId)) {
            CategoryType.COURIER -> {
                // The payment choice is required only when the task's control set actually
                // contains a payment field. "Not selected" is a null paymentMethodId (none kept on
                // the task) or the payment view's -1.
                val hasPaymentField = editTask.metaInfo.containsControl(ControlType.PAYMENT)
                // For example, a null paymentMethodId becomes -1 and fails, and 3 passes. If the
                // control set has no PAYMENT control, the check is skipped.
                if (hasPaymentField && (editTask.paymentMethodId ?: -1) == -1) {
                    showMessage(resourcesManager.getString(StringResources.paymentMethodNotSelectedError))
                    return false
                }
            }
            else -> return true
        }

        return true
    }

    /**
     * Each sub-screen has its own code from 0 to 6. Codes must stay unique, or onNavigationResult
     * could send one screen's result to another branch whenever the result type also matched.
     */
    companion object {
        private const val PHONE_REQUEST_CODE = 4
        private const val LOCATION_SINGLE_SELECT_REQUEST_CODE = 6
        private const val PERIOD_REQUEST_CODE = 1
        private const val PHOTO_REQUEST_CODE = 3
        private const val PRICE_REQUEST_CODE = 2
        private const val ADDRESS_REQUEST_CODE = 0
        private const val PUBLISH_SETTINGS_REQUEST_CODE = 5
    }
}
