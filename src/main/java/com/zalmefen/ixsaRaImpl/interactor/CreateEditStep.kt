/*
 * Asks a network interactor to create or edit a form step and maps its result into this class's
 * own Result type. The request always lists every ControlType value. Failures that come back with
 * a null message are given the default error string from the resource provider, so every Failure
 * subtype except UnknownError carries a non-null message.
 */
package com.zalmefen.ixsaRaImpl.interactor

import resourceids.dimens.MessageKey
import com.zalmefen.ixsaRaImpl.types.ControlType
import app.form.dto.CreateEditStepDTO as CreateEditStepRequest
import com.zalmefen.network.interactors.forms.CreateEditStep as NetworkCreateEditStep
import app.resources.ResourceProvider as ResourcesManager
import app.forms.entities.StepEntity
import errors2.NetworkError

class CreateEditStep(private val networkStep: NetworkCreateEditStep, private val resourcesManager: ResourcesManager) {

    /**
     * Error wraps a NetworkError unchanged, while each Failure subtype except UnknownError carries
     * a message string.
     */
    sealed class Result {
        data class Success(val stepEntity: StepEntity) : Result()
        data class Error(val networkError: NetworkError) : Result()
        sealed class Failure : Result() {
            data class VersionError(val message: String) : Failure()
            data class LegacyDetailsError(val message: String) : Failure()
            data class PhoneError(val message: String) : Failure()
            /**
             * Carries no message, so no default string is looked up for it.
             */
            object UnknownError : Failure()
        }
    }

    suspend fun execute(formId: String, stepName: String): Result {
        // values() keeps declaration order, so the request sends every control type rather than a
        // selection.
        val controls = ControlType.values().map { it.value }
        // The arguments go in the order stepName, controls, formId, which is not the order of
        // execute's parameters.
        val networkRequest = CreateEditStepRequest(stepName, controls, formId)
        // Used as an expression with no else branch, so the when must cover every network result
        // type, and each one maps to exactly one local Result.
        return when (val networkResponse = networkStep.execute(networkRequest)) {
            is NetworkCreateEditStep.Result.Success -> Result.Success(networkResponse.stepEntity)
            is NetworkCreateEditStep.Result.NetworkError -> Result.Error(networkResponse.networkError)
            is NetworkCreateEditStep.Result.Failure.VersionError -> Result.Failure.VersionError(
                message = networkResponse.message ?: resourcesManager.getString(MessageKey.defaultErrorMessage)
            )
            is NetworkCreateEditStep.Result.Failure.LegacyDetailsError -> Result.Failure.LegacyDetailsError(
                message = networkResponse.message ?: resourcesManager.getString(MessageKey.defaultErrorMessage)
            )
            // Phone errors are reported as phone errors
            is NetworkCreateEditStep.Result.Failure.PhoneError -> Result.Failure.PhoneError(
                message = networkResponse.message ?: resourcesManager.getString(MessageKey.defaultErrorMessage)
            )
            is NetworkCreateEditStep.Result.Failure.UnknownError -> Result.Failure.UnknownError
        }
    }
}
