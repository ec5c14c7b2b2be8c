package com.zalmefen.ixsaRaImpl.interactor

import steps.StepEntity
import errors2.NetworkError
import requests.StartTaskRequest
import com.zalmefen.ixsaRaImpl.types.ControlType

class StartTask(
    private val startTask: com.zalmefen.network.interactors.forms.StartTask
) {

    /**
     * subcategoryId is sent as formId, and every ControlType value goes into controlTypes, so
     * adding an enum entry changes the request.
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
        StartTaskRequest(
            formId = subcategoryId,
            suggestionType = suggestionType,
            suggestionId = suggestionId,
            text = text,
            currentDeviceDateTime = currentDeviceDateTime,
            controlTypes = ControlType.values().map { it.value },
            serviceId = serviceId,
            serviceClarificationId = serviceClarificationId
        )
    ).run {
        // This when has no else branch, so a new outcome subtype will not compile until it is
        // handled here.
        when (this) {
            is com.zalmefen.network.interactors.forms.StartTask.StartTaskOutcome.Found -> {
                StartTaskResult.Success(stepEntity)
            }
            is com.zalmefen.network.interactors.forms.StartTask.StartTaskOutcome.Failed -> {
                StartTaskResult.Error(networkError)
            }
        }
    }

    sealed class StartTaskResult {
        data class Success(val stepEntity: StepEntity) : StartTaskResult()
        data class Error(val networkError: NetworkError) : StartTaskResult()
    }
}
