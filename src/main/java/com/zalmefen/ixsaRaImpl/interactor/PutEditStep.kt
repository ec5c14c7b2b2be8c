/*
 * Turns an edited form step into a request body, sends it and maps the network reply onto a local
 * result type. execute walks the entity's controls and converts each control's current value into
 * a wire DTO keyed by control name. It then builds a step request marked as either submit or
 * move-back and sends it through the injected network interactor. Each network result is then
 * translated into an ExecuteResult case. A price control without a chosen payment option stops the
 * flow before any network call.
 */
package com.zalmefen.ixsaRaImpl.interactor

import app.util.DateTimeUtils2
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.types.ActionType
import com.zalmefen.ixsaRaImpl.types.ControlType
import com.zalmefen.ixsaRaImpl.main.types.DataType
import com.zalmefen.network.interactors.forms.PutEditStep.Result
import com.zalmefen.utils.exhaustive
import app.form.dto.PriceDTO as FieldValidation
import app.form.dto.DateRangeDTO as FieldValue
import app.form.dto.AddressDTO as OptionGroup
import app.form.dto.OptionBodyDTO as OptionItem
import app.form.dto.AddressPointDTO as OptionValue
import app.form.dto.EditStepBodyDTO as StepRequest
import app.resources.ResourceProvider as ResourcesManager
import resourceids.dimens.MessageKey
import app.forms.entities.StepEntity

/**
 * Wraps the network PutEditStep interactor, using the resource provider only for fallback and
 * validation message strings.
 */
class PutEditStep(
  private val putEditStep: com.zalmefen.network.interactors.forms.PutEditStep,
  private val resourcesManager: ResourcesManager,
) {

  /**
   * Suspends while the network call runs; throws IllegalStateException if an Input control has a
   * data type other than STRING, INT or DECIMAL.
   */
  suspend fun execute(
    entity: IxsaRaEntity,
    isMoveBack: Boolean = false
  ): ExecuteResult {
    // Keys are control names, so a later control with the same name overwrites an earlier one;
    // null values are stored as explicit null entries.
    val controls: MutableMap<String, Any?> = mutableMapOf()
    // When moving back, no control values are collected and the request carries an empty data map.
    if (!isMoveBack) {
      entity.controls.forEach { control ->
        when (control) {
          is IxsaRaEntity.Control.Input -> {
            // Пустые строковые значения не отправляются
            if (control.dataType == DataType.STRING && control.value.isNullOrBlank()) return@forEach
            // Only STRING, INT and DECIMAL are converted; every other listed type reaches error
            // and aborts execute before any request is built.
            when (control.dataType) {
              DataType.STRING -> controls[control.controlName] = control.value
              // Text that does not parse as an Int becomes null; for example "12a" is sent as null
              // while "42" is sent as 42.
              DataType.INT -> controls[control.controlName] = control.value?.toIntOrNull()
              // Decimal input is sent as the raw text, without parsing.
              DataType.DECIMAL -> controls[control.controlName] = control.value
              DataType.OPTION_VALUE,
              DataType.OPTION_VALUES,
              DataType.DATE_RANGE,
              DataType.ADDRESSES,
              DataType.BOOL,
              DataType.PRICE,
              DataType.GUID -> error("control.dataType=${control.dataType} is unsupported")
            }
          }
          is IxsaRaEntity.Control.ImagePicker -> {
            controls[control.controlName] = control.photoSessionKey
          }
          is IxsaRaEntity.Control.TextArea -> {
            controls[control.controlName] = control.value
          }
          is IxsaRaEntity.Control.DateRange -> {
            // Both dates are formatted as ISO timestamps, and hideTime is always sent as false.
            controls[control.controlName] = FieldValue(
              startDate = DateTimeUtils2.formatIsoTimestamp(control.startDate),
              endDate = DateTimeUtils2.formatIsoTimestamp(control.endDate),
              rangeType = control.dateRangeType.value,
              hideTime = false,
            )
          }
          is IxsaRaEntity.Control.Address -> {
            // Only Point locations are kept; other Location2 kinds are dropped from addressList
            // without an error.
            controls[control.controlName] = OptionGroup(
              addressList = control.addresses.filterIsInstance<IxsaRaEntity.Location2.Point>().map {
                OptionValue(
                  latitude = it.latitude,
                  longitude = it.longitude,
                  address = it.address,
                  locality = it.locality,
                )
              },
              isRoundTrip = control.isRoundTrip,
            )
          }
          is IxsaRaEntity.Control.Price -> {
            // A price control whose payment options lack a selected option ends execute early with a
            // SideError keyed by the price control's name, so no request is sent and values
            // collected so far are discarded.
            if (control.paymentOptionsParams?.let { it.selectedPaymentOption == null } == true) {
              return ExecuteResult.SideError(
                mapOf(
                  control.controlName to resourcesManager.getString(MessageKey.priceControlError)
                )
              )
            }
            // isSbr is true only when isSbr is true and isB2b is exactly false, so isSbr=true with
            // isB2b=null yields false and a null isSbr stays null; ownBudget prefers the entered
            // value and falls back to the control's ownBudget.
            controls[control.controlName] = FieldValidation(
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
          is IxsaRaEntity.Control.Switch -> {
            // Switch state is sent as the text "true" or "false".
            controls[control.controlName] = control.value.toString()
          }
          is IxsaRaEntity.Control.SingleSelect -> {
            // With no selection, null is stored under the control name instead of omitting the
            // key.
            controls[control.controlName] = control.selectedValue?.let {
              OptionItem(
                value = it.id,
                icon = it.icon,
                text = it.text
              )
            }
          }
          is IxsaRaEntity.Control.MultiSelect -> {
            // With nothing selected, an empty list is sent.
            controls[control.controlName] = control.selectedValues.map {
              OptionItem(
                value = it.id,
                icon = it.icon,
                text = it.text
              )
            }
          }
          is IxsaRaEntity.Control.Separator -> {
            // do nothing
          }
        }.exhaustive
      }
    }

    val action = when {
      isMoveBack -> ActionType.MOVE_BACK.value
      else -> ActionType.SUBMIT.value
    }

    // supportedControls lists every ControlType value, so a new ControlType is included without
    // changes here; draftVersion is null when flexibleEditParams is absent.
    val request = StepRequest(
      formId = entity.formId,
      draftVersion = entity.flexibleEditParams?.draftVersion,
      step = entity.stepName,
      data = controls,
      supportedControls = ControlType.values().map { it.value },
      action = action,
    )

    // A message missing from a VersionError, LegacyDetailsError or PhoneError reply is replaced by
    // the default error string.
    return when (val result = putEditStep.execute(request)) {
      is Result.Success -> ExecuteResult.Success(stepEntity = result.stepEntity)
      is Result.End -> ExecuteResult.End(stepEntity = result.stepEntity)
      is Result.ValidationError -> ExecuteResult.ValidationError(
        commonError = result.commonError,
        errors = result.errors,
      )
      is Result.NetworkError -> ExecuteResult.NetworkError(networkError = result.networkError)
      is Result.Error.VersionError -> ExecuteResult.Failure.VersionError(
        message = result.message ?: resourcesManager.getString(MessageKey.defaultErrorMessage)
      )
      is Result.Error.LegacyDetailsError -> ExecuteResult.Failure.LegacyDetailsError(
        message = result.message ?: resourcesManager.getString(MessageKey.defaultErrorMessage)
      )
      is Result.Error.PhoneError -> ExecuteResult.Failure.LegacyDetailsError(
        message = result.message ?: resourcesManager.getString(MessageKey.defaultErrorMessage)
      )
      Result.Error.UnknownError -> ExecuteResult.Failure.UnknownFailure
    }
  }

  /**
   * Success always carries a step entity while End may not; SideError is produced locally from
   * control checks, never from the network reply.
   */
  sealed class ExecuteResult {

    data class Success(val stepEntity: StepEntity) : ExecuteResult()

    data class End(val stepEntity: StepEntity?) : ExecuteResult()

    data class ValidationError(
      val commonError: String,
      val errors: Map<String, String>?,
    ) : ExecuteResult()

    data class NetworkError(val networkError: errors2.NetworkError) : ExecuteResult()

    /**
     * Messages are keyed by control name so the caller can attach them to the matching control.
     */
    data class SideError(val errors: Map<String, String>) : ExecuteResult()

    sealed class Failure : ExecuteResult() {

      data class VersionError(val message: String) : Failure()

      data class LegacyDetailsError(val message: String) : Failure()

      data class PhoneError protected constructor(
        val message: String
      ) : Failure()

      /**
       * Returned when the network interactor reports an unknown error, with no message attached.
       */
      object UnknownFailure : Failure()
    }
  }
}
