/*
 * Builds a CreateTaskDataDTO from the caller's fields plus every ControlType value, sends it
 * through the network StartTask interactor, and maps that result's Success or Error onto this
 * class's own StartTaskResult, passing the step entity or network error through.
 */
package com.zalmefen.ixsaRaImpl.interactor

import app.forms.entities.StepEntity
import errors2.NetworkError
import app.form.dto.CreateTaskDataDTO
import com.zalmefen.ixsaRaImpl.types.ControlType

class StartTask(
    private val startTask: com.zalmefen.network.interactors.forms.StartTask
) {

    /**
     * Every ControlType value goes into supportedControls, so adding an enum entry changes the
     * request.
     */
    suspend fun execute(
        subcategoryId: Long?,
        suggestionType: Int?,
        suggestionId: Long?,
        text: String?,
        currentDeviceDateTime: String,
        serviceId: Long?,
        serviceClarificationId: Long?
    ): StartTaskResult = startTask.execute(
        CreateTaskDataDTO(
            subcategoryId = subcategoryId,
            suggestionType = suggestionType,
            suggestionId = suggestionId,
            text = text,
            currentDeviceDateTime = currentDeviceDateTime,
            supportedControls = ControlType.values().map { it.value },
            serviceId = serviceId,
            serviceClarificationId = serviceClarificationId
        )
    ).run {
        // As the expression's value this when must be exhaustive; with no else branch, any further
        // Result subtype needs its own branch here.
        when (this) {
            is com.zalmefen.network.interactors.forms.StartTask.Result.Success -> {
                StartTaskResult.Success(stepEntity)
            }
            is com.zalmefen.network.interactors.forms.StartTask.Result.Error -> {
                StartTaskResult.Error(networkError)
            }
        }
    }

    /**
     * Callers match on this sealed pair rather than on the network Result type.
     */
    sealed class StartTaskResult {
        data class Success(val stepEntity: StepEntity) : StartTaskResult()
        data class Error(val networkError: NetworkError) : StartTaskResult()
    }
}
