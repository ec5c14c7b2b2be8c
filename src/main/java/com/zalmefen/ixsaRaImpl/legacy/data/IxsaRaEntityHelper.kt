/*
 * Turns a form step record and its controls into the IxsaRaEntity model. The public
 * mapToIxsaRaEntity copies the step fields and passes each control to mapControl. mapControl first
 * derives validation rules and limits from the control's rule list, then builds one control
 * subtype chosen by the control's type code. Raw control values are untyped: the parse helpers
 * read them as maps with fixed keys and expect numbers as Double, while selected options are
 * reparsed through the injected Gson. Image controls are the only case that calls the GetContents
 * repository, which is why mapping is suspend, and unknown control or data type codes throw
 * IllegalArgumentException.
 */
package com.zalmefen.ixsaRaImpl.legacy.data

import app.util.DateTimeUtils2
import app.form.dto.OptionDTO as Option
import app.forms.entities.BudgetEntity
import app.forms.entities.ControlEntity
import app.forms.entities.OptionEntity
import app.forms.entities.StepEntity
import app.forms.entities.ValidationRuleEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.views.dateRangeWithPeriod.Tabs
import com.zalmefen.ixsaRaImpl.legacy.types.ControlType
import com.zalmefen.ixsaRaImpl.legacy.types.DataType
import com.zalmefen.ixsaRaImpl.legacy.types.DateRangeType
import com.zalmefen.ixsaRaImpl.legacy.types.ValidationType
import com.zalmefen.network.interactors.galleries.GetContents
import java.util.UUID

/**
 * Holds no mutable state apart from its two injected dependencies, so each mapping call depends
 * only on its arguments plus one repository call per image control.
 */
class IxsaRaEntityHelper(
    storageGson: Gson,
    private val repository: GetContents
) {
    companion object

    /**
     * The storage Gson under another name, used only to reparse selected option values in
     * parseSelectedOption and parseSelectedValues.
     */
    private val dataLocker: Gson = storageGson

    /**
     * The entity's value field becomes the Option id; the other fields are copied by name.
     */
    private fun mapOption(option: OptionEntity) =
        IxsaRaEntity.Option(
            label = option.label,
            id = option.value,
            icon = option.icon,
            isEditable = option.isEditable,
            text = option.text,
        )

    /**
     * Gives an option only when isSbrPredefined is true and both isB2b and isSbr are non-null; B2B
     * then wins over SBR, and CASH means both are false. Example: predefined true, isSbr true,
     * isB2b true gives B2B, while isB2b null gives null whatever the other flags are.
     */
    private fun toPaymentOption(
        isSbrPredefined: Boolean?,
        isSbr: Boolean?,
        isB2b: Boolean?
    ) = if (isSbrPredefined == true && isB2b != null && isSbr != null) {
        when {
            isB2b == true -> IxsaRaEntity.PaymentOption.B2B
            isSbr == true -> IxsaRaEntity.PaymentOption.SBR
            else -> IxsaRaEntity.PaymentOption.CASH
        }
    } else {
        null
    }

    private fun toValidationRule(rule: ValidationRuleEntity): IxsaRaEntity.ValidationRule {
        // Codes 0 to 18 are recognised; any other code becomes VALIDATION_TYPE_NOT_SUPPORTED
        // instead of failing, so unknown rules stay in the list with that type. The rule value and
        // message pass through unchanged.
        val ruleType = when (rule.type) {
            0 -> ValidationType.MIN
            1 -> ValidationType.MAX
            2 -> ValidationType.REQUIRED
            3 -> ValidationType.NOT_EMPTY
            4 -> ValidationType.EMAIL
            5 -> ValidationType.MIN_LENGTH
            6 -> ValidationType.MAX_LENGTH
            7 -> ValidationType.SELECTED_VALUE_EXCLUSIVE_OPTIONS
            8 -> ValidationType.SELECTED_VALUES_EXCLUSIVE_OPTIONS
            9 -> ValidationType.PATTERN
            10 -> ValidationType.DATE_RANGE_MAX
            11 -> ValidationType.DATE_RANGE_MIN
            12 -> ValidationType.DATE_RANGE_PERIOD
            13 -> ValidationType.MAX_PRICE
            14 -> ValidationType.MIN_PRICE
            15 -> ValidationType.MAX_SBR_PRICE
            16 -> ValidationType.SBR_IS_NOT_AVAILABLE_FOR_BUSINESS_TASK
            17 -> ValidationType.MIN_PRICE_SBR
            18 -> ValidationType.PRICE_SBR_REQUIRED
            else -> ValidationType.VALIDATION_TYPE_NOT_SUPPORTED
        }

        return IxsaRaEntity.ValidationRule(
            type = ruleType,
            value = rule.value,
            message = rule.message
        )
    }

    /**
     * Goes through the string form and a Double parse, so 120, 120.0 and "120" all give 120;
     * fractions are truncated, so 3.9 gives 3, and null or non-numeric text gives null.
     */
    private fun Any?.toLongValue(): Long? = this?.toString()?.toDoubleOrNull()?.toLong()

    /**
     * The flag passed here comes from isSbrSelected. When it is true the result is null; when it
     * is false the params carry the preselected option from toPaymentOption, which may itself be
     * null.
     */
    private fun paymentOptionsParams(
        isSbrPredefined: Boolean?,
        isSbr: Boolean?,
        isB2b: Boolean?,
        isOfferPaymentSelectionFeatureEnabled: Boolean
    ) = if (!isOfferPaymentSelectionFeatureEnabled) {
        IxsaRaEntity.PaymentOptionsParams(
            selectedPaymentOption = toPaymentOption(
                isSbrPredefined = isSbrPredefined,
                isB2b = isB2b,
                isSbr = isSbr,
            )
        )
    } else {
        null
    }

    /**
     * True only when a budget is selected, a budget with that id is in the list, its price is
     * known and the price is strictly above the limit. Example: selected id 2, budget 2 priced
     * 50000, limit 40000 gives true; a limit of 50000 gives false. With no MaxPriceSbr the limit
     * is Long.MAX_VALUE, so the result is false.
     */
    private fun isBudgetOverSbrLimit(
        selectedBudgetId: Int?,
        budgets: List<BudgetEntity>?,
        maxSbrPrice: Long
    ): Boolean = if (selectedBudgetId != null) {
        val selectedBudgetPrice = budgets?.firstOrNull { it.id == selectedBudgetId }?.price
        selectedBudgetPrice != null && selectedBudgetPrice > maxSbrPrice
    } else {
        false
    }

    /**
     * Reads the step's isPaymentSelectedLater flag; any missing link in the chain counts as false.
     */
    private fun isSbrSelected(stepEntity: StepEntity) =
        stepEntity.additionalData?.paymentOptions?.isPaymentSelectedLater ?: false

    private suspend fun mapControl(
        stepEntity: StepEntity,
        control: ControlEntity
    ): IxsaRaEntity.Control {
        // Rules are converted once and shared by every branch below; a control with no rule list
        // gets null rules, isRequired false and no length or price limits.
        val validationRules = control.validationRules?.map { toValidationRule(it) }
        // Required when any rule is REQUIRED or NOT_EMPTY.
        val isRequired =
            validationRules?.any { it.type == ValidationType.REQUIRED || it.type == ValidationType.NOT_EMPTY } == true

        // find takes only the first rule of each type, so later duplicates are ignored.
        val maxLength = validationRules?.find { it.type == ValidationType.MAX_LENGTH }
        val maxLengthValue = maxLength?.value.toLongValue()
        val maxLengthError = maxLength?.message

        val minLength = validationRules?.find { it.type == ValidationType.MIN_LENGTH }
        val minLengthValue = minLength?.value.toLongValue()
        val minLengthError = minLength?.message

        // Kept as the raw rule value without conversion; the price branch later reads it as a map
        // with MaxPrice and MaxPriceSbr keys.
        val maxPrice = validationRules?.find {
            it.type == ValidationType.MAX_PRICE || it.type == ValidationType.MAX_SBR_PRICE
        }?.value

        val maxNumber = validationRules?.find { it.type == ValidationType.MAX }?.value.toLongValue()

        val minSbrPrice =
            validationRules?.find { it.type == ValidationType.MIN_PRICE_SBR }?.value.toLongValue()

        // toControlType throws for an unrecognised code, so one such control makes the whole step
        // mapping fail.
        return when (control.type.toControlType()) {
            IxsaRaEntity.ControlType.SELECT -> {
                IxsaRaEntity.Control.SingleSelectControl(
                    controlName = control.name,
                    label = control.label ?: "",
                    options = control.optionValues.orEmpty().map { mapOption(it) },
                    validationRules = validationRules,
                    isRequired = isRequired,
                    selectedValue = parseSelectedOption(control.value)
                )
            }

            IxsaRaEntity.ControlType.INPUT -> {
                // Missing label and placeholder become empty strings, and the value becomes its
                // string form. When there is no MAX rule, maxNumber falls back to a fixed ceiling.
                // toDataType throws for an unrecognised data type code.
                IxsaRaEntity.Control.InputControl(
                    controlName = control.name,
                    label = control.label ?: "",
                    placeholder = control.placeholder ?: "",
                    description = control.description,
                    dataType = control.dataType.toDataType(),
                    validationRules = validationRules,
                    isRequired = isRequired,
                    value = control.value.stringOrEmpty(),
                    maxLength = maxLengthValue,
                    maxLengthError = maxLengthError,
                    minLength = minLengthValue,
                    minLengthError = minLengthError,
                    maxNumber = maxNumber ?: 99999999L,
                )
            }

            IxsaRaEntity.ControlType.SWITCH -> {
                // The value is true only when the raw value is the Boolean true; anything else,
                // including the string "true", gives false.
                IxsaRaEntity.Control.SwitchControl(
                    controlName = control.name,
                    label = control.label ?: "",
                    description = control.description ?: "",
                    validationRules = validationRules,
                    value = control.value as? Boolean ?: false,
                )
            }

            IxsaRaEntity.ControlType.MULTI_SELECT -> {
                // Unlike the single select, this control gets no label, and its selected values
                // are reparsed from the raw value as a list.
                IxsaRaEntity.Control.MultiSelectControl(
                    controlName = control.name,
                    options = control.optionValues.orEmpty().map { mapOption(it) },
                    validationRules = validationRules,
                    isRequired = isRequired,
                    selectedValues = parseSelectedValues(control.value)
                )
            }

            IxsaRaEntity.ControlType.TEXT_AREA -> {
                // Uses the same length limits as the input branch, with the raw value turned into
                // text by toString.
                IxsaRaEntity.Control.TextAreaControl(
                    controlName = control.name,
                    label = control.label ?: "",
                    placeholder = control.placeholder ?: "",
                    description = control.description,
                    validationRules = validationRules,
                    isRequired = isRequired,
                    value = control.value?.toString() ?: "",
                    maxLength = maxLengthValue,
                    maxLengthError = maxLengthError,
                    minLength = minLengthValue,
                    minLengthError = minLengthError
                )
            }

            IxsaRaEntity.ControlType.DATE_RANGE -> {
                // The start and end dates come from the value's ISO strings, and the tab position
                // is derived from the date range type.
                val workPeriod = workPeriod(control.value)
                val type = dateRangeType(control.value)
                val tabPosition = tabPosition(type)
                // Both changed-by-user flags are true only when HideTime is explicitly false; a
                // missing or true HideTime leaves them false.
                val hideTime = (control.value as? Map<*, *>)?.get("HideTime") as? Boolean
                IxsaRaEntity.Control.DateRangeControl(
                    controlName = control.name,
                    validationRules = validationRules,
                    isRequired = isRequired,
                    startDate = workPeriod.first,
                    isStartDateChangedByUser = hideTime == false,
                    endDate = workPeriod.second,
                    isEndDateChangedByUser = hideTime == false,
                    dateRangeType = type,
                    currentPosition = tabPosition
                )
            }

            IxsaRaEntity.ControlType.ADDRESS -> {
                // The minimum comes from the MIN_LENGTH rule, else 1 when required, else 0; the
                // input count falls back to that minimum. Example: no MIN_LENGTH rule, required,
                // no numberOfInputs gives one input, and an empty value is padded to one empty
                // location.
                val minAddresses = minLengthValue ?: if (isRequired) 1L else 0L
                val numberOfInputs = control.numberOfInputs ?: minAddresses
                IxsaRaEntity.Control.AddressControl(
                    controlName = control.name,
                    isAvailableRoundTrip = control.isAvailableRoundTrip ?: false,
                    isRoundTrip = isRoundTrip(control.value),
                    validationRules = validationRules,
                    addresses = addresses(control.value, numberOfInputs),
                    maxAddressesCount = maxLengthValue,
                    maxAddressesCountError = maxLengthError,
                    minAddressesCount = minAddresses,
                    minAddressesCountError = minLengthError,
                    hint = control.placeholder ?: "",
                    numberOfInputs = numberOfInputs,
                )
            }

            IxsaRaEntity.ControlType.PRICE,
            IxsaRaEntity.ControlType.PRICE_WITH_SBR -> {
                // Most fields are read from the raw value map. isSbr and isB2b give the stored
                // flags, while isSbrPredefined only checks that IsSbr is present. maxPrice feeds
                // both price limits and the over-limit check. userWantsEnableSbr and
                // hidePaymentTypeLaterBanner start false, and minSbrPrice defaults to 0.
                IxsaRaEntity.Control.PriceControl(
                    controlName = control.name,
                    validationRules = validationRules,
                    isRequired = isRequired,
                    description = control.description ?: "",
                    isSbr = isSbr(control.value),
                    isB2b = isB2b(control.value),
                    paymentOptionsParams = paymentOptionsParams(
                        isSbr = isSbr(control.value),
                        isB2b = isB2b(control.value),
                        isSbrPredefined = isSbrPredefined(control.value),
                        isOfferPaymentSelectionFeatureEnabled = isSbrSelected(stepEntity = stepEntity)
                    ),
                    isExactPrice = isExactPriceEnabled(control.value),
                    value = priceValue(control.value),
                    currentBudgetId = budgetId(control.value),
                    isBudgetOverSbrLimit = isBudgetOverSbrLimit(
                        selectedBudgetId = budgetId(control.value),
                        budgets = control.budgets,
                        maxSbrPrice = parseMaxSbrPrice(maxPrice)
                    ),
                    minSbrPrice = minSbrPrice ?: 0L,
                    maxPrice = parseMaxPrice(maxPrice),
                    maxSbrPrice = parseMaxSbrPrice(maxPrice),
                    budgets = control.budgets?.map { toBudget(it) },
                    userWantsEnableSbr = false,
                    isOfferPaymentSelectionFeatureEnabled = isSbrSelected(stepEntity),
                    hidePaymentTypeLaterBanner = false,
                    ownBudget = ownBudget(control.value),
                )
            }

            IxsaRaEntity.ControlType.IMAGES -> {
                // The form id is used both for the repository call and as photoSessionKey. Each
                // returned content gets a fresh random UUID, and any non-Success result gives an
                // empty list, so a failed load does not stop the mapping.
                val result = when (val imageResult = repository.execute(stepEntity.formId)) {
                    is GetContents.Result.Success -> {
                        imageResult.contents.map { IxsaRaEntity.Image(it.id, UUID.randomUUID()) }
                            .toMutableList()
                    }
                    else -> mutableListOf()
                }

                IxsaRaEntity.Control.ImagePickerControl(
                    controlName = control.name,
                    description = control.description ?: "",
                    validationRules = validationRules,
                    photoSessionKey = stepEntity.formId,
                    photoList = result
                )
            }

            IxsaRaEntity.ControlType.SEPARATOR -> {
                // A separator carries only its name and ignores the rules and value.
                IxsaRaEntity.Control.SeparatorControl(
                    controlName = control.name
                )
            }
        }
    }

    /**
     * A null value means no limit, Long.MAX_VALUE, and so does a missing or non-Double MaxPrice; a
     * non-map value throws ClassCastException. Example: MaxPrice 150000.0 gives 150000.
     */
    private fun parseMaxPrice(value: Any?): Long {
        value ?: return Long.MAX_VALUE
        return (value as Map<*, *>)["MaxPrice"]
            ?.let { (it as? Double)?.toLong() }
            ?: Long.MAX_VALUE
    }

    /**
     * Same lookup for the MaxPriceSbr key. Its result is both the stored SBR limit and the
     * threshold for isBudgetOverSbrLimit.
     */
    private fun parseMaxSbrPrice(value: Any?): Long {
        value ?: return Long.MAX_VALUE
        return (value as Map<*, *>)["MaxPriceSbr"]
            ?.let { (it as? Double)?.toLong() }
            ?: Long.MAX_VALUE
    }

    /**
     * True when the IsSbr key holds any non-null value, even false, and false when it is absent.
     * Null is returned only when the whole value is null. Example: IsSbr false gives true here,
     * while isSbr returns false.
     */
    private fun isSbrPredefined(value: Any?): Boolean? {
        value ?: return null
        return (value as Map<*, *>)["IsSbr"]?.let { true } ?: false
    }

    // Pads the parsed points with empty locations up to the requested number of inputs.
    private fun addresses(value: Any?, minAddresses: Long): List<IxsaRaEntity.Location> {
        // Each point must be a map whose Lat and Lng are Doubles, or the casts throw; Address and
        // Locality default to empty strings. Every call gives each point a new UUID.
        val addresses = (value as? Map<*, *>)
            ?.get("Points")
            ?.let { it as? List<*> }
            ?.map {
                (it as Map<*, *>)
                IxsaRaEntity.Location.PointLocation(
                    address = it["Address"].let { it as? String } ?: "",
                    locality = it["Locality"].let { it as? String } ?: "",
                    latitude = it["Lat"] as Double,
                    longitude = it["Lng"] as Double,
                    uuid = UUID.randomUUID()
                ) as IxsaRaEntity.Location
            }
            ?.toMutableList()
            ?: mutableListOf()

        // Only pads, never trims. Example: one point and three inputs appends two EmptyLocation
        // entries, while four points and three inputs keeps all four.
        val addressesSize = addresses.size
        if (addressesSize < minAddresses) {
            for (i in 0 until (minAddresses - addressesSize)) {
                addresses.add(IxsaRaEntity.Location.EmptyLocation(UUID.randomUUID()))
            }
        }
        return addresses
    }

    /**
     * Null when the whole value is null or IsB2B is absent or not a Boolean.
     */
    private fun isB2b(value: Any?): Boolean? {
        value ?: return null
        return (value as Map<*, *>)["IsB2B"].let { it as? Boolean }
    }

    private fun toBudget(budgetEntity: BudgetEntity) =
        IxsaRaEntity.Budget(
            id = budgetEntity.id,
            price = budgetEntity.price,
            type = budgetEntity.type
        )

    /**
     * BudgetId is read as a Double and truncated, so 3.0 gives 3; a missing or non-Double entry
     * gives null.
     */
    private fun budgetId(value: Any?): Int? {
        value ?: return null
        return (((value as Map<*, *>)["BudgetId"]
            .let { it as? Double })?.toInt())
    }

    /**
     * Every type other than RANGE, including START_WORK_AT, selects the start-work tab.
     */
    private fun tabPosition(type: DateRangeType): Int =
        when (type) {
            DateRangeType.RANGE -> Tabs.TAB_RANGE.position
            DateRangeType.START_WORK_AT -> Tabs.TAB_START_WORK_AT.position
            else -> Tabs.TAB_START_WORK_AT.position
        }

    /**
     * Returns start and end as epoch millis parsed from the StartWorkAt and FinishWorkAt ISO
     * strings by DateTimeUtils2. Each side is independent, so a missing key gives null only for
     * that side, and a non-string entry throws on the cast. The last let on each side returns its
     * input unchanged.
     */
    private fun workPeriod(
        value: Any?
    ): Pair<Long?, Long?> {
        value ?: return Pair(null, null)
        return (value as Map<*, *>)
            .let { map ->
                map["StartWorkAt"]
                    .let { startWorkAt ->
                        startWorkAt as String?
                    }.let { iso ->
                        iso?.let { DateTimeUtils2.parseIsoDateToMillis(it) }
                    }
                    .let { millis ->
                        millis
                    } to
                    map["FinishWorkAt"]
                        .let { finishWorkAt ->
                            finishWorkAt as String?
                        }.let {
                            it?.let { DateTimeUtils2.parseIsoDateToMillis(it) }
                        }
                        .let { millis ->
                            millis
                        }
            }
    }

    /**
     * A null value or missing Type falls back to START_WORK_AT. Otherwise the Double code is
     * truncated and resolved by DateRangeType.fromValue.
     */
    private fun dateRangeType(value: Any?): DateRangeType {
        value ?: return DateRangeType.START_WORK_AT
        val type = ((value as Map<*, *>)["Type"] as Double?)?.toLong()
            ?: DateRangeType.START_WORK_AT.value.toLong()
        return DateRangeType.fromValue(type)
    }

    /**
     * True only when ExactPriceEnabled holds the Boolean true.
     */
    private fun isExactPriceEnabled(value: Any?): Boolean {
        value ?: return false
        return (value as Map<*, *>)["ExactPriceEnabled"]
            .let { it as? Boolean }
            ?: false
    }

    /**
     * True only when RoundTrip holds the Boolean true; a null value or missing key gives false.
     */
    private fun isRoundTrip(value: Any?): Boolean {
        value ?: return false
        return (value as Map<*, *>)["RoundTrip"].let { it as? Boolean } ?: false
    }

    /**
     * OwnBudget is read as a Double and truncated to Int; a missing or non-Double entry gives
     * null.
     */
    private fun ownBudget(value: Any?): Int? {
        value ?: return null
        return (((value as Map<*, *>)["OwnBudget"].let { it as? Double })?.toInt())
    }

    /**
     * Value is read as a Double and truncated, so 1500.0 and 1500.7 both give 1500; a missing or
     * non-Double entry gives null.
     */
    private fun priceValue(value: Any?): Int? {
        value ?: return null
        return (
                (
                    (
                        value as Map<*, *>
                        )["Value"].let {
                        it as? Double
                    }
                    )?.toInt()
                )
    }

    /**
     * Unlike isSbrPredefined, a stored false stays false here, and a non-Boolean entry gives null.
     */
    private fun isSbr(value: Any?): Boolean? {
        value ?: return null
        return (value as Map<*, *>)["IsSbr"].let { it as? Boolean }
    }

    private fun parseSelectedOption(option: Any?): IxsaRaEntity.Option? {
        option ?: return null
        // Parses the option (JSON text, or an untyped map written back to JSON) as a single Option
        // with the injected Gson.
        return dataLocker.fromJson<Option>(
            option as? String ?: dataLocker.toJson(option),
            object : TypeToken<Option>() {}.type
        ).let {
            // The DTO's value becomes the entity id, as in mapOption.
            IxsaRaEntity.Option(
                label = it.label,
                id = it.value,
                icon = it.icon,
                isEditable = it.isEditable,
                text = it.text,
            )
        }
    }

    /**
     * Serialises the raw value to JSON and reads it back as a list of Option DTOs, so untyped maps
     * become typed options. Turning the result into a set merges options that compare equal.
     */
    private fun parseSelectedValues(option: Any?): Set<IxsaRaEntity.Option> {
        option ?: return setOf()
        val options =
            dataLocker.fromJson<List<Option>>(
                dataLocker.toJson(option),
                object : TypeToken<List<Option>>() {}.type
            )

        return options.map {
            IxsaRaEntity.Option(
                label = it.label,
                id = it.value,
                icon = it.icon,
                isEditable = it.isEditable,
                text = it.text,
            )
        }.toSet()
    }

    /**
     * Null becomes an empty string; anything else uses its toString.
     */
    private fun Any?.stringOrEmpty(): String {
        this ?: return ""
        return this.toString()
    }

    /**
     * Compares against the codes defined in ControlType; any code not listed throws instead of
     * falling back, unlike the validation rule codes.
     */
    private fun Int.toControlType(): IxsaRaEntity.ControlType {
        return when (this) {
            ControlType.SELECT.value -> IxsaRaEntity.ControlType.SELECT
            ControlType.INPUT.value -> IxsaRaEntity.ControlType.INPUT
            ControlType.SWITCH.value -> IxsaRaEntity.ControlType.SWITCH
            ControlType.MULTI_SELECT.value -> IxsaRaEntity.ControlType.MULTI_SELECT
            ControlType.TEXT_AREA.value -> IxsaRaEntity.ControlType.TEXT_AREA
            ControlType.DATE_RANGE.value -> IxsaRaEntity.ControlType.DATE_RANGE
            ControlType.ADDRESS.value -> IxsaRaEntity.ControlType.ADDRESS
            ControlType.PRICE.value -> IxsaRaEntity.ControlType.PRICE
            ControlType.IMAGES.value -> IxsaRaEntity.ControlType.IMAGES
            ControlType.PRICE_WITH_SBR.value -> IxsaRaEntity.ControlType.PRICE_WITH_SBR
            ControlType.SEPARATOR.value -> IxsaRaEntity.ControlType.SEPARATOR
            else -> throw IllegalArgumentException("controlType $this unexpected")
        }
    }

    /**
     * Codes 0 to 9 are recognised; anything else throws and fails the whole control mapping.
     */
    private fun Int.toDataType(): DataType {
        return when (this) {
            0 -> DataType.INT
            1 -> DataType.STRING
            2 -> DataType.OPTION_VALUE
            3 -> DataType.OPTION_VALUES
            4 -> DataType.DATE_RANGE
            5 -> DataType.ADDRESSES
            6 -> DataType.BOOL
            7 -> DataType.PRICE
            8 -> DataType.GUID
            9 -> DataType.DECIMAL
            else -> throw IllegalArgumentException("dataType $this unexpected")
        }
    }

    /**
     * Public entry point. Controls are mapped in order, one after another, because map calls the
     * suspending mapControl for each control in turn. Missing progress becomes 0.0, canMoveBack is
     * true only when stored as true, countExecutors falls back to a fixed count when absent, and
     * editParams passes through unchanged.
     */
    suspend fun mapToIxsaRaEntity(
        stepEntity: StepEntity,
        editParams: IxsaRaEntity.FlexibleEditParams? = null
    ): IxsaRaEntity {
        return IxsaRaEntity(
            progress = stepEntity.progress ?: 0.0,
            stepName = stepEntity.stepName,
            canMoveBack = stepEntity.canMoveBack == true,
            formTitle = stepEntity.formTitle,
            stepTitle = stepEntity.stepTitle,
            stepDescription = stepEntity.stepDescription,
            stepNumber = stepEntity.stepNumber,
            formId = stepEntity.formId,
            controls = stepEntity.controls.map { mapControl(stepEntity, it) },
            stepSkipped = stepEntity.stepSkipped,
            countExecutors = stepEntity.additionalData?.executorInfo?.countInSubcategory ?: 1561L,
            flexibleEditParams = editParams,
        )
    }
}
