/*
 * Turns the controls of an IxsaRaEntity into a request map keyed by control name, wraps it in an
 * EditStepBody with a submit or move-back action, sends it through the network PutEditStep
 * interactor and maps that interactor's result onto Result2. When moving back, the control loop is
 * skipped and an empty data map is sent. A price control that has payment options but no selected
 * option ends the call with a SideError before any request is made. Error results with a null
 * message get the default message string from ResourceProvider.
 */
package com.zalmefen.ixsaRaImpl.legacy.interactor

import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity.Control
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity.Location
import com.zalmefen.ixsaRaImpl.legacy.types.ActionType
import com.zalmefen.ixsaRaImpl.legacy.types.ControlType
import com.zalmefen.ixsaRaImpl.legacy.types.DataType
import com.zalmefen.utils.exhaustive
import app.form.dto.AddressDTO
import app.form.dto.AddressPointDTO
import app.form.dto.DateRangeDTO as DateRange
import app.form.dto.EditStepBodyDTO as EditStepBody
import app.form.dto.OptionBodyDTO as OptionBody
import app.form.dto.PriceDTO as Price
import app.forms.entities.StepEntity
import resourceids.dimens.MessageKey
import app.resources.ResourceProvider
import app.util.DateTimeUtils2

/**
 * Wraps the network-layer interactor of the same simple name; the ResourceProvider supplies the
 * price-control error text and the default error message.
 */
class PutEditStep(private val interactor: com.zalmefen.network.interactors.forms.PutEditStep, private val resourcesManager: ResourceProvider) {

    /**
     * Mirrors the network result, except that the network PhoneError is folded into
     * LegacyDetailsError, so callers never see a separate phone case.
     */
    sealed class Result2 {
        data class Success(val stepEntity: StepEntity) : Result2()
        data class End(val stepEntity: StepEntity?) : Result2()
        data class ValidationError(val commonError: String, val errors: Map<String, String>?) : Result2()
        data class NetworkError(val networkError: errors2.NetworkError) : Result2()
        /**
         * In this class it is built only by the price-control check in execute, with a single
         * entry keyed by that control's controlName.
         */
        data class SideError(val errors: Map<String, String>) : Result2()

        sealed class Error : Result2() {
            data object UnknownError : Error()
            data class VersionError(val message: String) : Error()
            data class LegacyDetailsError(val message: String) : Error()
            class StubError protected constructor() : Error() {
                // Never created from outside; reading the message always fails.
                val message: String
                    get() = throw NullPointerException()
            }
        }
    }

    /**
     * Controls are read in list order, so if two controls share a controlName, the later one
     * overwrites the earlier entry in the map.
     */
    suspend fun execute(
        entity: IxsaRaEntity,
        isMoveBack: Boolean = false,
    ): Result2 {
        // Values are mixed: DTOs, strings, ints, lists or null; a key can be present with a null
        // value, which is different from a key that is left out.
        val controls = mutableMapOf<String, Any?>()
        if (isMoveBack.not()) {
            entity.controls.forEach<Control> { control ->
                when (control) {
                    is Control.AddressControl -> {
                        controls[control.controlName] = AddressDTO(
                            addressList = control.addresses.filterIsInstance<Location.PointLocation>().map {
                                AddressPointDTO(
                                    latitude = it.latitude,
                                    longitude = it.longitude,
                                    address = it.address,
                                    locality = it.locality,
                                )
                            },
                            isRoundTrip = control.isRoundTrip,
                        )
                    }
                    is Control.DateRangeControl -> {
                        // Both dates go through formatIsoTimestamp, and hideTime is always sent as
                        // false from here.
                        controls[control.controlName] = DateRange(
                            startDate = DateTimeUtils2.formatIsoTimestamp(control.startDate),
                            endDate = DateTimeUtils2.formatIsoTimestamp(control.endDate),
                            rangeType = control.dateRangeType.value,
                            hideTime = false,
                        )
                    }
                    is Control.ImagePickerControl -> {
                        controls[control.controlName] = control.photoSessionKey
                    }
                    is Control.InputControl -> {
                        // Blank string values are left out of the form.
                        if (control.dataType == DataType.STRING && control.value.isNullOrBlank()) {
                            // The key is left out entirely here, whereas a null INT value still
                            // stores the key with null.
                            Unit
                        } else {
                            controls[control.controlName] = when (control.dataType) {
                                DataType.STRING -> control.value
                                // "12" gives 12, but "12.5" or "abc" give null, and that null is
                                // still stored under the key.
                                DataType.INT -> control.value?.toIntOrNull()
                                // A decimal is sent as the raw string, without parsing.
                                DataType.DECIMAL -> control.value
                                // This and the cases below throw IllegalStateException through
                                // error(), which escapes execute as an exception instead of coming
                                // back as a Result2.
                                DataType.OPTION_VALUE -> error("control.dataType=${control.dataType} is unsupported")
                                DataType.OPTION_VALUES -> error("control.dataType=${control.dataType} is unsupported")
                                DataType.DATE_RANGE -> error("control.dataType=${control.dataType} is unsupported")
                                DataType.ADDRESSES -> error("control.dataType=${control.dataType} is unsupported")
                                DataType.BOOL -> error("control.dataType=${control.dataType} is unsupported")
                                DataType.PRICE -> error("control.dataType=${control.dataType} is unsupported")
                                DataType.GUID -> error("control.dataType=${control.dataType} is unsupported")
                            }
                        }
                    }
                    is Control.MultiSelectControl -> {
                        // An empty selection is sent as an empty list, not as null.
                        controls[control.controlName] = control.selectedValues.map {
                            OptionBody(
                                value = it.id,
                                icon = it.icon,
                                text = it.text,
                            )
                        }
                    }
                    is Control.PriceControl -> {
                        // Copying to a local val lets the null check below smart-cast it.
                        val paymentOptionsParams = control.paymentOptionsParams
                        // A price control with payment options but no selected payment option stops
                        // the whole step with a SideError on that control, and no request is sent.
                        if (paymentOptionsParams != null && paymentOptionsParams.selectedPaymentOption == null) {
                            // Because forEach is inline, this return exits execute itself, not
                            // just the lambda, and controls gathered so far are discarded.
                            return Result2.SideError(
                                errors = mapOf(control.controlName to resourcesManager.getString(MessageKey.priceControlError)),
                            )
                        }

                        // isSbr stays null when control.isSbr is null; otherwise it is true only
                        // when isSbr is true and isB2b is exactly false, so isSbr=true with
                        // isB2b=null gives false. ownBudget prefers value and falls back to
                        // ownBudget.
                        controls[control.controlName] = Price(
                            isSbr = control.isSbr?.let { it && control.isB2b == false },
                            isB2b = control.isB2b,
                            value = null,
                            currentBudgetId = null,
                            ownBudget = control.value ?: control.ownBudget,
                            promocode = null,
                            commissionPercent = null,
                            commissionMinRub = null,
                        )
                    }
                    is Control.SeparatorControl -> Unit
                    is Control.SingleSelectControl -> {
                        // With no selection the key is still stored, with an explicit null.
                        controls[control.controlName] = control.selectedValue?.let { option ->
                            OptionBody(
                                value = option.id,
                                icon = option.icon,
                                text = option.text,
                            )
                        }
                    }
                    is Control.SwitchControl -> {
                        // The value is sent as its toString text, not as a typed value.
                        controls[control.controlName] = control.value.toString()
                    }
                    is Control.TextAreaControl -> {
                        // Stored as-is, so unlike InputControl a blank or null value is not
                        // skipped.
                        controls[control.controlName] = control.value
                    }
                }.exhaustive
            }
        }

        // true gives the MOVE_BACK value and false gives the SUBMIT value.
        val actionType = isMoveBack.takeIf { it }?.let { ActionType.MOVE_BACK.value }
            ?: ActionType.SUBMIT.value
        // draftVersion is null when flexibleEditParams is absent, and supportedControls lists
        // every ControlType value on each call.
        val body = EditStepBody(
            formId = entity.formId,
            draftVersion = entity.flexibleEditParams?.draftVersion,
            step = entity.stepName,
            data = controls,
            supportedControls = ControlType.entries.map { it.value },
            action = actionType,
        )
        // Each network result is copied field by field into its Result2 counterpart.
        return when (val result = interactor.execute(body)) {
            is com.zalmefen.network.interactors.forms.PutEditStep.Result.Success ->
                Result2.Success(
                    stepEntity = result.stepEntity,
                )
            is com.zalmefen.network.interactors.forms.PutEditStep.Result.End ->
                Result2.End(
                    stepEntity = result.stepEntity,
                )
            is com.zalmefen.network.interactors.forms.PutEditStep.Result.ValidationError ->
                Result2.ValidationError(
                    commonError = result.commonError,
                    errors = result.errors,
                )
            is com.zalmefen.network.interactors.forms.PutEditStep.Result.NetworkError ->
                Result2.NetworkError(
                    networkError = result.networkError,
                )
            // UnknownError is an object, so it is matched by equality without is.
            com.zalmefen.network.interactors.forms.PutEditStep.Result.Error.UnknownError ->
                Result2.Error.UnknownError

            is com.zalmefen.network.interactors.forms.PutEditStep.Result.Error.LegacyDetailsError ->
                Result2.Error.LegacyDetailsError(
                    message = result.message ?: resourcesManager.getString(MessageKey.defaultErrorMessage),
                )
            is com.zalmefen.network.interactors.forms.PutEditStep.Result.Error.VersionError ->
                Result2.Error.VersionError(
                    message = result.message ?: resourcesManager.getString(MessageKey.defaultErrorMessage),
                )
            is com.zalmefen.network.interactors.forms.PutEditStep.Result.Error.PhoneError ->
                Result2.Error.LegacyDetailsError(
                    message = result.message ?: resourcesManager.getString(MessageKey.defaultErrorMessage),
                )
        }
    }
}
