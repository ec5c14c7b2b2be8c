/*
 * Drives one step of a form wizard: each view callback for selects, text fields, price, payment
 * type, date range and images becomes a call to an interactor, most of them inside a background
 * coroutine, and the base controller redraws the page afterwards. Dialogs and editors are opened
 * with a request code and the control name as payload, and onNavigationResult uses those two
 * values to send the answer back to the same control. Price, text and payment-type changes lead
 * into checkSbrState, which can switch SBR on or off without marking it as the user's choice. Date
 * picks parse the shown text and, whenever calculateHoursBetween reports under two hours, push the
 * other end of the range two hours away. Image picks and deletions read scheduler event streams
 * until a final event arrives.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation

import android.net.Uri

import com.zalmefen.designSystem.dialogs.TeltaVioDialogRequest
import com.zalmefen.designSystem.dialogs.TeltaVioDialogResult
import com.zalmefen.designSystem.dialogs.TextFieldEditRequest
import com.zalmefen.designSystem.dialogs.TextFieldEditResult
import com.zalmefen.ixsaRaImpl.main.types.DateRangeType
import com.zalmefen.ixsaRaImpl.pages.wizardStep.views.dateRangeWithPeriod.Tabs
import com.zalmefen.ixsaRaImpl.interactor.GetCurrentFormId
import com.zalmefen.ixsaRaImpl.navigation.IxsaRaStepRequest
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.CheckSbr
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetBudget
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetDateRangeEndValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetDateRangeStartValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetImageSessionKey
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetImagesFromStorage
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetPrice
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetSbrMaxPrice
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetTextAreaValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.RemoveImageScheduler
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.ResetErrors
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SaveInfoAboutDateRangeWithPeriod
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetB2b
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetBudget
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetDateRangeEndValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetDateRangeStartValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetInputValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetMultiSelectValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetPaymentLaterBannerHidden
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetPrice
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetSbr
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetSingleSelectValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetSwitchValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetTextAreaValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.UpdateMultiSelectEditableValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.UploadImageScheduler
import com.zalmefen.ixsaRaImpl.presentation.EventController
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.presentation.updater.UpdateState
import com.zalmefen.utils.AppLogger
import com.zalmefen.utils.const_.NavigationConst
import com.zalmefen.webView.WebViewRequest
import gallery.actions.GalleryAction
import resourceids.dimens.MessageKey
import app.resources.ResourceProvider

import java.io.Serializable
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.TimeUnit

import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.launch

/**
 * Has no mutable properties of its own: every value the form shows is read and written through the
 * injected interactors, keyed by control name, so a screen rebuilt with the same collaborators
 * shows the same data.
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
    defaultCoroutineContext = defaultCoroutineContext,
    uiUpdater = uiUpdater,
    baseControllerDependencies = baseControllerDependencies,
) {

    // The process-screen-open event is sent only on the first connection, and the ViewConnected
    // update runs after that task. A later reconnection only redraws with ViewReconnected and
    // sends no event.
    override fun onViewConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            launchTaskAndUpdate(IxsaRaStepAction.ViewConnected) {
                eventController.sendProcessScreenOpenEvent()
            }
        } else {
            updateUi(
                IxsaRaStepAction.ViewReconnected,
            )
        }
    }

    // Redraws with no action and has no other effect.
    fun onBackClick() = updateUi()

    fun onOpenStateChanged(isOpen: Boolean) {
        // Text focus is dropped only when the open state turns false. Opening does nothing here.
        if (!isOpen) {
            sendAction(GalleryAction.ClearTextFieldFocus)
        }
    }

    fun onFieldClick(
        controlName: String,
    ) {
        launchTask {
            // On a non-success result no editor opens and the tap is ignored.
            val result = getTextAreaValue.invoke(controlName)

            if (result is GetTextAreaValue.Result.Success) {
                // The control's description (else its label) titles the editor, which opens on
                // the current text.
                val title = result.description ?: result.label
                val subtitle = result.value

                // The control name goes along as payload so that handleRequestResult can write the
                // edited text back to the same control under REQUEST_TEXT_FIELD_EDIT.
                navigate(
                    request = TextFieldEditRequest(
                        title = title,
                        text = subtitle,
                    ),
                    requestCode = REQUEST_TEXT_FIELD_EDIT,
                    payload = controlName,
                )
            }
        }
    }

    fun setInputValue(
        controlName: String,
        value: String,
    ) {
        // Fire-and-forget: the caller does not wait for the value to be stored.
        launchInBackground {
            setInputValue.invoke(
                controlName = controlName,
                value = value,
            )
        }
    }

    internal fun onSingleSelectWithDrumClicked(
        label: String,
        controlName: String,
        list: List<IxsaRaStepView.Option>,
        selectedId: Long?,
    ) {
        // Each non-matching position sets -1 and a match breaks out of the loop, so finishing
        // without a match leaves -1. A null selectedId never matches. Examples: ids [5, 7, 9] with
        // selectedId 7 give position 1, selectedId 3 gives -1, and an empty list skips the loop
        // and keeps 0.
        var selectedPosition = 0
        for (position in list.indices) {
            val id = list[position].id
            if (selectedId != null && id == selectedId) {
                selectedPosition = position
                break
            }

            selectedPosition = -1
        }

        // No option matches the selected id: fall back to the first one
        if (selectedPosition == -1) {
            selectedPosition = 0
        }

        val options = list.joinToString { option -> option.id.toString() }
        AppLogger.error(this, "showing single select: label: $label, controlName: $controlName, selectedId: $selectedId, list: $options")
        // The controlName payload and REQUEST_CODE_SINGLE_SELECT let handleRequestResult store the
        // picked id on the same control.
        requestDialog(
            request = TeltaVioDialogRequest(
                label = label,
                selectedPositionIndex = selectedPosition,
                adapter = DrumOptionsAdapter(list),
            ),
            requestCode = REQUEST_CODE_SINGLE_SELECT,
            payload = controlName,
        )
    }

    fun setSingleSelectedValue(
        title: String,
        id: Long,
        text: String?,
        subtitle: String?,
    ) {
        launchInBackground {
            // A null text is stored as an empty string, while the subtitle is passed on as it is,
            // null included.
            setSingleSelectValue.setSingleSelectValue(title, id, text.orEmpty(), subtitle)
        }
    }

    fun setMultiSelectedValue(
        title: String,
        id: Long,
        selected: Boolean,
        text: String?,
        subtitle: String?,
    ) {
        launchInBackground {
            // Here both a null text and a null subtitle become empty strings.
            setMultiSelectValue(title, id, selected, text.orEmpty(), subtitle.orEmpty())
        }
    }

    // runThrottled wraps the tap, and the parsing and both range writes happen inside
    // updateEndDate.
    fun onEndDateClick(
        controlName: String,
        value: String,
    ) = runThrottled {
        launchTask {
            updateEndDate(
                controlName = controlName,
                value = value,
            )
        }
    }

    // The cleared end is reset to a default time instead of being left empty (see clearEndDate).
    fun onEndDateClearClick(
        controlName: String,
    ) = runThrottled {
        launchInBackground {
            clearEndDate(
                controlName = controlName,
            )
        }
    }

    // The cleared start is reset to a default time (see clearStartDate).
    fun onStartDateClearClick(
        controlName: String,
    ) = runThrottled {
        launchInBackground {
            clearStartDate(
                controlName = controlName,
            )
        }
    }

    fun saveInfoAboutDateRangeWithPeriod(
        controlName: String,
        position: Int,
        currentPosition: Int,
        updateReason: UpdateState?,
    ) {
        // The updateReason goes to the base update after the save. Only TabSelected and
        // PageSelected clear the dates; any other reason, null included, keeps both ends. Example:
        // position equal to TAB_RANGE.position gives RANGE, and any other position gives
        // START_WORK_AT.
        launchTaskAndUpdate(updateReason) {
            // The position's tab is the range type; a tab or page change clears both ends.
            val dateRangeType = when (position) {
                Tabs.TAB_RANGE.position -> DateRangeType.RANGE
                else -> DateRangeType.START_WORK_AT
            }
            val isManualChange = updateReason is IxsaRaStepAction.TabSelected || updateReason is IxsaRaStepAction.PageSelected
            saveInfoAboutDateRangeWithPeriod.execute(
                controlName = controlName,
                dateRangeType = dateRangeType,
                currentPosition = currentPosition,
                clearStartDate = isManualChange,
                clearEndDate = isManualChange,
            )
        }
    }

    fun onStartDateClick(
        controlName: String,
        value: String,
    ) = runThrottled {
        launchTask {
            updateStartDate(
                controlName = controlName,
                value = value,
            )
        }
    }

    fun onPriceChanged(
        controlName: String,
        value: Int,
        isBudgetUpdate: Boolean,
    ) {
        // The three steps run in order inside one coroutine, so the SBR check starts only after
        // the price is written and the budget selection is reset to no id.
        launchInBackground {
            setPrice.setPrice(
                controlName = controlName,
                price = value,
            )
            // Passing a null budget id drops any chosen budget once a price is typed.
            setBudget.setBudget(
                controlName = controlName,
                currentBudgetId = null,
            )
            checkSbrState(
                controlName = controlName,
            )
        }
    }

    fun onSwitchChanged(
        controlName: String,
        isChecked: Boolean,
    ) {
        launchInBackground {
            setSwitchValue.setSwitchValue(
                controlName = controlName,
                isChecked = isChecked,
            )
        }
    }

    fun updateMultiSelectedValue(
        controlName: String,
        id: Long,
        value: String,
    ) {
        // Renames an editable option: the option id is matched and its text replaced with the new
        // value.
        launchTask {
            updateMultiSelectValue.execute(
                controlName = controlName,
                optionId = id,
                text = value,
            )
        }
    }

    fun onB2bOptionSelected(
        controlName: String,
    ) {
        launchInBackground {
            // onB2bChanged only launches its own coroutine, so the setSbr call below does not wait
            // for the B2B write or its SBR check. isFromUser marks the change as the user's
            // payment-type pick.
            onB2bChanged(
                controlName = controlName,
                isB2b = true,
                isFromUser = true,
            )
            setSbr.invoke(
                controlName = controlName,
                isSbr = false,
                isSelectByUser = true,
            )
        }
    }

    fun onCashOptionSelected(
        controlName: String,
    ) {
        launchInBackground {
            // Cash turns SBR off as the user's choice, then clears B2B without the payment-type
            // flag.
            setSbr.invoke(
                controlName = controlName,
                isSbr = false,
                isSelectByUser = true,
            )
            onB2bChanged(
                controlName = controlName,
                isB2b = false,
            )
        }
    }

    private fun onSbrEnable(
        controlName: String,
    ) {
        launchInBackground {
            // Reads the stored price and budget, and SBR is switched on only when
            // isPriceInSbrBounds allows it. Otherwise the tap changes nothing.
            val price = getPrice.getPrice(
                controlName = controlName,
            )
            val currentBudgetValue = getBudget(
                controlName = controlName,
            )

            // показываем, если не нарушаем порог
            if (isPriceInSbrBounds(controlName, price, currentBudgetValue)
            ) {
                setSbr.invoke(
                    controlName = controlName,
                    isSbr = true,
                    isSelectByUser = true,
                )
            }
        }
    }

    fun showMinPriceErrorDialog(
        error: String?,
    ) {
        // The error text may be null. It travels inside the MinPriceError action for the view to
        // show.
        launchTask {
            updateUi(
                IxsaRaStepAction.MinPriceError(error),
            )
        }
    }

    fun onSbrSelected(
        controlName: String,
    ) {
        // Each call starts its own background coroutine, so neither waits for the other and their
        // order of completion is not fixed.
        onSbrEnable(
            controlName = controlName,
        )
        onB2bChanged(
            controlName = controlName,
            isB2b = false,
        )
    }

    fun openSbrHelp() = navigate(
        request = WebViewRequest(
            url = NavigationConst.ConstantUrls.SBR_HELP_URL.url,
        ),
    )

    fun openSbrMore() {
        // The article-click event is sent before the page opens, so it is counted even if
        // navigation fails.
        eventController.sendSbrArticleClickEvent()

        navigate(
            request = WebViewRequest(
                url = NavigationConst.ConstantUrls.SBR_MORE_URL.url,
            ),
        )
    }

    fun onAddImageClick(
        controlName: String,
    ) {
        launchTask {
            // Only asks the view to open the picker. The chosen URIs come back through
            // onImagePicked.
            sendAction(
                GalleryAction.PickImage(controlName),
            )
        }
    }

    fun onImagePicked(
        uris: List<Uri>,
        controlName: String,
    ) {
        launchTask {
            logEvent("onImagePicked")

            // An empty pick shows a message and uploads nothing.
            if (uris.isEmpty()) {
                showMessage(
                    message = resourcesManager.getString(MessageKey.noImagesSelected),
                )
                return@launchTask
            }

            val imageSessionKey = getImageSessionKey.getSessionKey(
                controlName = controlName,
            ).orEmpty()

            // Each URI gets its own child coroutine inside this task, so the uploads run
            // concurrently and one slow upload does not hold up the rest.
            uris.forEach { uri ->
                launch {
                    uploadPickedImage(
                        uri = uri,
                        imageSessionKey = imageSessionKey,
                        controlName = controlName,
                    )
                }
            }
        }
    }

    fun onImageClicked(
        controlName: String,
        imageId: Long,
    ) {
        launchTask {
            // The gallery opens at the tapped image among the ids of all stored photos, in the
            // order the storage returns them. A failed load opens nothing.
            val imageList = getImagesFromStorage.loadImages(controlName)
            if (imageList is GetImagesFromStorage.Result.Success) {
                sendAction(
                    GalleryAction.OpenGallery(
                        imageId,
                        imageList.photoList.map { it.id },
                    ),
                )
            }
        }
    }

    fun onImageDelete(
        controlName: String,
        imageId: Long,
    ) {
        launchTask {
            // Started and already-running events only redraw and keep the loop waiting.
            // Completion, an error and a network error redraw and cancel the stream, which ends
            // the loop. The two error cases also show the error first.
            val workStatusFlow = removeImageScheduler.delete(controlName, imageId)

            for (workEvent in workStatusFlow) {
                when (workEvent) {
                    RemoveImageScheduler.WorkerEvent.AlreadyRunningEvent -> updateUi()
                    RemoveImageScheduler.WorkerEvent.StartedEvent -> updateUi()
                    RemoveImageScheduler.WorkerEvent.CompletedEvent -> {
                        updateUi()
                        workStatusFlow.cancel()
                    }

                    is RemoveImageScheduler.WorkerEvent.Error -> {
                        showThrowable(workEvent.throwable)
                        updateUi()
                        workStatusFlow.cancel()
                    }

                    is RemoveImageScheduler.WorkerEvent.NetworkError -> {
                        showError(workEvent.networkError)
                        updateUi()
                        workStatusFlow.cancel()
                    }
                }
            }
        }
    }

    fun onPaymentLaterBannerCloseClick(
        controlName: String,
    ) {
        launchInBackground {
            // Only the hidden state is stored. The redraw is left to the base update.
            setPaymentLaterBannerHidden.hideBanner(
                controlName = controlName,
            )
        }
    }

    private suspend fun checkSbrState(
        controlName: String,
    ): CheckSbr.SbrState2 {
        // Each non-neutral state is applied in a separate background coroutine, so the returned
        // state can come back before SBR has actually been switched.
        val state = checkSbr.checkSbrState(
            controlName = controlName,
        )

        when (state) {
            CheckSbr.SbrState2.SbrMustBeEnabled -> launchInBackground {
                showSbrAvailable(
                    controlName = controlName,
                )
            }
            CheckSbr.SbrState2.SbrMustBeDisabled -> launchInBackground {
                showSbrUnavailable(
                    controlName = controlName,
                )
            }
            CheckSbr.SbrState2.NoOperation -> Unit
        }

        return state
    }

    private suspend fun isPriceInSbrBounds(
        controlName: String,
        price: Int?,
        currentBudgetValue: Int?,
    ): Boolean {
        // The first value that is present is used: the price, then the budget, then 0. Example
        // with a limit of 100000: price 120000 gives false, a null price with budget 50000 gives
        // true, and both null gives 0 <= limit, which is true for any non-negative limit.
        val sbrMaxPrice = getSbrMaxPrice.getSbrMaxPrice(
            controlName = controlName,
        )

        return (price ?: (currentBudgetValue ?: 0)) <= sbrMaxPrice
    }

    /**
     * Обновление начала диапазона которое включает в себя часы, минуты, день, месяц, год
     * Сохраняем результат для выбранненого значения
     */
    private suspend fun updateStartDate(
        controlName: String,
        value: String,
    ) {
        logEvent("updateStartDate")

        // Значение получаем в формате "00:00 | 18 сент" и парсим

        val startSplit = value.split(" ")
        // Example: "14:30 | 18 x" splits on spaces into ["14:30", "|", "18", "x"]. Index 0 gives
        // hour 14 and minute 30, index 2 gives day 18, and index 3 goes to getMonth. Text with
        // fewer than four parts, or a time without a colon, throws here.
        val (hour, minute) = startSplit[0].split(":")
        val day = startSplit[2].toIntOrNull()
        val month = startSplit[3].getMonth()

        logEvent("startSplit: $startSplit, hour: $hour, minute: $minute, day: $day, month: $month")

        // A missing stored start or end falls back to one hour from now, so the comparisons below
        // always have a value.
        val oldStart = getDateRangeStartValue.getStartValue(
            controlName = controlName,
        ).dateOrDefault()
        val oldEnd = getDateRangeEndValue.getEndValue(
            controlName = controlName,
        ).dateOrDefault()

        // The picked hour, minute, day and month are laid over the old start, so the old start's
        // year is kept. Seconds and milliseconds are zeroed so the stored time matches exactly
        // what the view shows.
        val startCalendar = oldStart
            .toCalendar()
            .apply {
                set(Calendar.HOUR_OF_DAY, hour.toInt())
                set(Calendar.MINUTE, minute.toInt())
                set(Calendar.DAY_OF_MONTH, day ?: 0)
                set(Calendar.MONTH, month)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
        val startDate = startCalendar.timeInMillis

        val endYear = oldEnd
            .toCalendar()
            .get(Calendar.YEAR)

        logEvent("new start: $startDate, old end: $oldEnd")

        // если выбираем старт который позже чем конец
        // то конец вдигаем на 2 часа
        val newEnd =
            if (startDate.calculateHoursBetween(oldEnd) < 2) {
                // Works on a clone so that startCalendar, and therefore startDate, stays
                // unchanged. Example: a start of 23:30 gives an end of 01:30 on the next day, and
                // the year is then forced to the old end's year.
                val morePlus2HoursCalendar = startCalendar.clone() as Calendar

                morePlus2HoursCalendar.add(Calendar.HOUR, 2)

                val newEndCalendar = morePlus2HoursCalendar.apply {
                    set(Calendar.YEAR, endYear)
                }
                val newEnd = newEndCalendar.timeInMillis

                setDateRangeEndValue.setEndValue(
                    controlName = controlName,
                    date = newEnd,
                    isDateChangedByUser = true,
                    isClearing = false,
                )
                newEnd
            } else {
                oldEnd
            }

        // The start is stored after any moved end, and both writes are flagged as user changes.
        setDateRangeStartValue.setStartValue(
            controlName = controlName,
            date = startDate,
            isDateChangedByUser = true,
            isClearing = false,
        )

        // After a manual pick the control is marked as a RANGE on the range tab, with both ends
        // kept. This runs in the background and is not awaited.
        launchInBackground {
            saveInfoAboutDateRangeWithPeriod.execute(
                controlName = controlName,
                dateRangeType = DateRangeType.RANGE,
                currentPosition = Tabs.TAB_RANGE.position,
                clearStartDate = false,
                clearEndDate = false,
            )
        }
    }

    /**
     * Обновление конца диапазона для даты которая включает в себя часы, минуты, день, месяц, год
     * Сохраняем результат для выбранненого значения
     */
    private suspend fun updateEndDate(
        controlName: String,
        value: String,
    ) {
        logEvent("updateEndDate")

        // Значение получаем в формате "00:00 | 18 сент" и парсим

        val startSplit = value.split(" ")
        val (hour, minute) = startSplit[0].split(":")
        val day = startSplit[2].toIntOrNull()
        val month = startSplit[3].getMonth()

        logEvent("startSplit: $startSplit, hour: $hour, minute: $minute, day: $day, month: $month")

        val oldStart = getDateRangeStartValue.getStartValue(
            controlName = controlName,
        ).dateOrDefault()
        val oldEnd = getDateRangeEndValue.getEndValue(
            controlName = controlName,
        ).dateOrDefault()

        // Same parsing as updateStartDate, but the picked values are laid over the old end and so
        // keep the old end's year.
        val endCalendar = oldEnd
            .toCalendar()
            .apply {
                set(Calendar.HOUR_OF_DAY, hour.toInt())
                set(Calendar.MINUTE, minute.toInt())
                set(Calendar.DAY_OF_MONTH, day ?: 0)
                set(Calendar.MONTH, month)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
        val endDate = endCalendar.timeInMillis

        val startYear = oldStart
            .toCalendar()
            .get(Calendar.YEAR)

        logEvent("old start: $oldStart, new end: $endDate")

        // When the new end is less than two hours after the stored start, the
        // start is set to two hours before the new end, keeping the old start's year. Example: new
        // end 18:00 gives start 16:00.
        val newStart =
            if (oldStart.calculateHoursBetween(endDate) < 2) {
                // A clone leaves endDate untouched. Adding -2 hours can move the start back across
                // midnight, and the year is then forced to the old start's year.
                val lessMinus2HoursCalendar = endCalendar.clone() as Calendar

                lessMinus2HoursCalendar.add(Calendar.HOUR, -2)

                val newStartCalendar = lessMinus2HoursCalendar.apply {
                    set(Calendar.YEAR, startYear)
                }
                val newStart = newStartCalendar.timeInMillis

                setDateRangeStartValue.setStartValue(
                    controlName = controlName,
                    date = newStart,
                    isDateChangedByUser = true,
                    isClearing = false,
                )
                newStart
            } else {
                oldStart
            }

        // The end is stored after any shifted start, and both writes are flagged as user changes.
        setDateRangeEndValue.setEndValue(
            controlName = controlName,
            date = endDate,
            isDateChangedByUser = true,
            isClearing = false,
        )

        launchInBackground {
            // As in updateStartDate, the control is marked as a range on the range tab without
            // clearing either end.
            saveInfoAboutDateRangeWithPeriod.execute(
                controlName = controlName,
                dateRangeType = DateRangeType.RANGE,
                currentPosition = Tabs.TAB_RANGE.position,
                clearStartDate = false,
                clearEndDate = false,
            )
        }
    }

    private suspend fun clearStartDate(
        controlName: String,
    ) {
        logEvent("clearStartDate")

        // The reset start is one hour twenty minutes from now and not flagged as the user's
        // change. Example: at 10:00 it becomes 11:20.
        val millis = System.currentTimeMillis()
        val hour = TimeUnit.HOURS.toMillis(1)
        val twentyMinutes = (20).minutes.inWholeMilliseconds
        val time = millis + hour + twentyMinutes

        setDateRangeStartValue.setStartValue(
            controlName = controlName,
            date = time,
            isDateChangedByUser = false,
            isClearing = false,
        )
    }

    private suspend fun clearEndDate(
        controlName: String,
    ) {
        logEvent("clearEndDate")

        // The reset end is two hours from now. Example: at 10:00 it becomes 12:00, 40 minutes
        // after a start reset at the same moment.
        val millis = System.currentTimeMillis()
        val twoHours = TimeUnit.HOURS.toMillis(2)
        val time = millis + twoHours

        setDateRangeEndValue.setEndValue(
            controlName = controlName,
            date = time,
            isDateChangedByUser = false,
            isClearing = false,
        )
    }

    /**
     * @return the given date, or one hour from now when it is missing
     */
    private fun Long?.dateOrDefault(): Long {
        return this ?: (System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1))
    }

    private fun logEvent(text: String) {
        // Logging is turned off.
    }

    // SBR follows the price: switched off over the limit, back on when the user wanted it; neither
    // counts as the user's pick.
    private suspend fun showSbrUnavailable(
        controlName: String,
    ) {
        setSbr.invoke(controlName, false, false)
    }

    private suspend fun showSbrAvailable(
        controlName: String,
    ) {
        setSbr.invoke(controlName, true, false)
    }

    fun onB2bChanged(
        controlName: String,
        isB2b: Boolean,
        isFromUser: Boolean = false,
    ) {
        launchInBackground {
            // isFromUser is passed as isPaymentTypeOption. The SBR check runs in the same
            // coroutine only after the B2B value is written.
            setB2b(
                controlName = controlName,
                isB2b = isB2b,
                isPaymentTypeOption = isFromUser,
            )

            checkSbrState(
                controlName = controlName,
            )
        }
    }

    private suspend fun uploadPickedImage(
        uri: Uri,
        imageSessionKey: String,
        controlName: String,
    ) {
        logEvent("uploadPickedImage")

        // Each picked image gets a fresh random UUID, so two picks of the same URI are uploaded as
        // separate photos that share the control's session key.
        val workStatusFlow = uploadImageScheduler.upload(
            uri = uri,
            photoUuid = UUID.randomUUID(),
            photoSessionKey = imageSessionKey,
            controlName = controlName,
        )

        // A repeated upload and a network error cancel the channel and end this loop; the
        // scheduler keeps its channel open, so a completed upload ends the wait too, once the
        // page is redrawn with the stored photo.
        for (workEvent in workStatusFlow) {
            when (workEvent) {
                UploadImageScheduler.UploadResult.CancelledResult -> {
                    logEvent("uploadPickedImage already running event")
                    workStatusFlow.cancel()
                }
                is UploadImageScheduler.UploadResult.Success -> {
                    logEvent("uploadPickedImage completed event")
                    updateUi()
                    workStatusFlow.cancel()
                }
                is UploadImageScheduler.UploadResult.Error -> {
                    logEvent("uploadPickedImage network error event")
                    workStatusFlow.cancel()
                }
                // A start event is only logged, and the loop keeps waiting for a final result.
                UploadImageScheduler.UploadResult.StartedResult -> logEvent("uploadPickedImage started event")
            }
        }
    }

    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult?,
        payload: Serializable?,
    ) {
        // The result is handled in the background, so this callback returns before the value is
        // stored.
        launchInBackground {
            handleRequestResult(
                payload = payload,
                requestResult = requestResult,
                requestCode = requestCode,
            )
        }
    }

    private suspend fun handleRequestResult(
        payload: Serializable?,
        requestResult: NavigationResult?,
        requestCode: Int?,
    ) {
        // Results without a String control name, or with no result (a dismissed dialog), are dropped.
        val controlName = payload as? String ?: return
        val result = requestResult ?: return

        when (requestCode) {
            REQUEST_TEXT_FIELD_EDIT -> {
                // Only the editor's result carries a text; after a text is saved SBR availability is
                // re-checked.
                val text = (result as? TextFieldEditResult)?.text ?: return

                setTextAreaValue(
                    controlName = controlName,
                    value = text,
                )
                checkSbrState(
                    controlName = controlName,
                )
            }
            REQUEST_CODE_SINGLE_SELECT -> {
                // The drum answers the picked option's id only; the text is passed empty, the icon
                // as null.
                val id = (result as? TeltaVioDialogResult)?.selectedId ?: return

                setSingleSelectValue.setSingleSelectValue(controlName, id, "", null)
            }
        }
    }

    companion object {

        /**
         * These codes link each opened editor or drum dialog to its branch in handleRequestResult.
         * They must stay distinct from each other and from any other request code this controller
         * uses.
         */
        private const val REQUEST_TEXT_FIELD_EDIT = 1021

        private const val REQUEST_CODE_SINGLE_SELECT = 1020
    }
}
