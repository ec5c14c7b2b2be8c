/*
 * Requests a create or edit step from the network layer and translates the network result into
 * this class's own result type. execute builds a DTO that advertises every ControlType value as
 * supported, calls the network interactor, and maps each outcome to a matching ExecuteResult.
 * Phone errors are folded into LegacyDetailsError, and a missing failure message is replaced by
 * the default localized error string.
 */
package com.zalmefen.ixsaRaImpl.main.interactor

import app.form.dto.CreateEditStepDTO
import app.forms.entities.StepEntity
import app.resources.ResourceProvider
import com.zalmefen.ixsaRaImpl.main.types.ControlType
import com.zalmefen.network.interactors.forms.CreateEditStep as NetworkCreateEditStep
import errors2.NetworkError
import resourceids.dimens.MessageKey

class CreateEditStep(
    private val networkInteractor: NetworkCreateEditStep,
    private val resourcesManager: ResourceProvider
) {

    /**
     * Success and Error carry network payloads as received, while each Failure subtype except
     * UnknownError carries a message that is never null.
     */
    sealed class ExecuteResult {
        data class Success(val stepEntity: StepEntity) : ExecuteResult()
        data class Error(val networkError: NetworkError) : ExecuteResult()

        sealed class Failure : ExecuteResult() {
            data class VersionError(val message: String) : Failure()
            data class LegacyDetailsError(val message: String) : Failure()
            class OtherError(val message: String) : Failure()
            data object UnknownError : Failure()
        }
    }

    suspend fun execute(
        formId: String,
        stepName: String
    ): ExecuteResult {

        // ControlType here comes from main.types, not the legacy enum, and the values of all its
        // entries are sent as supportedControls.
        val dto = CreateEditStepDTO(
            stepName = stepName,
            supportedControls = ControlType.entries.map { it.value },
            formId = formId
        )

        // Because this when is returned as a value over a sealed result, the compiler requires
        // every network subtype to be mapped, so a new subtype must get a branch here.
        return when (val result = networkInteractor.execute(dto)) {
            is NetworkCreateEditStep.Result.Success -> ExecuteResult.Success(result.stepEntity)
            is NetworkCreateEditStep.Result.Failure.UnknownError -> ExecuteResult.Failure.UnknownError
            is NetworkCreateEditStep.Result.NetworkError -> ExecuteResult.Error(result.networkError)
            is NetworkCreateEditStep.Result.Failure.VersionError -> ExecuteResult.Failure.VersionError(
                result.message ?: resourcesManager.getString(MessageKey.defaultErrorMessage)
            )
            is NetworkCreateEditStep.Result.Failure.LegacyDetailsError -> ExecuteResult.Failure.LegacyDetailsError(
                result.message ?: resourcesManager.getString(MessageKey.defaultErrorMessage)
            )
            is NetworkCreateEditStep.Result.Failure.PhoneError -> ExecuteResult.Failure.LegacyDetailsError(
                result.message ?: resourcesManager.getString(MessageKey.defaultErrorMessage)
            )
        }
    }
}
