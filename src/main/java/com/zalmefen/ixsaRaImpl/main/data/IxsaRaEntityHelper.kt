/*
 * Converts a form step entity into the IxsaRaEntity used by the wizard step, turning each control
 * entity into a typed Control variant. mapToIxsaRaEntity is the public entry point: it fills
 * step-level fields, using defaults for missing ones, and calls mapControl for every control in
 * list order. mapControl converts the raw validation rules once, derives limits such as the
 * required flag, length bounds and price limits from them, and then picks a variant by the numeric
 * control type. The loosely typed control value is read through private Any? extension readers
 * that treat it as a map keyed by field names. The image control can suspend to load gallery
 * contents by form id, unless an edit request supplies the image ids.
 */
package com.zalmefen.ixsaRaImpl.main.data

import app.form.dto.OptionDTO as Option
import app.forms.entities.BudgetEntity
import app.forms.entities.ControlEntity
import app.forms.entities.OptionEntity
import app.forms.entities.StepEntity
import app.forms.entities.ValidationRuleEntity
import app.util.DateTimeUtils2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalmefen.ixsaRa.IxsaRaRequest
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.main.types.ControlType
import com.zalmefen.ixsaRaImpl.main.types.DataType
import com.zalmefen.ixsaRaImpl.main.types.DateRangeType
import com.zalmefen.ixsaRaImpl.main.types.ValidationType
import com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views.Tabs
import com.zalmefen.network.interactors.galleries.GetContents
import java.util.UUID

/**
 * Holds the Gson instance used to re-parse option values, the content loader used by image
 * controls, and the request whose type decides where image ids come from.
 */
class IxsaRaEntityHelper constructor(
    private val storageGson: Gson,
    private val getContents: GetContents,
    private val request: IxsaRaRequest
) {

    companion object {}

    /**
     * A null progress becomes 0.0 and a null canMoveBack becomes false. countExecutors falls back
     * to 1561 when the step has no additional data or executor info. editParams is handed to every
     * control, but only the image control reads it. An unknown control or data type throws and
     * aborts the whole mapping.
     */
    suspend fun mapToIxsaRaEntity(
        stepEntity: StepEntity,
        editParams: IxsaRaEntity.FlexibleEditParams? = null,
        hasOffers: Boolean = false,
        isMoveToBack: Boolean = false
    ): IxsaRaEntity = with(stepEntity) {
        // Inside with, this is stepEntity, so each control is mapped together with its owning
        // step. map is inline, so the suspending mapControl calls run one after another.
        IxsaRaEntity(
            progress = progress ?: 0.0,
            canMoveBack = canMoveBack ?: false,
            stepName = stepName,
            formTitle = formTitle,
            stepTitle = stepTitle,
            stepDescription = stepDescription,
            stepNumber = stepNumber,
            controls = controls.map { mapControl(this, it, editParams) },
            formId = formId,
            countExecutors = stepEntity.additionalData?.executorInfo?.countInSubcategory ?: 1561L,
            flexibleEditParams = editParams,
            hasOffers = hasOffers,
            stepSkipped = stepSkipped,
            isMoveToBack = isMoveToBack
        )
    }

    private suspend fun mapControl(
        stepEntity: StepEntity,
        controlEntity: ControlEntity,
        editParams: IxsaRaEntity.FlexibleEditParams?
    ): IxsaRaEntity.Control {
        // Null when the control has no rules; every limit derived below is then null, and required
        // is false.
        val validationRules = controlEntity.validationRules?.map { it.toValidationRule() }
        // Either a REQUIRED or a NOT_EMPTY rule makes the control required.
        val required =
            validationRules?.any { it.type == ValidationType.REQUIRED || it.type == ValidationType.NOT_EMPTY } ?: false
        // Pairs the numeric limit with the rule's message. When several MAX_LENGTH rules exist,
        // the first wins. A non-numeric value gives a null limit but keeps the message.
        val maxLength = validationRules?.firstOrNull { it.type == ValidationType.MAX_LENGTH }?.let {
            it.value.parseLong() to it.message
        }
        val minLength = validationRules?.firstOrNull { it.type == ValidationType.MIN_LENGTH }?.let {
            it.value.parseLong() to it.message
        }
        // The value of this rule carries the "MaxPrice" / "MaxPriceSbr" limits
        val maxPrice = validationRules?.firstOrNull { it.type == ValidationType.MAX_PRICE || it.type == ValidationType.MAX_SBR_PRICE }?.value
        // For example, a MAX rule with value "5000.0" gives 5000.
        val maxNumber = validationRules?.firstOrNull { it.type == ValidationType.MAX }?.value?.parseLong()
        // Absent or non-numeric gives null, which the price control later turns into 0.
        val minPriceSbr = validationRules?.firstOrNull { it.type == ValidationType.MIN_PRICE_SBR }?.value?.parseLong()
        // toControlType throws IllegalArgumentException for an unknown number before any variant
        // is built.
        return when (controlEntity.type.toControlType()) {
            IxsaRaEntity.ControlType.SELECT -> {
                // The selected option is parsed from the stored value through Gson; a null value
                // gives no selection.
                IxsaRaEntity.Control.SingleSelect(
                    controlName = controlEntity.name,
                    label = controlEntity.label.orEmpty(),
                    options = controlEntity.optionValues.orEmpty().map { it.mapOption() },
                    validationRules = validationRules,
                    isRequired = required,
                    selectedValue = parseOption(controlEntity.value)
                )
            }

            IxsaRaEntity.ControlType.INPUT -> {
                // toDataType throws for an unknown code. The value is formatted for the data type.
                // maxNumber falls back to 99999999 when there is no numeric MAX rule.
                controlEntity.dataType.toDataType().let { dataType ->
                    IxsaRaEntity.Control.Input(
                        controlName = controlEntity.name,
                        label = controlEntity.label.orEmpty(),
                        placeholder = controlEntity.placeholder.orEmpty(),
                        description = controlEntity.description,
                        dataType = dataType,
                        validationRules = validationRules,
                        isRequired = required,
                        value = controlEntity.value.formatValue(dataType),
                        maxLength = maxLength?.first,
                        maxLengthError = maxLength?.second,
                        minLength = minLength?.first,
                        minLengthError = minLength?.second,
                        maxNumber = maxNumber ?: 99999999L
                    )
                }
            }

            IxsaRaEntity.ControlType.SWITCH -> {
                // Only a real Boolean value counts, so a string such as "true" becomes false.
                // Unlike the other inputs, no required flag is passed.
                IxsaRaEntity.Control.Switch(
                    controlName = controlEntity.name,
                    label = controlEntity.label.orEmpty(),
                    description = controlEntity.description.orEmpty(),
                    validationRules = validationRules,
                    value = controlEntity.value as? Boolean ?: false
                )
            }

            IxsaRaEntity.ControlType.MULTI_SELECT -> {
                // No label is passed for this variant. The selected values are parsed from the
                // stored value and collected into a set.
                IxsaRaEntity.Control.MultiSelect(
                    controlName = controlEntity.name,
                    options = controlEntity.optionValues.orEmpty().map { it.mapOption() },
                    validationRules = validationRules,
                    isRequired = required,
                    selectedValues = parseOptions(controlEntity.value)
                )
            }

            IxsaRaEntity.ControlType.TEXT_AREA -> {
                // The value is used as plain text via toString, so a non-string value keeps its
                // textual form.
                IxsaRaEntity.Control.TextArea(
                    controlName = controlEntity.name,
                    label = controlEntity.label.orEmpty(),
                    placeholder = controlEntity.placeholder.orEmpty(),
                    description = controlEntity.description,
                    validationRules = validationRules,
                    isRequired = required,
                    value = controlEntity.value?.toString().orEmpty(),
                    maxLength = maxLength?.first,
                    maxLengthError = maxLength?.second,
                    minLength = minLength?.first,
                    minLengthError = minLength?.second
                )
            }

            IxsaRaEntity.ControlType.DATE_RANGE -> {
                // Both ends are read from ISO date strings in the value map and converted to
                // milliseconds; a missing key gives null for that end.
                val (startWorkAt, endWorkAt) = controlEntity.value.parseWorkDateRange()
                val type = controlEntity.value.parseDateRangeType()
                val dateRangeTypeTabPosition = getTabPosition(type)
                // Both "changed by user" flags are true only when HideTime is present and false.
                // An absent HideTime, a true HideTime or a non-map value leaves both false.
                val hideTime = (controlEntity.value as? Map<*, *>)?.get("HideTime") as? Boolean
                IxsaRaEntity.Control.DateRange(
                    controlName = controlEntity.name,
                    validationRules = validationRules,
                    isRequired = required,
                    startDate = startWorkAt,
                    isStartDateChangedByUser = hideTime != null && hideTime == false,
                    endDate = endWorkAt,
                    isEndDateChangedByUser = hideTime != null && hideTime == false,
                    dateRangeType = type,
                    currentPosition = dateRangeTypeTabPosition
                )
            }

            IxsaRaEntity.ControlType.ADDRESS -> {
                // The MIN_LENGTH value if numeric, otherwise 1 when required and 0 when not. For
                // example, a required control with no min rule and a null numberOfInputs gets 1
                // for both amounts, so one empty slot is shown.
                val requiredAddressAmount = minLength?.first ?: if (required) 1L else 0L
                // This count pads the parsed address list with empty slots; it never trims it.
                val maxAddressAmount = controlEntity.numberOfInputs ?: requiredAddressAmount
                IxsaRaEntity.Control.Address(
                    controlName = controlEntity.name,
                    isAvailableRoundTrip = controlEntity.isAvailableRoundTrip ?: false,
                    isRoundTrip = controlEntity.value.isRoundTrip(),
                    validationRules = validationRules,
                    addresses = controlEntity.value.parseAddresses(maxAddressAmount),
                    maxAddressesCount = maxLength?.first,
                    maxAddressesCountError = maxLength?.second,
                    minAddressesCount = requiredAddressAmount,
                    minAddressesCountError = minLength?.second,
                    hint = controlEntity.placeholder.orEmpty(),
                    numberOfInputs = maxAddressAmount
                )
            }

            IxsaRaEntity.ControlType.PRICE,
            IxsaRaEntity.ControlType.PRICE_WITH_SBR -> {
                // isSbr and isB2b are null unless their key holds a Boolean. hasSbrFlag is true
                // whenever the IsSbr key has any non-null value.
                val isSbr = controlEntity.value.isSbr()
                val isB2b = controlEntity.value.isB2b()
                val hasSbrFlag = controlEntity.value.hasSbrFlag()
                // Payment params are built unless the step says payment is selected later. A
                // missing additionalData or paymentOptions also builds them, because only an
                // explicit true skips them.
                val paymentOptions = when {
                    stepEntity.additionalData?.paymentOptions?.isPaymentSelectedLater != true -> IxsaRaEntity.PaymentOptionsParams(
                        selectedPaymentOption = toPaymentOption(
                            hasSbrFlag = hasSbrFlag,
                            sbrFlag = isSbr,
                            b2bFlag = isB2b
                        )
                    )

                    else -> null
                }
                // Arguments are positional, so their order must match the Price constructor's
                // parameters exactly. The budget check compares against MaxPriceSbr. Missing price
                // limits become Long.MAX_VALUE, and a missing minPriceSbr becomes 0.
                IxsaRaEntity.Control.Price(
                    controlEntity.name,
                    validationRules,
                    required,
                    controlEntity.description.orEmpty(),
                    isSbr,
                    isB2b,
                    paymentOptions,
                    controlEntity.value.isExactPriceEnabled(),
                    controlEntity.value.getValue(),
                    controlEntity.value.getBudgetId(),
                    isBudgetAboveMax(
                        selectedBudgetId = controlEntity.value.getBudgetId(),
                        budgets = controlEntity.budgets,
                        maxSbrPrice = maxPrice.getMaxPriceSbr()
                    ),
                    minPriceSbr ?: 0L,
                    maxPrice.getMaxPrice(),
                    maxPrice.getMaxPriceSbr(),
                    controlEntity.budgets?.map { it.toBudget() },
                    false,
                    stepEntity.additionalData?.paymentOptions?.isPaymentSelectedLater ?: false,
                    false,
                    controlEntity.value.getOwnBudget(),
                    controlEntity.value.getPromocode(),
                    controlEntity.value.getCommissionPercent(),
                    controlEntity.value.getCommissionMin(),
                    controlEntity.userPromocode,
                    controlEntity.defaultCommissionPercent,
                    controlEntity.defaultCommissionMinRub
                )
            }

            IxsaRaEntity.ControlType.IMAGES -> {
                // Resolved before the control is built; this is the only branch that may suspend.
                val recentImages = images(editParams, request, stepEntity)
                // The form id doubles as the photo session key, and the same id is the one used to
                // fetch the contents.
                IxsaRaEntity.Control.ImagePicker(
                    controlName = controlEntity.name,
                    validationRules = validationRules,
                    description = controlEntity.description.orEmpty(),
                    photoSessionKey = stepEntity.formId,
                    photoList = recentImages.toMutableList()
                )
            }

            IxsaRaEntity.ControlType.SEPARATOR -> {
                // Carries only its name; validation rules and value are ignored.
                IxsaRaEntity.Control.Separator(
                    controlName = controlEntity.name
                )
            }
        }
    }

    /**
     * Like the other map readers below, a non-null value that is not a Map throws
     * ClassCastException. A key mapped to null counts as absent.
     */
    private fun Any?.hasSbrFlag(): Boolean? {
        if (this == null) return null
        val valueMap = this as Map<*, *>
        return valueMap["IsSbr"] != null
    }

    /**
     * Each point needs Lat and Lng as Double, while Address and Locality default to empty text.
     * The list is padded with Empty entries up to totalPoints: one point with totalPoints 3 gives
     * Point, Empty, Empty. A longer list stays as it is. Every entry gets a fresh random UUID.
     */
    private fun Any?.parseAddresses(totalPoints: Long): List<IxsaRaEntity.Location2> {
        val points = (this as? Map<*, *>)?.get("Points") as? List<Map<String, Any?>> ?: emptyList()
        return points.map {
            val lat = it["Lat"] as Double
            val lng = it["Lng"] as Double
            val address = (it["Address"] as? String).orEmpty()
            val locality = (it["Locality"] as? String).orEmpty()
            IxsaRaEntity.Location2.Point(lat, lng, address, locality, UUID.randomUUID())
        }.toMutableList<IxsaRaEntity.Location2>().also {
            while (it.size < totalPoints) {
                it.add(IxsaRaEntity.Location2.Empty(UUID.randomUUID()))
            }
        }
    }

    /**
     * For INT, 12.0 gives "12". A non-numeric value makes parseLong return null, whose text "null"
     * has no digits, so the result is "". Other types use plain toString, with null giving "".
     */
    private fun Any?.formatValue(dataType: DataType): String = when (dataType) {
        DataType.INT -> try {
            parseLong().toString().filter { it.isDigit() }
        } catch (e: Exception) {
            ""
        }

        else -> this?.toString().orEmpty()
    }

    // Numbers may arrive as decimal text, so they are read as doubles and truncated
    private fun Any?.parseLong(): Long? = this?.toString()?.toDoubleOrNull()?.toLong()

    /**
     * Only a Double under MaxPrice is read, truncated to Long. A null value, a missing key or
     * another type gives Long.MAX_VALUE, which leaves the price unbounded.
     */
    private fun Any?.getMaxPrice(): Long {
        if (this == null) return Long.MAX_VALUE
        val valueMap = this as Map<*, *>
        return (valueMap["MaxPrice"] as? Double)?.toLong() ?: Long.MAX_VALUE
    }

    /**
     * Same rules as getMaxPrice, but for the MaxPriceSbr key; isBudgetAboveMax also relies on this
     * value.
     */
    private fun Any?.getMaxPriceSbr(): Long {
        if (this == null) return Long.MAX_VALUE
        val valueMap = this as Map<*, *>
        return (valueMap["MaxPriceSbr"] as? Double)?.toLong() ?: Long.MAX_VALUE
    }

    /**
     * A Double is truncated toward zero, so 1500.7 gives 1500. A non-Double or missing Value gives
     * null.
     */
    private fun Any?.getValue(): Int? {
        if (this == null) return null
        val valueMap = this as Map<*, *>
        return (valueMap["Value"] as? Double)?.toInt()
    }

    /**
     * Reads CommissionMinRub the same way as getValue, truncating a Double to Int.
     */
    private fun Any?.getCommissionMin(): Int? {
        if (this == null) return null
        val valueMap = this as Map<*, *>
        return (valueMap["CommissionMinRub"] as? Double)?.toInt()
    }

    /**
     * Reads CommissionPercent the same way; for example 7.9 gives 7.
     */
    private fun Any?.getCommissionPercent(): Int? {
        if (this == null) return null
        val valueMap = this as Map<*, *>
        return (valueMap["CommissionPercent"] as? Double)?.toInt()
    }

    /**
     * Null unless Promocode holds a String.
     */
    private fun Any?.getPromocode(): String? {
        if (this == null) return null
        val valueMap = this as Map<*, *>
        return valueMap["Promocode"] as? String
    }

    /**
     * False unless ExactPriceEnabled holds a real Boolean.
     */
    private fun Any?.isExactPriceEnabled(): Boolean {
        if (this == null) return false
        val valueMap = this as Map<*, *>
        return valueMap["ExactPriceEnabled"] as? Boolean ?: false
    }

    /**
     * The result is the id that isBudgetAboveMax looks up among the control's budgets.
     */
    private fun Any?.getBudgetId(): Int? {
        if (this == null) return null
        val valueMap = this as Map<*, *>
        return (valueMap["BudgetId"] as? Double)?.toInt()
    }

    /**
     * Reads OwnBudget, truncating a Double to Int; otherwise null.
     */
    private fun Any?.getOwnBudget(): Int? {
        if (this == null) return null
        val valueMap = this as Map<*, *>
        return (valueMap["OwnBudget"] as? Double)?.toInt()
    }

    /**
     * Three-state result: true or false from a Boolean under IsSbr, otherwise null, which
     * toPaymentOption treats as unknown.
     */
    private fun Any?.isSbr(): Boolean? {
        if (this == null) return null
        val valueMap = this as Map<*, *>
        val sbr = valueMap["IsSbr"]
        return if (sbr is Boolean) {
            sbr
        } else {
            null
        }
    }

    /**
     * Reads IsB2B with the same three-state rule as isSbr.
     */
    private fun Any?.isB2b(): Boolean? {
        if (this == null) return null
        val valueMap = this as Map<*, *>
        val b2b = valueMap["IsB2B"]
        return if (b2b is Boolean) {
            b2b
        } else {
            null
        }
    }

    /**
     * False for a null value, a missing RoundTrip key or a non-Boolean entry.
     */
    private fun Any?.isRoundTrip(): Boolean {
        if (this == null) return false

        val valueMap = this as Map<*, *>
        return valueMap["RoundTrip"] as? Boolean ?: false
    }

    /**
     * A non-null entry that is not a String throws ClassCastException. Parsing is delegated to
     * DateTimeUtils2.parseIsoDateToMillis for each present end.
     */
    private fun Any?.parseWorkDateRange(): Pair<Long?, Long?> {
        if (this == null) return null to null

        val valueMap = this as Map<*, *>
        val startWorkAt = valueMap["StartWorkAt"] as String?
        val finishWorkAt = valueMap["FinishWorkAt"] as String?
        return (startWorkAt?.let { DateTimeUtils2.parseIsoDateToMillis(it) }) to (finishWorkAt?.let {
            DateTimeUtils2.parseIsoDateToMillis(it)
        })
    }

    /**
     * Defaults to START_WORK_AT for a null value or a missing Type. A Double type is truncated and
     * resolved through DateRangeType.fromValue.
     */
    private fun Any?.parseDateRangeType(): DateRangeType {
        if (this == null) return DateRangeType.START_WORK_AT

        val valueMap = this as Map<*, *>
        val type = valueMap["Type"] as Double?
        return DateRangeType.fromValue(type?.toLong() ?: DateRangeType.START_WORK_AT.value.toLong())
    }

    /**
     * Only the first step of an edit request takes image ids from the request payload; otherwise
     * the form's contents are fetched. Both paths give an empty list on failure, and every image
     * gets a fresh random UUID.
     */
    private suspend fun images(
        editParams: IxsaRaEntity.FlexibleEditParams?,
        request: IxsaRaRequest,
        stepEntity: StepEntity
    ): List<IxsaRaEntity.Image> {
        return if (editParams?.isFirstEditStep == true && request is IxsaRaRequest.EditTask) {
            try {
                // The cast is unchecked, so a non-number element fails only at toLong. That
                // ClassCastException is caught, and the result is an empty list.
                val imageIds = request.controlPayload as? List<Number>
                imageIds?.map {
                    IxsaRaEntity.Image(it.toLong(), UUID.randomUUID())
                }.orEmpty().toMutableList()
            } catch (ex: Exception) {
                mutableListOf()
            }
        } else {
            // Runs on every mapping of an image control that is not the first edit step, so the
            // contents are fetched each time.
            val contentResult = getContents.execute(stepEntity.formId)
            when (contentResult) {
                is GetContents.Result.Success -> {
                    contentResult.contents.map {
                        IxsaRaEntity.Image(it.id, UUID.randomUUID())
                    }.toMutableList()
                }

                is GetContents.Result.Error -> {
                    mutableListOf()
                }
            }
        }
    }

    /**
     * A String value is parsed as the text of a JSON object. Any other value is re-serialised
     * first, as in parseOptions.
     */
    private fun parseOption(value: Any?): IxsaRaEntity.Option? {
        // A null value returns early, so Gson is never given null.
        if (value == null) return null
        // Gson fills the DTO; its value field becomes the option id.
        return storageGson.fromJson<Option>(
            if (value is String) value else storageGson.toJson(value),
            object : TypeToken<Option>() {}.type
        ).let {
            IxsaRaEntity.Option(
                label = it.label,
                id = it.value,
                icon = it.icon,
                isEditable = it.isEditable,
                text = it.text
            )
        }
    }

    /**
     * Unlike parseOption, every value is re-serialised, including strings, before it is parsed as
     * a JSON array of options. A null value gives an empty set.
     */
    private fun parseOptions(value: Any?): Set<IxsaRaEntity.Option> {
        if (value == null) return emptySet()
        return storageGson.fromJson<List<Option>>(
            storageGson.toJson(value),
            object : TypeToken<List<Option>>() {}.type
        ).map {
            IxsaRaEntity.Option(
                label = it.label,
                id = it.value,
                icon = it.icon,
                isEditable = it.isEditable,
                text = it.text
            )
        }.toSet()
    }

    /**
     * Compares the number against each ControlType entry's value. An unmatched number throws,
     * which aborts the step mapping in mapToIxsaRaEntity.
     */
    private fun Int.toControlType(): IxsaRaEntity.ControlType = when (this) {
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

    /**
     * Codes 0 to 9 map in order; any other code throws IllegalArgumentException.
     */
    private fun Int.toDataType(): DataType = when (this) {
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

    /**
     * Copies the entity's fields one to one, with the entity's value becoming the option id.
     */
    private fun OptionEntity.mapOption() = IxsaRaEntity.Option(
        label = label,
        id = value,
        icon = icon,
        isEditable = isEditable,
        text = text
    )

    /**
     * A plain field copy; its price is what isBudgetAboveMax compares.
     */
    private fun BudgetEntity.toBudget() = IxsaRaEntity.Budget(
        id = id,
        price = price,
        type = type
    )

    /**
     * All three flags must be known and hasSbrFlag must be true. B2B takes precedence over SBR:
     * IsB2B true with IsSbr true gives B2B, both false gives CASH, and a missing IsB2B gives null.
     */
    private fun toPaymentOption(hasSbrFlag: Boolean?, sbrFlag: Boolean?, b2bFlag: Boolean?): IxsaRaEntity.PaymentOption? {
        return if (hasSbrFlag == true && sbrFlag != null && b2bFlag != null) {
            when {
                b2bFlag -> IxsaRaEntity.PaymentOption.B2B
                sbrFlag -> IxsaRaEntity.PaymentOption.SBR
                else -> IxsaRaEntity.PaymentOption.CASH
            }
        } else {
            null
        }
    }

    /**
     * Unlike control and data types, an unknown rule code does not throw; it maps to
     * VALIDATION_TYPE_NOT_SUPPORTED, and value and message are kept as given.
     */
    private fun ValidationRuleEntity.toValidationRule() = IxsaRaEntity.ValidationRule(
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
        value = value,
        message = message
    )

    /**
     * For example, a selected id 2 whose budget has price 60000 with a limit of 50000 gives true.
     * A null id, null budgets, no matching id or a null price gives false. With the Long.MAX_VALUE
     * default, no price is above the limit.
     */
    private fun isBudgetAboveMax(budgets: List<BudgetEntity>?, selectedBudgetId: Int?, maxSbrPrice: Long): Boolean {
        if (selectedBudgetId == null || budgets == null) return false
        return budgets.firstOrNull { it.id == selectedBudgetId }?.price?.let { it > maxSbrPrice } ?: false
    }

    /**
     * Only RANGE selects the range tab; every other type, START_WORK_AT included, uses the
     * start-work tab position.
     */
    private fun getTabPosition(type: DateRangeType): Int {
        return when (type) {
            DateRangeType.START_WORK_AT -> Tabs.TAB_START_WORK_AT.position
            DateRangeType.RANGE -> Tabs.TAB_RANGE.position
            else -> Tabs.TAB_START_WORK_AT.position
        }
    }
}
