/*
 * Asks the network layer to create or edit a form step and maps its result into this module's own
 * Result2 hierarchy. execute sends the form id, the step name and every ControlType value, then
 * translates each network case one to one. A failure with a missing message gets the default error
 * text from the ResourceProvider instead. Callers only see Result2.
 */
package com.zalmefen.ixsaRaImpl.legacy.interactor

import app.form.dto.CreateEditStepDTO
import app.forms.entities.StepEntity
import app.resources.ResourceProvider
import com.zalmefen.ixsaRaImpl.legacy.types.ControlType
import resourceids.dimens.MessageKey

class CreateEditStep(
    private val networkInteractor: com.zalmefen.network.interactors.forms.CreateEditStep,
    private val resourcesManager : ResourceProvider
) {
    suspend fun execute(formId: String, stepName: String): Result2 {
        // Every declared ControlType is sent, in enum order, so adding an entry widens each
        // request with no change here.
        val controlTypes = ControlType.entries

        // The when is exhaustive over the network result, so a new network case fails compilation
        // until it is mapped here.
        return networkInteractor.execute(
            CreateEditStepDTO(stepName, controlTypes.map { it.value }, formId)
        ).let { result ->
            when (result) {
                is com.zalmefen.network.interactors.forms.CreateEditStep.Result.Success -> Result2.Success(result.stepEntity)
                is com.zalmefen.network.interactors.forms.CreateEditStep.Result.NetworkError -> Result2.Error(
                    result.networkError
                )

                is com.zalmefen.network.interactors.forms.CreateEditStep.Result.Failure.VersionError ->
                    Result2.Failure.VersionError(
                        result.message ?: resourcesManager.getString(MessageKey.defaultErrorMessage)
                    )

                is com.zalmefen.network.interactors.forms.CreateEditStep.Result.Failure.LegacyDetailsError ->
                    Result2.Failure.LegacyDetailsError(
                        result.message ?: resourcesManager.getString(MessageKey.defaultErrorMessage)
                    )

                is com.zalmefen.network.interactors.forms.CreateEditStep.Result.Failure.PhoneError ->
                    Result2.Failure.PhoneError(
                        result.message ?: resourcesManager.getString(MessageKey.defaultErrorMessage)
                    )

                is com.zalmefen.network.interactors.forms.CreateEditStep.Result.Failure.UnknownError -> Result2.Failure.UnknownError
            }
        }
    }

    sealed class Result2 {
        data class Success(val stepEntity: StepEntity) : Result2()
        data class Error(val networkError: errors2.NetworkError) : Result2()

        sealed class Failure : Result2() {
            data class VersionError(val message: String) : Failure()
            data class LegacyDetailsError(val message: String) : Failure()
            data class PhoneError(val message: String) : Failure()
            /**
             * Carries no message, unlike the other failures, so callers must pick their own text.
             */
            data object UnknownError : Failure()
        }
    }
}
