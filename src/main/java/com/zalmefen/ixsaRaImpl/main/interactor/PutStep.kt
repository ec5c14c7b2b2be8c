/*
 * Turns a filled-in form step into a request to submit it or go back, sends it, and reports the
 * outcome. execute first changes the entity in place, then maps each control to an entry keyed by
 * its control name. It picks the action, wraps the entries with the form and step identifiers, and
 * passes them to putStep with a feature flag read at call time. putStep calls the network
 * interactor and converts each of its result types into the matching Result2 case. A price control
 * with payment options but no chosen option ends execute with SideError, with no request sent,
 * unless the user is moving back.
 */
package com.zalmefen.ixsaRaImpl.main.interactor

import app.form.dto.AddressDTO
import app.form.dto.AddressPointDTO
import app.form.dto.DateRangeDTO as DateRange
import app.form.dto.OptionBodyDTO as OptionBody
import app.form.dto.PriceDTO as Price
import app.form.dto.PutStepDataDTO as PutStepData
import app.forms.entities.StepEntity
import app.resources.ResourceProvider
import app.util.DateTimeUtils2
import com.zalmefen.featuring.FeatureType
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.main.domain.removeNegativeItemIds
import com.zalmefen.ixsaRaImpl.main.types.ActionType
import com.zalmefen.ixsaRaImpl.main.types.ControlType
import com.zalmefen.ixsaRaImpl.main.types.DataType
import com.zalmefen.utils.identity
import errors2.NetworkError
import featuring.FeaturingManager
import resourceids.dimens.MessageKey

/**
 * Holds no mutable state of its own, so all per-call data comes from the entity and the flag read
 * in execute.
 */
class PutStep(
    private val api: com.zalmefen.network.interactors.forms.PutStep,
    private val featuringManager: FeaturingManager,
    private val resourcesManager: ResourceProvider
) {

    /**
     * Result comes from putStep, except for the local SideError case; isMoveBack defaults to
     * false, which means submit.
     */
    suspend fun execute(
        entity: IxsaRaEntity,
        isMoveBack: Boolean = false
    ): Result2 {
        // Runs before the controls are read, so the body reflects the entity as left by this call,
        // and the caller's entity stays changed afterwards.
        entity.removeNegativeItemIds()

        // Keys are control names, so a later control with the same name overwrites an earlier one;
        // values may be null, which sends the key with no value rather than omitting it, as with
        // an empty single select.
        val body: MutableMap<String, Any?> = mutableMapOf()

        entity.controls.forEach {
            when (it) {
                is IxsaRaEntity.Control.SingleSelect -> body.put(
                    key = it.controlName,
                    value = it.selectedValue?.let { option ->
                        OptionBody(
                            value = option.id,
                            icon = option.icon,
                            text = option.text
                        )
                    }
                )

                is IxsaRaEntity.Control.MultiSelect -> body.put(
                    key = it.controlName,
                    value = it.selectedValues.map { option ->
                        OptionBody(
                            value = option.id,
                            icon = option.icon,
                            text = option.text
                        )
                    }
                )

                is IxsaRaEntity.Control.Address -> body.put(
                    key = it.controlName,
                    value = AddressDTO(
                        addressList = it.addresses.mapNotNull { input ->
                            input as? IxsaRaEntity.Location2.Point
                        }.map { addressPoint ->
                            AddressPointDTO(
                                latitude = addressPoint.latitude,
                                longitude = addressPoint.longitude,
                                address = addressPoint.address,
                                locality = addressPoint.locality
                            )
                        },
                        isRoundTrip = it.isRoundTrip
                    )
                )

                is IxsaRaEntity.Control.Input -> {
                    // Empty string inputs are not sent
                    if (it.dataType == DataType.STRING && it.value.isNullOrBlank()) Unit
                    else when (it.dataType) {
                        // toIntOrNull turns unparsable text such as "12a", or a null value, into a
                        // null entry; unlike STRING, a blank INT input is still sent as a key with
                        // null.
                        DataType.INT -> body.put(
                            key = it.controlName,
                            value = it.value?.toIntOrNull()
                        )

                        DataType.STRING -> body.put(
                            key = it.controlName,
                            value = it.value
                        )

                        // Sent as the raw string, with no parsing or format check.
                        DataType.DECIMAL -> body.put(
                            key = it.controlName,
                            value = it.value
                        )

                        // These types end execute with an exception rather than a Result2, so no
                        // request is sent and the caller must catch it.
                        DataType.GUID,
                        DataType.BOOL,
                        DataType.DATE_RANGE,
                        DataType.ADDRESSES,
                        DataType.OPTION_VALUE,
                        DataType.OPTION_VALUES,
                        DataType.PRICE -> throw IllegalStateException(
                            "control.dataType=${it.dataType} is unsupported"
                        )
                    }
                }

                is IxsaRaEntity.Control.DateRange -> body.put(
                    key = it.controlName,
                    value = DateRange(
                        startDate = DateTimeUtils2.formatIsoTimestamp(
                            it.startDate
                        ),
                        endDate = DateTimeUtils2.formatIsoTimestamp(
                            it.endDate
                        ),
                        rangeType = it.dateRangeType.value,
                        hideTime = false
                    )
                )

                is IxsaRaEntity.Control.Price -> {
                    // Moving back skips this check, so an unselected payment option only blocks
                    // forward submission; the price entry is still added to the body on move-back.
                    if (it.paymentOptionsParams != null && !isMoveBack) {
                        if (it.paymentOptionsParams.selectedPaymentOption == null) {
                            // The return leaves execute from inside the forEach lambda; entries
                            // already built for earlier controls are discarded, and the message is
                            // keyed by the price control's name.
                            return Result2.SideError(
                                mapOf(
                                    it.controlName to (resourcesManager.getString(MessageKey.paymentOptionRequired))
                                )
                            )
                        }
                    }
                    // The sent isSbr is true only when isSbr is true and isB2b is
                    // explicitly false. A null isB2b counts as true, so isSbr=true with isB2b=null
                    // gives false. A null isSbr gives null. The sent value falls back to ownBudget
                    // when value is null.
                    body.put(
                        key = it.controlName,
                        value = Price(
                            isSbr = it.isSbr?.let { isSpent ->
                                isSpent && !(it.isB2b ?: true)
                            },
                            isB2b = it.isB2b,
                            value = null,
                            currentBudgetId = null,
                            ownBudget = it.value ?: it.ownBudget,
                            promocode = it.promocode,
                            commissionPercent = it.commissionPercent,
                            commissionMinRub = it.commissionMinRub
                        )
                    )
                }

                is IxsaRaEntity.Control.TextArea -> body.put(
                    key = it.controlName,
                    value = it.value
                )

                is IxsaRaEntity.Control.Switch -> body.put(
                    key = it.controlName,
                    value = it.value.toString()
                )

                is IxsaRaEntity.Control.ImagePicker -> body.put(
                    key = it.controlName,
                    value = it.photoSessionKey
                )

                is IxsaRaEntity.Control.Separator -> {
                }
            }.identity
        }

        // Both the isMoveBack flag and this action go out with the same request, and move-back
        // alone also skips the payment check above.
        val action = if (isMoveBack) ActionType.MOVE_BACK else ActionType.SUBMIT

        // supportedControls always lists every ControlType value, whatever controls this step
        // holds; draftVersion is null when the entity has no flexibleEditParams.
        val data = PutStepData(
            formId = entity.formId,
            step = entity.stepName,
            action = action.value,
            data = body,
            supportedControls = ControlType.entries.map {
                it.value
            },
            draftVersion = entity.flexibleEditParams?.draftVersion,
        )

        // The flag is read fresh on each execute, so toggling the feature affects the next call
        // without rebuilding this class.
        return putStep(
            data = data,
            isFlexFormSendLastStepSkippedEnable = featuringManager.isEnabled(
                type = FeatureType.FLEX_FORM_SEND_LAST_STEP_SKIPPED_INFO
            )
        )
    }

    /**
     * Public so callers with a prebuilt PutStepData can skip body building; it never returns
     * SideError.
     */
    suspend fun putStep(
        data: PutStepData,
        isFlexFormSendLastStepSkippedEnable: Boolean
    ): Result2 = when (
        val result = api.execute(
            putStepDataDTO = data,
            isFeatureSendLastStepSkippedEnabled = isFlexFormSendLastStepSkippedEnable
        )
    ) {
        is com.zalmefen.network.interactors.forms.PutStep.Result.Success -> {
            Result2.Success(stepEntity = result.stepEntity)
        }

        is com.zalmefen.network.interactors.forms.PutStep.Result.End -> {
            // The step entity may be null here, for example when the form has no further step to
            // show.
            Result2.End(stepEntity = result.stepEntity)
        }

        is com.zalmefen.network.interactors.forms.PutStep.Result.ValidationError -> {
            // The errors map itself may be null, so callers must handle a validation error with no
            // field messages.
            Result2.ValidationError(errors = result.errors)
        }

        is com.zalmefen.network.interactors.forms.PutStep.Result.Error -> {
            // Network failures come back as a value rather than an exception, so execute only
            // throws for the unsupported input types.
            Result2.Error(networkError = result.networkError)
        }
    }

    /**
     * Four cases mirror the network interactor's results one to one; SideError comes only from
     * execute's own payment-option check.
     */
    sealed class Result2 {

        data class Success(
            val stepEntity: StepEntity
        ) : Result2()

        data class End(
            val stepEntity: StepEntity?
        ) : Result2()

        data class ValidationError(
            val errors: Map<String, String>?
        ) : Result2()

        /**
         * Unlike ValidationError, the map is never null and holds one entry, from control name to
         * the missing-payment-option message.
         */
        data class SideError(
            val errors: Map<String, String>
        ) : Result2()

        data class Error(
            val networkError: NetworkError
        ) : Result2()
    }
}
