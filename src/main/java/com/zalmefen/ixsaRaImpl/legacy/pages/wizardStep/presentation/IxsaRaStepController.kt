/*
 * Turns user actions on one wizard step's form into calls to interactors that read or store values
 * under a control name, and refreshes the UI through the base controller. Most handlers start a
 * background or scoped coroutine and return at once. Dialogs and editors are opened with a request
 * code and the control name as payload; onNavigationResult matches the code and reads the payload
 * back to know which control the answer belongs to. Price and B2b changes re-check the Sbr flag
 * through checkSbrState. Image upload and removal read status channels from schedulers, redrawing
 * on each status.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.presentation

import android.net.Uri
import com.zalmefen.designSystem.dialogs.DatePickerDialogRequest
import com.zalmefen.designSystem.dialogs.DatePickerDialogResult
import com.zalmefen.designSystem.dialogs.TeltaVioDialogRequest
import com.zalmefen.designSystem.dialogs.TeltaVioDialogResult
import com.zalmefen.designSystem.dialogs.TextFieldEditResult
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.views.dateRangeWithPeriod.Tabs
import com.zalmefen.ixsaRaImpl.legacy.types.DateRangeType
import java.util.UUID
import com.zalmefen.designSystem.dialogs.TextFieldEditRequest
import com.zalmefen.ixsaRaImpl.legacy.interactor.GetCurrentFormId
import com.zalmefen.ixsaRaImpl.legacy.navigation.IxsaRaStepRequest
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.CheckSbr
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetBudget
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetDateRangeEndValue
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetDateRangeStartValue
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetImageSessionKey
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetImagesFromStorage
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetPrice
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetSbrMaxPrice
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetTextAreaValue
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.RemoveImageScheduler
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.ResetErrors
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SaveInfoAboutDateRangeWithPeriod
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetB2b
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetBudget
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetDateRangeEndValue
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetDateRangeStartValue
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetInputValue
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetMultiSelectValue
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetPaymentLaterBannerHidden
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetPrice
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetSbr
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetSingleSelectValue
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetSwitchValue
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetTextAreaValue
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.UpdateMultiSelectEditableValue
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.UploadImageScheduler
import com.zalmefen.ixsaRaImpl.legacy.presentation.EventController
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.utils.AppLogger
import com.zalmefen.utils.const_.NavigationConst
import com.zalmefen.webView.WebViewRequest
import gallery.actions.GalleryAction
import kotlinx.coroutines.launch
import resourceids.dimens.MessageKey
import app.resources.ResourceProvider
import java.io.Serializable
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

/**
 * Every interactor here is called with a control name, so one controller instance serves all
 * controls of the step and keeps no per-control state of its own.
 */
class IxsaRaStepController(
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val setSingleSelectValue: SetSingleSelectValue,
    private val setMultiSelectValue: SetMultiSelectValue,
    private val updateMultiSelectValue: UpdateMultiSelectEditableValue,
    private val setInputValue: SetInputValue,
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
    private val uploadImageScheduler: UploadImageScheduler,
    private val removeImageScheduler: RemoveImageScheduler,
    private val getImageSessionKey: GetImageSessionKey,
    private val getImagesFromStorage: GetImagesFromStorage,
    private val eventController: EventController,
    private val saveInfoAboutDateRangeWithPeriod: SaveInfoAboutDateRangeWithPeriod,
    private val resourcesManager: ResourceProvider,
    private val ixsaRaStepRequest: IxsaRaStepRequest,
    private val getCurrentFormId: GetCurrentFormId,
    private val setPaymentLaterBannerHidden: SetPaymentLaterBannerHidden,
    private val resetErrors: ResetErrors,
) : BaseController2(
    defaultCoroutineContext,
    uiUpdater,
    baseControllerDependencies
) {

    // The price is stored before the Sbr check runs, so checkSbr.evaluate sees the new value.
    fun onPriceChanged(fieldInputControlName: String, value: Int, isBudgetUpdate: Boolean) {
        launchInBackground {
            setPrice.setPrice(fieldInputControlName, value)
            // Storing null as the budget leaves the price as the only amount for this control,
            // which is the value isPriceInSbrBounds reads first.
            setBudget.setBudget(fieldInputControlName, null)
            checkSbrState(fieldInputControlName)
        }
    }

    // skipError is forwarded to SetB2b unchanged. Callers that leave it out get false.
    fun onB2bChanged(fieldInputControlName: String, value: Boolean, skipError: Boolean = false) {
        launchInBackground {
            setB2b.invoke(fieldInputControlName, value, skipError)
            checkSbrState(fieldInputControlName)
        }
    }

    // Turns Sbr on only when the amount fits the Sbr maximum, and otherwise leaves the stored flag
    // as it is. Example: with price null, budget 5000 and a maximum of 3000, 5000 > 3000, so
    // setSbr is not called.
    private fun onSbrEnable(fieldInputControlName: String) {
        launchInBackground {
            val price = getPrice(fieldInputControlName)
            val budget = getBudget.loadBudget(fieldInputControlName)
            if (isPriceInSbrBounds(fieldInputControlName, price, budget)) {
                setSbr.setSbr(fieldInputControlName, true, true)
            }
        }
    }

    // onB2bChanged hands its work to launchInBackground itself, so the setSbr call below does not
    // wait for the B2b write or for its Sbr check.
    fun onB2bOptionSelected(fieldInputControlName: String) {
        launchInBackground {
            onB2bChanged(fieldInputControlName, true, true)
            setSbr.setSbr(fieldInputControlName, false, true)
        }
    }

    // Sbr is switched off first. The B2b flag is then cleared with skipError left false.
    fun onCashOptionSelected(fieldInputControlName: String) {
        launchInBackground {
            setSbr.setSbr(fieldInputControlName, false, true)
            onB2bChanged(fieldInputControlName, false)
        }
    }

    // Both calls start their own coroutines, so the Sbr bounds check and the B2b reset run
    // independently of each other.
    fun onSbrToggled(controlName: String) {
        onSbrEnable(controlName)
        onB2bChanged(controlName, false)
    }

    // The analytics event is sent before navigation. openSbrHelp opens its page without sending
    // one.
    fun openSbrMore() {
        eventController.sendSbrArticleClickEvent()
        navigate(
            WebViewRequest(
                url = NavigationConst.ConstantUrls.SBR_MORE_URL.url
            )
        )
    }

    fun openSbrHelp() {
        navigate(
            WebViewRequest(
                url = NavigationConst.ConstantUrls.SBR_HELP_URL.url
            )
        )
    }

    // On the first connection, the screen-open event is sent inside launchTaskAndUpdate under the
    // FirstConnection reason. Later connections only redraw under NotFirstConnection.
    override fun onViewConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            launchTaskAndUpdate(WizardEvent.FirstConnection) {
                eventController.sendProcessScreenOpenEvent()
            }
        } else {
            updateUi(WizardEvent.NotFirstConnection)
        }
    }

    // Each branch pairs with a request made in this class: the text editor from onFieldClick, the
    // two date pickers from onStartDateClick and onEndDateClick, and the drum from
    // onSingleSelectWithDrumClicked.
    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult?,
        payload: Serializable?
    ) {
        // A message's answer (its OK, shown with no request code) changes nothing: no redraw, which would show it again.
        if (requestCode == null) return
        // A request code that matches no branch falls through the when and changes nothing.
        launchInBackground {
            when (requestCode) {
                TEXT_FIELD_EDIT_REQUEST_CODE -> {
                    // The payload is the control name passed to navigate or requestDialog. A
                    // non-String payload ends the handling with no change.
                    val textAreaControlName = payload as? String ?: return@launchInBackground
                    // Results that are not a TextFieldEditResult (for example, a dismissed editor)
                    // leave the text unchanged.
                    if (requestResult is TextFieldEditResult) {
                        setTextAreaValue(textAreaControlName, requestResult.text)
                        onTextValueChanged(requestResult.text)
                    }
                }

                RequestCodeConst.START_DATE_PICKER -> {
                    val controlName = payload as? String ?: return@launchInBackground
                    // A cancelled picker returns early, keeping the stored start date.
                    val result = requestResult as? DatePickerDialogResult ?: return@launchInBackground
                    // isClearing is false because a date was picked, unlike the clear handlers
                    // below, which pass null with isClearing true.
                    setDateRangeStartValue(controlName, result.date, result.isTimeChangedByUser, isClearing = false)
                }

                RequestCodeConst.END_DATE_PICKER -> {
                    val controlName = payload as? String ?: return@launchInBackground
                    // Same as the start picker. Only a picked date updates the end date.
                    val result = requestResult as? DatePickerDialogResult ?: return@launchInBackground
                    setDateRangeEndValue.setDateRangeEndValue(controlName, result.date, result.isTimeChangedByUser, isClearing = false)
                }

                SINGLE_SELECT_WITH_DRUM_REQUEST_CODE -> {
                    val controlName = payload as? String ?: return@launchInBackground
                    // The drum answers the picked option's id only (no text or icon).
                    val result = requestResult as? TeltaVioDialogResult ?: return@launchInBackground
                    setSingleSelectValue(controlName, result.selectedId, "", "")
                }
            }
        }
    }

    // intentionally a no-op
    private fun onTextValueChanged(text: String) {
    }

    // The view's value is stored as the option's text and its label as the option's icon.
    fun setMultiSelectedValue(fieldInputControlName: String, id: Long, isSelected: Boolean, value: String, label: String) {
        launchInBackground {
            setMultiSelectValue.invoke(
                controlName = fieldInputControlName,
                id = id,
                isSelected = isSelected,
                text = value,
                icon = label
            )
        }
    }

    // Edits the text of an option that already exists, found by its id under this control.
    fun updateMultiSelectedValue(controlName: String, id: Long, value: String) {
        launchInScope {
            updateMultiSelectValue.execute(
                controlName = controlName,
                optionId = id,
                text = value
            )
        }
    }

    fun setInputValue(fieldInputControlName: String, inputValue: String) {
        launchInBackground {
            setInputValue.invoke(fieldInputControlName, inputValue)
        }
    }

    fun setSingleSelectedValue(fieldInputControlName: String, id: Long, value: String, label: String) {
        launchInBackground {
            setSingleSelectValue(fieldInputControlName, id, value, label)
        }
    }

    fun onSingleSelectWithDrumClicked(
        label: String,
        controlName: String,
        list: List<IxsaRaStepView.Option>,
        selectedId: Long?
    ) {
        // indexOfFirst gives -1 when selectedId is null, when no option has that id, or when the
        // list is empty. Example: for ids [7, 9, 12], a selectedId of 9 gives 1 and a selectedId
        // of 5 gives -1.
        var selectedIndex = list.indexOfFirst { it.id == selectedId }
        // A missing selection falls back to the first drum position.
        if (selectedIndex == -1) selectedIndex = 0

        AppLogger.error(this, "showing single select: label: $label, controlName: $controlName, selectedId: $selectedId, list: ${list.joinToString { option -> "id ${option.id}, label ${option.label}, icon ${option.icon} text ${option.text} isEditable ${option.isEditable}" }}")
        // The control name travels as the payload and comes back in the
        // SINGLE_SELECT_WITH_DRUM_REQUEST_CODE branch of onNavigationResult.
        requestDialog(
            TeltaVioDialogRequest(
                label,
                selectedIndex,
                SingleDrumAdapterImpl(list)
            ),
            SINGLE_SELECT_WITH_DRUM_REQUEST_CODE,
            controlName
        )
    }

    // showMessage sends no request code. Its answer reaches onNavigationResult with a null code
    // and is dropped there.
    fun showMinPriceErrorDialog(error: String) {
        launchInScope {
            showMessage(error)
        }
    }

    // Only a Success result opens the editor; any other result does nothing.
    fun onFieldClick(controlName: String) {
        launchInScope {
            val result = getTextAreaValue(controlName)
            if (result is GetTextAreaValue.TextAreaResult.Success) {
                // The description is preferred as the editor's hint, and the label is used when
                // the description is null.
                val hint = result.description ?: result.label
                // The edited text comes back under TEXT_FIELD_EDIT_REQUEST_CODE with this control
                // name as payload.
                navigate(
                    TextFieldEditRequest(hint, result.value),
                    TEXT_FIELD_EDIT_REQUEST_CODE,
                    controlName
                )
            }
        }
    }

    fun onStartDateClearClick(controlName: String) {
        run {
            launchInBackground {
                // Passing null clears the start of the range; a clear is not a manual edit.
                setDateRangeStartValue(controlName, null, isDateChangedByUser = false, isClearing = true)
            }
        }
    }

    fun onEndDateClearClick(controlName: String) {
        run {
            launchInBackground {
                // Passing null clears the end of the range; a clear is not a manual edit.
                setDateRangeEndValue.setDateRangeEndValue(controlName, null, isDateChangedByUser = false, isClearing = true)
            }
        }
    }

    // The picker's answer returns under START_DATE_PICKER with the control name as payload.
    fun onStartDateClick(controlName: String, label: String) {
        run {
            launchInScope {
                val dateRangeEndValue = getDateRangeEndValue.loadEndValue(controlName)
                // With no stored start, the picker opens one hour from now (see
                // resolveDateOrDefault).
                val currentStartTime = resolveDateOrDefault(getDateRangeStartValue.loadStartValue(controlName))
                // The tree's date picker takes the title and the initial date; it has no bounds.
                requestDialog(
                    DatePickerDialogRequest(
                        label = label,
                        initDate = currentStartTime
                    ),
                    RequestCodeConst.START_DATE_PICKER,
                    controlName
                )
            }
        }
    }

    // The same as onStartDateClick, but for the end date under END_DATE_PICKER.
    fun onEndDateClick(controlName: String, label: String) {
        run {
            launchInScope {
                val dateRangeStartValue = getDateRangeStartValue.loadStartValue(controlName)
                val currentEndTime = resolveDateOrDefault(getDateRangeEndValue.loadEndValue(controlName))
                requestDialog(
                    DatePickerDialogRequest(
                        label = label,
                        initDate = currentEndTime
                    ),
                    RequestCodeConst.END_DATE_PICKER,
                    controlName
                )
            }
        }
    }

    fun saveInfoAboutDateRangeWithPeriod(
        controlName: String,
        position: Int,
        currentPosition: Int,
        updateReason: UpdateReason2
    ) {
        // The update reason goes both to the coroutine launch and to the interactor: the position's
        // tab is the range type, and a tab or page change clears both ends (as SaveDateRangeWithPeriod reads it).
        launchTaskAndUpdate(updateReason) {
            // The tab position picks the range type. Any position that matches neither tab falls
            // back to START_WORK_AT.
            val dateRangeType = when (position) {
                Tabs.TAB_START_WORK_AT.position -> DateRangeType.START_WORK_AT
                Tabs.TAB_RANGE.position -> DateRangeType.RANGE
                else -> DateRangeType.START_WORK_AT
            }
            // Only TabSelected and PageSelected count as manual. Any other reason, for example one
            // passed on a redraw, gives false for both flags.
            val isManualChange = updateReason is WizardEvent.TabSelected || updateReason is WizardEvent.PageSelected
            saveInfoAboutDateRangeWithPeriod.execute(controlName, dateRangeType, currentPosition, isManualChange, isManualChange)
        }
    }

    fun onSwitchChanged(fieldInputControlName: String, value: Boolean) {
        launchInBackground {
            setSwitchValue(fieldInputControlName, value)
        }
    }

    // The control name goes with the gallery action.
    fun onAddImageClick(controlName: String) {
        launchInScope {
            requestAdditional(GalleryAction.PickImage(controlName))
        }
    }

    // Runs in one scoped coroutine, so the empty-list check and the session-key load come before
    // any upload starts.
    fun onImagePicked(imageUriList: List<Uri>, controlName: String) {
        launchInScope {
            onTextValueChanged("onImagePicked")

            // An empty pick shows a message and ends here, before the session key is loaded.
            if (imageUriList.isEmpty()) {
                showMessage(resourcesManager.getString(MessageKey.noImagesSelected))
                return@launchInScope
            }

            // All images of one pick share one session key. A null key becomes the empty string.
            val sessionKey = getImageSessionKey.loadSessionKey(controlName).orEmpty()

            imageUriList.forEach { uri ->
                // each image is uploaded in its own child coroutine
                this.launch {
                    // Each upload gets a fresh random UUID, so two picks of the same uri are still
                    // told apart.
                    val statusChannel = uploadImageScheduler.upload(uri, UUID.randomUUID(), sessionKey, controlName)
                    // The loop stays open after Started and Rejected. It ends only when the
                    // scheduler closes the channel or a Success or Error branch cancels it.
                    for (status in statusChannel) {
                        when (status) {
                            is UploadImageScheduler.UploadEvent.Started -> {
                                updateUi()
                            }

                            // Success and Error end the upload; the channel is cancelled after the UI refresh.
                            is UploadImageScheduler.UploadEvent.Success -> {
                                updateUi()
                                statusChannel.cancel()
                            }

                            is UploadImageScheduler.UploadEvent.Rejected -> {
                                updateUi()
                            }

                            is UploadImageScheduler.UploadEvent.Error -> {
                                // The network error is shown before the redraw, and then the
                                // channel is cancelled.
                                showError(status.networkError)
                                updateUi()
                                statusChannel.cancel()
                            }
                        }
                    }
                }
            }
        }
    }

    // Opens the gallery at the tapped image, with the ids of all stored photos for this control in
    // storage order. A non-Success result opens nothing.
    fun onImageClicked(controlName: String, imageId: Long) {
        launchInScope {
            val result = getImagesFromStorage.invoke(controlName)
            if (result is GetImagesFromStorage.ImagesResult.Success) {
                requestAdditional(GalleryAction.OpenGallery(imageId, result.photoList.map { it.id }))
            }
        }
    }

    // Started and Rejected only redraw and keep reading. Success, Error and NetworkError redraw
    // and then cancel the channel, which ends the loop.
    fun onImageDelete(controlName: String, imageId: Long) {
        launchInScope {
            val statusChannel = removeImageScheduler.delete(controlName, imageId)
            for (status in statusChannel) {
                when (status) {
                    RemoveImageScheduler.RemoveStatus.Started -> {
                        updateUi()
                    }

                    RemoveImageScheduler.RemoveStatus.Rejected -> {
                        updateUi()
                    }

                    RemoveImageScheduler.RemoveStatus.Success -> {
                        updateUi()
                        statusChannel.cancel()
                    }

                    is RemoveImageScheduler.RemoveStatus.Error -> {
                        // A plain failure is shown as a throwable, while NetworkError below goes
                        // through showError.
                        showThrowable(status.throwable)
                        updateUi()
                        statusChannel.cancel()
                    }

                    is RemoveImageScheduler.RemoveStatus.NetworkError -> {
                        showError(status.networkError)
                        updateUi()
                        statusChannel.cancel()
                    }
                }
            }
        }
    }

    // Only closing the info block clears the text field's focus; opening it sends no action.
    fun onInfoVisibilityChanged(isOpen: Boolean) {
        if (!isOpen) {
            requestAdditional(GalleryAction.ClearTextFieldFocus)
        }
    }

    // Redraws with no update reason.
    fun dismissCurrentDialog() {
        updateUi()
    }

    // The new flag is written in a separate launch, so this function returns the outcome without
    // waiting for the write. NoOperation writes nothing.
    private suspend fun checkSbrState(controlName: String): CheckSbr.Outcome {
        return when (checkSbr.evaluate(controlName)) {
            is CheckSbr.Outcome.SbrMustBeEnabled -> {
                launchInBackground { setSbr.setSbr(controlName, true, false) }
                CheckSbr.Outcome.SbrMustBeEnabled
            }

            CheckSbr.Outcome.SbrMustBeDisabled -> {
                launchInBackground { setSbr.setSbr(controlName, false, false) }
                CheckSbr.Outcome.SbrMustBeDisabled
            }

            CheckSbr.Outcome.NoOperation -> CheckSbr.Outcome.NoOperation
        }
    }

    private suspend fun isPriceInSbrBounds(
        controlName: String,
        price: Int?,
        currentBudgetValue: Int?,
    ): Boolean {
        // The price wins over the budget, and with both null the amount is 0. Example: with price
        // 1200, budget 900 and a maximum of 1000, 1200 is used and the check fails. With price
        // null and budget 900, 900 <= 1000 passes.
        val priceValue = price ?: currentBudgetValue ?: 0
        val maxPrice = getSbrMaxPrice(controlName)
        return priceValue <= maxPrice
    }

    private fun resolveDateOrDefault(date: Long?): Long {
        // A missing date becomes the current time plus 3,600,000 ms (one hour).
        return date ?: (System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1))
    }

    // Hides the pay-later banner for this control.
    fun onPaymentLaterBannerCloseClick(controlName: String) {
        launchInBackground {
            setPaymentLaterBannerHidden.execute(controlName)
        }
    }

    companion object {
        /**
         * These codes tag requests so that onNavigationResult can tell them apart. They must
         * differ from the RequestCodeConst date-picker codes, since the when runs only the first
         * branch that matches.
         */
        private const val SINGLE_SELECT_WITH_DRUM_REQUEST_CODE = 1020
        private const val TEXT_FIELD_EDIT_REQUEST_CODE = 1021
    }

}
