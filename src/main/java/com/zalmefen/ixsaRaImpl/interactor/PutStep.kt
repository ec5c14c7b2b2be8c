/*
 * Turns the controls of a form step into request values keyed by control name, wraps them with the
 * form id, step name, action and supported control list, and sends them through the network
 * PutStep interactor. execute builds the request and then delegates to putStep, which makes the
 * call and turns the network result into a PutStepOutcome. A Price control that has payment
 * options but no selected option stops a forward submit early with a SideError, and no request is
 * sent. The send-last-step-skipped feature flag is read again on every execute call.
 */
package com.zalmefen.ixsaRaImpl.interactor

import app.forms.entities.StepEntity
import app.resources.ResourceProvider as ResourcesManager
import featuring.FeaturingManager
import errors2.NetworkError
import app.form.dto.PriceDTO as FieldValidation
import app.form.dto.DateRangeDTO as FieldValue
import app.form.dto.AddressDTO as OptionGroup
import app.form.dto.OptionBodyDTO as OptionItem
import app.form.dto.AddressPointDTO as OptionValue
import app.form.dto.PutStepDataDTO as PutStepData
import resourceids.dimens.MessageKey
import app.util.DateTimeUtils2
import com.zalmefen.featuring.FeatureType
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.types.ActionType
import com.zalmefen.ixsaRaImpl.types.ControlType
import com.zalmefen.ixsaRaImpl.main.types.DataType
import com.zalmefen.network.interactors.forms.PutStep as NetworkPutStep
import com.zalmefen.utils.exhaustive

class PutStep(
    private val networkPutStep: com.zalmefen.network.interactors.forms.PutStep,
    private val featuringManager: FeaturingManager,
    private val resourcesManager: ResourcesManager
) {

    /**
     * Builds the value map in control order, so two controls with the same controlName overwrite
     * each other and the later one wins. isMoveBack chooses the MOVE_BACK or SUBMIT action and
     * turns off the payment-option check.
     */
    suspend fun execute(data: IxsaRaEntity, isMoveBack: Boolean = false): PutStepOutcome {
        val dataFieldMap: MutableMap<String, Any?> = mutableMapOf()

        // Only a Separator and a blank STRING input add no key. A SingleSelect with nothing
        // selected still adds its key with a null value.
        data.controls.forEach { control ->
            when (control) {
                is IxsaRaEntity.Control.SingleSelect -> dataFieldMap[control.controlName] = control.selectedValue
                    ?.let { option ->
                        OptionItem(value = option.id, icon = option.icon, text = option.text)
                    }
                is IxsaRaEntity.Control.MultiSelect -> dataFieldMap[control.controlName] = control.selectedValues
                    .map { option ->
                        OptionItem(value = option.id, icon = option.icon, text = option.text)
                    }
                is IxsaRaEntity.Control.Address -> dataFieldMap[control.controlName] = OptionGroup(
                    addressList = control.addresses
                        .filterIsInstance<IxsaRaEntity.Location2.Point>()
                        .map { point ->
                        OptionValue(
                            latitude = point.latitude,
                            longitude = point.longitude,
                            address = point.address,
                            locality = point.locality
                        )
                    },
                    isRoundTrip = control.isRoundTrip
                )
                is IxsaRaEntity.Control.Input -> {
                    // Blank string inputs are not sent
                    if (control.dataType == DataType.STRING && control.value.isNullOrBlank()) {
                        // Leaving the key out makes the field absent from the request rather than
                        // sent as empty. For example, a STRING value of "   " adds no entry.
                        Unit
                    } else {
                        when (control.dataType) {
                            DataType.STRING -> dataFieldMap[control.controlName] = control.value
                            // A value that does not parse is stored as null under the key. For
                            // example, "12" becomes 12 and "abc" becomes null.
                            DataType.INT -> dataFieldMap[control.controlName] = control.value?.toIntOrNull()
                            // DECIMAL values are sent as the raw string, with no parsing.
                            DataType.DECIMAL -> dataFieldMap[control.controlName] = control.value
                            // error() throws IllegalStateException, so an Input control with any
                            // of these types makes execute fail before anything is sent.
                            DataType.DATE_RANGE,
                            DataType.ADDRESSES,
                            DataType.OPTION_VALUES,
                            DataType.OPTION_VALUE,
                            DataType.PRICE,
                            DataType.BOOL,
                            DataType.GUID -> error("control.dataType=${control.dataType} is unsupported")
                        }
                    }
                }
                is IxsaRaEntity.Control.DateRange -> dataFieldMap[control.controlName] = FieldValue(
                    startDate = DateTimeUtils2.formatIsoTimestamp(control.startDate),
                    endDate = DateTimeUtils2.formatIsoTimestamp(control.endDate),
                    rangeType = control.dateRangeType.value,
                    hideTime = false
                )
                is IxsaRaEntity.Control.Price -> {
                    // A payment option must be chosen before moving forward
                    control.paymentOptionsParams?.let {
                        // The return exits execute itself, through the inline forEach, so the
                        // partly built map is dropped and no network call is made. Moving back
                        // skips this check, so a user can leave the step without choosing a
                        // payment option.
                        if (!isMoveBack && it.selectedPaymentOption == null) {
                            return PutStepOutcome.SideError(
                                mapOf(
                                    control.controlName to resourcesManager.getString(MessageKey.PAYMENT_OPTION_NOT_SELECTED)
                                )
                            )
                        }
                    }

                    // isSbr is true only when isSbr is true and isB2b is exactly false. For
                    // example, isSbr=true with isB2b=null gives false, and a null isSbr stays
                    // null. ownBudget uses the entered value and falls back to ownBudget when that
                    // value is null.
                    dataFieldMap[control.controlName] = FieldValidation(
                        isSbr = control.isSbr?.let { it && control.isB2b == false },
                        isB2b = control.isB2b,
                        value = null,
                        currentBudgetId = null,
                        ownBudget = control.value ?: control.ownBudget,
                        promocode = null,
                        commissionPercent = null,
                        commissionMinRub = null
                    )
                }
                is IxsaRaEntity.Control.TextArea -> dataFieldMap[control.controlName] = control.value
                is IxsaRaEntity.Control.Switch -> dataFieldMap[control.controlName] = control.value.toString()
                is IxsaRaEntity.Control.ImagePicker -> dataFieldMap[control.controlName] = control.photoSessionKey
                is IxsaRaEntity.Control.Separator -> {}
            }.exhaustive
        }

        // supportedControls always lists every ControlType value. draftVersion stays null unless
        // flexibleEditParams is present.
        val putStepDataDTO = PutStepData(
            formId = data.formId,
            step = data.stepName,
            action = if (isMoveBack) ActionType.MOVE_BACK.value else ActionType.SUBMIT.value,
            data = dataFieldMap,
            supportedControls = ControlType.values().map { it.value },
            draftVersion = data.flexibleEditParams?.draftVersion
        )

        // The flag is passed along unchanged for the network layer to use.
        return putStep(
            putStepDataDTO = putStepDataDTO,
            isFeatureSendLastStepSkippedEnabled = featuringManager.isFeatureEnabled(FeatureType.FLEX_FORM_SEND_LAST_STEP_SKIPPED_INFO)
        )
    }

    /**
     * Can be called on its own with a ready request, which skips the control conversion and the
     * payment-option check.
     */
    suspend fun putStep(
        putStepDataDTO: PutStepData,
        isFeatureSendLastStepSkippedEnabled: Boolean
    ): PutStepOutcome {
        // Each network result maps one-to-one onto an outcome, keeping its step entity, errors or
        // network error.
        return when (
            val result = networkPutStep.execute(putStepDataDTO, isFeatureSendLastStepSkippedEnabled)
        ) {
            is NetworkPutStep.Result.Success -> PutStepOutcome.Success(result.stepEntity)
            is NetworkPutStep.Result.End -> PutStepOutcome.End(result.stepEntity)
            is NetworkPutStep.Result.ValidationError -> PutStepOutcome.ValidationError(result.errors)
            is NetworkPutStep.Result.Error -> PutStepOutcome.Error(result.networkError)
        }
    }

    /**
     * Outcomes of a step submission. SideError is produced locally before any request, while
     * ValidationError and Error come from the network result.
     */
    sealed class PutStepOutcome {
        /**
         * The step entity here may be null, while Success always carries one.
         */
        data class End(val stepEntity: StepEntity?) : PutStepOutcome()

        data class Error(val networkError: NetworkError) : PutStepOutcome()

        /**
         * Maps a control name to a message from the resources manager.
         */
        data class SideError(val errors: Map<String, String>) : PutStepOutcome()

        data class Success(val stepEntity: StepEntity) : PutStepOutcome()

        /**
         * The error map may be null, exactly as the network result provides it.
         */
        data class ValidationError(val errors: Map<String, String>?) : PutStepOutcome()
    }
}
