package com.zalmefen.ixsaRaImpl.interactor

import com.zalmefen.data.utils.DataUtils
import com.zalmefen.ixsaRaImpl.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.types.ActionType
import com.zalmefen.ixsaRaImpl.types.ControlType
import com.zalmefen.ixsaRaImpl.types.DataType
import com.zalmefen.network.interactors.forms.PutEditStep.Result
import com.zalmefen.utils.exhaustive
import forms.FieldValidation
import forms.FieldValue
import forms.OptionGroup
import forms.OptionItem
import forms.OptionValue
import forms.StepRequest
import resources.ResourcesManager
import strings.Strings
import wizard.StepEntity

class PutEditStep(
  private val putEditStep: com.zalmefen.network.interactors.forms.PutEditStep,
  private val resourcesManager: ResourcesManager,
) {

  suspend fun execute(
    entity: IxsaRaEntity,
    isMoveBack: Boolean = false
  ): ExecuteResult {
    // Keyed by controlName, so a later control with the same name overwrites an earlier one.
    val controls: MutableMap<String, Any?> = mutableMapOf()
    // Moving back sends an empty controls map; only the MOVE_BACK action matters then.
    if (!isMoveBack) {
      entity.controls.forEach { control ->
        when (control) {
          is IxsaRaEntity.Control.Input -> {
            // Пустые строковые значения не отправляются
            if (control.dataType == DataType.STRING && control.value.isNullOrBlank()) return@forEach
            when (control.dataType) {
              DataType.STRING -> controls[control.controlName] = control.value
              // A value that does not parse as Int is still sent, as null, rather than being
              // omitted.
              DataType.INT -> controls[control.controlName] = control.value?.toIntOrNull()
              DataType.DECIMAL -> controls[control.controlName] = control.value
              // error() throws IllegalStateException, which aborts execute for the whole step.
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
            controls[control.controlName] = FieldValue(
              startDate = DataUtils.formatDate(control.startDate),
              endDate = DataUtils.formatDate(control.endDate),
              dateRangeType = control.dateRangeType.value,
              time = false,
            )
          }
          is IxsaRaEntity.Control.Address -> {
            controls[control.controlName] = OptionGroup(
              items = control.addresses.filterIsInstance<IxsaRaEntity.Place.Point>().map {
                OptionValue(
                  lat = it.latitude,
                  lng = it.longitude,
                  com = it.address,
                  name = it.locality,
                )
              },
              constant = control.isRoundTrip,
            )
          }
          is IxsaRaEntity.Control.Price -> {
            // A price control whose payment options lack a controlName ends execute early with a
            // SideError keyed by the price control's name, so no request is sent and values
            // collected so far are discarded.
            if (control.paymentOptionsParams?.let { it.controlName == null } == true) {
              return ExecuteResult.SideError(
                mapOf(
                  control.controlName to resourcesManager.getString(Strings.layout_wizard_lost_validation_failure)
                )
              )
            }
            controls[control.controlName] = FieldValidation(
              save = control.isSbr?.let { it && control.isB2b == false },
              anonymous = control.isB2b,
              payOption = null,
              paymentSource = null,
              price = control.value ?: control.ownBudget
            )
          }
          is IxsaRaEntity.Control.Switch -> {
            // The Boolean goes out as the string "true" or "false".
            controls[control.controlName] = control.value.toString()
          }
          is IxsaRaEntity.Control.SingleSelect -> {
            // With no selection the key is still sent, with a null value, unlike blank strings.
            controls[control.controlName] = control.selectedValue?.let {
              OptionItem(
                id = it.id,
                text = it.text,
                value = it.controlName
              )
            }
          }
          is IxsaRaEntity.Control.MultiSelect -> {
            // No selection sends an empty list.
            controls[control.controlName] = control.selectedValues.map {
              OptionItem(
                id = it.id,
                text = it.text,
                value = it.controlName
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

    val request = StepRequest(
      formName = entity.formId,
      formVersion = entity.flexibleEditParams?.controlName,
      stepName = entity.stepName,
      controls = controls,
      nativeControlGrid = ControlType.values().map { it.value },
      action = action,
    )

    // Null failure messages are replaced with a generic localized error text.
    return when (val result = putEditStep.execute(request)) {
      is Result.Success -> ExecuteResult.Success(stepEntity = result.stepEntity)
      is Result.End -> ExecuteResult.End(stepEntity = result.stepEntity)
      is Result.ValidationError -> ExecuteResult.ValidationError(
        commonError = result.commonError,
        errors = result.errors,
      )
      is Result.NetworkError -> ExecuteResult.NetworkError(networkError = result.networkError)
      is Result.Failure.VersionError -> ExecuteResult.Failure.VersionError(
        message = result.message ?: resourcesManager.getString(Strings.error_something_went_wrong_text)
      )
      is Result.Failure.LegacyDetailsError -> ExecuteResult.Failure.LegacyDetailsError(
        message = result.message ?: resourcesManager.getString(Strings.error_something_went_wrong_text)
      )
      is Result.Failure.PhoneError -> ExecuteResult.Failure.LegacyDetailsError(
        message = result.message ?: resourcesManager.getString(Strings.error_something_went_wrong_text)
      )
      Result.Failure.UnknownError -> ExecuteResult.Failure.UnknownFailure
    }
  }

  sealed class ExecuteResult {

    data class Success(val stepEntity: StepEntity) : ExecuteResult()

    data class End(val stepEntity: StepEntity?) : ExecuteResult()

    data class ValidationError(
      val commonError: String,
      val errors: Map<String, String>?,
    ) : ExecuteResult()

    data class NetworkError(val networkError: errors.NetworkError) : ExecuteResult()

    data class SideError(val errors: Map<String, String>) : ExecuteResult()

    sealed class Failure : ExecuteResult() {

      data class VersionError(val message: String) : Failure()

      data class LegacyDetailsError(val message: String) : Failure()

      data class PhoneError protected constructor(
        val message: String
      ) : Failure()

      object UnknownFailure : Failure()
    }
  }
}
