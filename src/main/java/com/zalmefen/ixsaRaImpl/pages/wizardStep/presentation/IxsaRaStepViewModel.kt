/*
 * Turns the wizard step's UI events into calls on its interactors and then refreshes the screen
 * state. Steps that need another screen, such as the date pickers, drum picker, media picker,
 * address form and text editor, go out through requestActivity with a request code and the control
 * name as payload. onNavigationResult then routes each result back to the matching setter by its
 * result type and request code. Price, budget, B2b and Sbr are linked: price and B2b changes
 * re-run checkSbrState, which may switch Sbr on or off. Suggest loading started from task-name
 * input is tracked in uiJob, and location goes through a provider check, a permission request and
 * then the platform updater.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation

import android.location.LocationManager
import com.zalmefen.analytics.SuggestType
import com.zalmefen.analytics.events.SuggestSelectEvent
import com.zalmefen.createTask.taskSuggests.interactors.GetSuggestByText
import com.zalmefen.createTask.taskSuggests.interactors.LoadSearchSoltaZo
import com.zalmefen.createTask.taskSuggests.interactors.SoltaZoInteractors
import com.zalmefen.designSystem.dialogs.ComposeCloudMessageRequest
import com.zalmefen.designSystem.dialogs.ComposeDatePickerResult
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogRequest
import com.zalmefen.designSystem.dialogs.ComposeMediaPickerRequest
import com.zalmefen.designSystem.dialogs.ComposeMediaPickerResult
import com.zalmefen.designSystem.dialogs.ComposeTeltaVioRequest
import com.zalmefen.designSystem.dialogs.ComposeTeltaVioResult
import com.zalmefen.designSystem.dialogs.TextFieldEditResult
import com.zalmefen.designSystem.dialogs.TextFieldEditRequest
import com.zalmefen.designSystem.dialogs.ComposeDatePickerDialogRequest
import java.util.concurrent.TimeUnit
import com.zalmefen.designSystem.dialogsImpl.DialogKey
import com.zalmefen.ixsaRaImpl.main.types.DateRangeType
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.views.dateRangeWithPeriod.Tabs
import android.net.Uri
import com.zalmefen.editTaskAddress.EditTaskAddressRequest
import com.zalmefen.editTaskAddress.EditTaskAddressResult
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.main.interactor.EventController
import com.zalmefen.ixsaRaImpl.main.interactor.UpdatePromocode
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.AddImageToStorage
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.CheckSbr
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.DeleteAddress
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.DeleteTaskPhoto
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetAddress
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetBudget
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetDateRangeEndValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetDateRangeStartValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetImageSessionKey
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetPhone
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetPrice
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetSbrMaxPrice
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetTextAreaValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.ResetErrors
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SaveInfoAboutDateRangeWithPeriod
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetAddress
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetB2b
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetBudget
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetDateRangeEndValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetDateRangeStartValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetInputValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetMultiSelectValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetMyLocation
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetPhone
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetPrice
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetRoundTrip
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetSbr
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetSingleSelectValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetSwitchValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetTextAreaValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.UpdateAddressByLocation
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.UploadTaskPhoto
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.network.interactors.promocode.AttachPromocode
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import com.zalmefen.presentation.compose.PermissionRequest
import com.zalmefen.presentation.compose.PermissionResult
import com.zalmefen.presentation.compose.QueueLiveData
import com.zalmefen.utils.identity
import com.zalmefen.utils.const_.NavigationConst
import com.zalmefen.webView.WebViewRequest
import app.resources.ResourceProvider
import location.LocationUpdater
import formatting.PriceFormatter
import resourceids.dimens.MessageKey
import java.io.Serializable
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The reducer and the root dependencies override members of the base screen view model. All other
 * parameters are single-purpose interactors or platform services that each event handler calls by
 * control name.
 */
class IxsaRaStepViewModel(
    override val uiStateReducer: IxsaRaStepReducer,
    override val screenResources: ComposeRootDependencies,
    private val setSingleSelectValue: SetSingleSelectValue,
    private val setMultiSelectValue: SetMultiSelectValue,
    internal val setInputValue: SetInputValue,
    private val getDateRangeStartValue: GetDateRangeStartValue,
    private val getDateRangeEndValue: GetDateRangeEndValue,
    private val getPrice: GetPrice,
    private val setPrice: SetPrice,
    private val setBudget: SetBudget,
    private val getBudget: GetBudget,
    private val setSwitchValue: SetSwitchValue,
    private val setTextAreaValue: SetTextAreaValue,
    private val getTextAreaValue: GetTextAreaValue,
    private val setSbr: SetSbr,
    private val setB2b: SetB2b,
    private val getSbrMaxPrice: GetSbrMaxPrice,
    private val checkSbr: CheckSbr,
    private val setDateRangeStartValue: SetDateRangeStartValue,
    private val setDateRangeEndValue: SetDateRangeEndValue,
    private val getImageSessionKey: GetImageSessionKey,
    private val eventController: EventController,
    private val period: SaveInfoAboutDateRangeWithPeriod,
    private val getAddress: GetAddress,
    private val setAddress: SetAddress,
    private val deleteAddress: DeleteAddress,
    private val setRoundTrip: SetRoundTrip,
    private val resetErrors: ResetErrors,
    private val setPhone: SetPhone,
    private val getPhone: GetPhone,
    private val addImageToStorage: AddImageToStorage,
    private val uploadTaskPhoto: UploadTaskPhoto,
    private val deleteTaskPhoto: DeleteTaskPhoto,
    private val platformLocationManager: LocationUpdater,
    private val setMyLocation: SetMyLocation,
    private val locationManager: LocationManager,
    private val updateAddressByLocation: UpdateAddressByLocation,
    private val taskSuggestsManager: SoltaZoInteractors,
    private val attachPromocode: AttachPromocode,
    private val updatePromocode: UpdatePromocode,
    private val resourcesManager: ResourceProvider
) : BaseComposeScreenViewModel<FlexWizardStepUIData, FlexWizardStepEvent>() {

    // Holds the suggest load started by the last "TaskName" input. It is cancelled and joined
    // before a new load starts, and cancelled in onDetachHook.
    private var uiJob: Job? = null

    // With no replay, one extra buffer slot and DROP_OLDEST, emit never suspends. A burst of
    // signals leaves at most one pending for a slow collector, and a collector that subscribes
    // late sees nothing emitted before it.
    private val suggestsChannel = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    // Read-only view of suggestsChannel for the screen to collect.
    val suggestsFlow: SharedFlow<Unit> = suggestsChannel.asSharedFlow()

    init {
        // Builds the first UI state as soon as the view model is created, before any event
        // arrives.
        updateUi()
    }

    // One branch per event type. Most branches write through an interactor inside
    // launchTaskAndUpdate. Branches wrapped in throttle are the ones that open screens or delete
    // data.
    override fun handleEvent(event: FlexWizardStepEvent) {
        when (event) {
            is FlexWizardStepEvent.SetInputValue -> launchTaskAndUpdate {
                // The value is stored before the name check, so the suggest load below works on
                // the updated input.
                setInputValue.invoke(event.uniqueName, event.value)
                when (event.uniqueName) {
                    "TaskName" -> {
                        // restart suggest loading for the new task name
                        uiJob?.cancelAndJoin()

                        // The query goes to the suggests manager before the load is launched.
                        // loadSuggests receives only 0L as subcategory, which makes its
                        // taskNameSubcategoryId null for any text, blank or not.
                        taskSuggestsManager.updateSearchQuery(event.value)
                        uiJob = launch {
                            loadSuggests(event.value, 0L)
                        }
                    }
                }
            }

            is FlexWizardStepEvent.SetSingleSelectedValue -> launchTaskAndUpdate {
                setSingleSelectedValue(event.uniqueName, event.selectedId, event.text, event.icon)
            }

            is FlexWizardStepEvent.MediaPickEvent -> throttle {
                // The picked images come back in onNavigationResult under OPEN_TASK_PHOTO_PICKER,
                // with the control name as payload.
                requestActivity(
                    ComposeMediaPickerRequest(true),
                    OPEN_TASK_PHOTO_PICKER,
                    event.controlName
                )
            }

            // Refreshes the state directly, with no interactor call.
            FlexWizardStepEvent.Update -> updateUi()

            is FlexWizardStepEvent.ClearError -> throttle {
                launchTask {
                    // Errors are reset before updateUi, so the refreshed state is built without
                    // them.
                    resetErrors.execute()
                    updateUi()
                }
            }

            is FlexWizardStepEvent.ResetValue -> throttle {
                // Resetting writes an empty string through the same setter as typed input, not a
                // null.
                launchTaskAndUpdate { setInputValue.invoke(event.controlName, "") }
            }

            is FlexWizardStepEvent.DeletePhoto -> throttle {
                // The delete result is ignored here, whereas ImageDeleteEvent goes through
                // onImageDelete, which shows an error on failure.
                launchTaskAndUpdate { deleteTaskPhoto.execute(event.imageId, event.controlName) }
            }

            is FlexWizardStepEvent.ClearStartDateClick -> launchTaskAndUpdate {
                // Clearing passes a null date with true as the last argument. Picker results in
                // onNavigationResult pass false in that position.
                setDateRangeStartValue.setStartValue(event.controlName, null, false, true)
            }

            is FlexWizardStepEvent.ClearEndDateClick -> launchTaskAndUpdate {
                setDateRangeEndValue.setEndValue(event.controlName, null, false, true)
            }

            is FlexWizardStepEvent.ChangeDateTabEvent -> {
                // The analytics event is sent synchronously, before the save task is launched.
                eventController.sendTabDatePeriodEvent(event.position)
                saveInfoAboutDateRangeWithPeriod(
                    event.controlName,
                    event.position,
                    event.currentPosition
                )
            }

            is FlexWizardStepEvent.ImageDeleteEvent -> throttle {
                onImageDelete(event.controlName, event.imageId)
            }

            is FlexWizardStepEvent.PriceChangedEvent -> onPriceChanged(event.controlName, event.price)

            // Opens the web view with a fixed URL and no request code, so no navigation result is
            // handled for it.
            FlexWizardStepEvent.SbrMoreClickedEvent -> {
                eventController.sendSbrArticleClickEvent()
                requestActivity(
                    WebViewRequest(url = NavigationConst.ConstantUrls.SBR_MORE_URL.url)
                )
            }

            is FlexWizardStepEvent.B2bOptionSelectedEvent -> onB2bOptionSelected(event.controlName)

            is FlexWizardStepEvent.CashOptionSelectedEvent -> onCashOptionSelected(event.controlName)

            is FlexWizardStepEvent.SbrOptionSelectedEvent -> onSbrOptionSelected(event.controlName)

            is FlexWizardStepEvent.ShowCloudMessage -> launchTaskAndUpdate {
                // a cloud message that is still shown gets replaced
                if (dialogEvents.value?.dialogRequest is ComposeCloudMessageRequest) {
                    (dialogEvents as? QueueLiveData<*>)?.clearQueue()
                }

                // The message embeds the price formatted by PriceFormatter. A final price gets a
                // delay of 100, any other price a delay of 0.
                requestDialog(
                    ComposeCloudMessageRequest(
                        text = screenResources.resourcesManager.getString(
                            MessageKey.priceCloudMessage,
                            PriceFormatter.formatPrice(event.price, screenResources.resourcesManager)
                        ),
                        delay = if (event.isFinal) 100 else 0
                    )
                )
            }

            is FlexWizardStepEvent.MinPriceErrorEvent -> showMinPriceErrorDialog(event.error)

            is FlexWizardStepEvent.SetMultiSelectedValueEvent -> setMultiSelectedValue(
                event.controlName,
                event.id,
                event.isSelected,
                event.text,
                event.icon
            )

            is FlexWizardStepEvent.SwitchChangedEvent -> onSwitchChanged(event.controlName, event.isChecked)

            is FlexWizardStepEvent.SingleSelectWithDrumEvent -> throttle {
                // A missing label becomes an empty picker title.
                val title = event.label ?: ""

                // selectedOption is null when no value is selected or no option id matches.
                // indexOf(null) then gives -1, which is passed on as the selected index.
                val selectedOption = event.options.firstOrNull { event.selectedValue?.id == it.id }
                val selectedIndex = event.options.indexOf(selectedOption)

                // The options are mapped one to one in the same order, so selectedIndex still
                // points at the same entry in the request list.
                val options = event.options.map {
                    ComposeTeltaVioRequest.Option(
                        it.label,
                        it.id,
                        it.iconUrl,
                        it.icon,
                        it.isEditable,
                        it.text
                    )
                }

                // The pick returns through the OPEN_DRUM_PICKER branch of onNavigationResult.
                requestActivity(
                    ComposeTeltaVioRequest(title, selectedIndex, options),
                    OPEN_DRUM_PICKER,
                    event.controlName
                )
            }

            is FlexWizardStepEvent.AddAddressEvent -> requestActivity(
                EditTaskAddressRequest(address = null, uuid = null),
                OPEN_ADDRESS_FORM_REQUEST_CODE,
                event.controlName
            )

            is FlexWizardStepEvent.EditAddressEvent -> launchTaskAndUpdate {
                // Looks up the stored address by uuid for this control, to decide how the address
                // form is opened.
                val result = getAddress(event.addressUuid, event.controlName)
                when (result) {
                    is GetAddress.AddressResult.Empty -> {
                        // The form opens empty but keeps the uuid. onNavigationResult reuses
                        // result.uuid when present, instead of generating a new one.
                        requestActivity(
                            EditTaskAddressRequest(address = null, uuid = event.addressUuid),
                            OPEN_ADDRESS_FORM_REQUEST_CODE,
                            event.controlName
                        )
                    }

                    is GetAddress.AddressResult.Success -> {
                        val address = EditTaskAddressRequest.Address(
                            result.address,
                            result.latitude,
                            result.longitude,
                            result.locality
                        )

                        // The stored address, coordinates and locality prefill the form.
                        requestActivity(
                            EditTaskAddressRequest(address = address, uuid = event.addressUuid),
                            OPEN_ADDRESS_FORM_REQUEST_CODE,
                            event.controlName
                        )
                    }

                    GetAddress.AddressResult.NotFound -> {
                        // ничего не делаем
                    }
                }.let { identity(Unit) }
            }

            is FlexWizardStepEvent.SbrRequest -> throttle {
                // Enables Sbr with true for both flags and without the price bound check that
                // onSbrEnable applies.
                launchTaskAndUpdate { setSbr.invoke(event.controlName, true, true) }
            }

            is FlexWizardStepEvent.RoundTripChangedEvent ->
                launchTaskAndUpdate { setRoundTrip.invoke(event.isChecked, event.controlName) }

            is FlexWizardStepEvent.PhoneChangedEvent -> launchTaskAndUpdate {
                // The change is dropped unless a phone is already stored. The stored activation
                // flag is carried over to the new number.
                val phoneResult = getPhone.getPhone() as? GetPhone.PhoneResult.Success
                    ?: return@launchTaskAndUpdate
                // A number without a leading plus sign gets one, for example "123" becomes "+123".
                val newPhoneNumber = formatPhoneNumber(event.phone)
                setPhone.setPhone(newPhoneNumber, phoneResult.phone.isActivated, false, 23L)
            }

            is FlexWizardStepEvent.RequestLocationEvent -> throttle { requestLocation() }

            // The permission is requested only when the GPS or network provider is on. Otherwise
            // only an info dialog is shown, and no permission request is made.
            FlexWizardStepEvent.RequestLocationPermissionsEvent -> {
                if (isLocationEnabled()) {
                    requestLocationPermission()
                } else {
                    requestDialog(
                        ComposeInfoDialogRequest(
                            message = screenResources.resourcesManager.getString(DialogKey.locationDisabledMessage),
                            negativeButtonLabel = screenResources.resourcesManager.getString(MessageKey.locationDialogButton),
                        )
                    )
                }
            }

            is FlexWizardStepEvent.MapLongClickEvent -> launchTaskAndUpdate {
                // Coordinates from a long press on the map are turned into the control's address
                // by the interactor.
                updateAddressByLocation(event.latitude, event.longitude, event.controlName)
            }

            is FlexWizardStepEvent.NotifyEvent -> launchTaskAndUpdate {
                // Emits one signal to suggestsFlow. Because of the buffer slot, the emit does not
                // wait for collectors.
                suggestsChannel.emit(Unit)
            }

            is FlexWizardStepEvent.LoadSuggestsEvent ->
                launchTaskAndUpdate { loadSuggests(currentSubcategoryId = event.currentSubcategoryId) }

            is FlexWizardStepEvent.PromocodeChangeEvent -> launchTaskAndUpdate {
                // Editing the promo code only clears its error, and the text itself is not stored
                // here.
                updatePromocode.updateError(null)
            }

            is FlexWizardStepEvent.SendPromocodeEvent ->
                launchTaskWithProgress { attachPromocode.execute(event.promocode) }

            is FlexWizardStepEvent.RemoveAddressEvent -> launchTaskAndUpdate {
                // Removes the address with this uuid from the control.
                deleteAddress(event.addressUuid, event.controlName)
            }

            is FlexWizardStepEvent.TextAreaClickEvent -> launchTask {
                // The editor opens only for a Success result. Its title is the description, or the
                // label when the description is null.
                val textAreaValue = getTextAreaValue.invoke(event.controlName)
                if (textAreaValue is GetTextAreaValue.Result.Success) {
                    val label = textAreaValue.description
                        ?: textAreaValue.label
                    val request = TextFieldEditRequest(
                        title = label,
                        text = textAreaValue.value
                    )
                    // Any TextFieldEditResult is handled in onNavigationResult without checking
                    // this request code.
                    requestActivity(request, 1001, event.controlName)
                }
            }

            is FlexWizardStepEvent.StartDateClick -> launchTask {
                // With no stored start, the picker opens one hour ahead: now plus 3,600,000 ms.
                val startValue = getDateRangeStartValue.getStartValue(event.controlName)
                    ?: (System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1))
                val request = ComposeDatePickerDialogRequest(
                    initDate = startValue,
                    label = event.label
                )
                requestActivity(request, OPEN_DATE_START_DIALOG, event.controlName)
            }

            is FlexWizardStepEvent.EndDateClick -> launchTask {
                // The end date falls back to the same one-hour-ahead default as the start date.
                val endDateValue = getDateRangeEndValue.getEndValue(event.controlName)
                val request = ComposeDatePickerDialogRequest(
                    initDate = endDateValue ?: (System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1)),
                    label = event.label
                )
                // 101 is the request code of the end date picker
                requestActivity(request, OPEN_DATE_END_DIALOG, event.controlName)
            }

            is FlexWizardStepEvent.TaskNameSuggestClickEvent -> launchTaskAndUpdate { handleUiEvent(event) }

            // the split-off piece that handles a sent promo code's answer (HandleUiEvent21) stays out
            else -> Unit
        }
    }

    // Granted starts a location request. A rejection that needs system settings asks again with
    // the settings state set. A rationale request does nothing.
    override fun onPermissionState(permissionState: PermissionResult) {
        when (permissionState) {
            PermissionResult.Granted -> requestLocation()

            is PermissionResult.Rejected ->
                if (permissionState.isNeedToOpenSystemSettings) {
                    // This second request is made only when the rejection says system settings
                    // must be opened.
                    requestLocationPermission(isNeedOpenSettings = true)
                }

            PermissionResult.ShouldShowPermissionRationale -> Unit
        }
    }

    override fun onNavigationResult(requestCode: Int?, result: NavigationResult, payload: Serializable?) {

        // Every request in this class sends the control name as payload. When it is missing, the
        // setters receive an empty name.
        val controlName = (payload as? String) ?: ""

        // Dispatch is by result type first, then by request code. A date result with any code
        // other than the two date codes is ignored.
        if (result is ComposeDatePickerResult) {
            when (requestCode) {
                OPEN_DATE_START_DIALOG ->
                    launchTaskAndUpdate {
                        // Picker results pass the user's time-change flag and false as the last
                        // argument. The clear events pass true there.
                        setDateRangeStartValue.setStartValue(controlName, result.date, result.isTimeChangedByUser, false)
                    }

                OPEN_DATE_END_DIALOG ->
                    launchTaskAndUpdate {
                        setDateRangeEndValue.setEndValue(controlName, result.date, result.isTimeChangedByUser, false)
                    }
            }
        } else if (result is ComposeTeltaVioResult) {
            when (requestCode) {
                // The drum picker gives back only an id, so the title is stored as an empty string
                // and the subtitle as null.
                OPEN_DRUM_PICKER -> setSingleSelectedValue(controlName, result.selectedId, null, null)
            }
        } else if (result is ComposeMediaPickerResult) {
            when (requestCode) {
                OPEN_TASK_PHOTO_PICKER -> {
                    // Runs under a plain launch, and the uploads happen one after another in a
                    // loop. The screen is refreshed once, after the last upload returns.
                    launch {
                        // each picked photo is uploaded to the control's photo session and stored on the control
                        val sessionKey = getImageSessionKey.getSessionKey(controlName).orEmpty()
                        // Each photo gets a fresh random UUID. The session key falls back to an
                        // empty one when the control has none.
                        result.images.forEach { photo ->
                            uploadTaskPhoto.upload(Uri.parse(photo.uri), UUID.randomUUID(), sessionKey, controlName)
                        }
                        updateUi()
                    }
                }
            }
        } else if (result is TextFieldEditResult) {
            // Handled for any request code, because only the text area editor returns this result
            // type.
            launchTaskAndUpdate {
                setTextAreaValue(controlName, result.text)
            }
        } else if (result is EditTaskAddressResult && result.address != null) {
            // A form result with a null address is ignored, so leaving the form changes nothing.
            launchTaskAndUpdate {
                // Clears the stored my-location coordinates before the picked address is saved.
                setMyLocation.invoke(null, null)

                // A result without a uuid gets a random one, so each new address has its own key.
                // An edited address keeps the uuid it returned with.
                val uuid = result.uuid ?: UUID.randomUUID()
                val location = IxsaRaEntity.Location2.Point(
                    result.address.latitude,
                    result.address.longitude,
                    result.address.address,
                    result.address.locality,
                    uuid
                )

                // Only Success triggers the extra refresh here. Other results add nothing beyond
                // the wrapper.
                when (setAddress(location.uuid, location, controlName)) {
                    SetAddress.Result.Success -> updateUi()
                }
            }
        }
    }

    // Stops any suggest load still running once the screen detaches.
    override fun onDetachHook() {
        super.onDetachHook()
        uiJob?.cancel()
    }

    // Maps the check result to a setSbr call and returns the same state. SbrMustBeEnabled calls
    // setSbr(name, true, false), and SbrMustBeDisabled calls setSbr(name, false, true). The call
    // runs in a new task and is not awaited, so the caller continues before Sbr is written.
    private suspend fun checkSbrState(controlName: String): CheckSbr.SbrState2 =
        when (checkSbr.checkSbrState(controlName)) {
            is CheckSbr.SbrState2.SbrMustBeEnabled -> {
                launchTaskAndUpdate { setSbr.invoke(controlName, true, false) }
                CheckSbr.SbrState2.SbrMustBeEnabled
            }

            CheckSbr.SbrState2.SbrMustBeDisabled -> {
                launchTaskAndUpdate { setSbr.invoke(controlName, false, true) }
                CheckSbr.SbrState2.SbrMustBeDisabled
            }

            CheckSbr.SbrState2.NoOperation -> CheckSbr.SbrState2.NoOperation
        }

    // True when either the GPS or the network provider is enabled.
    private fun isLocationEnabled(): Boolean =
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

    // The price wins over the budget, and both null count as 0. For example, price null, budget
    // 5000 and max 10000 give 5000 <= 10000, which is true.
    private suspend fun isPriceInSbrBounds(
        controlName: String,
        price: Int?,
        currentBudgetValue: Int?
    ): Boolean {
        val value = price ?: currentBudgetValue ?: 0
        return value <= getSbrMaxPrice.getSbrMaxPrice(controlName)
    }

    // The search text is used only for the blank check. For example, "" with id 42 loads for
    // subcategory 42, "paint" with id 42 loads with null, and "" with 0 also loads with null.
    private suspend fun loadSuggests(search: String = "", currentSubcategoryId: Long) {
        val taskNameSubcategoryId = if (search.isBlank() && currentSubcategoryId > 0L) {
            currentSubcategoryId
        } else {
            null
        }

        // The result is not used. Every outcome, error or cancellation included, falls through to
        // updateUi.
        val suggestions = taskSuggestsManager.loadSearchSuggests(taskNameSubcategoryId)
        when (suggestions) {
            is LoadSearchSoltaZo.ExecuteResult.ErrorResult -> {}
            LoadSearchSoltaZo.ExecuteResult.Cancelled -> {}
            LoadSearchSoltaZo.ExecuteResult.NotInitialized -> {}
            LoadSearchSoltaZo.ExecuteResult.Success -> {}
        }

        updateUi()
    }

    // Stores the B2b choice and then re-checks Sbr, so switching B2b can switch Sbr on or off.
    private fun onB2bChanged(controlName: String, isChecked: Boolean, b2bWithoutSbr: Boolean = false) {
        launchTaskAndUpdate {
            setB2b.invoke(controlName, isChecked, b2bWithoutSbr)
            checkSbrState(controlName)
        }
    }

    // Sets B2b on with b2bWithoutSbr, then Sbr off. onB2bChanged starts its own task, so its
    // setB2b and Sbr check are not awaited before this setSbr call.
    private fun onB2bOptionSelected(controlName: String) {
        launchTaskAndUpdate {
            onB2bChanged(controlName, isChecked = true, b2bWithoutSbr = true)
            setSbr.invoke(controlName, false, true)
        }
    }

    // Cash turns Sbr off and then B2b off. The B2b change still runs the Sbr check in its own
    // task.
    private fun onCashOptionSelected(controlName: String) {
        launchTaskAndUpdate {
            setSbr.invoke(controlName, false, true)
            onB2bChanged(controlName, false)
        }
    }

    // On failure the error is shown and then the state is refreshed. On success it is only
    // refreshed.
    private fun onImageDelete(controlName: String, imageId: Long) {
        launchTask {
            when (val result = deleteTaskPhoto.execute(imageId, controlName)) {
                is DeleteTaskPhoto.Result.Failed -> {
                    showError(result.error)
                    updateUi()
                }

                DeleteTaskPhoto.Result.Success -> updateUi()
            }
        }
    }

    // A new price clears the budget to null and then re-checks Sbr against the new price.
    private fun onPriceChanged(controlName: String, price: Int) {
        launchTaskAndUpdate {
            setPrice.setPrice(controlName, price)
            setBudget.setBudget(controlName, null)
            checkSbrState(controlName)
        }
    }

    // Sbr is switched on only when the price, or the budget if there is no price, is within the
    // Sbr maximum. Otherwise nothing changes.
    private fun onSbrEnable(controlName: String) {
        launchTaskAndUpdate {
            val price = getPrice.getPrice(controlName)
            val budget = getBudget.invoke(controlName)

            if (isPriceInSbrBounds(controlName, price, budget)) {
                setSbr.invoke(controlName, true, true)
            }
        }
    }

    // Both calls start separate tasks: the Sbr enable with its bound check, and B2b off with its
    // own Sbr check.
    private fun onSbrOptionSelected(controlName: String) {
        onSbrEnable(controlName)
        onB2bChanged(controlName, false)
    }

    private fun onSwitchChanged(controlName: String, isChecked: Boolean) {
        launchTaskAndUpdate { setSwitchValue.setSwitchValue(controlName, isChecked) }
    }

    // Only a Coordinates update stores a location. Unavailable and progress updates are ignored.
    private fun requestLocation() {
        platformLocationManager.requestLocation { update ->
            when (update) {
                is LocationUpdater.LocationUpdate.LocationUnavailable -> Unit

                is LocationUpdater.LocationUpdate.Coordinates -> {
                    launchTaskAndUpdate { setMyLocation.invoke(update.latitude, update.longitude) }
                }

                is LocationUpdater.LocationUpdate.ProgressStarted -> Unit
            }.let { identity(Unit) }
        }
    }

    // Asks for both the fine and the coarse location permission. The system-settings state is
    // Default only when the caller asks for the settings path, and None otherwise.
    private fun requestLocationPermission(isNeedOpenSettings: Boolean = false) {
        requestPermission(
            PermissionRequest(
                listOf(
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION"
                ),
                if (isNeedOpenSettings) {
                    PermissionRequest.SystemSettingsState.Default
                } else {
                    PermissionRequest.SystemSettingsState.None
                }
            )
        )
    }

    // The tab position chooses the range type, and currentPosition is passed to the interactor
    // unchanged.
    private fun saveInfoAboutDateRangeWithPeriod(controlName: String, position: Int, currentPosition: Int) {
        launchTaskAndUpdate {
            // the tab's range type; a tab change clears both dates, as the legacy step page saves it
            val dateRangeType = if (position == Tabs.TAB_RANGE.position) DateRangeType.RANGE else DateRangeType.START_WORK_AT
            // For example, a position equal to Tabs.TAB_RANGE.position saves RANGE, and any other
            // position saves START_WORK_AT.
            period.execute(controlName, dateRangeType, currentPosition, true, true)
        }
    }

    // Reports the tapped suggest to analytics. It is SUGGEST when a search by its text finds a
    // match, and POPULAR when the search comes back empty.
    internal suspend fun sendTaskNameSuggestClickEvent(
        suggest: IxsaRaEntity.Control.Input.TaskNameSuggest
    ) {
        val suggestResult = taskSuggestsManager.searchSuggestsByText(suggest.text)

        val foundSuggest = when (suggestResult) {
            is GetSuggestByText.SuggestResult.Empty -> null
            is GetSuggestByText.SuggestResult.Value -> suggestResult.suggest
        }

        val suggestEvent = SuggestSelectEvent(
            if (foundSuggest == null) SuggestType.POPULAR else SuggestType.SUGGEST,
            suggest.text,
            suggest.subcategoryId,
            suggest.subcategoryName,
            SuggestSelectEvent.Location.TASK_FORM
        )
        eventController.sendSuggestSelectEvent(suggestEvent)
    }

    // Null title and subtitle are stored as empty strings.
    private fun setMultiSelectedValue(
        controlName: String,
        optionId: Long,
        isSelected: Boolean,
        title: String?,
        subtitle: String?
    ) {
        launchTaskAndUpdate {
            setMultiSelectValue.invoke(controlName, optionId, isSelected, title.orEmpty(), subtitle.orEmpty())
        }
    }

    // The title becomes empty when it is null, but the subtitle is passed on as it is, null
    // included.
    private fun setSingleSelectedValue(
        controlName: String,
        optionId: Long,
        title: String?,
        subtitle: String?
    ) {
        launchTaskAndUpdate {
            setSingleSelectValue.setSingleSelectValue(controlName, optionId, title.orEmpty(), subtitle)
        }
    }

    // Errors are reset before the dialog opens, so the refreshed state does not show the min-price
    // error as well.
    private fun showMinPriceErrorDialog(message: String) {
        launchTaskAndUpdate {
            resetErrors.execute()

            requestDialog(
                ComposeInfoDialogRequest(
                    message = message,
                    positiveButtonLabel = screenResources.resourcesManager.getString(MessageKey.minPriceErrorButton),
                )
            )
        }
    }

    // Only the leading character is checked. "+1" is kept as it is, and any other input gets a
    // plus sign in front.
    private fun formatPhoneNumber(newPhoneNumber: String): String =
        if (!newPhoneNumber.startsWith("+")) "+$newPhoneNumber" else newPhoneNumber

    // Request codes that onNavigationResult uses to route results back. The text area editor uses
    // the literal 1001 instead of a constant here.
    companion object {
        private const val OPEN_DATE_START_DIALOG = 100
        private const val OPEN_DATE_END_DIALOG = 101
        private const val OPEN_TASK_PHOTO_PICKER = 1002
        private const val OPEN_ADDRESS_FORM_REQUEST_CODE = 1010
        private const val OPEN_DRUM_PICKER = 1020
    }
}
