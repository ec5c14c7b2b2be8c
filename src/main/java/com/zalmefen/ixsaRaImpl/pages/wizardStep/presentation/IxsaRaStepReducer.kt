/*
 * Builds the Compose step page's UI state from the stored wizard. `fetchUiData` first reads the
 * search suggestions, the promo-code feature flag and the map flag. It then takes the data locker
 * and reads the stored step, its errors, the phone and the init info. Each stored control is
 * mapped to its UI control by kind, and the lock is released in `finally` on every path. With no
 * stored step the state is Empty. The header fields are always blank and `isHeaderStep` is always
 * false.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation

import android.content.Context
import android.location.LocationManager
import androidx.core.content.ContextCompat
import app.resources.ResourceProvider
import app.wizard.errors.WizardErrors
import com.zalmefen.createTask.taskSuggests.interactors.SoltaZoInteractors
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.featuring.FeatureType
import com.zalmefen.ixsaRa.IxsaRaRequest
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.platform.map.PlatformMapDisplayManager
import com.zalmefen.presentation.compose.UiStateReducer
import com.zalmefen.utils.AppLogger
import com.zalmefen.utils.capitalize
import featuring.FeaturingManager
import formatting.DateFormatter
import formatting.MapPinIconFactory
import formatting.PriceFormatter
import phone.PhoneRepository
import resourceids.dimens.ColorRes
import resourceids.dimens.MessageKey
import suggests.SearchSuggestions
import task.wizard.entity.IxsaRaInitInfoRepository

/**
 * The Compose step page's state: the stored wizard step of the main version, its errors, the stored
 * phone and the task-name suggestions, mapped to what the step screen draws.
 */
class IxsaRaStepReducer(
    private val context: Context,
    private val locationManager: LocationManager,
    private val dataLocker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository,
    private val initInfoRepository: IxsaRaInitInfoRepository,
    private val phoneRepository: PhoneRepository,
    private val javaScriptEnabled: Boolean,
    private val dateFormatter: DateFormatter,
    private val serverUrlResolver: ServerUrlResolver,
    private val resourcesManager: ResourceProvider,
    private val mapDisplayManager: PlatformMapDisplayManager,
    private val mapIconFactory: MapPinIconFactory,
    private val request: IxsaRaRequest,
    private val soltaZoInteractors: SoltaZoInteractors,
    private val featuringManager: FeaturingManager
) : UiStateReducer<FlexWizardStepUIData>() {

    /**
     * Called by the UiStateReducer base class. It returns Empty when nothing is stored, and
     * otherwise a Success assembled under the lock.
     */
    override suspend fun fetchUiData(): FlexWizardStepUIData {
        // The suggests and the feature are read before the lock: their own reads take the same
        // dataLocker, which is not reentrant.
        val suggestions = soltaZoInteractors.loadCurrentSuggests()
        // The feature flag and the map flag are read once per fetch, and every control built in
        // this fetch sees the same values.
        val isPromocodeVisible = featuringManager.isEnabled(FeatureType.PROMO_CODE_INPUT_PRICE_STEP_ENABLED)
        val isMapFeatureEnabled = mapDisplayManager.isMapEnabled()
        // The debug lines bracket each lock step with the DataStore tag, so a stall shows which
        // step was reached last.
        AppLogger.debug(dataLocker, "DataLocker, before lock", TAG_DATA_STORE)
        try {
            // The lock is held from here until `finally`, across all four repository reads and the
            // whole mapping.
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", TAG_DATA_STORE)
            // Returning here still runs `finally`, so the lock is released even when nothing is
            // stored.
            val entity = ixsaRaRepository.get() ?: return FlexWizardStepUIData.Empty
            // Errors may be null, and then every control gets a null error.
            val errors = ixsaRaErrorsRepository.get()
            val phone = phoneRepository.get()
            // The init info serves only as a fallback for the subcategory id and name.
            val initInfo = initInfoRepository.get()
            // Each control sees the same subcategory id: the current suggest's, else the init
            // info's, else -1.
            val controls = entity.controls.map { control ->
                control.toUiControl(
                    entity = entity,
                    errors = errors,
                    suggestions = suggestions,
                    currentSubcategoryId = entity.currentSuggest?.subcategoryId ?: initInfo?.subcategoryId ?: -1L,
                    isPromocodeVisible = isPromocodeVisible,
                    isMapFeatureEnabled = isMapFeatureEnabled
                )
            }
            // The step number defaults to 1. `isEditStep` holds when the step has flexible edit
            // parameters or the request is EditTask. The subcategory name falls back to the init
            // info's `subcategoryCode`, or "". Phone fields default to no error and "".
            return FlexWizardStepUIData.Success(
                controls = controls,
                description = entity.stepDescription.orEmpty(),
                title = entity.stepTitle.orEmpty(),
                stepNumber = entity.stepNumber ?: 1L,
                stepName = entity.stepName,
                countExecutors = entity.countExecutors,
                hasOffers = entity.hasOffers,
                isFirstEditStep = entity.flexibleEditParams?.isFirstEditStep ?: false,
                isEditStep = entity.flexibleEditParams != null || request is IxsaRaRequest.EditTask,
                hasPhoneError = phone?.hasPhoneError ?: false,
                isActivatePhoneScreen = entity.isActivatePhoneScreen,
                phone = phone?.formattedPhone.orEmpty(),
                subcategoryName = entity.currentSuggest?.subcategoryName ?: initInfo?.subcategoryCode.orEmpty(),
                isMoveToBack = entity.isMoveToBack ?: false,
                // the step before this one was skipped by the server (its answer marks the sent step)
                skipPrevious = entity.prevState?.stepSkipped == true,
                // the main entity holds no header step
                isHeaderStep = false,
                headerTitle = "",
                headerSubtitle = "",
                headerDetails = ""
            )
        } finally {
            // The unlock runs on normal return, on the early Empty return and on any exception
            // thrown after the `try` was entered.
            AppLogger.debug(dataLocker, "DataLocker, before unlock", TAG_DATA_STORE)
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", TAG_DATA_STORE)
        }
    }

    /**
     * Maps one stored control to its UI control. Every kind looks up its error by the control's
     * name.
     */
    private fun IxsaRaEntity.Control.toUiControl(
        entity: IxsaRaEntity,
        errors: WizardErrors?,
        suggestions: SearchSuggestions?,
        currentSubcategoryId: Long,
        isPromocodeVisible: Boolean,
        isMapFeatureEnabled: Boolean
    ): FlexWizardStepUIData.Control {
        // Null when there are no errors or no entry for this name. The price also reads a separate
        // additional error under the same name.
        val error = errors?.controlErrors?.get(controlName)
        // For inputs, `isTextBySuggest` holds only when the suggest text is non-null and equal to
        // the value. `maxNumber` is truncated to Int. A missing `maxLength` means Int.MAX_VALUE,
        // so there is no limit.
        return when (this) {
            is IxsaRaEntity.Control.Input -> FlexWizardStepUIData.Control.Input(
                controlName = controlName,
                error = error,
                isTextBySuggest = entity.currentSuggest?.text != null && entity.currentSuggest?.text == value,
                label = label,
                placeholder = placeholder,
                description = description.orEmpty(),
                type = dataType,
                value = value.orEmpty(),
                maxNumber = maxNumber.toInt(),
                inputSuggest = suggestions.toInputSuggest(),
                currentSubcategoryId = currentSubcategoryId,
                maxLength = maxLength?.toInt() ?: Int.MAX_VALUE
            )

            is IxsaRaEntity.Control.TextArea -> FlexWizardStepUIData.Control.TextArea(
                controlName = controlName,
                error = error,
                label = label,
                placeholder = placeholder,
                value = value,
                hint = description
            )

            is IxsaRaEntity.Control.Switch -> FlexWizardStepUIData.Control.Switch(
                controlName = controlName,
                error = error,
                label = label,
                description = description,
                value = value
            )

            is IxsaRaEntity.Control.SingleSelect -> {
                // The options are mapped first, so the selected value below is one of these UI
                // option objects.
                val options = options.map { it.toUiOption() }
                // The selection is found by id among the mapped options. A stored selection whose
                // id has no option gives null.
                val selected = selectedValue?.let { selected -> options.firstOrNull { it.id == selected.id } }
                // A lone select with few options is shown inline, as the legacy step page shows it
                if (entity.controls.size > 1 || options.size > INLINE_SELECT_LIMIT) {
                    // The drum cell treats a blank error as none, so a null error becomes "".
                    FlexWizardStepUIData.Control.SingleSelectWithDrum(
                        controlName = controlName,
                        error = error.orEmpty(),
                        label = label,
                        options = options,
                        selectedValue = selected
                    )
                } else {
                    // The inline select keeps the nullable error.
                    FlexWizardStepUIData.Control.SingleSelect(
                        controlName = controlName,
                        error = error,
                        label = label,
                        options = options,
                        selectedValue = selected
                    )
                }
            }

            is IxsaRaEntity.Control.MultiSelect -> {
                // The selected values are identified by id only; their other fields are not
                // compared.
                val selectedIds = selectedValues.map { it.id }
                // An option without its own text takes the text of the selected value with the same id
                val options = options.map { option ->
                    option.toUiOption(option.text ?: selectedValues.firstOrNull { it.id == option.id }?.text)
                }
                // The selected set is drawn from the mapped options, so every selected value is
                // also an option. Selected ids with no matching option are dropped.
                FlexWizardStepUIData.Control.MultiSelect(
                    controlName = controlName,
                    error = error,
                    options = options,
                    selectedValues = options.filter { it.id in selectedIds }.toSet()
                )
            }

            is IxsaRaEntity.Control.DateRange -> FlexWizardStepUIData.Control.DateRange(
                controlName = controlName,
                error = error,
                startDate = startDate?.let { formatDate(it) },
                endDate = endDate?.let { formatDate(it) },
                dateRangeType = dateRangeType,
                currentPosition = currentPosition
            )

            is IxsaRaEntity.Control.Price -> toUiPrice(
                error = error,
                paymentError = errors?.additionalErrors?.get(controlName),
                hasOffers = entity.hasOffers,
                promocodeError = entity.promocodeError,
                isPromocodeVisible = isPromocodeVisible
            )

            is IxsaRaEntity.Control.Address -> toUiAddress(error, isMapFeatureEnabled)

            is IxsaRaEntity.Control.ImagePicker -> FlexWizardStepUIData.Control.ImagePicker(
                controlName = controlName,
                error = error,
                description = description,
                photoList = photoList.map {
                    // Every stored photo counts as uploaded and ready. Its URL is the content URL
                    // at the MAX384 size.
                    FlexWizardStepUIData.UploadState.Ready(
                        id = it.id,
                        uuid = it.uuid,
                        url = serverUrlResolver.contentUrl(it.id, ServerUrlResolver.ImageSize.MAX384)
                    )
                }
            )

            is IxsaRaEntity.Control.Separator -> FlexWizardStepUIData.Control.Separator(
                controlName = controlName,
                error = null
            )
        }
    }

    /**
     * Gives three cases. No suggestions loaded gives Init; loaded but empty gives Empty; otherwise
     * Value with each suggest mapped and `isNeedToReinitForm` false.
     */
    private fun SearchSuggestions?.toInputSuggest(): FlexWizardStepUIData.Control.Input.InputSuggest =
        when {
            // A null receiver is allowed because the extension is declared on a nullable type.
            this == null -> FlexWizardStepUIData.Control.Input.InputSuggest.Init
            searchSuggests.isEmpty() -> FlexWizardStepUIData.Control.Input.InputSuggest.Empty
            else -> FlexWizardStepUIData.Control.Input.InputSuggest.Value(
                searchQuery = searchQuery,
                suggests = searchSuggests.map {
                    // A suggest without a subcategory gets -1 and a missing location gets "".
                    // Highlights keep their begin and end positions.
                    FlexWizardStepUIData.Control.Input.InputSuggest.Value.Suggest(
                        suggestionId = it.suggestionId,
                        subcategoryId = it.subcategoryId ?: -1L,
                        highlight = it.highlights.map { h ->
                            FlexWizardStepUIData.Control.Input.InputSuggest.Value.Highlight(h.begin, h.end)
                        },
                        text = it.text,
                        type = it.type,
                        location = it.location.orEmpty()
                    )
                },
                isNeedToReinitForm = false
            )
        }

    /**
     * The label is capitalized, or is the id when missing. The icon fills both `icon` and
     * `iconUrl`, and "" when null. The text defaults to the option's own text.
     */
    private fun IxsaRaEntity.Option.toUiOption(text: String? = this.text): FlexWizardStepUIData.Option =
        // Options without a label show their id as text
        FlexWizardStepUIData.Option(
            label = label?.capitalize() ?: id.toString(),
            id = id,
            icon = icon.orEmpty(),
            iconUrl = icon.orEmpty(),
            isEditable = isEditable,
            text = text.orEmpty()
        )

    /**
     * Takes milliseconds. It shows the time, the day of week, today/yesterday wording and the
     * month as a word, but never the year.
     */
    private fun formatDate(date: Long): String =
        dateFormatter.formatTimestamp(
            timeInMillis = date,
            showYear = false,
            showTime = true,
            showYesterday = true,
            showToday = true,
            showDayOfWeek = true,
            shortYear = false,
            monthAsNumber = false
        )

    /**
     * Maps a stored price to its UI form. The price is the exact value, or else the own budget.
     * Budgets are texted and sorted, and payment options are built when parameters exist.
     */
    private fun IxsaRaEntity.Control.Price.toUiPrice(
        error: String?,
        paymentError: String?,
        hasOffers: Boolean,
        promocodeError: String?,
        isPromocodeVisible: Boolean
    ): FlexWizardStepUIData.Control.Price {
        // Texts are built before sorting, so BudgetComparator orders the finished UI budgets. A
        // null budget list stays null.
        val budgets = budgets?.map {
            val text = PriceFormatter.formatPrice(it.price, resourcesManager, true)
            FlexWizardStepUIData.Control.Budget(
                // With a non-exact price every budget reads as the budget prefix and the price
                text = if (isExactPrice) text else resourcesManager.getString(MessageKey.budgetPrefix) + " " + text,
                price = it.price,
                budgetId = it.id,
                type = it.type
            )
        }?.sortedWith(BudgetComparator())
        // When the value is set, the own budget is ignored.
        val price = value ?: ownBudget
        return FlexWizardStepUIData.Control.Price(
            controlName = controlName,
            error = error,
            isSbr = isSbr,
            isB2b = isB2b,
            description = description,
            price = price,
            currentBudgetId = currentBudgetId,
            isExactPrice = isExactPrice,
            minSbrPriceInfo = resourcesManager.getString(
                MessageKey.sbrPriceTooltip,
                PriceFormatter.formatPrice(minSbrPrice, resourcesManager)
            ),
            budgetList = budgets,
            isBudgetOverSbrLimit = isBudgetOverSbrLimit,
            isCurrentPriceOverSbrLimit = price != null && maxSbrPrice > 0 && price > maxSbrPrice,
            agreementB2b = String.format(
                resourcesManager.getString(MessageKey.wizardContractUrlFormat),
                serverUrlResolver.termsUrl()
            ),
            isOfferPaymentSelectionFeatureEnabled = isOfferPaymentSelectionFeatureEnabled,
            hidePaymentTypeLaterBanner = hidePaymentTypeLaterBanner,
            paymentTypeOptionsParams = paymentOptionsParams?.let {
                // Only present when the stored price has payment parameters. The selected option
                // is mapped case by case, and none selected stays null.
                FlexWizardStepUIData.Control.PaymentTypeOptionsParams(
                    options = paymentTypeOptions(isBudgetOverSbrLimit, paymentError, hasOffers),
                    selectedPaymentType = when (it.selectedPaymentOption) {
                        IxsaRaEntity.PaymentOption.SBR -> FlexWizardStepUIData.Control.PaymentType.SBR
                        IxsaRaEntity.PaymentOption.CASH -> FlexWizardStepUIData.Control.PaymentType.CASH
                        IxsaRaEntity.PaymentOption.B2B -> FlexWizardStepUIData.Control.PaymentType.B2B
                        null -> null
                    },
                    showSbrLimitOver = isBudgetOverSbrLimit
                )
            },
            maxSbrPrice = maxSbrPrice,
            isPromocodeVisible = isPromocodeVisible,
            promocodeSuccessText = null,
            promocodeErrorText = promocodeError,
            defaultPromocode = defaultPromocode
        )
    }

    /**
     * Any payment error makes every option ERROR, except SBR, which is DISABLED over the limit
     * whatever the error. For example, no error and not over the limit gives DEFAULT on all
     * options.
     */
    private fun paymentTypeOptions(
        isBudgetOverSbrLimit: Boolean,
        error: String?,
        hasOffers: Boolean
    ): List<FlexWizardStepUIData.Control.PaymentTypeOption> {
        val state = if (error != null) {
            FlexWizardStepUIData.Control.PaymentOptionState.ERROR
        } else {
            FlexWizardStepUIData.Control.PaymentOptionState.DEFAULT
        }
        // SBR, then cash, then B2B while the step has no offers; SBR is off over its limit
        val options = mutableListOf(
            FlexWizardStepUIData.Control.PaymentTypeOption(
                title = resourcesManager.getString(MessageKey.paymentSbrTitle),
                description = resourcesManager.getString(MessageKey.paymentSbrSubtitle),
                isEnabled = !isBudgetOverSbrLimit,
                paymentType = FlexWizardStepUIData.Control.PaymentType.SBR,
                state = if (isBudgetOverSbrLimit) FlexWizardStepUIData.Control.PaymentOptionState.DISABLED else state,
                additionalInfoText = null
            ),
            FlexWizardStepUIData.Control.PaymentTypeOption(
                title = resourcesManager.getString(MessageKey.paymentCashTitle),
                description = resourcesManager.getString(MessageKey.paymentCashSubtitle),
                isEnabled = true,
                paymentType = FlexWizardStepUIData.Control.PaymentType.CASH,
                state = state,
                additionalInfoText = null
            )
        )
        if (!hasOffers) {
            options.add(
                FlexWizardStepUIData.Control.PaymentTypeOption(
                    title = resourcesManager.getString(MessageKey.paymentB2bTitle),
                    description = resourcesManager.getString(MessageKey.paymentB2bSubtitle),
                    isEnabled = true,
                    paymentType = FlexWizardStepUIData.Control.PaymentType.B2B,
                    state = state,
                    additionalInfoText = null
                )
            )
        }
        // Gives two options when the step has offers, otherwise three.
        return options
    }

    /**
     * Letters follow each address's position in the full list, Empty entries included, so pins can
     * skip letters. For example, [Point, Empty, Point] gives rows А, Б, В but pins only А and В.
     */
    private fun IxsaRaEntity.Control.Address.toUiAddress(
        error: String?,
        isMapFeatureEnabled: Boolean
    ): FlexWizardStepUIData.Control.Address {
        // Only filled points count toward the deletion minimum.
        val points = addresses.filterIsInstance<IxsaRaEntity.Location2.Point>()
        // The pin colour is resolved once per address control and reused for every pin icon.
        val pinColor = ContextCompat.getColor(context, ColorRes.pinColor)
        // Point letters start at the Cyrillic capital A
        val pins = addresses.mapIndexedNotNull { index, location ->
            val point = location as? IxsaRaEntity.Location2.Point ?: return@mapIndexedNotNull null
            val letter = '\u0410' + index
            FlexWizardStepUIData.Control.MapPin(
                letter = letter,
                latitude = point.latitude,
                longitude = point.longitude,
                bitmapValue = FlexWizardStepUIData.Control.BitmapValue(mapIconFactory.createLetterPinIcon(letter, pinColor))
            )
        }
        // Each row is deletable only when it is a point and there are more points than the
        // minimum. For example, minimum 2 with 3 points makes every point deletable, and with 2
        // points none are. An Empty row is marked only when the control has an error.
        val items = addresses.mapIndexed { index, location ->
            FlexWizardStepUIData.Control.AddressPoint(
                uuid = location.uuid,
                pointLetter = '\u0410' + index,
                addressName = (location as? IxsaRaEntity.Location2.Point)?.address.orEmpty(),
                placeholder = hint,
                hintText = hint,
                // a filled point can be removed above the minimum; an empty one shows the error
                canBeDeleted = location is IxsaRaEntity.Location2.Point && points.size > minAddressesCount,
                hasError = location is IxsaRaEntity.Location2.Empty && error != null
            )
        }
        // `isAllDefaultFieldsFilled` checks that the first `numberOfInputs` entries are all
        // points; with fewer entries or a count of 0 it checks what is there and is true on none.
        // `hasAdditionalAddress` holds when there are more addresses than inputs. For example,
        // inputs 2 with [Point, Point, Empty] gives true and true.
        return FlexWizardStepUIData.Control.Address(
            controlName = controlName,
            error = error,
            isMapFeatureEnabled = isMapFeatureEnabled,
            isAvailableRoundTrip = isAvailableRoundTrip,
            isRoundTrip = isRoundTrip,
            minAddressCount = minAddressesCount,
            maxAddressCount = maxAddressesCount,
            addresses = FlexWizardStepUIData.Control.AddressesList(items),
            pins = FlexWizardStepUIData.Control.PinList(pins),
            numberOfInputs = numberOfInputs,
            isAllDefaultFieldsFilled = addresses.take(numberOfInputs.toInt()).all { it is IxsaRaEntity.Location2.Point },
            hasAdditionalAddress = addresses.size > numberOfInputs,
            hint = hint,
            myLocation = myLocation?.let {
                // Null when no own location is stored. `isMyLocationEnabled` reads the GPS
                // provider state at the moment of mapping.
                FlexWizardStepUIData.Control.Address.MyLocation(longitude = it.longitude, latitude = it.latitude)
            },
            isMyLocationEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        )
    }

    companion object {
        /**
         * The tag that groups the lock debug lines in `fetchUiData`.
         */
        private const val TAG_DATA_STORE = "DataStore"

        // Largest option count for which a select that is the only control on the step is shown inline
        private const val INLINE_SELECT_LIMIT = 8
    }
}
