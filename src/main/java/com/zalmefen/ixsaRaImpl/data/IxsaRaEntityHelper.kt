/*
 * Converts a form StepEntity into an IxsaRaEntity. mapToIxsaRaEntity is the only public entry
 * point: it maps each control in order through mapControl and then copies the step's own fields.
 * mapControl turns the integer-coded validation rules into ValidationRule values and pulls shared
 * limits from them. It then picks a Control subtype from the integer control type. Control values
 * arrive untyped, so the companion's small readers cast them to string-keyed maps and read fixed
 * keys, while the Gson instance re-parses option values into OptionDto. Image controls suspend on
 * GetContents to load the form's pictures, which is why the mapping chain is suspending.
 */
package com.zalmefen.ixsaRaImpl.data

import app.forms.entities.BudgetEntity
import app.forms.entities.ControlEntity
import app.forms.entities.OptionEntity
import app.forms.entities.StepEntity
import app.forms.entities.ValidationRuleEntity
import app.form.dto.OptionDTO as OptionDto
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.util.DateTimeUtils2
import com.zalmefen.ixsaRaImpl.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.pages.wizardStep.views.dateRangeWithPeriod.Tabs
import com.zalmefen.ixsaRaImpl.types.ControlType
import com.zalmefen.ixsaRaImpl.types.DataType
import com.zalmefen.ixsaRaImpl.types.DateRangeType
import com.zalmefen.ixsaRaImpl.types.ValidationType
import com.zalmefen.network.interactors.galleries.GetContents
import java.util.UUID

/**
 * The Gson instance is reached by the companion's option parsers through the helper passed to
 * them; getContents is used only for IMAGES controls.
 */
@SuppressWarnings("TooManyFunctions")
class IxsaRaEntityHelper(
    private val gson: Gson,
    private val getContents: GetContents
) {

    private fun mapOption(optionEntity: OptionEntity): IxsaRaEntity.Option {
        // Copies the five option fields positionally, so the argument order must match the Option
        // constructor.
        return with(optionEntity) { IxsaRaEntity.Option(label, value, icon, isEditable, text) }
    }

    /**
     * Yields null unless isSbrPredefined is true and both isB2B and isSbr are non-null. B2B is
     * checked before SBR, so (true, true, true) gives B2B, (true, true, false) gives SBR and
     * (true, false, false) gives CASH.
     */
    private fun toPaymentOption(isSbrPredefined: Boolean?, isSbr: Boolean?, isB2B: Boolean?) =
        if (isSbrPredefined != null && isSbrPredefined != false && isB2B != null && isSbr != null) {
            if (isB2B == true) {
                IxsaRaEntity.PaymentOption.B2B
            } else {
                if (isSbr == true) IxsaRaEntity.PaymentOption.SBR
                else IxsaRaEntity.PaymentOption.CASH
            }
        } else {
            null
        }

    /**
     * Rule value and message pass through unchanged; only the integer type code is translated.
     */
    private fun mapValidationRule(validationRuleEntity: ValidationRuleEntity): IxsaRaEntity.ValidationRule {
        return with(validationRuleEntity) {
            IxsaRaEntity.ValidationRule(
                type = when (type) {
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
                },
                value,
                message
            )
        }
    }

    /**
     * Goes through the string form so any numeric value parses; a value of 12.7 becomes "12.7",
     * then 12 after truncation, and a non-numeric or null value gives null.
     */
    private fun toLong(value: Any?) = value?.toString()?.toDoubleOrNull()?.toLong()

    /**
     * Builds payment params only when the payment selection feature flag is off; with the flag on,
     * the result is null.
     */
    private fun mapPayment(
        isSbrPredefined: Boolean?,
        isSbr: Boolean?,
        isB2b: Boolean?,
        isOfferPaymentSelectionFeatureEnabled: Boolean
    ) = if (!isOfferPaymentSelectionFeatureEnabled) {
        IxsaRaEntity.PaymentOptionsParams(
            selectedPaymentOption = toPaymentOption(isSbrPredefined, isSbr, isB2b)
        )
    } else {
        null
    }

    /**
     * Returns the first rule whose type is any of the given types, or null when the list itself is
     * null.
     */
    private fun List<IxsaRaEntity.ValidationRule>?.findRule(
        vararg types: ValidationType
    ): IxsaRaEntity.ValidationRule? = this?.find { it.type in types }

    /**
     * Compares the raw integer against each ControlType value, and the first match wins. An
     * unknown code throws IllegalArgumentException, which propagates out of mapControl and
     * mapToIxsaRaEntity and fails the whole step.
     */
    private fun toControlType(type: Int): IxsaRaEntity.ControlType = when (type) {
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
        else -> throw IllegalArgumentException("controlType $type unexpected")
    }

    /**
     * Codes 0 to 9 map to data types and any other code throws; only INPUT controls call this, so
     * other control types never fail on their dataType.
     */
    private fun toDataType(type: Int): DataType = when (type) {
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
        else -> throw IllegalArgumentException("dataType $type unexpected")
    }

    private suspend fun mapControl(
        stepEntity: StepEntity,
        controlEntity: ControlEntity
    ): IxsaRaEntity.Control {
        // A null rule list stays null for the built control, while the derived values below treat
        // it as empty.
        val validationRules: List<IxsaRaEntity.ValidationRule>? =
            controlEntity.validationRules?.map(::mapValidationRule)
        // A control counts as required if it has either a REQUIRED or a NOT_EMPTY rule.
        val required: Boolean =
            validationRules.orEmpty().any { it.type == ValidationType.REQUIRED || it.type == ValidationType.NOT_EMPTY }

        val maxLengthRule = validationRules.findRule(ValidationType.MAX_LENGTH)
        val maxLength = toLong(maxLengthRule?.value)
        val maxLengthError = maxLengthRule?.message

        val minLengthRule = validationRules.findRule(ValidationType.MIN_LENGTH)
        val minLength = toLong(minLengthRule?.value)
        val minLengthError = minLengthRule?.message

        // Keeps the raw rule value, expected to be a map carrying MaxPrice and MaxPriceSbr keys,
        // which getMaxPrice and getMaxPriceSbr read later.
        val maxPrice = validationRules.findRule(ValidationType.MAX_PRICE, ValidationType.MAX_SBR_PRICE)?.value
        val max = toLong(validationRules.findRule(ValidationType.MAX)?.value)

        val minPriceSbr = toLong(validationRules.findRule(ValidationType.MIN_PRICE_SBR)?.value)

        // Every derived value above is computed once for all types, even those the chosen branch
        // ignores.
        return when (toControlType(controlEntity.type)) {
            IxsaRaEntity.ControlType.SELECT -> IxsaRaEntity.Control.SingleSelect(
                controlName = controlEntity.name,
                label = controlEntity.label.orEmpty(),
                options = controlEntity.optionValues.orEmpty().map(::mapOption),
                validationRules = validationRules,
                isRequired = required,
                selectedValue = parseOption(this@IxsaRaEntityHelper, controlEntity.value)
            )
            // Without a MAX rule the upper number limit falls back to 99999999.
            IxsaRaEntity.ControlType.INPUT -> IxsaRaEntity.Control.Input(
                controlName = controlEntity.name,
                label = controlEntity.label.orEmpty(),
                placeholder = controlEntity.placeholder.orEmpty(),
                description = controlEntity.description,
                dataType = toDataType(controlEntity.dataType),
                validationRules = validationRules,
                isRequired = required,
                value = toStringOrEmpty(controlEntity.value),
                maxLength = maxLength,
                maxLengthError = maxLengthError,
                minLength = minLength,
                minLengthError = minLengthError,
                maxNumber = max ?: 99999999L
            )
            // The switch is on only when the stored value is literally a Boolean true; any other
            // type or null reads as off.
            IxsaRaEntity.ControlType.SWITCH -> IxsaRaEntity.Control.Switch(
                controlName = controlEntity.name,
                label = controlEntity.label.orEmpty(),
                description = controlEntity.description.orEmpty(),
                validationRules = validationRules,
                value = controlEntity.value as? Boolean ?: false
            )
            IxsaRaEntity.ControlType.MULTI_SELECT -> IxsaRaEntity.Control.MultiSelect(
                controlName = controlEntity.name,
                options = controlEntity.optionValues.orEmpty().map(::mapOption),
                validationRules = validationRules,
                isRequired = required,
                selectedValues = parseOptions(this@IxsaRaEntityHelper, controlEntity.value)
            )
            IxsaRaEntity.ControlType.TEXT_AREA -> IxsaRaEntity.Control.TextArea(
                controlName = controlEntity.name,
                label = controlEntity.label.orEmpty(),
                placeholder = controlEntity.placeholder.orEmpty(),
                description = controlEntity.description,
                validationRules = validationRules,
                isRequired = required,
                value = toStringOrEmpty(controlEntity.value),
                maxLength = maxLength,
                maxLengthError = maxLengthError,
                minLength = minLength,
                minLengthError = minLengthError
            )
            // Each helper below re-reads the same value map, so a null value yields null dates and
            // the START_WORK_AT type and tab.
            IxsaRaEntity.ControlType.DATE_RANGE -> {
                val (startDateTimestamp, endDateTimestamp) = mapDateRange(controlEntity.value)
                val dateRangeType = getDateRangeType(controlEntity.value)
                val position = getTabPosition(dateRangeType)
                // Both changed-by-user flags are the negation of HideTime; for example, HideTime
                // false sets both to true, while a missing or non-boolean HideTime leaves both
                // false.
                val isTimeHidden = (controlEntity.value as? Map<String, Any>)?.get("HideTime") as? Boolean
                IxsaRaEntity.Control.DateRange(
                    controlName = controlEntity.name,
                    validationRules = validationRules,
                    isRequired = required,
                    startDate = startDateTimestamp,
                    isStartDateChangedByUser = isTimeHidden?.not() ?: false,
                    endDate = endDateTimestamp,
                    isEndDateChangedByUser = isTimeHidden?.not() ?: false,
                    dateRangeType = dateRangeType,
                    currentPosition = position
                )
            }
            // The minimum is the MIN_LENGTH value if present, else 1 when required or 0 otherwise.
            // The slot count is numberOfInputs, else that minimum. For example, a required control
            // with no MIN_LENGTH rule and no numberOfInputs gets one slot.
            IxsaRaEntity.ControlType.ADDRESS -> {
                val minAddressesCount = minLength ?: if (required) 1L else 0L
                val maxAddressesCount = controlEntity.numberOfInputs ?: minAddressesCount

                // maxAddressesCount takes the MAX_LENGTH rule value, while numberOfInputs takes
                // the derived slot count; these are separate numbers.
                IxsaRaEntity.Control.Address(
                    controlName = controlEntity.name,
                    isAvailableRoundTrip =
                        controlEntity.isAvailableRoundTrip ?: false,
                    isRoundTrip = isRoundTrip(controlEntity.value),
                    validationRules = validationRules,
                    addresses = mapAddresses(controlEntity.value, maxAddressesCount),
                    maxAddressesCount = maxLength,
                    maxAddressesCountError = maxLengthError,
                    minAddressesCount = minAddressesCount,
                    minAddressesCountError = minLengthError,
                    hint = controlEntity.placeholder.orEmpty(),
                    numberOfInputs = maxAddressesCount
                )
            }
            // Both price types share one mapping, and the IsSbr, IsB2B, BudgetId and other keys
            // are each read from the same value map.
            IxsaRaEntity.ControlType.PRICE,
            IxsaRaEntity.ControlType.PRICE_WITH_SBR -> IxsaRaEntity.Control.Price(
                controlName = controlEntity.name,
                validationRules = validationRules,
                isRequired = required,
                description = controlEntity.description.orEmpty(),
                isSbr = getSbrFlag(controlEntity.value),
                isB2b = isB2B(controlEntity.value),
                paymentOptionsParams = mapPayment(
                    hasSbrKey(controlEntity.value),
                    getSbrFlag(controlEntity.value),
                    isB2B(controlEntity.value),
                    hasSbrFlag(stepEntity)
                ),
                isExactPrice = isExactPriceEnabled(controlEntity.value),
                value = getValue(controlEntity.value),
                currentBudgetId = getBudgetId(controlEntity.value),
                isBudgetOverSbrLimit = isBudgetOverSbrLimit(
                    selectedBudgetId = getBudgetId(controlEntity.value),
                    budgets = controlEntity.budgets, maxSbrPrice = getMaxPriceSbr(maxPrice)
                ),
                minSbrPrice = minPriceSbr ?: 0,
                maxPrice = getMaxPrice(maxPrice),
                maxSbrPrice = getMaxPriceSbr(maxPrice),
                budgets = controlEntity.budgets?.map(::mapBudget),
                userWantsEnableSbr = false,
                isOfferPaymentSelectionFeatureEnabled = hasSbrFlag(stepEntity),
                hidePaymentTypeLaterBanner = false,
                ownBudget = getOwnBudget(controlEntity.value)
            )
            // A failed content fetch yields an empty list instead of an error, so the step still
            // maps.
            IxsaRaEntity.ControlType.IMAGES -> {
                val photoList = when (val result = getContents.execute(stepEntity.formId)) {
                    is GetContents.Result.Success -> {
                        // Each image gets a fresh random UUID on every mapping, so these keys
                        // differ between calls for the same content.
                        result.contents.map { IxsaRaEntity.Image(it.id, UUID.randomUUID()) }.toMutableList()
                    }
                    is GetContents.Result.Error -> mutableListOf<IxsaRaEntity.Image>()
                }
                IxsaRaEntity.Control.ImagePicker(
                    controlName = controlEntity.name,
                    validationRules = validationRules,
                    description = controlEntity.description.orEmpty(),
                    photoSessionKey = stepEntity.formId,
                    photoList = photoList
                )
            }
            IxsaRaEntity.ControlType.SEPARATOR -> IxsaRaEntity.Control.Separator(
                controlName = controlEntity.name
            )
        }
    }

    /**
     * Controls are mapped one after another in their original order, and image controls may
     * suspend on the network call.
     */
    suspend fun mapToIxsaRaEntity(
        stepEntity: StepEntity,
        editParams: IxsaRaEntity.FlexibleEditParams? = null
    ): IxsaRaEntity {
        // Any unknown control or data type code throws here and aborts the whole mapping.
        val controls: List<IxsaRaEntity.Control> = stepEntity.controls.map { mapControl(stepEntity, it) }
        // Falls back to a fixed count when the executors info is absent.
        val countExecutors = stepEntity.additionalData?.executorInfo?.countInSubcategory ?: 1561

        // A missing progress becomes 0.0, and canMoveBack is true only when it is explicitly true.
        return IxsaRaEntity(
            progress = stepEntity.progress ?: 0.0,
            isFormCompleted = stepEntity.isFormCompleted,
            formId = stepEntity.formId,
            formTitle = stepEntity.formTitle,
            stepName = stepEntity.stepName,
            stepTitle = stepEntity.stepTitle,
            stepNumber = stepEntity.stepNumber,
            controls = controls,
            stepDescription = stepEntity.stepDescription,
            canMoveBack = stepEntity.canMoveBack == true,
            stepSkipped = stepEntity.stepSkipped,
            countExecutors = countExecutors,
            flexibleEditParams = editParams
        )
    }

    companion object {

        /**
         * Casts the rule value to a map and accepts only a Double under MaxPrice, truncating
         * 15000.0 to 15000. A missing key or another number type falls back to Long.MAX_VALUE, and
         * a non-map value throws ClassCastException.
         */
        private fun getMaxPrice(maxPrice: Any?): Long = maxPrice?.let {
            (it as Map<String, Any>)["MaxPrice"] as? Double
        }?.toLong() ?: Long.MAX_VALUE

        /**
         * Works like getMaxPrice but reads the MaxPriceSbr key.
         */
        private fun getMaxPriceSbr(maxPrice: Any?): Long = maxPrice?.let {
            (it as Map<String, Any>)["MaxPriceSbr"] as? Double
        }?.toLong() ?: Long.MAX_VALUE

        /**
         * True whenever IsSbr is present, even if it is false, so through toPaymentOption an IsSbr
         * false with IsB2B false still gives CASH and not null.
         */
        private fun hasSbrKey(controlValue: Any?): Boolean? = (controlValue as Map<String, Any>?)
            ?.let { it["IsSbr"] != null }

        // Pads the parsed points with empty places up to maxAddressCount
        private fun mapAddresses(address: Any?, maxAddressCount: Long): MutableList<IxsaRaEntity.Place> {
            // Each point needs Double Lat and Lng, and a missing one throws; Address and Locality
            // default to empty strings.
            val points = ((address as? Map<String, Any>)
                ?.get("Points") as? List<Any>)
                ?.map { point ->
                    val pointMap = point as Map<String, Any>
                    IxsaRaEntity.Place.Point(
                        pointMap["Lat"] as Double,
                        pointMap["Lng"] as Double,
                        (pointMap["Address"] as? String).orEmpty(),
                        (pointMap["Locality"] as? String).orEmpty(),
                        UUID.randomUUID()
                    ) as IxsaRaEntity.Place
                }
                ?.toMutableList()
                ?: mutableListOf()
            // Pads with Empty places up to the count, so one point with a count of 3 gives one
            // point and two empties; extra points beyond the count are kept, not trimmed.
            while (points.size < maxAddressCount) {
                points.add(IxsaRaEntity.Place.Empty(UUID.randomUUID()))
            }
            return points
        }

        /**
         * Null when the value map is null, the key is absent, or its value is not a Boolean.
         */
        private fun isB2B(controlValue: Any?): Boolean? = (controlValue as Map<String, Any>?)
            ?.get("IsB2B")
            ?.let { it as? Boolean }

        private fun mapBudget(budget: BudgetEntity): IxsaRaEntity.Budget = with(budget) {
            IxsaRaEntity.Budget(id = id, price = price, type = type)
        }

        /**
         * Only a Double is accepted and truncated, so 3.0 becomes budget 3; any other type gives
         * null.
         */
        private fun getBudgetId(controlValue: Any?): Int? = (controlValue as Map<String, Any>?)
            ?.get("BudgetId")
            ?.let { it as? Double? }
            ?.toInt()

        private fun getSbrFlag(controlValue: Any?): Boolean? = (controlValue as Map<String, Any>?)
            ?.get("IsSbr")
            ?.let { it as? Boolean }

        /**
         * Only RANGE has its own tab; every other type opens the START_WORK_AT tab.
         */
        private fun getTabPosition(dateRangeType: DateRangeType): Int = when (dateRangeType) {
            DateRangeType.START_WORK_AT -> Tabs.TAB_START_WORK_AT.position
            DateRangeType.RANGE -> Tabs.TAB_RANGE.position
            else -> Tabs.TAB_START_WORK_AT.position
        }

        /**
         * Each side is parsed separately from an ISO date string to milliseconds, so a missing key
         * leaves only that side null; a non-string value throws.
         */
        private fun mapDateRange(controlValue: Any?): Pair<Long?, Long?> {
            if (controlValue == null) {
                return Pair(null, null)
            }
            return Pair(
                (controlValue as Map<String, Any>)["StartWorkAt"]?.let { it as String }?.let(DateTimeUtils2::parseIsoDateToMillis),
                controlValue["FinishWorkAt"]?.let { it as String }?.let(DateTimeUtils2::parseIsoDateToMillis)
            )
        }

        /**
         * A null value or a missing Type falls back to the START_WORK_AT code before fromValue
         * resolves it; a non-Double Type throws.
         */
        private fun getDateRangeType(dateRangeType: Any?): DateRangeType {
            if (dateRangeType == null) {
                return DateRangeType.START_WORK_AT
            }
            val type = ((dateRangeType as Map<String, Any>)["Type"] as Double?)
                ?.toLong()
                ?: DateRangeType.START_WORK_AT.value.toLong()
            return DateRangeType.Companion.fromValue(type)
        }

        /**
         * Defaults to false unless ExactPriceEnabled is a Boolean.
         */
        private fun isExactPriceEnabled(controlValue: Any?): Boolean = (controlValue as Map<String, Any>?)
            ?.get("ExactPriceEnabled")
            ?.let { it as? Boolean }
            ?: false

        /**
         * Defaults to false unless RoundTrip is a Boolean.
         */
        private fun isRoundTrip(controlValue: Any?): Boolean = (controlValue as Map<String, Any>?)
            ?.get("RoundTrip")
            ?.let { it as? Boolean }
            ?: false

        /**
         * Same Double-to-Int reading as getBudgetId, applied to the OwnBudget key.
         */
        private fun getOwnBudget(controlValue: Any?): Int? = (controlValue as Map<String, Any>?)
            ?.get("OwnBudget")
            ?.let { it as? Double? }
            ?.toInt()

        /**
         * Same Double-to-Int reading, applied to the Value key; 1500.0 becomes 1500.
         */
        private fun getValue(controlValue: Any?): Int? = (controlValue as Map<String, Any>?)
            ?.get("Value")
            ?.let { it as? Double? }
            ?.toInt()

        /**
         * Finds the selected budget by id and compares its price with the SBR limit. Budget 2
         * priced 50000 against a limit of 40000 gives true. A selected id that is not in the list,
         * or a null id or list, gives false.
         */
        private fun isBudgetOverSbrLimit(
            selectedBudgetId: Int?,
            budgets: List<BudgetEntity>?,
            maxSbrPrice: Long
        ): Boolean {
            return if (selectedBudgetId != null && budgets != null) {
                budgets.find { it.id == selectedBudgetId }
                    ?.let { it.price > maxSbrPrice }
                    ?: false
            } else {
                false
            }
        }

        /**
         * False when the payment options are missing.
         */
        private fun hasSbrFlag(stepEntity: StepEntity) = stepEntity.additionalData?.paymentOptions?.isPaymentSelectedLater ?: false

        /**
         * The helper is passed in so this companion function can reach the instance's Gson.
         */
        private fun parseOption(
            helper: IxsaRaEntityHelper,
            value: Any?
        ): IxsaRaEntity.Option? {
            if (value == null) {
                return null
            }
            // A string value is treated as JSON text directly; any other value is serialized with
            // Gson first and then parsed back into an OptionDto.
            val p: OptionDto = helper.gson.fromJson(value as? String ?: helper.gson.toJson(value), object : TypeToken<OptionDto?>() {}.type)
            return IxsaRaEntity.Option(p.label, p.value, p.icon, p.isEditable, p.text)
        }

        private fun parseOptions(
            helper: IxsaRaEntityHelper,
            value: Any?
        ): Set<IxsaRaEntity.Option> {
            // A null value gives an empty set rather than null.
            return if (value == null) {
                emptySet()
            } else {
                // The value is always serialized and re-parsed as a list of OptionDto, then
                // collected into a set.
                return helper.gson.fromJson<List<OptionDto>>(
                    helper.gson.toJson(value),
                    object : TypeToken<List<OptionDto>>() {}.type
                ).map { IxsaRaEntity.Option(it.label, it.value, it.icon, it.isEditable, it.text) }.toSet()
            }
        }

        /**
         * Non-null values use their own toString, so a number 5.0 becomes "5.0", and null becomes
         * an empty string.
         */
        private fun toStringOrEmpty(value: Any?) = value?.toString() ?: ""
    }
}
