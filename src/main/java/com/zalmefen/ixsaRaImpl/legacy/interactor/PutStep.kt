/*
 * Turns the controls of an IxsaRaEntity form step into a payload map and sends it through the
 * network PutStep interactor as either a submit or a move-back action. execute walks the controls
 * in order and writes one entry per control name. It can return a SideError before any request is
 * made, when a price control still needs a payment option. putStep maps each network result onto
 * the local StepResult and can also be called directly with a ready PutStepData. The feature flag
 * is read on every execute call and passed through unchanged.
 */
package com.zalmefen.ixsaRaImpl.legacy.interactor

import app.form.dto.AddressDTO
import app.form.dto.AddressPointDTO
import app.form.dto.DateRangeDTO as DateRange
import app.form.dto.OptionBodyDTO as OptionBody
import app.form.dto.PriceDTO as Price
import app.form.dto.PutStepDataDTO as PutStepData
import app.forms.entities.StepEntity
import app.util.DateTimeUtils2
import com.zalmefen.featuring.FeatureType
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.legacy.types.ActionType
import com.zalmefen.ixsaRaImpl.legacy.types.ControlType
import com.zalmefen.ixsaRaImpl.legacy.types.DataType
import com.zalmefen.network.interactors.forms.PutStep as NetworkPutStep
import com.zalmefen.utils.exhaustive
import featuring.FeaturingManager
import errors2.NetworkError
import resourceids.dimens.MessageKey
import app.resources.ResourceProvider

class PutStep(
    private val networkPutStep: NetworkPutStep,
    private val featuringManager: FeaturingManager,
    private val resourcesManager: ResourceProvider
) {

    /**
     * isMoveBack picks the action value and turns off the payment-option check below. An input
     * control with an unsupported data type throws instead of returning a StepResult.
     */
    suspend fun execute(
        entity: IxsaRaEntity,
        isMoveBack: Boolean = false
    ): StepResult {

        // Entries are keyed by controlName, so two controls with the same name overwrite each
        // other and the later one in entity.controls wins.
        val dataMap = mutableMapOf<String, Any?>()
        entity
            .controls
            .forEach { control ->
                when (control) {
                    is IxsaRaEntity.Control.SingleSelectControl -> {
                        // With no selection the key is still written, holding null.
                        dataMap[control.controlName] = control
                            .selectedValue
                            ?.let { selectedValue ->
                                OptionBody(
                                    value = selectedValue.id,
                                    icon = selectedValue.icon,
                                    text = selectedValue.text
                                )
                            }
                    }
                    is IxsaRaEntity.Control.MultiSelectControl -> {
                        // An empty selection is sent as an empty list, not omitted.
                        dataMap[control.controlName] = control
                            .selectedValues
                            .map { selectedValue ->
                                OptionBody(
                                    value = selectedValue.id,
                                    icon = selectedValue.icon,
                                    text = selectedValue.text
                                )
                            }
                    }
                    is IxsaRaEntity.Control.AddressControl -> {
                        // Only PointLocation addresses are converted, and any other Location
                        // subtype is dropped without notice. An address list with no points still
                        // sends an AddressDTO with an empty list.
                        dataMap[control.controlName] = AddressDTO(
                            addressList = control
                                .addresses
                                .filterIsInstance<IxsaRaEntity.Location.PointLocation>()
                                .map { point ->
                                    AddressPointDTO(
                                        latitude = point.latitude,
                                        longitude = point.longitude,
                                        address = point.address,
                                        locality = point.locality
                                    )
                                },
                            isRoundTrip = control.isRoundTrip
                        )
                    }
                    is IxsaRaEntity.Control.InputControl -> {
                        // A null or blank STRING input leaves its key out of the map entirely,
                        // while other branches may store null under the key.
                        when (control.dataType == DataType.STRING && control.value.isNullOrBlank()) {
                            true -> {
                                Unit
                            }
                            false -> when (control.dataType) {
                                DataType.STRING -> {
                                    dataMap[control.controlName] = control.value
                                }
                                DataType.INT -> {
                                    // Text that is not a valid Int is stored as null, so "42"
                                    // becomes 42 and "12a" becomes null.
                                    dataMap[control.controlName] = control.value?.toIntOrNull()
                                }
                                DataType.DECIMAL -> {
                                    // DECIMAL values are sent as the raw string without any
                                    // parsing.
                                    dataMap[control.controlName] = control.value
                                }
                                DataType.OPTION_VALUE,
                                DataType.OPTION_VALUES,
                                DataType.DATE_RANGE,
                                DataType.ADDRESSES,
                                DataType.BOOL,
                                DataType.PRICE,
                                DataType.GUID -> {
                                    // error throws IllegalStateException, so execute aborts and no
                                    // request is sent.
                                    error("control.dataType=${control.dataType} is unsupported")
                                }
                            }
                        }
                    }
                    is IxsaRaEntity.Control.DateRangeControl -> {
                        dataMap[control.controlName] = DateRange(
                            startDate = DateTimeUtils2.formatIsoTimestamp(control.startDate),
                            endDate = DateTimeUtils2.formatIsoTimestamp(control.endDate),
                            rangeType = control.dateRangeType.value,
                            hideTime = false
                        )
                    }
                    is IxsaRaEntity.Control.PriceControl -> {
                        // This check applies only when payment-option params exist, the user is
                        // not moving back, and no option has been chosen.
                        when {
                            control.paymentOptionsParams != null
                                && isMoveBack.not()
                                && control.paymentOptionsParams?.selectedPaymentOption == null -> {
                                // Because forEach is inline, this return leaves execute itself.
                                // Any entries already built are discarded and no network call
                                // happens.
                                return StepResult.SideError(
                                    errors = mapOf(
                                        control.controlName to resourcesManager.getString(MessageKey.PAYMENT_OPTION_NOT_SELECTED)
                                    )
                                )
                            }
                        }

                        // A null isSbr stays null. Otherwise isSbr is sent as true only when isSbr
                        // is true and isB2b is exactly false. For example, isSbr=true with
                        // isB2b=null gives false.
                        val isSbr = when {
                            control.isSbr == null -> null
                            else -> (control.isSbr == true && control.isB2b == false)
                        }

                        // The arguments are positional, so their order must match the constructor
                        // of PriceDTO. The amount is the control value, or ownBudget when the
                        // value is null.
                        dataMap[control.controlName] = Price(
                            isSbr,
                            control.isB2b,
                            null,
                            null,
                            control.value ?: control.ownBudget,
                            null,
                            null,
                            null
                        )
                    }
                    is IxsaRaEntity.Control.TextAreaControl -> {
                        dataMap[control.controlName] = control.value
                    }
                    is IxsaRaEntity.Control.SwitchControl -> {
                        // The Boolean is sent as the string "true" or "false", not as a Boolean.
                        dataMap[control.controlName] = control.value.toString()
                    }
                    is IxsaRaEntity.Control.ImagePickerControl -> {
                        // Only the photo session key is sent, not image data.
                        dataMap[control.controlName] = control.photoSessionKey
                    }
                    is IxsaRaEntity.Control.SeparatorControl -> {
                        /**
                         * Ignore separator control
                         */
                    }
                }.exhaustive
            }

        // supportedControls always lists every ControlType value. draftVersion is null when the
        // entity has no flexibleEditParams.
        return putStep(
            putStepDataDTO = PutStepData(
                formId = entity.formId,
                step = entity.stepName,
                action = when (isMoveBack) {
                    true -> ActionType.MOVE_BACK.value
                    false -> ActionType.SUBMIT.value
                },
                data = dataMap,
                supportedControls = ControlType.entries.map { it.value },
                draftVersion = entity.flexibleEditParams?.draftVersion
            ),
            isFeatureSendLastStepSkippedEnabled = featuringManager
                .isEnabled(FeatureType.FLEX_FORM_SEND_LAST_STEP_SKIPPED_INFO)
        )
    }

    /**
     * Each network result variant maps one-to-one onto a StepResult variant, and the payloads are
     * passed through unchanged. The flag is handed to the network interactor as given.
     */
    suspend fun putStep(putStepDataDTO: PutStepData, isFeatureSendLastStepSkippedEnabled: Boolean): StepResult {
        return when (val result = networkPutStep.execute(putStepDataDTO, isFeatureSendLastStepSkippedEnabled)) {
            is NetworkPutStep.Result.Success -> {
                StepResult.Success(
                    stepEntity = result.stepEntity
                )
            }
            is NetworkPutStep.Result.End -> {
                // An End result may carry a null StepEntity, unlike Success.
                StepResult.End(
                    stepEntity = result.stepEntity
                )
            }
            is NetworkPutStep.Result.ValidationError -> {
                StepResult.ValidationError(
                    errors = result.errors
                )
            }
            is NetworkPutStep.Result.Error -> {
                StepResult.Error(
                    networkError = result.networkError
                )
            }
        }
    }

    /**
     * SideError is produced only locally in execute. The other four variants mirror the network
     * results produced in putStep.
     */
    sealed class StepResult {
        data class Success constructor(val stepEntity: StepEntity) : StepResult()
        data class End constructor(val stepEntity: StepEntity?) : StepResult()
        data class SideError constructor(val errors: Map<String, String>) : StepResult()
        /**
         * The errors map may be null here, while SideError always carries a non-null map.
         */
        data class ValidationError constructor(val errors: Map<String, String>?) : StepResult()
        data class Error constructor(val networkError: NetworkError) : StepResult()
    }
}
