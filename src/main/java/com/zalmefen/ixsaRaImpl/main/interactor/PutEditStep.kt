/*
 * Turns the controls of an edited form step into a request body, sends it through the network
 * interactor and converts that interactor's outcome into this class's own result type. execute
 * walks every control and writes a value, keyed by control name, into a data map; on a move back
 * the map stays empty. The body also carries the form id, draft version, step name, the full list
 * of supported control types and a submit or move-back action. Each network result variant becomes
 * a Result2 variant, with a default localized message when the server sent none.
 */
package com.zalmefen.ixsaRaImpl.main.interactor

import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.main.types.ActionType
import com.zalmefen.ixsaRaImpl.main.types.ControlType
import com.zalmefen.ixsaRaImpl.main.types.DataType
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
 * Wraps the network interactor that shares its simple name, which is why that one is written with
 * its fully qualified name here.
 */
class PutEditStep(
    private val putEditStep: com.zalmefen.network.interactors.forms.PutEditStep,
    private val resourcesManager: ResourceProvider
) {
    /**
     * Returns SideError without any network call when a price control has payment options but none
     * is selected; otherwise sends exactly one request and returns its mapped result. isMoveBack
     * defaults to false, meaning a submit.
     */
    suspend fun execute(
        entity: IxsaRaEntity,
        isMoveBack: Boolean = false
    ): Result2 {
        // Values are Any? because each control kind contributes a different DTO or primitive; a
        // key may hold null, which differs from a key that is never written.
        val controlsData = mutableMapOf<String, Any?>()
        // On a move back no control values are collected, so the request goes out with an empty
        // data map.
        if (isMoveBack.not()) {
            entity.controls.forEach { control ->
                when (control) {
                    is IxsaRaEntity.Control.SingleSelect -> {
                        // A missing selection still writes the key, with a null value.
                        val controlValue = control.selectedValue.let {
                            if (it != null) {
                                OptionBody(value = it.id, icon = it.icon, text = it.text)
                            } else {
                                null
                            }
                        }

                        controlsData[control.controlName] = controlValue
                    }

                    is IxsaRaEntity.Control.MultiSelect -> {
                        // No selections yields an empty list, not null.
                        val controlValue = control.selectedValues.map {
                            OptionBody(value = it.id, icon = it.icon, text = it.text)
                        }

                        controlsData[control.controlName] = controlValue
                    }

                    is IxsaRaEntity.Control.Address -> {
                        // Only Point locations are sent; any other Location2 kind is dropped, so
                        // the list can be shorter than addresses.
                        val controlValue = control.addresses
                            .filterIsInstance<IxsaRaEntity.Location2.Point>()
                            .map {
                                AddressPointDTO(
                                    latitude = it.latitude,
                                    longitude = it.longitude,
                                    address = it.address,
                                    locality = it.locality
                                )
                            }

                        controlsData[control.controlName] = AddressDTO(controlValue, control.isRoundTrip)
                    }

                    is IxsaRaEntity.Control.Input -> {
                        // For STRING, a null or whitespace-only value writes no key at all, e.g. "
                        // " adds nothing; every other type continues to the when below.
                        if (control.dataType == DataType.STRING && control.value.isNullOrBlank()) {
                            // blank string values are not sent
                        } else {
                            when (control.dataType) {
                                DataType.INT -> {
                                    // Text that is not an integer, such as "12a", becomes null and
                                    // the key is still written.
                                    controlsData[control.controlName] = control.value?.toIntOrNull()
                                }

                                DataType.STRING -> {
                                    controlsData[control.controlName] = control.value
                                }

                                DataType.DECIMAL -> {
                                    // Decimal values are passed as the raw string without parsing.
                                    controlsData[control.controlName] = control.value
                                }

                                DataType.OPTION_VALUES,
                                DataType.OPTION_VALUE,
                                DataType.DATE_RANGE,
                                DataType.ADDRESSES,
                                DataType.BOOL,
                                DataType.PRICE,
                                DataType.GUID -> {
                                    // Reaching this branch throws IllegalStateException out of
                                    // execute, so no request is sent.
                                    error("control.dataType=${control.dataType} is unsupported")
                                }
                            }
                        }
                    }

                    is IxsaRaEntity.Control.DateRange -> {
                        // hideTime is always false for ranges built here.
                        val controlValue = DateRange(
                            startDate = DateTimeUtils2.formatIsoTimestamp(control.startDate),
                            endDate = DateTimeUtils2.formatIsoTimestamp(control.endDate),
                            rangeType = control.dateRangeType.value,
                            hideTime = false
                        )

                        controlsData[control.controlName] = controlValue
                    }

                    is IxsaRaEntity.Control.Price -> {
                        // Copied into a local so the null check below smart-casts for the
                        // selectedPaymentOption read.
                        val paymentOptionsParams = control.paymentOptionsParams
                        if (
                            paymentOptionsParams != null &&
                            paymentOptionsParams.selectedPaymentOption == null
                        ) {
                            // Returns from execute at once, leaving later controls unprocessed;
                            // the message is keyed by this control's name.
                            return Result2.SideError(
                                mapOf(
                                    control.controlName to resourcesManager.getString(MessageKey.paymentOptionNotSelected)
                                )
                            )
                        }

                        // Arguments are positional and follow the DTO's constructor order. The
                        // first is true only when isSbr is true and isB2b is exactly false:
                        // isSbr=true with isB2b=null gives false, and isSbr=null gives null. Two
                        // arguments are always null, and the amount falls back to ownBudget when
                        // value is null.
                        val controlValue = Price(
                            control.isSbr?.let { isSbr -> isSbr && control.isB2b == false },
                            control.isB2b,
                            null,
                            null,
                            control.value ?: control.ownBudget,
                            control.promocode,
                            control.commissionPercent,
                            control.commissionMinRub
                        )

                        controlsData[control.controlName] = controlValue
                    }

                    is IxsaRaEntity.Control.TextArea -> {
                        // The text is sent as is, including null or blank values, unlike STRING
                        // inputs.
                        controlsData[control.controlName] = control.value
                    }

                    is IxsaRaEntity.Control.Switch -> {
                        // The flag is sent as the string "true" or "false".
                        controlsData[control.controlName] = control.value.toString()
                    }

                    is IxsaRaEntity.Control.ImagePicker -> {
                        // The photo session key stands in for the picked images.
                        controlsData[control.controlName] = control.photoSessionKey
                    }

                    is IxsaRaEntity.Control.Separator -> {
                        // separators carry no data
                    }
                }.exhaustive
            }
        }


        // draftVersion is null when the entity has no flexibleEditParams. supportedControls always
        // lists every ControlType value, whatever controls this step holds.
        val body = EditStepBody(
            formId = entity.formId,
            draftVersion = entity.flexibleEditParams?.draftVersion,
            step = entity.stepName,
            data = controlsData,
            supportedControls = ControlType.entries.map { it.value },
            action = if (isMoveBack) ActionType.MOVE_BACK.value else ActionType.SUBMIT.value
        )

        // The when is exhaustive over the network result, so a new variant there must be mapped
        // here; a missing message is replaced with the default localized error text.
        return when (val result = putEditStep.execute(body)) {
            is com.zalmefen.network.interactors.forms.PutEditStep.Result.End ->
                Result2.End(result.stepEntity)

            is com.zalmefen.network.interactors.forms.PutEditStep.Result.Error.LegacyDetailsError ->
                Result2.StepError.LegacyDetailsError(
                    result.message ?: resourcesManager.getString(MessageKey.defaultErrorMessage)
                )

            // Matched without is because UnknownError is a single object.
            com.zalmefen.network.interactors.forms.PutEditStep.Result.Error.UnknownError ->
                Result2.StepError.UnknownError

            is com.zalmefen.network.interactors.forms.PutEditStep.Result.Error.VersionError ->
                Result2.StepError.VersionError(result.message ?: resourcesManager.getString(MessageKey.defaultErrorMessage))

            is com.zalmefen.network.interactors.forms.PutEditStep.Result.NetworkError ->
                Result2.NetworkError(result.networkError)

            is com.zalmefen.network.interactors.forms.PutEditStep.Result.ValidationError ->
                Result2.ValidationError(result.commonError, result.errors)

            is com.zalmefen.network.interactors.forms.PutEditStep.Result.Success ->
                Result2.Success(result.stepEntity)

            is com.zalmefen.network.interactors.forms.PutEditStep.Result.Error.PhoneError ->
                Result2.StepError.LegacyDetailsError(
                    result.message ?: resourcesManager.getString(MessageKey.defaultErrorMessage)
                )
        }
    }

    /**
     * Outcomes of execute: Success carries the next step, End carries a step that may be null,
     * SideError holds messages keyed by control name, and StepError groups step-level failures
     * from the server.
     */
    sealed class Result2 {
        data class Success(val stepEntity: StepEntity) : Result2()
        data class End(val stepEntity: StepEntity?) : Result2()
        data class NetworkError(val networkError: errors2.NetworkError) : Result2()
        data class SideError(val errors: Map<String, String>) : Result2()
        /**
         * errors may be null while commonError is always present.
         */
        data class ValidationError(
            val commonError: String,
            val errors: Map<String, String>?
        ) : Result2()

        /**
         * Nested sealed class lets callers handle all step failures in one branch or each kind
         * separately.
         */
        sealed class StepError : Result2() {
            data class VersionError(val message: String) : StepError()
            data class DetailsError(val message: String) : StepError()
            data class LegacyDetailsError(val message: String) : StepError()
            data object UnknownError : StepError()
        }
    }
}
